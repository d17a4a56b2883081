/*
 * Exercises the video screen for one class hour. @Before stores the user, subject and sign, opens
 * CH11, and waits for its play info. The tests cover the title and time points, toggling concern,
 * sharing, downloading, request cancellation on early destroy, an unknown class hour, and the
 * praise flow that reports watch time on return. The controller is kept so that the praise test
 * can pause and resume the same activity.
 */
package cn.miteren.activity;

import static cn.miteren.Screens.started;
import static cn.miteren.Screens.text;
import static cn.miteren.TestBackend.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.miteren.TestBackend;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.PraiseState;
import cn.miteren.utils.PreferenceUtils;
import cn.miteren.zikaozhuntiku.R;

import com.lecloud.sdk.download.control.DownloadCenter;
import com.umeng.socialize.ShareAction;

import rx.schedulers.TestScheduler;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    private BackendServer backend;
    private ActivityController<VideoPlayActivity> controller;
    private VideoPlayActivity video;

    @Before
    public void openClassHour() {
        backend = TestBackend.start();
        PreferenceUtils.put(AppUtils.getContext(), "username", "13800000001");
        PreferenceUtils.put(AppUtils.getContext(), "subjectId", "S101");
        PreferenceUtils.put(AppUtils.getContext(), "totalSign", "sg");
        controller = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent(AppUtils.getContext(), VideoPlayActivity.class).putExtra("ClassHoursId", "CH11")).setup();
        video = controller.get();
        idle();
    }

    private long requestsTo(String path) {
        // This matches by prefix, so the query part of each recorded request does not affect the
        // count.
        return backend.requests().stream().filter(r -> r.startsWith(path)).count();
    }

    @Test
    public void playInfoPointsAndConcernBothWays() {
        assertEquals("第一章 物质世界和实践", text(video, R.id.video_title));
        // Each point is on its own line, with its time first and then its label.
        assertEquals("1:35  知识点1：物质的概念\n10:10  练习：单选题一道", text(video, R.id.video_points));
        assertEquals("关注", text(video, R.id.concern_button));
        video.findViewById(R.id.concern_button).performClick();
        idle();
        assertEquals("已关注", text(video, R.id.concern_button));
        // A second click reverses the concern, so the label and toast show the un-concern path.
        video.findViewById(R.id.concern_button).performClick();
        idle();
        assertEquals("关注", text(video, R.id.concern_button));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndDownload() {
        video.findViewById(R.id.share_button).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The share URL is built from the stored subjectId S101 and totalSign sg.
        assertTrue(ShareAction.getLast().targetUrl.endsWith("/share/video?subjectID=S101&sign=sg"));
        assertEquals("给你分享个不错的视频课:第一章 物质世界和实践", ShareAction.getLast().title);

        video.findViewById(R.id.download_button).performClick();
        idle();
        List<String[]> downloads = DownloadCenter.getInstances(video).getDownloads();
        // The last entry is the one this click added; only that entry is compared.
        assertArrayEquals(new String[]{"", "uu7f3a", "vu11a0"}, downloads.get(downloads.size() - 1));
        assertEquals("视频开始下载...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheRepliesCancelsEveryRequest() {
        // Requests are held before the second activity exists, so its create-time requests queue
        // instead of running.
        TestScheduler io = TestBackend.holdRequests();
        // The baseline already includes the requests CH11 made in @Before.
        int sent = backend.requests().size();
        Robolectric.buildActivity(VideoPlayActivity.class, new Intent(AppUtils.getContext(), VideoPlayActivity.class)
                .putExtra("ClassHoursId", "CH12")).setup().pause().stop().destroy();
        io.triggerActions();
        idle();
        // An unchanged count means every request the CH12 screen queued was dropped when it was
        // destroyed.
        assertEquals(sent, backend.requests().size());
    }

    @Test
    public void downloadWithoutPlayInfoSaysInterruptedAndStopsLoading() {
        VideoPlayActivity unknown = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent(AppUtils.getContext(), VideoPlayActivity.class).putExtra("ClassHoursId", "CH99")).setup().get();
        idle();
        unknown.findViewById(R.id.download_button).performClick();
        assertEquals("下载中断，请稍后重试", ShadowToast.getTextOfLatestToast());
        ViewGroup content = unknown.findViewById(android.R.id.content);
        // The last child added to the content frame is the loading view, which must be hidden
        // again after the failure.
        assertEquals(View.GONE, content.getChildAt(content.getChildCount() - 1).getVisibility());
    }

    @Test
    public void praiseOnReturnReloadsAndWatchTimeIsReported() {
        video.findViewById(R.id.praise_button).performClick();
        Intent store = started();
        // Praise opens the store page for the target package and records that package in
        // PraiseState.
        assertEquals("market://details?id=cn.miteren.ckzhuntiku", store.getDataString());
        assertEquals("cn.miteren.ckzhuntiku", PraiseState.targetId);

        ((VideoView) video.findViewById(R.id.video_view)).seekTo(42_000);
        // Moving the start time back 11 seconds makes the return count as a praise.
        PraiseState.startTime -= 11_000;
        controller.pause().resume();
        idle();
        assertEquals("好评成功", ShadowToast.getTextOfLatestToast());
        // There are two GetClassHours calls, one at create and one reload after the praise
        // succeeds.
        assertEquals(2, requestsTo("ZhangJieKeService/GetClassHours"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("ZhangJieKeService/UpdateClassHoursHistory") && r.contains("Times=42")));
    }
}
