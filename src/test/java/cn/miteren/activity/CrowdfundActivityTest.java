/*
 * Exercises the crowdfunding screen. It lists the user's payable orders, sends a launch request
 * built from the typed fields, and afterwards shows the list without the launched order. The
 * second test holds all IO work, clicks launch, and destroys the activity before releasing the
 * scheduler. No request may then reach the backend, so both the pay-info load and the launch must
 * be unsubscribed on destroy.
 */
package cn.miteren.activity;

import static cn.miteren.Screens.text;
import static cn.miteren.Screens.type;
import static cn.miteren.TestBackend.idle;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.miteren.TestBackend;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.PreferenceUtils;
import cn.miteren.zikaozhuntiku.R;

import rx.schedulers.TestScheduler;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CrowdfundActivityTest {

    @Test
    public void payInfoThenLaunchForAGoodAndAnUnknownOrder() {
        BackendServer backend = TestBackend.start();
        PreferenceUtils.put(AppUtils.getContext(), "username", "13800000001");
        CrowdfundActivity crowdfund = Robolectric.buildActivity(CrowdfundActivity.class).setup().get();
        idle();
        assertEquals("ZK20261101  汉语言文学全程班  ¥1980.0\nZK20261115  英语（二）冲刺班  ¥680.0", text(crowdfund, R.id.pay_info));

        type(crowdfund, R.id.order_number_edit, "ZK20261115");
        type(crowdfund, R.id.project_type_edit, "2");
        type(crowdfund, R.id.expire_time_edit, "2027-01-31");
        type(crowdfund, R.id.real_name_edit, "林晓");
        crowdfund.findViewById(R.id.launch_button).performClick();
        idle();
        assertEquals("发起成功", ShadowToast.getTextOfLatestToast());
        // Explain was never typed, so it reaches the backend as an empty string, while the typed
        // fields arrive as entered.
        assertEquals("{\"ID\":\"CF1\",\"OrderNumber\":\"ZK20261115\",\"ProjectType\":\"2\",\"Explain\":\"\","
                + "\"ExpireTime\":\"2027-01-31\",\"UserRealName\":\"林晓\"}", backend.projects().get(0).toString());
        // After the launch, the pay-info text shows only the order that was not launched.
        assertEquals("ZK20261101  汉语言文学全程班  ¥1980.0", text(crowdfund, R.id.pay_info));

        // The other fields keep their earlier text and only the order number changes; the backend
        // rejects the unknown number, so the project count stays at 1.
        type(crowdfund, R.id.order_number_edit, "ZK00000000");
        crowdfund.findViewById(R.id.launch_button).performClick();
        idle();
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.projects().size());
    }

    @Test
    public void launchingWhilePayInfoLoadsThenLeavingCancelsBoth() {
        BackendServer backend = TestBackend.start();
        PreferenceUtils.put(AppUtils.getContext(), "username", "13800000001");
        // This must come before setup(); otherwise the pay-info request would run in line at
        // create and reach the backend.
        TestScheduler io = TestBackend.holdRequests();
        ActivityController<CrowdfundActivity> crowdfund = Robolectric.buildActivity(CrowdfundActivity.class).setup();
        type(crowdfund.get(), R.id.order_number_edit, "ZK20261115");
        crowdfund.get().findViewById(R.id.launch_button).performClick();
        crowdfund.pause().stop().destroy();
        // Queued work runs only after destroy, so any request still subscribed would now hit the
        // backend and be counted.
        io.triggerActions();
        idle();
        assertEquals(0, backend.requests().size());
    }
}
