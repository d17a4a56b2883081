/*
 * Checks the cases in which AppHelper.submitPraise sends nothing, using the static PraiseState
 * fields and a BaseView that logs its callbacks. No backend is started, so each case expects a
 * null return. The fields are static and shared across tests, so every test sets both before the
 * call.
 */
package cn.miteren.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.miteren.retrofit.base.BaseView;
import cn.miteren.utils.PraiseState;

@RunWith(RobolectricTestRunner.class)
public class SubmitPraiseRulesTest {
    private final List<String> calls = new ArrayList<>();
    private final BaseView view = new BaseView() {
        public void showLoading() { calls.add("loading"); }
        public void hideLoading() { calls.add("hide"); }
        public void showMessage(String message) { calls.add(message); }
        public void handleEvent(int event) { calls.add("event " + event); }
    };

    @Test
    public void tenSecondsOrLessShowsAMessageSendsNothingAndResets() {
        // Nine seconds is under the ten-second minimum: one message, no loading, and both fields
        // cleared.
        PraiseState.startTime = System.currentTimeMillis() - 9_000;
        PraiseState.targetId = "T1";
        assertNull(AppHelper.submitPraise(view, 0, 2));
        assertEquals(List.of("啊哦，时间太短，没收到您的好评哦~"), calls);
        assertEquals(-1, PraiseState.startTime);
        assertEquals("", PraiseState.targetId);
    }

    @Test
    public void noTargetSendsNothingAndKeepsTheStart() {
        // With an empty target nothing is shown, and startTime is left as it was instead of being
        // reset.
        long start = System.currentTimeMillis() - 20_000;
        PraiseState.startTime = start;
        PraiseState.targetId = "";
        assertNull(AppHelper.submitPraise(view, 0, 2));
        assertEquals(List.of(), calls);
        assertEquals(start, PraiseState.startTime);
    }

    @Test
    public void nothingPendingDoesNothing() {
        // A startTime of -1 means nothing is pending, yet the target is still cleared.
        PraiseState.startTime = -1;
        PraiseState.targetId = "T1";
        assertNull(AppHelper.submitPraise(view, 0, 2));
        assertEquals(List.of(), calls);
        assertEquals("", PraiseState.targetId);
    }
}
