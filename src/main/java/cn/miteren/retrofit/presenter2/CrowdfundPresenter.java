/*
 * Drives a crowdfunding screen through two independent requests: pay info from getUserExamInfo,
 * and an order sent through submitOrderExplain. A 2xx reply to either is parsed and shown on the
 * view. Each request has its own subscription field, so starting an order does not replace the
 * pay-info subscription. detachView releases both fields before dropping the view. Both error
 * paths show the same check-the-network message and release only the subscription that failed.
 */
package cn.miteren.retrofit.presenter2;

import android.support.annotation.NonNull;

import cn.miteren.bean.ZhongChouZHifuBean;
import cn.miteren.bean.ZhongChouZHifuFaQiBean;
import cn.miteren.retrofit.ApiRequests;
import cn.miteren.retrofit.base.BasePresenter;
import cn.miteren.retrofit.base.BaseView;
import cn.miteren.retrofit.mvp.contract.crowdfund.CrowdfundView;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.LogUtils;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava.Result;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Loads the crowdfunding pay info and submits a crowdfunding order, each request under its own
 * subscription. The fields are public, so callers can reach the view and subscriptions directly.
 */
public class CrowdfundPresenter implements BasePresenter{

    /**
     * Pay-info request; released and replaced on each loadPayInfo call.
     */
    public Subscription subscription;
    /**
     * Order request; set by each launchCrowdfund call and released on error or detach.
     */
    public Subscription launchSubscription;
    public CrowdfundView view;

    @Override
    public void attachView(@NonNull BaseView view) {
        this.view = (CrowdfundView) view;
    }

    @Override
    public void detachView() {
        AppUtils.release(subscription);
        AppUtils.release(launchSubscription);
        this.view = null;
    }

    /**
     * attachView must come first, because the view is used at once. A pay-info request still
     * running is cancelled, as this newer one replaces it.
     */
    public void loadPayInfo() {
        view.showLoading();
        AppUtils.release(subscription);
        subscription = ApiRequests.getUserExamInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                               @Override
                               public void call(Result<String> result) {
                                   onNext(result);
                               }

                               public void onNext(Result<String> response) {
                                   // Loading is hidden on any reply, but a non-2xx reply shows
                                   // neither data nor an error.
                                   view.hideLoading();
                                   if (response.response().isSuccessful()) {
                                       String json =  response.response().body();
                                       // The body is parsed into ZhongChouZHifuBean and passed to
                                       // showPayInfo without further checks.
                                       ZhongChouZHifuBean zhongChouZhiFuBean = new Gson().fromJson(json,ZhongChouZHifuBean.class);
                                       view.showPayInfo(zhongChouZhiFuBean);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   onError(throwable);
                               }

                               // Logs the message and shows the fixed text asking the user to
                               // check the network. It then releases the pay-info subscription,
                               // since the stream has already ended with this error.
                               public void onError(Throwable e) {
                                   LogUtils.log("众筹支付报错了："+e.getMessage());
                                   view.showError("请检查网络");
                                    AppUtils.release(subscription);
                               }
                           }
                );
    }

    /**
     * The five strings go to submitOrderExplain in this order with no checks here; Mobile is
     * logged before the request starts.
     */
    public void launchCrowdfund(String ExamID, String PackageName, String Amount, String PName, String Mobile) {
        LogUtils.log("我是谁："+Mobile);
        view.showLoading();
        launchSubscription = ApiRequests.submitOrderExplain(ExamID, PackageName, Amount, PName, Mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                               @Override
                               public void call(Result<String> result) {
                                   onNext(result);
                               }

                               public void onNext(Result<String> response) {
                                   // As in loadPayInfo, loading is hidden for every reply and only
                                   // a 2xx body reaches showLaunchResult.
                                   view.hideLoading();
                                   if (response.response().isSuccessful()) {
                                       String json =  response.response().body();
                                       ZhongChouZHifuFaQiBean zhongChouZHifuFaQiBean = new Gson().fromJson(json,ZhongChouZHifuFaQiBean.class);
                                       view.showLaunchResult(zhongChouZHifuFaQiBean);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   onError(throwable);
                               }

                               // Shows the same network message and releases only
                               // launchSubscription, leaving any pay-info request in place.
                               public void onError(Throwable e) {
                                   LogUtils.log("发起众筹报错了："+e.getMessage());
                                   view.showError("请检查网络");
                                    AppUtils.release(launchSubscription);
                               }
                           }
                );
    }
}
