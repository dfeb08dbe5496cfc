/*
 * Tests ConsentManager against the consent service and SystemIdDeleteQuery against an in-memory
 * Room database under Robolectric. The consent tests set errors on the service's shared INSTANCE
 * between calls and record each answer as a string. The order of calls therefore decides which
 * answer each request gets, and an @After hook clears those errors. The storage test inserts rows
 * by SQL and checks what each query kind deletes.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import app.consent.ConsentManager;
import app.runtime.SystemIdDeleteQuery;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import plugin.MethodResult;
import roomdb.RoomDatabase;

@RunWith(RobolectricTestRunner.class)
public class ConsentAndStorageTest {
    /**
     * JUnit builds a new instance per test, so answers starts empty and collects the answers in
     * call order.
     */
    private final List<String> answers = new ArrayList<>();
    private final MethodResult result = new MethodResult() {
        @Override
        public void success(Object value) {
            answers.add("success " + value);
        }

        @Override
        public void error(String code, String message, Object details) {
            answers.add("error " + code + " " + message);
        }
    };
    /**
     * The tests fetch consent information with this same activity, so errors set on it reach the
     * manager's requests.
     */
    private final ConsentManager manager = new ConsentManager(Robolectric.buildActivity(Activity.class).get());

    /**
     * Errors live on the shared service INSTANCE and would outlast a test, so all three are
     * cleared after each one.
     */
    @After
    public void resetConsentService() {
        UserMessagingPlatform.INSTANCE.setLoadError(null);
        UserMessagingPlatform.INSTANCE.setDismissError(null);
        UserMessagingPlatform.INSTANCE.getConsentInformation(manager.getActivity()).setUpdateError(null);
    }

    @Test
    public void consentInfoUpdateAnswersSuccessOrTheFormError() {
        manager.requestConsentInfoUpdate(result);
        // The first request runs before any error is set and answers "success null"; the update
        // error then turns the second into "error 2 offline".
        UserMessagingPlatform.INSTANCE.getConsentInformation(manager.getActivity()).setUpdateError(new FormError(2, "offline"));
        manager.requestConsentInfoUpdate(result);
        assertEquals(List.of("success null", "error 2 offline"), answers);
    }

    @Test
    public void consentFormAnswersOnDismissOrOnError() {
        manager.loadAndShowConsentForm(result);
        UserMessagingPlatform.INSTANCE.setDismissError(new FormError(4, "dismissed badly"));
        manager.loadAndShowConsentForm(result);
        // With both a dismiss error and a load error set, the third call answers the load error,
        // not the dismiss error.
        UserMessagingPlatform.INSTANCE.setLoadError(new FormError(1, "no form"));
        manager.loadAndShowConsentForm(result);
        assertEquals(List.of("success null", "error 4 dismissed badly", "error 1 no form"), answers);
    }

    @Test
    public void systemIdDeleteQueryDeletesWhatItsKindNames() {
        RoomDatabase room = new RoomDatabase(SQLiteDatabase.create(null));
        // Four SystemIdInfo rows: three generations of "a" and one of "b"; WorkTag links tag "t"
        // to both ids.
        room.database.execSQL("INSERT INTO SystemIdInfo VALUES ('a', 0, 1), ('a', 1, 2), ('a', 2, 4), ('b', 0, 3)");
        room.database.execSQL("INSERT INTO WorkTag VALUES ('t', 'a'), ('t', 'b')");
        // Kind 0 binds a work spec id and a generation and deletes one row: "a" with 1 removes
        // only a1 and reports 1 change.
        SystemIdDeleteQuery oneGeneration = new SystemIdDeleteQuery(null, room, 0);
        SQLiteStatement statement = oneGeneration.acquire();
        statement.bindString(1, "a");
        statement.bindLong(2, 1);
        assertEquals(1, statement.executeUpdateDelete());
        oneGeneration.release(statement);
        assertEquals("a0,a2,b0", rows(room, "SELECT work_spec_id || generation FROM SystemIdInfo"));
        // Kinds 1 and 2 bind only the id; after both have run, neither table keeps a row for "a",
        // while the rows for "b" remain in both.
        for (int kind : new int[] {1, 2}) {
            SystemIdDeleteQuery query = new SystemIdDeleteQuery(null, room, kind);
            statement = query.acquire();
            statement.bindString(1, "a");
            statement.executeUpdateDelete();
            query.release(statement);
        }
        assertEquals("b0", rows(room, "SELECT work_spec_id || generation FROM SystemIdInfo"));
        assertEquals("b", rows(room, "SELECT work_spec_id FROM WorkTag"));
    }

    /**
     * Joins the first column of every returned row with commas, in the order the query yields
     * them; no rows gives "".
     */
    private static String rows(RoomDatabase room, String sql) {
        StringBuilder out = new StringBuilder();
        try (android.database.Cursor cursor = room.database.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                out.append(out.length() == 0 ? "" : ",").append(cursor.getString(0));
            }
        }
        return out.toString();
    }
}
