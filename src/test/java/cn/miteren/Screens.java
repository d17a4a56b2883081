/*
 * Static helpers for Robolectric tests that find a view by id on a live Activity, cast it to the
 * expected widget and read or drive it; a wrong id or widget type fails with a null pointer or
 * cast exception.
 */
package cn.miteren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Reads and works a screen's views as a user would. */
public final class Screens {
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events or focus change.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static List<String> rows(Activity activity, int listId) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = ((ListView) activity.findViewById(listId)).getAdapter();
        // A null adapter gives an empty list; each item becomes its String.valueOf, so a null item
        // reads "null".
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(String.valueOf(adapter.getItem(i)));
        }
        return rows;
    }

    public static void tapRow(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // Builds the row view fresh with no recycled view and fires the item click with position
        // as both position and id, so listeners that read the adapter's own item id get the
        // position instead; the list must have an adapter.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The screen started last, or null. */
    public static Intent started() {
        // Each call consumes the intent it returns, so the same intent is not returned twice.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
