/*
 * Builds the parameters for each server call and passes them to a Retrofit service from
 * ServiceFactory. It returns an Observable that has not yet been subscribed. Many methods fill a
 * HashMap with the current username and key from AppUtils, together with the selected SysClassId,
 * ExamId or SubjectId, so those values must be set before the call is made. Other methods fill a
 * bean, serialize it to one JSON string with Gson and send that string. Every returned Observable
 * subscribes on the io scheduler, so callers only choose the thread on which they observe the
 * result.
 */
package cn.miteren.retrofit;

import android.text.TextUtils;

import cn.miteren.bean.AppUserStateBean;
import cn.miteren.bean.ConcernThisExamPost;
import cn.miteren.bean.DeleteAll_Bean;
import cn.miteren.bean.HistoryJiXuStudGetBean;
import cn.miteren.bean.HistroyListBean;
import cn.miteren.bean.TestDetailInfoBean;
import cn.miteren.bean.TongZhiDetails_Bean;
import cn.miteren.retrofit.service.ServiceFactory;
import cn.miteren.utils.ApiUrls;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.LogUtils;
import cn.miteren.utils.PreferenceUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.adapter.rxjava.Result;
import rx.Observable;
import rx.schedulers.Schedulers;

public class ApiRequests {



    //    订单列表

    public static Observable<Result<String>> getOrderList(String SysClassId, String OrderStatus, String OrderType, String FundStatus) {
        // The four filter arguments go in exactly as given. HashMap accepts null values, so a null
        // filter is still put under its key.
        Map<String, String> map = new HashMap<>();
        map.put("SysClassId", SysClassId);
        map.put("OrderType", OrderType);
        map.put("FundStatus", FundStatus);
        map.put("OrderStatus", OrderStatus);
        map.put("username", AppUtils.getUsername());
        map.put("key", AppUtils.getKey());
        // Because of subscribeOn(Schedulers.io()), the network work starts on an io thread
        // whenever the caller subscribes, not when this method returns.
        return ServiceFactory.examApi().getOrderList(map).subscribeOn(Schedulers.io());

    }

    //    班级信息

    public static Observable<Result<String>> getClassInfo() {
        // The value type is Object rather than String because deviceType is the Integer 0.
        // versionNo comes from the package version that AppUtils reads through the application
        // context.
        Map<String, Object> map = new HashMap<>();
        // The class id is a fixed literal rather than AppUtils.getSysClassId(), so this request
        // does not depend on what the user has selected; getStudyTarget sends the same literal.
        map.put("classID", "dde726ef-3f9f-40e9-b7a0-85e6b576ec20");
        map.put("deviceType", 0);
        map.put("versionNo", AppUtils.getVersionName(AppUtils.getContext()));
        return ServiceFactory.examApi().getAppConfigs(map).subscribeOn(Schedulers.io());
    }

    //    学习目标
    public static Observable<Result<String>> getStudyTarget() {
        Map<String, String> map = new HashMap<>();
        map.put("SysClassId", "dde726ef-3f9f-40e9-b7a0-85e6b576ec20");
        LogUtils.log("学习目标SysClassId是自考Id：：dde726ef-3f9f-40e9-b7a0-85e6b576ec20");
        return ServiceFactory.examApi().getSTExamsSysClass(map).subscribeOn(Schedulers.io());
    }


    //    我的课程列表

    public static Observable<Result<String>> getMyCourseList() {
        Map<String, String> map = new HashMap<>();
        map.put("SysClassId", AppUtils.getSysClassId());
        map.put("username", AppUtils.getUsername());
        map.put("key", AppUtils.getKey());

        // The log shows the class id and the username but not the key.
        LogUtils.log("我的课程列表:" + AppUtils.getSysClassId() + "：username：" + AppUtils.getUsername());
        return ServiceFactory.examApi().getUserCourse(map).subscribeOn(Schedulers.io());
    }

    //    详情,获取详情信息
    public static Observable<Result<String>> getDetailInfo() {
        Map<String, String> map = new HashMap<>();
        // The t parameter carries the operation name getdetail alongside the credentials.
        map.put("t", "getdetail");
        map.put("username", AppUtils.getUsername());
        map.put("key", AppUtils.getKey());
        return ServiceFactory.examApi().postUser(map).subscribeOn(Schedulers.io());

    }


    //    详情,获取消息列表
    public static Observable<Result<String>> getMessageList(String PageIndex) {
        Map<String, String> map = new HashMap<>();
        // Only the username is sent here, without the key, and the page number travels as a string
        // exactly as the caller passes it.
        map.put("t", "list");
        map.put("username", AppUtils.getUsername());
        map.put("PageIndex", PageIndex);
        return ServiceFactory.examApi().postAccountRecord(map).subscribeOn(Schedulers.io());

    }


    //    用户考试班级信息

    public static Observable<Result<String>> getSysClassInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("SysClassId", AppUtils.getSysClassId());
        map.put("username", AppUtils.getUsername());
        map.put("key", AppUtils.getKey());
        return ServiceFactory.examApi().getConcernSysClass(map).subscribeOn(Schedulers.io());
    }


    //    关注多个考试
    public static Observable<Result<String>> concernExams(Set<String> set) {
        ConcernThisExamPost mPost = new ConcernThisExamPost();
        // set.toArray() yields an Object[] that Gson writes as a JSON array. The element order
        // follows the set's iteration order, so a HashSet gives no fixed order.
        mPost.ExamIds = set.toArray();
        mPost.Username = AppUtils.getUsername();
        // Status is always "1", so this method can only send that one status for all the given
        // exams.
        mPost.Status = "1";
        return ServiceFactory.examApi().concernExam(new Gson().toJson(mPost)).subscribeOn(Schedulers.io());
    }


    /**
     * The caller must pass JSON that is already serialized; it is sent unchanged under the single
     * Data key.
     */
    public static Observable<Result<String>> postData(String jsonData) {
        Map<String, String> map = new HashMap<>();
        map.put("Data", jsonData);
        return ServiceFactory.examApi().getUserMessageDetail(map).subscribeOn(Schedulers.io());
    }


    public static Observable<Result<String>> getUserExamInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("username", AppUtils.getUsername());
        map.put("key", AppUtils.getKey());
        map.put("SysClassId", AppUtils.getSysClassId());
        return ServiceFactory.examApi().getCrowdfundingProjectInfo(map).subscribeOn(Schedulers.io());
    }

    //    提交订单说明
    public static Observable<Result<String>> submitOrderExplain(String OrderNumber, String ProjectType, String Explain, String ExpireTime, String UserRealName) {
        Map<String, String> map = new HashMap<>();
        map.put("username", AppUtils.getUsername());
        map.put("key", AppUtils.getKey());
        map.put("SysClassId", AppUtils.getSysClassId());
        map.put("OrderNumber", OrderNumber);
        map.put("ProjectType", ProjectType);
        // The optional fields are added only when they are non-empty. TextUtils.isEmpty treats
        // null and "" alike, so both leave the key out instead of sending an empty value.
        if (!TextUtils.isEmpty(UserRealName)) {
            map.put("UserRealName", UserRealName);
        }
        if (!TextUtils.isEmpty(Explain)) {
            map.put("Explain", Explain);
        }
        if (!TextUtils.isEmpty(ExpireTime)) {
            map.put("ExpireTime", ExpireTime);
        }
        return ServiceFactory.examApi().createCrowdfundingProject(map).subscribeOn(Schedulers.io());
    }

    //    历史考试列表
    public static Observable<Result<String>> getHistoryList(String SubjectID, int PageIndex, int PageSize) {
        // The nested Data.query and Data.pageInfo objects are dereferenced directly, so this
        // relies on HistroyListBean creating them itself.
        HistroyListBean mBean = new HistroyListBean();
        mBean.Data.query.Username = AppUtils.getUsername();
        mBean.Data.query.SubjectID = SubjectID;
        mBean.Data.pageInfo.CurrentPage = PageIndex;
        mBean.Data.pageInfo.PageSize = PageSize;
        String data = new Gson().toJson(mBean);
        LogUtils.log("历史json：" + data);
        return ServiceFactory.examApi().getPaperHistory(data).subscribeOn(Schedulers.io());
    }


    //    继续上次考试
    public static Observable<Result<String>> continueLastStudy(String ID) {
        HistoryJiXuStudGetBean.HistoryJiXuStudData mData = new HistoryJiXuStudGetBean.HistoryJiXuStudData();
        HistoryJiXuStudGetBean mBean = new HistoryJiXuStudGetBean(mData);
        mData.Username = AppUtils.getUsername();
        mData.ID = ID;
        // IsQueryStastics is set on the outer bean, while the username and record id go on the
        // nested data object.
        mBean.IsQueryStastics = 1;
        String data = new Gson().toJson(mBean);
        LogUtils.log("继续上次学习json：" + data);
        return ServiceFactory.examApi().getPaperDetail(data).subscribeOn(Schedulers.io());
    }


    //    继续上次考试获取试卷
    public static Observable<Result<String>> getTestPaper(String id) {
        // The paper id is combined with the exam and subject currently selected in AppUtils, so
        // those must be set before this call.
        TestDetailInfoBean mParam = new TestDetailInfoBean();
        TestDetailInfoBean.TestDetailID mData = new TestDetailInfoBean.TestDetailID();
        mData.id = id;
        mData.ExamID = AppUtils.getExamId();
        mData.SubjectID = AppUtils.getSubjectId();
        mData.username = AppUtils.getUsername();
        mParam.data = mData;

        String data = new Gson().toJson(mParam);
        LogUtils.log("继续上次学习获取试卷json：" + data);
        return ServiceFactory.examApi().getPaperRuleQuestions(data).subscribeOn(Schedulers.io());
    }


    public static Observable<Result<String>> getExamKeys() {
        Map<String, String> map = new HashMap<>();
        map.put("key", AppUtils.getKey());
        map.put("SysClassId", AppUtils.getSysClassId());
        map.put("username", AppUtils.getUsername());
        map.put("ExamID", AppUtils.getExamId());
        map.put("SubjectID", AppUtils.getSubjectId());
        return ServiceFactory.examApi().getUserTeacher(map).subscribeOn(Schedulers.io());
    }


    public static Observable<Result<String>> getOrderDetail(String OrderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("key", AppUtils.getKey());
        map.put("SysClassId", AppUtils.getSysClassId());
        map.put("username", AppUtils.getUsername());
        map.put("OrderNumber", OrderNumber);

        return ServiceFactory.examApi().getDistributeMaster(map).subscribeOn(Schedulers.io());
    }


    public static Observable<Result<String>> getExamFrom(int From) {

        Map<String, String> map = new HashMap<>();
        map.put("ExamID", AppUtils.getExamId());
        map.put("SubjectID", AppUtils.getSubjectId());
        // The int is turned into text by string concatenation, so From = 3 is sent as "3".
        map.put("From", "" + From);
        map.put("key", AppUtils.getKey());
        map.put("SysClassId", AppUtils.getSysClassId());
        map.put("username", AppUtils.getUsername());
        return ServiceFactory.examApi().getUserShowWechat(map).subscribeOn(Schedulers.io());
    }

    //    获取用户状态
    public static Observable<Result<String>> getUserState() {
        AppUserStateBean mParam = new AppUserStateBean();
        AppUserStateBean.AppUserStateBeanData mData = new AppUserStateBean.AppUserStateBeanData();
        // This reads the stored preferences directly rather than through AppUtils. The "examId"
        // preference, written by AppHelper.openSubjectAndStart, is sent as SysClassId. Both fields
        // fall back to "" when nothing is stored.
        mData.SysClassId = (String) PreferenceUtils.get(AppUtils.getContext(), "examId", "");
        mData.UserName = (String) PreferenceUtils.get(AppUtils.getContext(), "username", "");
        mParam.Data = mData;
        String data = new Gson().toJson(mParam);
        return ServiceFactory.examApi().getAppUserState(data).subscribeOn(Schedulers.io());

    }

    //    根据页码获取通知列表
    public static Observable<Result<String>> getNoticeList(int currentPage) {
        TongZhiDetails_Bean mBean = new TongZhiDetails_Bean();
        TongZhiDetails_Bean.TongZhi_details_Data data = new TongZhiDetails_Bean.TongZhi_details_Data();
        TongZhiDetails_Bean.TongZhi_details_Data.TongZhi_detailsQuery mQuery = new TongZhiDetails_Bean.TongZhi_details_Data.TongZhi_detailsQuery();
        TongZhiDetails_Bean.TongZhi_details_Data.TongZhi_detailsPageInfo mPageInfo = new TongZhiDetails_Bean.TongZhi_details_Data.TongZhi_detailsPageInfo();
        mPageInfo.CurrentPage = currentPage;
        // The page size is always 15, and currentPage is passed through unchanged.
        mPageInfo.PageSize = 15;
        mQuery.Username = AppUtils.getUsername();
        // SysClassId takes the exam id, the same value that deleteAllNotices uses, together with
        // numeric Type 2.
        mQuery.SysClassId = AppUtils.getExamId();
        mQuery.Type = 2;
        data.Query = mQuery;
        data.PageInfo = mPageInfo;
        mBean.Data = data;
        return ServiceFactory.examApi().getUserMessageList(new Gson().toJson(mBean)).subscribeOn(Schedulers.io());
    }

    //删除所有通知
    public static Observable<Result<String>> deleteAllNotices() {
        DeleteAll_Bean mBean = new DeleteAll_Bean();
        DeleteAll_Bean.DeleteAll mParam = new DeleteAll_Bean.DeleteAll();
        mParam.Username = AppUtils.getUsername();
        // Type is the string "2" here, and the scope is the username plus exam id, matching the
        // query in getNoticeList.
        mParam.Type = "2";
        mParam.SysClassId = AppUtils.getExamId();
        mBean.Data = mParam;
        return ServiceFactory.examApi().clearUserMessages(new Gson().toJson(mBean)).subscribeOn(Schedulers.io());
    }

    //        删除选中的通知
    public static Observable<Result<String>> deleteNotices(String ids) {
        Map<String, String> map = new HashMap<>();
        // ids is sent verbatim under Data, so the caller is responsible for its format.
        map.put("Data", ids);
        return ServiceFactory.examApi().deleteUserMessage(map).subscribeOn(Schedulers.io());
    }

    //    获取考试，子考试数据
    public static Observable<Result<String>> getExamSubjectInfo() {
        Map<String, String> map = new HashMap<>();
        // The key names are spelled ExamId and SubjectId here, unlike ExamID and SubjectID in
        // getExamKeys and getExamFrom; each is sent exactly as written.
        map.put("ExamId", AppUtils.getExamId());
        map.put("SubjectId", AppUtils.getSubjectId());
        map.put("key", AppUtils.getKey());
        map.put("SysClassId", AppUtils.getSysClassId());
        map.put("username", AppUtils.getUsername());
        return ServiceFactory.examApi().getUserCourseHistory(map).subscribeOn(Schedulers.io());
    }

    //    订单状态
    public static Observable<Result<String>> getOrderStatus(String OrderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderNumber", OrderNumber);
        map.put("key", AppUtils.getKey());
        map.put("SysClassId", AppUtils.getSysClassId());
        map.put("username", AppUtils.getUsername());
        return ServiceFactory.examApi().getInstalmentsInfo(map).subscribeOn(Schedulers.io());
    }


    //    订单详情
    public static Observable<Result<String>> getOrderByNumber(String OrderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("ordernumber", OrderNumber);
        // This is the only request built from ApiUrls.ORDER_BASE_URL through ServiceFactory.create
        // instead of examApi(). It sends only the lowercase ordernumber, with no credentials.
        return ServiceFactory.create(ApiUrls.ORDER_BASE_URL).queryDefault(map).subscribeOn(Schedulers.io());
    }

}
