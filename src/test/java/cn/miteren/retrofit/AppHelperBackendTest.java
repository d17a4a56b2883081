/*
 * Drives AppHelper's server-backed flows under Robolectric against the BackendServer that
 * TestBackend.start() returns, with the stored username set to a phone number before each test.
 * Each test fires a call and runs idle() so the pending reply is handled. It then reads the
 * outcome from JPushInterface, the preferences, the started activity, the latest toast, or the
 * calls list that the anonymous VerifyView fills in callback order. The server's request log,
 * issuedCode lookup and live data() tree let a test check what was sent, learn the picture code
 * and change an answer mid-test.
 */
package cn.miteren.retrofit;

import static cn.miteren.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import cn.miteren.TestBackend;
import cn.miteren.bean.AppConfigBean;
import cn.miteren.bean.VerifyBean;
import cn.miteren.retrofit.base.VerifyContract;
import cn.miteren.utils.AppConstants;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.PraiseState;
import cn.miteren.utils.PreferenceUtils;

import com.google.gson.Gson;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppHelperBackendTest {
    private BackendServer backend;
    /**
     * Callbacks in arrival order: fixed words for the plain ones, the message itself for
     * showMessage, "event N" for handleEvent and "failed " plus the message for onVerifyFailed, so
     * a whole sequence compares as one list.
     */
    private final List<String> calls = new ArrayList<>();
    private String codeUrl;
    private String validatekey;
    private VerifyBean verified;

    private final VerifyContract.VerifyView view = new VerifyContract.VerifyView() {
        public void showLoading() { calls.add("loading"); }
        public void hideLoading() { calls.add("hide"); }
        public void showMessage(String message) { calls.add(message); }
        public void handleEvent(int event) { calls.add("event " + event); }
        public void showPictureCode(String url, String key) { codeUrl = url; validatekey = key; calls.add("code"); }
        public void onNoPictureCode() { calls.add("no code"); }
        public void onVerifySuccess(VerifyBean result) { verified = result; calls.add("verified"); }
        public void onVerifyFailed(String message) { calls.add("failed " + message); }
    };

    @Before
    public void startBackend() {
        backend = TestBackend.start();
        // The push test expects this number as the alias and the verify test expects it as the
        // mobile; the push test overwrites it partway through.
        PreferenceUtils.put(AppUtils.getContext(), "username", "13800000001");
    }

    @Test
    public void pushTagsAreTheConcernedExamsSortedOnceAndTheAliasTheUser() {
        // The second call repeats E200 and lists E100 after it. The expected E100, E200 therefore
        // checks that the tags come out once each and sorted, not in concern order.
        // toBlocking().first() makes each concern finish before the next starts.
        ApiRequests.concernExams(Set.of("E200")).toBlocking().first();
        ApiRequests.concernExams(new LinkedHashSet<>(List.of("E100", "E200"))).toBlocking().first();
        AppHelper.registerJPushTags();
        idle();
        // Copied into a list so that the order of the set is part of the comparison.
        assertEquals(List.of("E100", "E200"), new ArrayList<>(JPushInterface.getTags()));
        assertEquals("13800000001", JPushInterface.getAlias());

        // Keeps the set object itself, so assertSame below can tell whether setTags stored a new
        // one.
        Set<String> before = JPushInterface.getTags();
        PreferenceUtils.put(AppUtils.getContext(), "username", "13700000000");
        AppHelper.registerJPushTags();
        idle();
        // The last logged request carries the new name, which proves the call went out. The same
        // tag set and the unchanged alias then show that neither was set again for this user.
        assertTrue(backend.requests().get(backend.requests().size() - 1).contains("username=13700000000"));
        assertSame(before, JPushInterface.getTags());
        assertEquals("13800000001", JPushInterface.getAlias());
    }

    @Test
    public void enteringAnExamStoresItsFirstSubjectThenStarts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent next = new Intent("next");
        AppHelper.openSubjectAndStart("E100", activity, next);
        idle();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later check
        // sees only newer starts, and the assertNull below proves that E300 started nothing.
        assertSame(next, shadowOf(activity).getNextStartedActivity());
        assertEquals("S101", AppUtils.getSubjectId());
        assertEquals("马克思主义基本原理概论", PreferenceUtils.get(activity, "subjectName", ""));
        assertEquals("E100", AppUtils.getExamId());

        AppHelper.openSubjectAndStart("E200", activity, next); // a plain exam: its reply carries no Message
        idle();
        assertSame(next, shadowOf(activity).getNextStartedActivity());
        assertEquals("S201", AppUtils.getSubjectId());
        assertEquals("管理学原理", PreferenceUtils.get(activity, "subjectName", ""));
        assertEquals("E200", AppUtils.getExamId());

        AppHelper.openSubjectAndStart("E300", activity, next);
        idle();
        // E300 has no subjects, so the backend answers with a failure. The test expects that
        // message as a toast and the exam id still E200, meaning nothing is stored on failure.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("该考试暂无科目", ShadowToast.getTextOfLatestToast());
        assertEquals("E200", AppUtils.getExamId());
    }

    @Test
    public void appConfigIsStored() {
        // The first reply's raw body is parsed here because saveAppConfig takes an AppConfigBean,
        // not the reply; the expected values below come from the backend's record for the class.
        AppConfigBean config = new Gson().fromJson(ApiRequests.getClassInfo().toBlocking().first().response().body(), AppConfigBean.class);
        AppHelper.saveAppConfig(config);
        assertEquals(2, PreferenceUtils.get(AppUtils.getContext(), AppConstants.VIDEO_PLAYER_TYPE, 0));
        assertEquals("c2lnbi1kZGU3", AppUtils.getSign());
        assertEquals("wx-8a21", PreferenceUtils.get(AppUtils.getContext(), "WXAppID", ""));
        assertEquals("1480021", PreferenceUtils.get(AppUtils.getContext(), "WeiXinPay_MCHID", ""));
        assertEquals(1, PreferenceUtils.get(AppUtils.getContext(), "ISSUPPORTCROWDFUNDING", 0));
    }

    @Test
    public void pictureCodeThenRightAndWrongCode() {
        AppHelper.loadPictureValidate(view);
        idle();
        assertEquals(List.of("loading", "hide", "code"), calls);
        // The URL must end in the same validatekey the view was given, in the /validate/KEY.png
        // form that BackendServer builds.
        assertTrue(codeUrl.endsWith("/validate/" + validatekey + ".png"));
        // The server's copy of the code stands in for reading the picture.
        String code = backend.issuedCode(validatekey);
        assertNotNull(code);

        // Sending 1111 when the code is 0000, and 0000 otherwise, guarantees a wrong code. The
        // wrong attempt must come first, because the backend drops an issued code only after a
        // correct check.
        AppHelper.checkVerifyCode(view, "checkcode", "13800000001", code.equals("0000") ? "1111" : "0000", validatekey);
        idle();
        assertEquals("failed 验证码错误", calls.get(calls.size() - 1));

        AppHelper.checkVerifyCode(view, "checkcode", "13800000001", code, validatekey);
        idle();
        assertEquals("verified", calls.get(calls.size() - 1));
        assertEquals("13800000001", verified.Data.Username);
        // The key is generated by the backend, so only its presence is checked.
        assertTrue(verified.Data.Key.length() > 0);
    }

    @Test
    public void noPictureCodeWhenTheServerUsesNone() {
        // Changes the live data tree, so this validatecode reply carries IsUse false and no
        // CodeUrl or validatekey; "no code" is expected in place of "code".
        backend.data().getAsJsonObject("ValidateCode").addProperty("IsUse", false);
        AppHelper.loadPictureValidate(view);
        idle();
        assertEquals(List.of("loading", "hide", "no code"), calls);
    }

    @Test
    public void praiseAfterTenSecondsReloadsThenThanks() {
        // Eleven seconds ago is past the ten-second minimum that SubmitPraiseRulesTest checks from
        // below, so this praise is expected to be sent.
        PraiseState.startTime = System.currentTimeMillis() - 11_000;
        PraiseState.targetId = "cn.miteren.ckzhuntiku";
        // A non-null return marks that a request was made; the cases in SubmitPraiseRulesTest that
        // send nothing return null.
        assertNotNull(AppHelper.submitPraise(view, 0, 2));
        idle();
        // On success the view is expected to reload chapter data through handleEvent before the
        // thanks message, and startTime is reset to -1 afterwards.
        assertEquals(List.of("loading", "hide", "event " + AppConstants.WEB_CHAPTER_DATA, "好评成功"), calls);
        assertEquals(-1, PraiseState.startTime);

        calls.clear();
        PraiseState.startTime = System.currentTimeMillis() - 11_000;
        // A target the backend is expected to reject: the failure message follows hide, with no
        // reload event.
        PraiseState.targetId = "T-UNKNOWN";
        AppHelper.submitPraise(view, 0, 2);
        idle();
        assertEquals(List.of("loading", "hide", "好评失败，请稍后重试"), calls);
    }
}
