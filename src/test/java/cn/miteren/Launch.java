/*
 * Builds MainActivity through its full setup, then polls until the exam list gets an adapter or
 * about ten seconds pass, prints the visible text, and only then asserts. Printing first means the
 * screen's contents show even when the check fails.
 */
package cn.miteren;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.miteren.activity.MainActivity;
import cn.miteren.zikaozhuntiku.R;

/**
 * Starts the app in its host, Robolectric, against the backend that miteren.api.url names (a
 * running stand-in), and prints what the launcher shows. Run by the README's start command, not
 * by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launcher() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView exams = main.findViewById(R.id.exam_list);
        // Up to 100 rounds of 100 ms, about 10 s; each round idles the main looper so callbacks
        // posted to it, such as a reply delivered to the main thread, run and can set the adapter.
        for (int i = 0; i < 100 && exams.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(main.getWindow().getDecorView());
        assertNotNull("no exams from the backend", exams.getAdapter());
    }

    /**
     * Depth-first walk of the view tree: a TextView with text prints in brackets, a ListView with
     * an adapter prints its items indented and is not descended into, and any other ViewGroup
     * recurses. The ListView check comes before the ViewGroup one for that reason; a ListView
     * without an adapter falls through and its children are walked.
     */
    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        } else if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            for (int i = 0; i < ((ListView) view).getAdapter().getCount(); i++) {
                System.out.println("  " + ((ListView) view).getAdapter().getItem(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
