/*
 * Loads the detail of one notice by its id through ApiRequests.postData and shows it on the
 * attached view, parsed as TongZhiDetailsNewBean. One subscription field holds the request, and
 * detachView releases it and drops the view. Replies are observed on the Android main thread, so
 * the loading and detail calls run there.
 */
package cn.miteren.retrofit.presenter2;

import android.support.annotation.NonNull;

import cn.miteren.bean.TongZhiDetailsNewBean;
import cn.miteren.retrofit.ApiRequests;
import cn.miteren.retrofit.base.BasePresenter;
import cn.miteren.retrofit.base.BaseView;
import cn.miteren.retrofit.mvp.contract.notice.NoticeDetailView;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.LogUtils;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava.Result;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;

public class NoticeDetailPresenter implements BasePresenter {

    private NoticeDetailView view;
    private Subscription subscription;

    @Override
    public void attachView(@NonNull BaseView view) {
        this.view = (NoticeDetailView) view;
    }

    @Override
    public void detachView() {
        AppUtils.release(subscription);
        this.view = null;
    }

    /**
     * The id is the only argument passed to postData. Loading is shown before subscribing, and
     * each call replaces the stored subscription reference.
     */
    public void loadNoticeDetail(String id) {
        view.showLoading();
        subscription = ApiRequests
                .postData(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Result<String>>() {
                            @Override
                            public void call(Result<String> result) {
                                onNext(result);
                            }

                            public void onNext(Result<String> response) {
                                // A failed request carries its error, not a response.
                                if (response.isError()) throw Exceptions.propagate(response.error());
                                // Runs only after the error check, so loading is hidden for every
                                // reply that has a response, whether 2xx or not.
                                view.hideLoading();
                                if (response.response().isSuccessful()) {
                                    String json =  response.response().body();
                                    // Gson ignores JSON fields the bean lacks and leaves bean
                                    // fields that are missing from the JSON at their defaults.
                                    TongZhiDetailsNewBean noticeDetailBean = new Gson().fromJson(json,TongZhiDetailsNewBean.class);
                                    view.showNoticeDetail(noticeDetailBean);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onError(throwable);
                            }

                            // Prints the stack trace, logs the message and hands the view to
                            // AppUtils.release; hideLoading is not called here.
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                LogUtils.log("通知错误："+e.getMessage());
                                AppUtils.release(view);
                            }
                        }
                );
    }
}
