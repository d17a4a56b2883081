/*
 * Pairs the video screen's callbacks with its presenter's requests: the presenter loads playing
 * info, video info, time points and concern state, reports watch time, shares, downloads and
 * toggles concern, and the view receives each loaded result through its own show or set callback,
 * alongside BaseView's loading and message calls.
 */
package cn.miteren.retrofit.presenter;

import android.app.Activity;

import java.util.List;

import cn.miteren.bean.VideoPlayBean;
import cn.miteren.bean.VideoPlayingBean;
import cn.miteren.bean.VideoPointBean;
import cn.miteren.retrofit.base.BasePresenter;
import cn.miteren.retrofit.base.BaseView;

/**
 * 视频播放
 */
public interface VideoPlayContract {
    interface PlayView extends BaseView {
        void showPlayingInfo(VideoPlayingBean bean, int position);

        void showVideoInfo(VideoPlayBean bean);

        void setConcerned(boolean concerned);

        void showVideoPoints(String classHoursId, List<VideoPointBean.Data> points);
    }

    interface PlayPresenter extends BasePresenter {
        void loadPlayingInfo(String userName, String classHoursId, int position);

        void reportWatchTime(String username, long currentTime);

        void loadVideoInfo(String userName);

        void shareCourse(Activity activity, String title, String subjectId);

        void loadCourseList();

        void startDownload(String userName, String vu);

        void toggleConcern(boolean target, String subjectId, String userName);

        void checkConcern(String subjectId, String userName);
    }
}
