/*
 * Runs the ServiceClient requests the UI needs and observes each result on the Android main
 * thread. Each body is parsed with Gson, and the outcome becomes view callbacks, toasts, stored
 * preferences or a JPush tag and alias registration. Handlers check whether the HTTP response
 * succeeded and then read the State or ResultCode field of the parsed bean. Three methods return a
 * Subscription that the caller can cancel, although submitPraise may return null instead. Shared
 * static state connects calls: submitPraise reads and clears PraiseState, and openSubjectAndStart
 * and saveAppConfig write preferences that other code reads later, such as the "examId" value read
 * by ApiRequests.getUserState.
 */
package cn.miteren.retrofit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.miteren.bean.AppConfigBean;
import cn.miteren.bean.AppointmentInfo;
import cn.miteren.bean.JPushBean;
import cn.miteren.bean.NewSubjectGetBean;
import cn.miteren.bean.PictureValidateBean;
import cn.miteren.bean.VerifyBean;
import cn.miteren.retrofit.base.BaseView;
import cn.miteren.retrofit.base.VerifyContract;
import cn.miteren.utils.AppConstants;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.LogUtils;
import cn.miteren.utils.PraiseState;
import cn.miteren.utils.PreferenceUtils;
import cn.miteren.zikaozhuntiku.R;

import com.google.gson.Gson;

import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.adapter.rxjava.Result;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 接口返回data字符串 直接处理返回给UI界面
 */
public class AppHelper {

    /**
     * 推送 注册推送标签
     */
    public static void registerJPushTags() {
        // The subscription is not returned, so this request cannot be cancelled, and its failures
        // are only logged.
        ServiceClient.getJPushTags().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Result<String>>() {
            @Override
            public void onCompleted() {
                LogUtils.log("极光推送获取完成");
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.log("极光推送获取失败:");
                throwable.printStackTrace();
            }

            @Override
            public void onNext(Result<String> result) {
                handleResult(result);
            }

            private void handleResult(Result<String> result) {
                if (result.response().isSuccessful()) {
                    LogUtils.log("极光推送数据:" + result.response().body());
                    JPushBean mJPushBean = new Gson().fromJson(result.response().body(), JPushBean.class);
                    // State 1 marks success. Data is a comma-separated tag list: for "b,a,b" the
                    // TreeSet holds {a, b}, with duplicates dropped and the tags sorted.
                    if (mJPushBean.State == 1) {
                        String tags = mJPushBean.Data;
                        String[] mTagsSpilt = tags.split(",");
                        Set<String> set = new TreeSet<>();
                        for (int i = 0; i < mTagsSpilt.length; i++) {
                            set.add(mTagsSpilt[i]);
                        }
                        //调用JPush API设置Tag
                        set = JPushInterface.filterValidTags(set);
                        LogUtils.log("submitJPushParams MainActivity set集合:" + set);
                        JPushInterface.setTags(AppUtils.getContext(), set, new TagAliasCallback() {
                            @Override
                            public void gotResult(int responseCode, String result, Set<String> mTags) {
                                LogUtils.log("MainActivity resultCode:" + result);
                            }
                        });
                        //调用JPush API设置Alias
                        JPushInterface.setAlias(AppUtils.getContext(), AppUtils.getUsername(), new TagAliasCallback() {
                            @Override
                            public void gotResult(int responseCode, String result, Set<String> mTags) {
                                LogUtils.log("MainActivity resultCode:设置别名：" + responseCode + ";;;resultCode=" + result);
                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * 获取图形验证码
     */
    public static Subscription loadPictureValidate(final VerifyContract.VerifyView callback) {
        // Loading is shown before subscribing and is hidden at the start of the result handler.
        callback.showLoading();
        return ServiceClient.getPictureValidate().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Result<String>>() {
            @Override
            public void call(Result<String> result) {
                handleResult(result);
            }

            private void handleResult(Result<String> stringResult) {
                callback.hideLoading();
                // A retrofit Result has a null response() when the call failed at the transport
                // level, so this null check must come before isSuccessful.
                if (stringResult.response() == null || !stringResult.response().isSuccessful()) {
                    callback.showMessage(AppUtils.getString(R.string.check_net));
                    return;
                }
                PictureValidateBean result = new Gson().fromJson(stringResult.response().body(), PictureValidateBean.class);
                // With State 1, IsUse decides whether the view shows a picture code with its URL
                // and validate key or goes on through onNoPictureCode. Any other state shows the
                // server's message.
                if (result.State == 1) {
                    if (result.Data.IsUse) {
                        //是否需要图片验证码
                        callback.showPictureCode(result.Data.CodeUrl, result.Data.validatekey);
                    } else {
                        callback.onNoPictureCode();
                    }
                } else {
                    callback.showMessage(result.Message + "");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) {
                throwable.printStackTrace();
            }

        });
    }

    /**
     * op and the varargs are forwarded unchanged to ServiceClient.checkVerifyCode.
     */
    public static Subscription checkVerifyCode(final VerifyContract.VerifyView callback, String op, String... arg) {
        callback.showLoading();
        return ServiceClient.checkVerifyCode(op, arg).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Result<String>>() {
            @Override
            public void call(Result<String> result) {
                handleResult(result);
            }

            private void handleResult(Result<String> stringResult) {
                callback.hideLoading();
                // isError is tested first because response() is null in that case, and the
                // short-circuiting || then never calls isSuccessful on null.
                if (stringResult.isError() || !stringResult.response().isSuccessful()) {
                    callback.showMessage("检查网络设置");
                    return;
                }
                VerifyBean result = new Gson().fromJson(stringResult.response().body(), VerifyBean.class);
                // Gson returns null for an empty body; a null bean, or any State other than 1,
                // goes to onVerifyFailed, with "" as the message when the bean is null.
                if (result != null && result.State == 1) {
                    callback.onVerifySuccess(result);
                } else {
                    callback.onVerifyFailed(result != null ? result.Message : "");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) {
                throwable.printStackTrace();
                if (callback != null) {
                    callback.showMessage("检查网络设置");
                }

            }
        });
    }

    public static Subscription submitPraise(final BaseView view, int score, int type) {
        // A positive startTime means a praise attempt is pending. The elapsed time is in whole
        // seconds, so 12,500 ms gives 12 and is submitted, while 10,999 ms gives 10 and is
        // rejected.
        if (PraiseState.startTime > 0) {
            long elapsedSeconds = (new Date().getTime() - PraiseState.startTime) / 1000;
            if (elapsedSeconds > 10) { //超过十秒才算收到好评
                // Without a target id this returns null and leaves startTime as it was.
                if (TextUtils.isEmpty(PraiseState.targetId)) return null;
                view.showLoading();
                return ServiceClient.submitPraise(PraiseState.targetId, score, type).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Result<String>>() {
                    @Override
                    public void call(Result<String> result) {
                        handleResult(result);
                    }

                    private void handleResult(Result<String> stringResult) {
                        view.hideLoading();
                        // The pending state is cleared as soon as any response arrives, so the
                        // same praise cannot be submitted twice.
                        PraiseState.startTime = -1;
                        PraiseState.targetId = "";
                        LogUtils.log("分享结果：" + stringResult.response().body());
                        if (stringResult.response().isSuccessful()) {
                            AppointmentInfo info = new Gson().fromJson(stringResult.response().body(), AppointmentInfo.class);
                            // ResultCode 0 counts as success. The view is then asked to handle
                            // WEB_CHAPTER_DATA before the confirmation message is shown.
                            if (info.ResultCode == 0) {
                                LogUtils.log("requestChapterData WEB_CHAPTER_DATA 分享成功请求章节课:");
                                view.handleEvent(AppConstants.WEB_CHAPTER_DATA);
                                view.showMessage("好评成功");
                            } else {
                                view.showMessage("好评失败，请稍后重试");
                            }
                        } else {
                            view.showMessage(AppUtils.getString(R.string.check_net));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showMessage(AppUtils.getString(R.string.check_net));
                    }
                });
            }
            // This is reached only when 10 seconds or less have passed, because the longer branch
            // always returns.
            view.showMessage("啊哦，时间太短，没收到您的好评哦~");
            PraiseState.targetId = "";
        }
        // This also runs when no attempt was pending. A null return means nothing was subscribed.
        PraiseState.startTime = -1;
        PraiseState.targetId = "";
        return null;

    }

    /**
     * 进入科目
     */
    public static void openSubjectAndStart(final String examId, final Context mContext, final Intent mIntent) {
        String IsZuContinue = "1";
        if (IsZuContinue.equals("2")) {
            mContext.startActivity(mIntent);
        } else {
            // The toast appears at once, and the subject list for examId is then requested.
            Toast.makeText(AppUtils.getContext(), "请稍等...", Toast.LENGTH_SHORT).show();
            ServiceClient.getSubjectList(examId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Result<String>>() {
                @Override
                public void call(Result<String> result) {
                    handleResult(result);
                }

                private void handleResult(Result<String> result) {
                    // When the HTTP response fails, nothing is shown and no screen is started.
                    if (result.response().isSuccessful()) {
                        NewSubjectGetBean mBean = new Gson().fromJson(result.response().body(), NewSubjectGetBean.class);
                        if (mBean.ResultCode == 0 && mBean.Data != null && mBean.Data.size() > 0) {
                            // When Message is "group", the first child of the first group is used;
                            // otherwise the first entry itself is used. The subject and examId are
                            // stored before the activity starts.
                            if ("group".equals(mBean.Message)) {
                                PreferenceUtils.put(AppUtils.getContext(), "subjectId", mBean.Data.get(0).Children.get(0).ID);
                                PreferenceUtils.put(AppUtils.getContext(), "subjectName", mBean.Data.get(0).Children.get(0).Name);
                            } else {
                                PreferenceUtils.put(AppUtils.getContext(), "subjectId", mBean.Data.get(0).ID);
                                PreferenceUtils.put(AppUtils.getContext(), "subjectName", mBean.Data.get(0).Name);
                            }
                            PreferenceUtils.put(AppUtils.getContext(), "examId", examId);
                            mContext.startActivity(mIntent);
                        } else {
                            Toast.makeText(AppUtils.getContext(), "" + mBean.Message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    handleError(throwable);
                }

                private void handleError(Throwable throwable) {
                    throwable.printStackTrace();
                    Toast.makeText(AppUtils.getContext(), AppUtils.getString(R.string.check_net), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Copies the server configuration into preferences one key at a time.
     */
    public static void saveAppConfig(AppConfigBean appConfigBean) {
        AppConfigBean.Data mConfig = appConfigBean.Data;

        PreferenceUtils.put(AppUtils.getContext(), AppConstants.VIDEO_PLAYER_TYPE, mConfig.VideoPlayerType);
        PreferenceUtils.put(AppUtils.getContext(), "totalSign", mConfig.sign);
        // Concatenating with "" stores the text of each value, so a null field is stored as the
        // string "null".
        PreferenceUtils.put(AppUtils.getContext(), "UmengAppID", "" + mConfig.Appliaction.UmengAppID);
        PreferenceUtils.put(AppUtils.getContext(), "WXAppID", "" + mConfig.Appliaction.WXAppID);
        PreferenceUtils.put(AppUtils.getContext(), "WXAppSecret", "" + mConfig.Appliaction.WXAppSecret);
        PreferenceUtils.put(AppUtils.getContext(), "QQAppID", "" + mConfig.Appliaction.QQAppID);
        PreferenceUtils.put(AppUtils.getContext(), "QQAppKey", "" + mConfig.Appliaction.QQAppKey);
        PreferenceUtils.put(AppUtils.getContext(), "BaiduAppID", "" + mConfig.Appliaction.BaiduAppID);
        PreferenceUtils.put(AppUtils.getContext(), "JPushAppKey", "" + mConfig.Appliaction.JPushAppKey);
        PreferenceUtils.put(AppUtils.getContext(), "WeiXinPay_KEY", "" + mConfig.Appliaction.WeiXinPay_KEY);
        PreferenceUtils.put(AppUtils.getContext(), "WeiXinPay_MCHID", "" + mConfig.Appliaction.WeiXinPay_MCHID);
        // Like VideoPlayerType and sign, this flag is stored without conversion, so the stored
        // type follows the field's type.
        PreferenceUtils.put(AppUtils.getContext(), "ISSUPPORTCROWDFUNDING", mConfig.IsSupportCrowdfunding);
    }

}
