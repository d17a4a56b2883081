/*
 * Tests the verification screen. On create the screen fetches a picture code and keeps its key in
 * a validatekey field; submitting sends a mobile number and code to the backend. submit() builds a
 * fresh activity and reads that key by reflection so the backend can reveal the code it issued. It
 * then types either that code or the given one. Success stores the username and key and finishes
 * the screen; failure shows the reason and stores nothing.
 */
package cn.miteren.activity;

import static cn.miteren.Screens.type;
import static cn.miteren.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.miteren.TestBackend;
import cn.miteren.utils.AppUtils;
import cn.miteren.zikaozhuntiku.R;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest {
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
    }

    private VerifyActivity submit(String mobile, String code) {
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        idle();
        // The key is only available after create's request finishes, which is why idle() comes
        // first.
        String validatekey = ReflectionHelpers.getField(verify, "validatekey");
        type(verify, R.id.mobile_edit, mobile);
        // A null code means typing the code the backend issued for this key, so the check passes.
        type(verify, R.id.code_edit, code != null ? code : backend.issuedCode(validatekey));
        verify.findViewById(R.id.verify_submit).performClick();
        idle();
        return verify;
    }

    @Test
    public void shownCodeVerifiesAndStoresTheUser() {
        VerifyActivity verify = submit("13800000001", null);
        ImageView image = verify.findViewById(R.id.code_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", AppUtils.getUsername());
        assertTrue(AppUtils.getKey().length() > 0);
        assertTrue(verify.isFinishing());
    }

    @Test
    public void wrongCodeShowsWhyAndStoresNothing() {
        VerifyActivity verify = submit("13800000001", "abc");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppUtils.getUsername());
        assertTrue(!verify.isFinishing());
    }

    @Test
    public void withoutPictureCodesTheImageIsHiddenAndTheMobilesCodeCounts() {
        // With IsUse off, the backend issues no picture code, so the screen hides the image and
        // the code sent to the mobile decides.
        backend.data().getAsJsonObject("ValidateCode").addProperty("IsUse", false);
        VerifyActivity verify = submit("13900000002", "7310");
        assertEquals(View.GONE, verify.findViewById(R.id.code_image).getVisibility());
        assertEquals("13900000002", AppUtils.getUsername());
    }
}
