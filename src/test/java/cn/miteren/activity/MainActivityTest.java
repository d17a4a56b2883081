/*
 * Checks the home screen. On launch it registers itself with SysApplication, stores a sign, lists
 * the exams and sets push tags from the concerned exams. Tapping an exam stores that exam's
 * subject and opens the history screen. The second test clicks each shortcut button and checks
 * which activity starts. @Before starts the backend and stores the user for both tests.
 */
package cn.miteren.activity;

import static cn.miteren.Screens.rows;
import static cn.miteren.Screens.started;
import static cn.miteren.Screens.tapRow;
import static cn.miteren.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;
import cn.miteren.TestBackend;
import cn.miteren.application.SysApplication;
import cn.miteren.retrofit.ApiRequests;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.PreferenceUtils;
import cn.miteren.zikaozhuntiku.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void storeUser() {
        TestBackend.start();
        PreferenceUtils.put(AppUtils.getContext(), "username", "13800000001");
    }

    @Test
    public void examsListedThenASubjectEntered() {
        // This marks E100 as concerned and blocks until it is done, so the screen's tag setup sees
        // it when it loads.
        ApiRequests.concernExams(Set.of("E100")).toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(SysApplication.getInstance().hasActivity("mainActivity"));
        assertEquals("c2lnbi1kZGU3", AppUtils.getSign());
        assertEquals(List.of("汉语言文学（本科）", "行政管理（专科）", "会计（本科）"), rows(main, R.id.exam_list));
        // The push tags equal the concerned exam set, which is only E100 here.
        assertEquals(List.of("E100"), new ArrayList<>(JPushInterface.getTags()));

        // Row 1 is the second exam, whose subject on the backend is S201; idle() lets the subject
        // request finish before the checks.
        tapRow(main, R.id.exam_list, 1);
        idle();
        assertEquals(HistoryRecordActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("S201", AppUtils.getSubjectId());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.verify_button, R.id.message_button, R.id.course_history_button, R.id.crowdfund_button};
        Class<?>[] screens = {VerifyActivity.class, MessageActivity.class, CourseHistoryActivity.class, CrowdfundActivity.class};
        // buttons and screens are paired by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
    }
}
