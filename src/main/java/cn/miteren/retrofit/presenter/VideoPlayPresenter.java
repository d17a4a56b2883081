/*
 * Presenter for a video playback screen. It sends play-info, video-info, watch-time, concern and
 * video-point requests through ServiceClient, parses each String body with Gson into a bean, and
 * forwards results or messages to the attached PlayView on the Android main thread. Request
 * methods read view when they run or when responses arrive, so attachView must come first. Every
 * request's Subscription goes into one CompositeSubscription, which detachView unsubscribes; under
 * RxJava 1 a later add to it is cancelled at once. Failures go to the shared errorAction, sharing
 * reports through a UMShareListener, and downloads go to DownloadCenter.
 */
package cn.miteren.retrofit.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import cn.miteren.bean.AppointmentInfo;
import cn.miteren.bean.ConCern;
import cn.miteren.bean.VideoPlayBean;
import cn.miteren.bean.VideoPlayingBean;
import cn.miteren.bean.VideoPointBean;
import cn.miteren.retrofit.AppHelper;
import cn.miteren.retrofit.ServiceClient;
import cn.miteren.retrofit.base.BaseView;
import cn.miteren.retrofit.presenter.VideoPlayContract.PlayPresenter;
import cn.miteren.retrofit.presenter.VideoPlayContract.PlayView;
import cn.miteren.utils.ApiUrls;
import cn.miteren.utils.AppConstants;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.LogUtils;
import cn.miteren.zikaozhuntiku.R;

import com.google.gson.Gson;
import com.lecloud.sdk.download.control.DownloadCenter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import retrofit2.adapter.rxjava.Result;

public class VideoPlayPresenter implements PlayPresenter {

    /**
     * Set by attachView and cleared by detachView. Response callbacks and errorAction read this
     * field when they run, not when the request was sent.
     */
    private PlayView view;
    /**
     * Each request is added here, so detachView cancels every request still running.
     */
    private final CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull BaseView d) {

        // The cast throws ClassCastException unless the view implements PlayView.
        this.view = (PlayView) d;
    }

    @Override
    public void detachView() {

        // The check makes a repeated detachView do nothing to the composite; the view is still
        // cleared.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        this.view = null;
    }

    @Override
    public void loadPlayingInfo(String userName, String classHoursId, final int position) {

        view.showLoading();
        // The request's Subscription joins the composite. observeOn moves the callbacks to the
        // main thread, so they can touch the view.
        subscription.add(ServiceClient.getPlayingInfo(userName, classHoursId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                    @Override
                    public void call(Result<String> stringResult) {
                        onPlayingInfoLoaded(stringResult);
                    }

                    public void onPlayingInfoLoaded(Result<String> stringResult) {

                        view.hideLoading();
                        // isSuccessful is true for HTTP status 200 to 299; any other status shows
                        // the check-network string without parsing the body.
                        if (stringResult.response().isSuccessful()) {
                            VideoPlayingBean bean = new Gson().fromJson(stringResult.response().body(), VideoPlayingBean.class);
                            // ResultCode 0 counts as success. position is not used here and is
                            // handed back unchanged with the bean.
                            if (bean.ResultCode == 0) {
                                view.showPlayingInfo(bean, position);
                            } else {
                                view.showMessage("" + bean.Message);
                            }
                        } else {
                            view.showMessage(AppUtils.getString(R.string.check_net));
                        }
                    }
                }, errorAction));
    }

    @Override
    public void reportWatchTime(String username, long currentTime) {

        // A background report. It shows no loading state and no message; detachView cancels it
        // with the other requests.
        subscription.add(ServiceClient.submitWatchTime(username, currentTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                    @Override
                    public void call(Result<String> stringResult) {
                        onWatchTimeReported(stringResult);
                    }

                    // A non-2xx response is dropped without logging; only the body of a successful
                    // one is logged.
                    private void onWatchTimeReported(Result<String> result) {
                        if (result.response().isSuccessful()) {
                            LogUtils.log("提交时间:" + result.response().body());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    // Errors from this report are only printed; errorAction is not used, so the
                    // view is never told.
                    public void onError(Throwable e) {

                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void loadVideoInfo(String userName) {

        view.showLoading();
        // TextUtils.isEmpty is true for both null and an empty name. In that case no request is
        // sent, the loading state is hidden again and the interruption message is shown.
        if (!TextUtils.isEmpty(userName)) {
            view.showLoading();
            subscription.add(ServiceClient.getVideoInfo(userName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Result<String>>() {
                        @Override
                        public void call(Result<String> stringResult) {
                            onVideoInfoLoaded(stringResult);
                        }

                        private void onVideoInfoLoaded(Result<String> result) {

                            view.hideLoading();
                            if (result.response().isSuccessful()) {
                                // Unlike the play info, this bean is passed on without a
                                // ResultCode check.
                                VideoPlayBean bean = new Gson().fromJson(result.response().body(), VideoPlayBean.class);
                                view.showVideoInfo(bean);
                            } else {
                                view.showMessage(AppUtils.getString(R.string.check_net));
                            }
                        }
                    }, errorAction));
        } else {
            view.hideLoading();
            view.showMessage("下载中断，请稍后重试");
        }
    }

    @Override
    public void shareCourse(Activity activity, String title, String subjectId) {

        // The share link is VIDEO_SHARE_URL with subjectID and sign appended; for subjectId 12 it
        // ends in ?subjectID=12&sign= followed by AppUtils.getSign(). The title goes into both the
        // share title and the text. Each listener outcome logs and shows its own message.
        AppUtils.share(activity, "给你分享个不错的视频课:" + title, "我正在" + AppUtils.getString(com.lecloud.skin.R.string.app_name) + "学习" + title + "课程，和我一起来听课吧！", ApiUrls.VIDEO_SHARE_URL + "?subjectID=" + subjectId + "&sign=" + AppUtils.getSign(), new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                LogUtils.log("分享成功");
                view.showMessage("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable throwable) {
                LogUtils.log("分享失败");
                view.showMessage("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                LogUtils.log("分享取消");
                view.showMessage("分享取消");
            }
        }, AppConstants.SHARE_IMAGE, null, title);
    }

    @Override
    public void loadCourseList() {

        // The subscription returned by AppHelper, null when nothing is sent, is kept so that
        // detachView can cancel it.
        Subscription praise = AppHelper.submitPraise(view, 0, 2);
        if (praise != null) {
            subscription.add(praise);
        }
    }

    @Override
    public void startDownload(String userName, String vu) {

        LogUtils.log("uu:" + userName + ";vu:" + vu);
        try {
            DownloadCenter downloadCenter = DownloadCenter.getInstances(AppUtils.getContext());
            // The started message is shown only if downloadVideo returns without throwing.
            // Otherwise the exception is printed and the download shown as interrupted.
            downloadCenter.downloadVideo("", userName, vu);
            view.showMessage("视频开始下载...");
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessage("下载中断，请稍后重试");
        }
    }

    @Override
    public void toggleConcern(final boolean target, String subjectId, String userName) {

        view.showLoading();
        // target is the current concern state. When true, cancelConcern is sent and success sets
        // the view to not concerned. When false, addConcern is sent and handleConcernResult
        // handles the outcome.
        if (target) {
            subscription.add(ServiceClient.cancelConcern(subjectId, userName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Result<String>>() {
                        @Override
                        public void call(Result<String> stringResult) {
                            onConcernToggled(stringResult);
                        }

                        private void onConcernToggled(Result<String> result) {

                            view.hideLoading();
                            if (result.response().isSuccessful()) {
                                AppointmentInfo bean = new Gson().fromJson(result.response().body(), AppointmentInfo.class);
                                // A non-zero ResultCode leaves the concern state unchanged and
                                // shows the server's Message.
                                if (bean.ResultCode == 0) {
                                    view.setConcerned(false);
                                    view.showMessage("取消关注成功");
                                } else {
                                    view.showMessage("" + bean.Message);
                                }
                            } else {
                                view.showMessage("请检查网络设置");
                            }
                        }
                    }, errorAction));
        } else {
            subscription.add(ServiceClient.addConcern(subjectId, userName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Result<String>>() {
                        @Override
                        public void call(Result<String> stringResult) {
                            onConcernResult(stringResult);
                        }

                        private void onConcernResult(Result<String> result) {

                            handleConcernResult(result);
                        }
                    }, errorAction));
        }
    }

    @Override
    public void checkConcern(String subjectId, String userName) {

        view.showLoading();
        subscription.add(ServiceClient.checkConcern(subjectId, userName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                    @Override
                    public void call(Result<String> stringResult) {
                        onConcernChecked(stringResult);
                    }

                    private void onConcernChecked(Result<String> result) {

                        view.hideLoading();
                        // Any ResultCode other than 0 sets the view to not concerned; neither
                        // outcome shows a message.
                        ConCern bean = new Gson().fromJson(result.response().body(), ConCern.class);
                        view.setConcerned(bean.ResultCode == 0);
                    }
                }, errorAction));
    }

    public void loadVideoPoints(final String subjectId) {

        // A null or empty subjectId sends nothing and shows nothing; this request uses no loading
        // state.
        if (!TextUtils.isEmpty(subjectId)) {
            subscription.add(ServiceClient.getVideoPoints(subjectId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Result<String>>() {
                        @Override
                        public void call(Result<String> stringResult) {
                            onVideoPointsLoaded(stringResult);
                        }

                        private void onVideoPointsLoaded(Result<String> result) {

                            VideoPointBean bean = new Gson().fromJson(result.response().body(), VideoPointBean.class);
                            // Points are shown only for ResultCode 0 with a non-null, non-empty
                            // Data list; code 0 with an empty list shows Message instead.
                            // subjectId is handed back together with the list.
                            if (bean.ResultCode == 0 && bean.Data != null && bean.Data.size() > 0) {
                                view.showVideoPoints(subjectId, bean.Data);
                            } else {
                                view.showMessage("" + bean.Message);
                            }
                        }
                    }, errorAction));
        }
    }

    // 请求出错时的统一处理
    private Action1<Throwable> errorAction = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            onError(throwable);
        }

        // Prints the stack trace and passes the view attached at that moment to
        // AppUtils.handleError. Every ServiceClient request here except reportWatchTime shares
        // this handler.
        public void onError(Throwable e) {

            e.printStackTrace();
            AppUtils.handleError(view);
        }
    };

    /**
     * Called from the add branch of toggleConcern once the response arrives. A non-2xx status
     * shows the check-network string and leaves the concern state as it was.
     */
    private void handleConcernResult(Result<String> result) {

        view.hideLoading();
        if (result.response().isSuccessful()) {
            AppointmentInfo bean = new Gson().fromJson(result.response().body(), AppointmentInfo.class);
            // Used for adding a concern. The concerned state follows ResultCode, where 0 means
            // concerned; any other code shows the server's Message.
            view.setConcerned(bean.ResultCode == 0);
            view.showMessage(bean.ResultCode == 0 ? "关注成功" : "" + bean.Message);
        } else {
            view.showMessage(AppUtils.getString(R.string.check_net));
        }
    }
}
