/*
 * Declares Retrofit endpoints for exams, orders, courses, paper history, user messages and
 * crowdfunding projects; Retrofit builds the implementation from these annotations. Each method
 * returns an Observable of Result<String>, which holds either the raw HTTP response with a String
 * body or the error that stopped the call. Callers therefore parse the body and check the status
 * themselves. Parameters come as a String body, as form fields from a map, or as query parameters
 * from a map.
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
import retrofit2.http.QueryMap;

public interface ExamApi {
    /**
     * MainApi.concernExam posts to this same path as form fields; this variant sends one String
     * body instead.
     */
    @POST("SysClass/ConcernExam")
    Observable<Result<String>> concernExam(@Body String concernPost);

    /**
     * Each map entry becomes one form field; Retrofit throws IllegalArgumentException for a null
     * key or value in the map when it builds the request.
     */
    @POST("STExams/GetOrderList")
    @FormUrlEncoded
    Observable<Result<String>> getOrderList(@FieldMap Map<String, String> map);

    @POST("PaperHistory/GetPaperHistory")
    Observable<Result<String>> getPaperHistory(@Body String paper);

    /**
     * Values are Object here, so Retrofit turns each into text with its string conversion, which
     * by default is toString(); MainApi declares the same path with String values.
     */
    @GET("GetAppConfigs")
    Observable<Result<String>> getAppConfigs(@QueryMap Map<String, Object> map);

    @POST("PaperHistory/GetDetail")
    Observable<Result<String>> getPaperDetail(@Body String attempt);

    @GET("STExams/GetSTExamsSysClass")
    Observable<Result<String>> getSTExamsSysClass(@QueryMap Map<String, String> map);

    @POST("TestPaper/GetPaperRuleQuestions")
    Observable<Result<String>> getPaperRuleQuestions(@Body String questions);

    @POST("Course/GetUserCourse")
    @FormUrlEncoded
    Observable<Result<String>> getUserCourse(@FieldMap Map<String, String> map);

    @POST("AppUserState/GetAppUserState")
    Observable<Result<String>> getAppUserState(@Body String userState);

    /**
     * MainApi has several methods with this same method and path, so the requests differ only by
     * the contents of the map.
     */
    @FormUrlEncoded
    @POST("user.ashx")
    Observable<Result<String>> postUser(@FieldMap Map<String, String> map);

    @POST("api/AppUserMessage/GetList")
    Observable<Result<String>> getUserMessageList(@Body String model);

    @FormUrlEncoded
    @POST("AccountRecord.ashx")
    Observable<Result<String>> postAccountRecord(@FieldMap Map<String, String> map);

    @POST("api/AppUserMessage/Clear")
    Observable<Result<String>> clearUserMessages(@Body String model);

    @POST("SysClass/GetConcernSysClass")
    @FormUrlEncoded
    Observable<Result<String>> getConcernSysClass(@FieldMap Map<String, String> map);

    @POST("AppUserMessage/GetDetail")
    @FormUrlEncoded
    Observable<Result<String>> getUserMessageDetail(@FieldMap Map<String, String> map);

    @POST("Crowdfunding/CreateCFProject")
    @FormUrlEncoded
    Observable<Result<String>> createCrowdfundingProject(@FieldMap Map<String, String> map);

    @POST("Crowdfunding/GetCreateCFProjectInfo")
    @FormUrlEncoded
    Observable<Result<String>> getCrowdfundingProjectInfo(@FieldMap Map<String, String> map);

    @POST("User/GetUserTeacher")
    @FormUrlEncoded
    Observable<Result<String>> getUserTeacher(@FieldMap Map<String, String> map);

    @POST("User/GetDistributeMaster")
    @FormUrlEncoded
    Observable<Result<String>> getDistributeMaster(@FieldMap Map<String, String> map);

    @POST("User/GetUserShowWchat")
    @FormUrlEncoded
    Observable<Result<String>> getUserShowWechat(@FieldMap Map<String, String> map);

    @POST("api/AppUserMessage/Delete")
    @FormUrlEncoded
    Observable<Result<String>> deleteUserMessage(@FieldMap Map<String, String> map);

    @POST("Course/GetUserCourseHistory")
    @FormUrlEncoded
    Observable<Result<String>> getUserCourseHistory(@FieldMap Map<String, String> map);

    @POST("STExams/GetInstalmentsInfo")
    @FormUrlEncoded
    Observable<Result<String>> getInstalmentsInfo(@FieldMap Map<String, String> map);

    /**
     * The path is a single space, resolved against the base URL of the Retrofit instance; the
     * query map supplies every parameter.
     */
    @GET(" ")
    Observable<Result<String>> queryDefault(@QueryMap Map<String, String> map);
}
