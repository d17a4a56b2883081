/*
 * Tests the push receiver by calling onReceive directly with a push-style intent. The action
 * suffix chooses received or opened handling, and the EXTRA JSON carries Type, TypeAction and
 * ring. A live notice (Type 2) that arrives while MainActivity is in front starts the live dialog
 * and sets LIVE_UNREAD. With no main screen no dialog starts. Received pushes play a sound, opened
 * pushes route to the notice or video screen, and a malformed extra starts nothing.
 */
package cn.miteren.broadcastReceiver;

import static cn.miteren.Screens.started;
import static cn.miteren.Screens.text;
import static cn.miteren.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.miteren.TestBackend;
import cn.miteren.activity.MainActivity;
import cn.miteren.activity.NoticeDetailActivity;
import cn.miteren.activity.VideoPlayActivity;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.PreferenceUtils;
import cn.miteren.utils.ZhiBoDialog;
import cn.miteren.zikaozhuntiku.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityRecevierTest {

    private static void receive(String action, String extra) {
        // The action and extra keys use the JPush intent names, and the alert text is the same in
        // every call, which the dialog shows.
        new MainActivityRecevier().onReceive(AppUtils.getContext(), new Intent("cn.jpush.android.intent." + action)
                .putExtra("cn.jpush.android.ALERT", "马原串讲开始了").putExtra("cn.jpush.android.EXTRA", extra));
    }

    @Test
    public void liveNoticeWhileMainIsInFrontOpensTheDialog() {
        TestBackend.start();
        // MainActivity is built and set up so that it is in front when the push arrives.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        receive("NOTIFICATION_RECEIVED", "{\"Type\":2,\"TypeAction\":\"CH11\",\"ring\":1}");
        Intent dialog = started();
        assertEquals(ZhiBoDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals(Boolean.TRUE, PreferenceUtils.get(AppUtils.getContext(), "LIVE_UNREAD", false));

        ZhiBoDialog zhiBo = Robolectric.buildActivity(ZhiBoDialog.class, dialog).setup().get();
        assertEquals("马原串讲开始了", text(zhiBo, R.id.dialog_content));
        zhiBo.findViewById(R.id.dialog_go).performClick();
        Intent open = started();
        assertEquals(VideoPlayActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("CH11", open.getStringExtra("ClassHoursId"));
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void noticeInTheBackgroundOpensNoDialog() {
        receive("NOTIFICATION_RECEIVED", "{\"Type\":1,\"TypeAction\":\"M1\",\"ring\":2}");
        assertNull(started());
        // A Type 1 push with no main screen leaves LIVE_UNREAD at its default false.
        assertEquals(Boolean.FALSE, PreferenceUtils.get(AppUtils.getContext(), "LIVE_UNREAD", false));
    }

    @Test
    public void aSoundPlaysAgainOnceTheLastHasFinished() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every media file reports a 1000 ms duration, so a sound ends within the 2 seconds idled
        // below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records each player the receiver creates so that the test can count them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        receive("NOTIFICATION_RECEIVED", "{\"Type\":1,\"TypeAction\":\"M1\",\"ring\":2}");
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());

        // Letting the first sound finish is what allows the second push to create and start a new
        // player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        receive("NOTIFICATION_RECEIVED", "{\"Type\":2,\"TypeAction\":\"CH11\",\"ring\":1}");
        assertEquals(2, players.size());
        assertTrue(players.get(1).isPlaying());
        // Idles again so the second sound completes before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void openedNotificationRoutesToItsScreenAndABadExtraIsDropped() {
        receive("NOTIFICATION_OPENED", "{\"Type\":1,\"TypeAction\":\"M2\"}");
        Intent open = started();
        assertEquals(NoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("M2", open.getStringExtra("id"));
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A body that is not JSON starts nothing and does not throw out of onReceive.
        receive("NOTIFICATION_OPENED", "not json");
        assertNull(started());
    }
}
