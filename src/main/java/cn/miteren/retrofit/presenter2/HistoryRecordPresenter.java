/*
 * Requests one page of the user's history exam records and shows the parsed page on the attached
 * view. The request is held in one subscription field, which detachView releases before dropping
 * the view. Replies are handled on the Android main thread, so the view calls run there.
 */
package cn.miteren.retrofit.presenter2;

import android.support.annotation.NonNull;

import cn.miteren.bean.UserHistoryExamRecordBean;
import cn.miteren.retrofit.ApiRequests;
import cn.miteren.retrofit.base.BasePresenter;
import cn.miteren.retrofit.base.BaseView;
import cn.miteren.retrofit.mvp.contract.history.HistoryRecordView;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.LogUtils;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava.Result;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HistoryRecordPresenter implements BasePresenter{

    private HistoryRecordView view;
    private Subscription subscription;

    @Override
    public void attachView(@NonNull BaseView view) {
        this.view = (HistoryRecordView) view;
    }

    @Override
    public void detachView() {
        AppUtils.release(subscription);
        this.view = null;
    }

    /**
     * postData, pageIndex and pageSize go unchanged to getHistoryList, so paging is left to the
     * server. Each call replaces the stored subscription reference.
     */
    public void loadHistoryRecords(String postData, int pageIndex,int pageSize) {
        view.showLoading();
        subscription = ApiRequests.getHistoryList(postData,pageIndex,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                               @Override
                               public void call(Result<String> result) {
                                   onNext(result);
                               }

                               public void onNext(Result<String> response) {
                                   // Loading is hidden for every reply; only a 2xx body is parsed
                                   // into UserHistoryExamRecordBean and shown.
                                   view.hideLoading();
                                   if (response.response().isSuccessful()) {
                                       String json =  response.response().body();
                                       UserHistoryExamRecordBean userHistoryExamRecordBean = new Gson().fromJson(json,UserHistoryExamRecordBean.class);
                                       view.showHistoryRecords(userHistoryExamRecordBean);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   onError(throwable);
                               }

                               // Prints the stack trace, logs the message and hands the view to
                               // AppUtils.release; loading is not hidden here.
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   LogUtils.log("历史错误了："+e.getMessage());
                                   AppUtils.release(view);
                               }
                           }
                );
    }
}
