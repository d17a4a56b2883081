/*
 * Backs a liked-notices screen. A paged list request is parsed into NoticeMessageBean, while the
 * two delete requests pass the raw reply body to the view unparsed. Because each request is added
 * to a collection rather than stored in one field, a delete and a page load can be in flight
 * together without one losing track of the other. Only loadLikes shows and hides the loading
 * indicator. Each error path logs its own message and hands the view to AppUtils.release.
 */
package cn.miteren.retrofit.presenter2;

import android.support.annotation.NonNull;

import cn.miteren.bean.NoticeMessageBean;
import cn.miteren.retrofit.ApiRequests;
import cn.miteren.retrofit.base.BasePresenter;
import cn.miteren.retrofit.base.BaseView;
import cn.miteren.retrofit.mvp.contract.like.LikeView;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.LogUtils;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava.Result;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Lists liked notices by page and deletes them singly or all at once. All three calls are added
 * to one composite subscription, which detachView releases.
 */
public class LikePresenter implements BasePresenter{

    private LikeView view;
    /**
     * Final, so the same composite is kept for the whole life of the presenter. In RxJava, once a
     * CompositeSubscription is unsubscribed, anything added to it later is unsubscribed at once.
     */
    private final CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull BaseView view) {
        this.view = (LikeView) view;
    }

    @Override
    public void detachView() {
        AppUtils.release(subscription);
        this.view = null;
    }

    /**
     * The page index goes unchanged to getNoticeList. Each reply is shown whole through showLikes,
     * so joining pages together is left to the view.
     */
    public void loadLikes(int pageIndex) {
        view.showLoading();
        subscription.add(ApiRequests.getNoticeList(pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                               @Override
                               public void call(Result<String> result) {
                                   onNext(result);
                               }

                               public void onNext(Result<String> response) {
                                   // A failed request carries its error, not a response.
                                   if (response.isError()) throw Exceptions.propagate(response.error());
                                   // Runs only after the error check, so a failed request goes to
                                   // onError without this code hiding loading.
                                   view.hideLoading();
                                   if (response.response().isSuccessful()) {
                                       String json =  response.response().body();
                                       NoticeMessageBean noticeMessageBean = new Gson().fromJson(json,NoticeMessageBean.class);
                                       view.showLikes(noticeMessageBean);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   onError(throwable);
                               }

                               public void onError(Throwable e) {
                                   LogUtils.log("我的赞报错了："+e.getMessage());
                                   AppUtils.release(view);
                               }
                           }
                ));
    }

    /**
     * Shows no loading. The reply body goes raw to onDeleteAll, and the view decides what the
     * string means, before the body is logged.
     */
    public void deleteAllLikes() {
        subscription.add(ApiRequests.deleteAllNotices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                               @Override
                               public void call(Result<String> result) {
                                   onNext(result);
                               }

                               public void onNext(Result<String> response) {
                                   // A non-2xx reply is ignored, so the view gets no result from
                                   // the delete.
                                   if (response.response().isSuccessful()) {
                                       String json =  response.response().body();
                                       view.onDeleteAll(json);

                                       LogUtils.log("全部删除返回："+json);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   onError(throwable);
                               }

                               // Logs the message and hands the view to AppUtils.release; the list
                               // shown is not reloaded.
                               public void onError(Throwable e) {
                                   LogUtils.log("我的赞删除报错了："+e.getMessage());
                                   AppUtils.release(view);
                               }
                           }
                ));
    }

    /**
     * postData goes unchanged to deleteNotices, so the server decides which notice it picks out.
     * The reply body goes raw to onDeleteOne.
     */
    public void deleteLike(String postData) {
        subscription.add(ApiRequests.deleteNotices(postData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                               @Override
                               public void call(Result<String> result) {
                                   onNext(result);
                               }

                               public void onNext(Result<String> response) {
                                   if (response.response().isSuccessful()) {
                                       String json =  response.response().body();
                                       view.onDeleteOne(json);

                                       LogUtils.log("单个删除返回："+json);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   onError(throwable);
                               }

                               // Same handling as the delete-all error path, with its own log
                               // text.
                               public void onError(Throwable e) {
                                   LogUtils.log("我的赞删除单个报错了："+e.getMessage());
                                   AppUtils.release(view);
                               }
                           }
                ));
    }

}
