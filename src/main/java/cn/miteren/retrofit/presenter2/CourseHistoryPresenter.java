/*
 * Fetches exam subject info through getExamSubjectInfo and shows it on the attached view as course
 * history. There is one request and one subscription field, and detachView releases that
 * subscription and drops the view. Both fields are public, so other code can read or replace them.
 */
package cn.miteren.retrofit.presenter2;

import android.support.annotation.NonNull;

import cn.miteren.bean.CourseHistoryLookBean;
import cn.miteren.retrofit.ApiRequests;
import cn.miteren.retrofit.base.BasePresenter;
import cn.miteren.retrofit.base.BaseView;
import cn.miteren.retrofit.mvp.contract.coursehistory.CourseHistoryView;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.LogUtils;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava.Result;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CourseHistoryPresenter implements BasePresenter{

    public CourseHistoryView view;
    public Subscription subscription;

    @Override
    public void attachView(@NonNull BaseView view) {
        this.view = (CourseHistoryView) view;
    }

    @Override
    public void detachView() {
        AppUtils.release(subscription);
        this.view = null;
    }

    /**
     * Shows loading first and hides it on any reply. Only a 2xx body is parsed into
     * CourseHistoryLookBean and passed to showCourseHistory.
     */
    public void loadCourseHistory() {
        view.showLoading();
        subscription = ApiRequests.getExamSubjectInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                               @Override
                               public void call(Result<String> result) {
                                   onNext(result);
                               }

                               public void onNext(Result<String> response) {
                                   view.hideLoading();
                                   if (response.response().isSuccessful()) {
                                       String json =  response.response().body();
                                       CourseHistoryLookBean courseHistoryLookBean = new Gson().fromJson(json,CourseHistoryLookBean.class);
                                       view.showCourseHistory(courseHistoryLookBean);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   onError(throwable);
                               }

                               // Logs only the message, with no stack trace, then hands the view
                               // to AppUtils.release; hideLoading is not called on this path.
                               public void onError(Throwable e) {
                                   LogUtils.log("观看报错了："+e.getMessage());
                                   AppUtils.release(view);
                               }
                           }
                );
    }

}
