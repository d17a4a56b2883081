/*
 * Walks the message flow against one backend state. It covers the per-category unread counts on
 * MessageActivity, the notice list in LikeActivity, deleting by long press, opening a notice, and
 * delete-all. Reading a notice changes the backend, but MessageActivity only shows the change
 * after a pause and resume. For that reason its controller is kept to replay the lifecycle. Each
 * count label shows the unread number and, when it is nonzero, the latest title.
 */
package cn.miteren.activity;

import static cn.miteren.Screens.rows;
import static cn.miteren.Screens.started;
import static cn.miteren.Screens.tapRow;
import static cn.miteren.Screens.text;
import static cn.miteren.TestBackend.idle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.miteren.TestBackend;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.PreferenceUtils;
import cn.miteren.zikaozhuntiku.R;

@RunWith(RobolectricTestRunner.class)
public class MessageFlowTest {

    @Test
    public void countsThenNoticesDeletedAndRead() {
        TestBackend.start();
        PreferenceUtils.put(AppUtils.getContext(), "username", "13800000001");
        PreferenceUtils.put(AppUtils.getContext(), "examId", "E100");
        ActivityController<MessageActivity> messages = Robolectric.buildActivity(MessageActivity.class).setup();
        idle();
        assertEquals("全部未读：3  直播预告", text(messages.get(), R.id.total_count));
        assertEquals("订单：1  订单已支付", text(messages.get(), R.id.order_count));
        assertEquals("通知：2  直播预告", text(messages.get(), R.id.inform_count));
        assertEquals("评论：0", text(messages.get(), R.id.comment_count));

        messages.get().findViewById(R.id.inform_count).performClick();
        // The intent the count click started is passed straight to the new LikeActivity.
        LikeActivity likes = Robolectric.buildActivity(LikeActivity.class, started()).setup().get();
        idle();
        assertEquals(List.of("● 报名通知  2026-12-01 09:00", "● 直播预告  2026-12-03 10:00"), rows(likes, R.id.like_list));

        ListView list = likes.findViewById(R.id.like_list);
        // A long press on position 0 deletes the first notice; the view is passed as null, which
        // this listener accepts.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        idle();
        assertEquals(List.of("● 直播预告  2026-12-03 10:00"), rows(likes, R.id.like_list));

        // Only one row is left, so row 0 is now 直播预告.
        tapRow(likes, R.id.like_list, 0);
        Intent open = started();
        NoticeDetailActivity notice = Robolectric.buildActivity(NoticeDetailActivity.class, open).setup().get();
        idle();
        assertEquals("直播预告", text(notice, R.id.notice_title));
        assertEquals("周六晚八点马原串讲。", text(notice, R.id.notice_content));

        // Pause and resume make the screen reload its counts. With one notice deleted and the
        // other read, no notices are unread, and only the order remains in the total.
        messages.pause().resume();
        idle();
        assertEquals("通知：0", text(messages.get(), R.id.inform_count));
        assertEquals("全部未读：1  订单已支付", text(messages.get(), R.id.total_count));

        likes.findViewById(R.id.delete_all_button).performClick();
        idle();
        assertEquals(List.of(), rows(likes, R.id.like_list));
        // A freshly built LikeActivity is also empty, so delete-all removed the notices on the
        // backend and not only from the adapter.
        assertEquals(List.of(), rows(Robolectric.buildActivity(LikeActivity.class).setup().get(), R.id.like_list));
    }
}
