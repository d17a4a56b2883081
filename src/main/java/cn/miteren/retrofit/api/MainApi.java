/*
 * Declares the Retrofit endpoints for user profile and status, app version, share and ad
 * configuration, concerns, collections, error and analysis counts, question pages, paper history,
 * courses, class hours, carts, orders and protocols. As in ExamApi, each method returns an
 * Observable of Result<String> whose body arrives unparsed, so parsing and success checks are left
 * to the caller.
 */
package cn.miteren.retrofit.api;

import rx.Observable;

import java.util.Map;

import retrofit2.adapter.rxjava.Result;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * APP相关的API，包括软件版本信息等。
 */
public interface MainApi {
    @POST("UserError/GetPageQuestion")
    Observable<Result<String>> getErrorPageQuestions(@Body String page);

    /**
     * Form fields are taken from the map one entry at a time; a null key or value makes Retrofit
     * throw IllegalArgumentException before anything is sent.
     */
    @POST("STExams/GetKnowledgeCatalog")
    @FormUrlEncoded
    Observable<Result<String>> getKnowledgeCatalog(@FieldMap Map<String, String> map);

    /**
     * QuestionAnalysis, UserCollect and UserError each expose GetCategoryGroupCount. They are
     * declared as getAnalysisCategoryCount, getCollectCategoryCount and getErrorCategoryCount, and
     * each takes a String body.
     */
    @POST("QuestionAnalysis/GetCategoryGroupCount")
    Observable<Result<String>> getAnalysisCategoryCount(@Body String userCollect);

    @POST("STExams/GetKnowledgeChidrenCatalog")
    @FormUrlEncoded
    Observable<Result<String>> getKnowledgeChildCatalog(@FieldMap Map<String, String> params);

    @POST("QuestionAnalysis/GetRecently")
    Observable<Result<String>> getRecentAnalysis(@Body String countModel);

    /**
     * getLiveActivity declares the same GET on LiveActivity.ashx, so for the same map the two
     * methods build identical requests.
     */
    @GET("LiveActivity.ashx")
    Observable<Result<String>> getLiveActivityList(@QueryMap Map<String, String> params);

    @POST("Approve/Approve")
    Observable<Result<String>> approve(@Body String academyApprove);

    /**
     * ExamApi declares this path with Object values; here every value must already be a String.
     */
    @GET("GetAppConfigs")
    Observable<Result<String>> getAppConfigs(@QueryMap Map<String, String> map);

    @POST("QuestionAnalysis/GetList")
    Observable<Result<String>> getAnalysisList(@Body String table);

    //软件版本信息
    @GET("GetAppVersion")
    Observable<Result<String>> getAppVersion(@QueryMap Map<String, String> map);

    /**
     * postUserProfile, updateUserProfile, postUserInfo and saveUserSettings all POST form fields
     * to user.ashx. getUserDetails, queryUserInfo, loadUserData, fetchUserData and checkUserStatus
     * all GET it. Within each group the requests differ only by the contents of the map.
     */
    @FormUrlEncoded
    @POST("user.ashx")
    Observable<Result<String>> postUserProfile(@FieldMap Map<String, String> map);

    /**
     * postAd builds the same form POST to ad.ashx.
     */
    @FormUrlEncoded
    @POST("ad.ashx")
    Observable<Result<String>> postAdConfig(@FieldMap Map<String, String> map);

    //软件分享配置
    @GET("GetShareConfig")
    Observable<Result<String>> getShareConfig(@QueryMap Map<String, String> map);

    @POST("SysClass/CheckIsConcernExam")
    @FormUrlEncoded
    Observable<Result<String>> checkIsConcernExam(@FieldMap Map<String, String> map);

    /**
     * Sends form fields to the path that ExamApi.concernExam posts a String body to.
     */
    @POST("SysClass/ConcernExam")
    @FormUrlEncoded
    Observable<Result<String>> concernExam(@FieldMap Map<String, String> map);

    @POST("SysClass/GetUserConcernExam")
    @FormUrlEncoded
    Observable<Result<String>> getUserConcernExam(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.ashx")
    Observable<Result<String>> updateUserProfile(@FieldMap Map<String, String> map);

    @POST("Course/GetStexamCourseIndex")
    @FormUrlEncoded
    Observable<Result<String>> getStexamCourseIndex(@FieldMap Map<String, String> map);

    /**
     * 获取某个考试类别的试听课程
     */
    @POST("Course/GetStexamCourseFreeClasshour")
    @FormUrlEncoded
    Observable<Result<String>> getStexamFreeClassHours(@FieldMap Map<String, String> map);

    /**
     * 签到
     */
    @POST("User/SignIn")
    @FormUrlEncoded
    Observable<Result<String>> signIn(@FieldMap Map<String, String> map);

    @POST("User/GetUserCourseStastics")
    @FormUrlEncoded
    Observable<Result<String>> getUserCourseStatistics(@FieldMap Map<String, String> fields);

    //获取要采用的支付方式
    @POST("STExams/GetOrderPayFunc")
    @FormUrlEncoded
    Observable<Result<String>> getOrderPayFunc(@FieldMap Map<String, String> fields);

    /**
     * The path is a single space, resolved against the base URL, and every parameter comes from
     * the form map; postBlankEndpoint posts a String body to the same path.
     */
    @POST(" ")
    @FormUrlEncoded
    Observable<Result<String>> postBlankFieldEndpoint(@FieldMap Map<String, String> params);

    @GET("user.ashx")
    Observable<Result<String>> getUserDetails(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters, so the request URL is fixed to this path under the base URL.
     */
    @GET("User/GetDegreeList")
    Observable<Result<String>> getDegreeList();

    @POST("UnlockHistory/Insert")
    Observable<Result<String>> insertUnlockHistory(@Body String unlockHistory);

    @GET("TimeNode/GetTimeNodes")
    Observable<Result<String>> getTimeNodes(@Query("ClassHoursId") String classHoursId, @Query("username") String userName);

    @FormUrlEncoded
    @POST("third.ashx")
    Observable<Result<String>> postThirdParty(@FieldMap Map<String, String> map);

    /**
     * 获取所有地区
     */
    @POST("SysArea/GetsArea")
    Observable<Result<String>> getAreas();

    /**
     * 取消关注
     */
    @POST("Concern/Delete")
    Observable<Result<String>> deleteConcern(@Body String concernParams);

    @FormUrlEncoded
    @POST("user.ashx")
    Observable<Result<String>> postUserInfo(@FieldMap Map<String, String> map);

    /**
     * Concern/Insert, Concern/Get and Concern/Delete all take the concern parameters as one String
     * body.
     */
    @POST("Concern/Insert")
    Observable<Result<String>> insertConcern(@Body String concernParams);

    /**
     * The path has no leading slash, so Retrofit appends it below the path of the base URL.
     */
    @FormUrlEncoded
    @POST("app/JPushTags.ashx")
    Observable<Result<String>> updateJPushTags(@FieldMap Map<String, String> map);

    @POST("Concern/Get")
    Observable<Result<String>> getConcern(@Body String concernParams);

    @GET("user.ashx")
    Observable<Result<String>> queryUserInfo(@QueryMap Map<String, String> map);

    @POST("Protocol/GetProductsProtocol")
    Observable<Result<String>> getProductsProtocol(@Body String productsId);

    @GET("user.ashx")
    Observable<Result<String>> loadUserData(@QueryMap Map<String, String> map);

    @POST("SysClassEstimate/GetUpGrades")
    Observable<Result<String>> getUpgrades(@Body String allModel);

    @GET("user.ashx")
    Observable<Result<String>> fetchUserData(@QueryMap Map<String, String> map);

    //购物车列表，通过ids获取
    @POST("Course/ProductsCarts")
    Observable<Result<String>> getProductsCarts(@Body String ids);

    //获取协议HTML
    @GET("STExams/GetProtocolHTML")
    Observable<Result<String>> getProtocolHtml(@QueryMap Map<String, String> map);

    /**
     * ExamApi.getAppUserState builds the same POST with a String body.
     */
    @POST("AppUserState/GetAppUserState")
    Observable<Result<String>> getUserState(@Body String userState);

    @GET("user.ashx")
    Observable<Result<String>> checkUserStatus(@QueryMap Map<String, String> map);

    @POST("QuestionHistory/UpdateUserQuestionHistory")
    Observable<Result<String>> updateQuestionHistory(@Body String historyModel);

    @FormUrlEncoded
    @POST("user.ashx")
    Observable<Result<String>> saveUserSettings(@FieldMap Map<String, String> map);

    @POST("UserCollect/Get")
    Observable<Result<String>> getUserCollects(@Body String collectModel);

    @GET("ZhangJieKeService/GetClassHours")
    Observable<Result<String>> getClassHours(@QueryMap Map<String, String> map);

    @POST("UserCollect/Delete")
    Observable<Result<String>> deleteUserCollect(@Body String collect);

    /**
     * Although it updates history, this is a GET, so its parameters travel in the URL query and
     * not in a body.
     */
    @GET("ZhangJieKeService/UpdateClassHoursHistory")
    Observable<Result<String>> updateClassHoursHistory(@QueryMap Map<String, String> params);

    @POST("UserCollect/Insert")
    Observable<Result<String>> insertUserCollect(@Body String collect);

    @FormUrlEncoded
    @POST("letv.ashx")
    Observable<Result<String>> postLetvInfo(@FieldMap Map<String, String> map);

    //更新练习记录
    @POST("PaperHistory/Update")
    Observable<Result<String>> updatePaperHistory(@Body String attempt);

    @POST("Course/Detail")
    @FormUrlEncoded
    Observable<Result<String>> getCourseDetail(@FieldMap Map<String, String> map);

    /**
     * PaperHistory/Submit takes the same kind of String body as PaperHistory/Update; only the path
     * separates the two requests.
     */
    @POST("PaperHistory/Submit")
    Observable<Result<String>> submitPaperHistory(@Body String attempt);

    /**
     * Course/BuyProducts and Course/BuyClassHours both send form maps to the same Course service.
     */
    @POST("Course/BuyProducts")
    @FormUrlEncoded
    Observable<Result<String>> buyProducts(@FieldMap Map<String, String> map);

    @POST("SysClassEstimate/GetUserCanTestQuestion")
    Observable<Result<String>> getUserCanTestQuestions(@Body String model);

    @GET("cart.ashx")
    Observable<Result<String>> getCart(@QueryMap Map<String, String> map);

    @POST(" ")
    Observable<Result<String>> postBlankEndpoint(@Body String exam);

    @POST("Course/BuyClassHours")
    @FormUrlEncoded
    Observable<Result<String>> buyClassHours(@FieldMap Map<String, String> map);

    @POST("QuestionCorrectChapterSection/Get")
    Observable<Result<String>> getChapterSections(@Body String systemId);

    @POST("Course/GetDownloadClassHours")
    @FormUrlEncoded
    Observable<Result<String>> getDownloadClassHours(@FieldMap Map<String, String> map);

    @POST("Protocol/UserProtocol")
    Observable<Result<String>> postUserProtocol(@Body String userModel);

    @GET("LiveActivity.ashx")
    Observable<Result<String>> getLiveActivity(@QueryMap Map<String, String> map);

    @POST("Protocol/GetProtocol")
    Observable<Result<String>> getProtocol(@Body String orderModel);

    @POST("BKCodeReceive.ashx")
    @FormUrlEncoded
    Observable<Result<String>> receiveBkCode(@FieldMap Map<String, String> map);

    @POST("api/UserSubjectStatistics/GetUserSubjectStatistics")
    Observable<Result<String>> getUserSubjectStatistics(@Body String model);

    @POST("BKCode/GetBKProductsList")
    @FormUrlEncoded
    Observable<Result<String>> getBkProductsList(@FieldMap Map<String, String> map);

    /**
     * Like UserError/GetPageQuestion and UserCollect/GetPageQuestion, this takes a String body.
     */
    @POST("TestPaper/GetPage")
    Observable<Result<String>> getTestPage(@Body String paper);

    @POST("CreateOrder.ashx")
    @FormUrlEncoded
    Observable<Result<String>> createOrder(@FieldMap Map<String, String> map);

    @POST("UserCollect/GetRecently")
    Observable<Result<String>> getRecentCollects(@Body String collectModel);

    @GET("Category/GetSubjects")
    Observable<Result<String>> getSubjects(@QueryMap Map<String, String> params);

    @POST("Question/GetOne")
    Observable<Result<String>> getQuestion(@Body String questionModel);

    /**
     * A GET with a query map, where parameters appear in the URL in the map's iteration order.
     */
    @GET("ZhangJieKeService/GetClassHoursCart")
    Observable<Result<String>> getClassHoursCart(@QueryMap Map<String, String> params);

    @POST("UserCollect/GetCategoryGroupCount")
    Observable<Result<String>> getCollectCategoryCount(@Body String exams);

    @POST("Course/GetAPPRelatedConfiguration")
    @FormUrlEncoded
    Observable<Result<String>> getAppRelatedConfig(@FieldMap Map<String, String> map);

    @POST("UserError/GetCategoryGroupCount")
    Observable<Result<String>> getErrorCategoryCount(@Body String collectModel);

    @FormUrlEncoded
    @POST("ad.ashx")
    Observable<Result<String>> postAd(@FieldMap Map<String, String> map);

    @POST("UserCollect/GetPageQuestion")
    Observable<Result<String>> getCollectPageQuestions(@Body String page);

    /**
     * 完成任务
     */
    @GET("JF/JFTaskFinish")
    Observable<Result<String>> finishJfTask(@QueryMap Map<String, String> params);
}
