/*
 * Loads the app config and then the study-target exams, in that order. loadAppConfig fetches the
 * config, and only when its ResultCode is 0 does it save the config through AppHelper and call
 * loadExams. loadExams shows the exam list it gets back. Both requests share one subscription
 * field, so the exams request replaces the config one. Config errors go to silentErrorAction,
 * which only prints the stack trace; exam errors go to studyGoalErrorAction, which also logs and
 * hands the view to AppUtils.release.
 */
package cn.miteren.retrofit.presenter2;

import android.support.annotation.NonNull;

import cn.miteren.bean.AppConfigBean;
import cn.miteren.bean.STExamsBean;
import cn.miteren.retrofit.ApiRequests;
import cn.miteren.retrofit.AppHelper;
import cn.miteren.retrofit.base.BaseView;
import cn.miteren.retrofit.mvp.contract.exam.ExamPresenterContract;
import cn.miteren.retrofit.mvp.contract.exam.ExamView;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.LogUtils;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava.Result;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ExamPresenter implements ExamPresenterContract {

    private ExamView view;
    private Subscription subscription;

    /**
     * Error handler for loadExams; public, so other code can reuse or replace it.
     */
    public Action1<Throwable> studyGoalErrorAction = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            onError(throwable);
        }

        public void onError(Throwable e) {
            e.printStackTrace();
            LogUtils.log("学习目标错误："+e.getMessage());
            AppUtils.release(view);
        }
    };

    @Override
    public void attachView(@NonNull BaseView view) {
        this.view = (ExamView) view;
    }

    @Override
    public void detachView() {
        AppUtils.release(subscription);
        this.view = null;
    }

    @Override
    public void loadAppConfig() {
        // Loading is shown only here. loadExams never shows it, so the whole config-then-exams
        // chain runs under this single indicator.
        view.showLoading();
        subscription = ApiRequests.getClassInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                    @Override
                    public void call(Result<String> result) {
                        onNext(result);
                    }

                    public void onNext(Result<String> response) {
                        // Loading is hidden before the ResultCode check, so a non-zero code ends
                        // with loading hidden and no exams requested.
                        view.hideLoading();
                        if (response.response().isSuccessful()) {
                            String json =  response.response().body();
                            AppConfigBean appConfigBean = new Gson().fromJson(json,AppConfigBean.class);
                            // the exams are only requested once the config has been stored
                            if(appConfigBean.ResultCode==0){
                                AppHelper.saveAppConfig(appConfigBean);
                                loadExams();
                            }
                        }
                    }
                }, silentErrorAction);

    }

    /**
     * Has no loading indicator of its own. It is part of the contract, so it can be called
     * directly as well as from loadAppConfig.
     */
    @Override
    public void loadExams() {
        subscription = ApiRequests.getStudyTarget()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                               @Override
                               public void call(Result<String> result) {
                                   onNext(result);
                               }

                               public void onNext(Result<String> response) {
                                   // A non-2xx reply is ignored, and nothing is shown.
                                   if (response.response().isSuccessful()) {
                                       String json =  response.response().body();
                                       STExamsBean stExamsBean = new Gson().fromJson(json,STExamsBean.class);
                                       view.showExams(stExamsBean);
                                   }
                               }
                           }, studyGoalErrorAction
                );
    }

    /**
     * Although declared after loadAppConfig, this field is set during construction, so it is
     * non-null by the time loadAppConfig subscribes with it.
     */
    public Action1<Throwable> silentErrorAction = new Action1<Throwable>() {

        @Override
        public void call(Throwable throwable) {
            onError(throwable);
        }

        // Only prints the stack trace: it logs nothing, never calls hideLoading and never touches
        // the view.
        public void onError(Throwable e) {
            e.printStackTrace();
        }

    };
}
