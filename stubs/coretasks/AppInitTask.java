// Stand-in for Flutter Firebase core's app tasks by code; 1 answers the app.
package coretasks;

import app.AppInstance;
import com.google.android.gms.tasks.TaskCompletionSource;
import coreplugin.CorePlugin;
import coreplugin.InitializeResult;

public class AppInitTask implements Runnable {
    private final AppInstance app;
    private final TaskCompletionSource<InitializeResult> source;

    /**
     * The plugin and code are ignored, and it always answers the app, unlike the code-switched
     * task.
     */
    public AppInitTask(
            CorePlugin plugin,
            AppInstance app,
            TaskCompletionSource<InitializeResult> source,
            int code) {
        this.app = app;
        this.source = source;
    }

    public void run() {
        source.setResult(new InitializeResult(app.name, app.options));
    }
}
