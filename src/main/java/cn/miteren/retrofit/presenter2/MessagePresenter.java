/*
 * Fetches the user state and shows it on the attached view as message data. No loading indicator
 * is shown or hidden in this flow. A single subscription field holds the request, and detachView
 * releases it before dropping the view.
 */
package cn.miteren.retrofit.presenter2;

import android.support.annotation.NonNull;

import cn.miteren.bean.AppUserStateResultBean;
import cn.miteren.retrofit.ApiRequests;
import cn.miteren.retrofit.base.BasePresenter;
import cn.miteren.retrofit.base.BaseView;
import cn.miteren.retrofit.mvp.contract.message.MessageView;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.LogUtils;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava.Result;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;

public class MessagePresenter implements BasePresenter{

    private MessageView view;
    private Subscription subscription;

    @Override
    public void attachView(@NonNull BaseView view) {
        this.view = (MessageView) view;
    }

    @Override
    public void detachView() {
        AppUtils.release(subscription);
        this.view = null;
    }

    /**
     * Starts the request without showing loading. If attachView has not run, the first view call
     * inside the callbacks is where that shows up.
     */
    public void loadMessages() {
        subscription = ApiRequests.getUserState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                               @Override
                               public void call(Result<String> result) {
                                   onNext(result);
                               }

                               public void onNext(Result<String> response) {
                                   // A failed request carries its error, not a response.
                                   if (response.isError()) throw Exceptions.propagate(response.error());
                                   // A non-2xx reply is ignored, and nothing is shown or logged.
                                   if (response.response().isSuccessful()) {
                                       String json =  response.response().body();
                                       // The body is parsed into AppUserStateResultBean and shown
                                       // first; the raw body is logged after the view call.
                                       AppUserStateResultBean appUserStateResultBean = new Gson().fromJson(json,AppUserStateResultBean.class);
                                       view.showUserState(appUserStateResultBean);

                                       LogUtils.log("消息数据："+  response.response().body());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   onError(throwable);
                               }

                               // Prints the stack trace, logs the message and hands the view to
                               // AppUtils.release.
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   LogUtils.log("消息数据报错了："+e.getMessage());
                                   AppUtils.release(view);
                               }
                           }
                );
    }

}
