/*
 * Resumes an earlier exam from the history list using two chained requests. loadLastDetail fetches
 * the last attempt for an exam ID and shows it with the index of the last question reached. It
 * then passes the paper ID from that reply to loadPaperRules, which fetches the paper and shows
 * it. Both requests are stored in the single subscription field, so the second assignment replaces
 * the reference to the first, and detachView releases whichever one was stored last. Replies are
 * observed on the Android main thread, so every view call runs there, and attachView must come
 * before either load.
 */
package cn.miteren.retrofit.presenter2;

import android.support.annotation.NonNull;

import cn.miteren.bean.GetLastDetail;
import cn.miteren.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.retrofit.ApiRequests;
import cn.miteren.retrofit.base.BasePresenter;
import cn.miteren.retrofit.base.BaseView;
import cn.miteren.retrofit.mvp.contract.history.ContinuePaperView;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.LogUtils;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava.Result;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;

public class ContinuePaperPresenter implements BasePresenter{

    /**
     * Set by attachView and cleared by detachView; both load methods and all of their callbacks
     * read it.
     */
    private ContinuePaperView view;
    /**
     * Holds the most recently started request, which detachView hands to AppUtils.release.
     */
    private Subscription subscription;

    @Override
    public void attachView(@NonNull BaseView view) {
        this.view = (ContinuePaperView) view;
    }

    @Override
    public void detachView() {
        AppUtils.release(subscription);
        this.view = null;
    }

    /**
     * The exam ID goes unchanged to continueLastStudy. Loading is shown at once and hidden only
     * when a reply arrives; the error callback never calls hideLoading.
     */
    public void loadLastDetail(String ExamID) {
        view.showLoading();
        subscription = ApiRequests.continueLastStudy(ExamID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                               @Override
                               public void call(Result<String> result) {
                                   onNext(result);
                               }

                               public void onNext(Result<String> response) {
                                   // A failed request carries its error, not a response.
                                   if (response.isError()) throw Exceptions.propagate(response.error());
                                   // Loading is hidden for any reply, whether 2xx or not, but only
                                   // a 2xx body is parsed and shown.
                                   view.hideLoading();
                                   if (response.response().isSuccessful()) {
                                       String json =  response.response().body();
                                       // Gson maps the JSON body onto GetLastDetail, and its Data
                                       // part supplies both the question index and the paper ID
                                       // used below.
                                       GetLastDetail getLastDetail = new Gson().fromJson(json,GetLastDetail.class);

                                       LogUtils.log("历史中继续上次接口返回："+  response.response().body());

                                       // The resume point reaches the view before the paper is
                                       // requested. loadPaperRules then shows loading again for
                                       // the second request.
                                       view.showLastDetail(getLastDetail,getLastDetail.Data.LastQuestionIndex);
                                       loadPaperRules(getLastDetail.Data.PaperID);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   onError(throwable);
                               }

                               // Handles both request failures and the error rethrown above. It
                               // prints the stack trace, logs the message and hands the view to
                               // AppUtils.release.
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   LogUtils.log("历史继续答题错误了："+e.getMessage());
                                   AppUtils.release(view);
                               }
                           }
                );
    }

    /**
     * Called with the paper ID taken from the last-detail reply. Being public, it can also be
     * called on its own once a view is attached.
     */
    public void loadPaperRules(String postData) {
        view.showLoading();
        subscription = ApiRequests.getTestPaper(postData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<String>>() {
                               @Override
                               public void call(Result<String> result) {
                                   onNext(result);
                               }

                               public void onNext(Result<String> response) {
                                   // A failed request carries its error, not a response.
                                   if (response.isError()) throw Exceptions.propagate(response.error());
                                   view.hideLoading();
                                   if (response.response().isSuccessful()) {
                                       String json =  response.response().body();
                                       GetPaperRuleQuestionsInfo getPaperRuleQuestionsInfo = new Gson().fromJson(json,GetPaperRuleQuestionsInfo.class);

                                       LogUtils.log("历史中试卷接口返回："+  response.response().body());

                                       // The parsed paper is passed whole to the view; no fields
                                       // are read here.
                                       view.showPaperRules(getPaperRuleQuestionsInfo);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   onError(throwable);
                               }

                               // Same handling as the last-detail error path, with its own log
                               // text.
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   LogUtils.log("历史继续获取试卷错误了："+e.getMessage());
                                   AppUtils.release(view);
                               }
                           }
                );
    }
}
