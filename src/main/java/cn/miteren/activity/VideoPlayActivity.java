/*
 * Plays one class hour, whose id comes in the "ClassHoursId" extra. On creation the presenter is
 * asked for the playing info, the concern state and the time points; the answers come back through
 * showPlayingInfo, setConcerned and showVideoPoints. playing holds the latest playing info. The
 * pause report is sent only once it is set, and download sends a null UserUnique before then.
 * Praise records a start time in PraiseState before leaving for the store, and onResume loads the
 * course list while that time is positive.
 */
package cn.miteren.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.List;

import cn.miteren.bean.VideoPlayBean;
import cn.miteren.bean.VideoPlayingBean;
import cn.miteren.bean.VideoPointBean;
import cn.miteren.retrofit.presenter.VideoPlayContract;
import cn.miteren.retrofit.presenter.VideoPlayPresenter;
import cn.miteren.utils.AppConstants;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.PraiseState;
import cn.miteren.zikaozhuntiku.R;

/**
 * 视频播放: a class hour's video with its time points; concern, share, download and praise. The
 * position reached is reported on pause.
 */
public class VideoPlayActivity extends BaseActivity implements VideoPlayContract.PlayView {
    private final VideoPlayPresenter presenter = new VideoPlayPresenter();
    /**
     * Null until the first showPlayingInfo. It is replaced whenever the playing info is reloaded,
     * as handleEvent does on WEB_CHAPTER_DATA.
     */
    private VideoPlayingBean playing;
    /**
     * The last state given by setConcerned, passed to toggleConcern as the current state.
     */
    private boolean concerned;
    private String classHoursId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        classHoursId = getIntent().getStringExtra("ClassHoursId");
        findViewById(R.id.concern_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleConcern(concerned, AppUtils.getSubjectId(), AppUtils.getUsername());
            }
        });
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.shareCourse(VideoPlayActivity.this, ((TextView) findViewById(R.id.video_title)).getText().toString(),
                        AppUtils.getSubjectId());
            }
        });
        findViewById(R.id.download_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the playing info has arrived, the request carries null instead of a
                // UserUnique.
                presenter.loadVideoInfo(playing == null ? null : playing.Data.UserUnique);
            }
        });
        findViewById(R.id.praise_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                praise();
            }
        });
        presenter.attachView(this);
        loadPlayingInfo();
        presenter.checkConcern(AppUtils.getSubjectId(), AppUtils.getUsername());
        presenter.loadVideoPoints(classHoursId);
    }

    private void loadPlayingInfo() {
        presenter.loadPlayingInfo(AppUtils.getUsername(), classHoursId, 0);
    }

    /** Opens the app's store page; the praise counts when the user comes back after 10 s. */
    private void praise() {
        // startTime is set before leaving, so onResume sees a positive value when the user
        // returns.
        PraiseState.startTime = System.currentTimeMillis();
        PraiseState.targetId = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Setting -1 keeps onResume from treating a failed store launch as a praise in
            // progress.
            PraiseState.startTime = -1;
            showMessage("未找到应用商店");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a positive startTime leads to a course list load; the -1 set when no store is found
        // skips it.
        if (PraiseState.startTime > 0) {
            presenter.loadCourseList();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playing != null) {
            // VideoView positions are in milliseconds, so 93 500 ms is reported as 93 s; integer
            // division drops the fraction.
            presenter.reportWatchTime(AppUtils.getUsername(), ((VideoView) findViewById(R.id.video_view)).getCurrentPosition() / 1000);
        }
    }

    @Override
    public void showPlayingInfo(VideoPlayingBean bean, int position) {
        playing = bean;
        ((TextView) findViewById(R.id.video_title)).setText(bean.Data.ClassHours.Title);
        VideoView video = (VideoView) findViewById(R.id.video_view);
        video.setVideoURI(Uri.parse(bean.Data.ClassHours.MP4Url));
        // The cast applies to ClassHoursHistoryTimes before the multiplication, so the stored
        // seconds become milliseconds for seekTo: 93 seeks to 93 000.
        video.seekTo((int) bean.Data.ClassHours.ClassHoursHistoryTimes * 1000);
    }

    @Override
    public void showVideoInfo(VideoPlayBean bean) {
        // State 1 starts the download with the returned UserUnique and the playing video's
        // VideoUnique, which requires playing to be set. Any other State only shows the message.
        if (bean.State == 1) {
            presenter.startDownload(bean.Data.UserUnique, playing.Data.ClassHours.VideoUnique);
        } else {
            showMessage("" + bean.Message);
        }
    }

    @Override
    public void setConcerned(boolean concerned) {
        this.concerned = concerned;
        ((Button) findViewById(R.id.concern_button)).setText(concerned ? R.string.concerned : R.string.concern_button);
    }

    @Override
    public void showVideoPoints(String classHoursId, List<VideoPointBean.Data> points) {
        StringBuilder text = new StringBuilder();
        for (VideoPointBean.Data point : points) {
            // Time is in seconds: 125 becomes 2:05, with %02d padding the seconds to two digits.
            text.append(point.Time / 60).append(':').append(String.format("%02d", point.Time % 60)).append("  ")
                    .append(point.Name).append("：").append(point.Text).append('\n');
        }
        ((TextView) findViewById(R.id.video_points)).setText(text.toString().trim());
    }

    @Override
    public void handleEvent(int event) {
        // Only WEB_CHAPTER_DATA is handled. It reloads the playing info, so the title, URL and
        // seek position are set again.
        if (event == AppConstants.WEB_CHAPTER_DATA) {
            loadPlayingInfo();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
