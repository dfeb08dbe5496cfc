// Stand-in for Flutter Firebase core's initialize answer.
package coreplugin;

import app.AppOptions;

public class InitializeResult {
    public final String name;
    public final AppOptions options;

    public InitializeResult(String name, AppOptions options) {
        this.name = name;
        this.options = options;
    }
}
