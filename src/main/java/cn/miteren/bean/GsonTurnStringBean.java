/*
 * Builds request payloads from the current user's context. Each static method fills a request bean
 * with values from AppUtils (username, exam, subject and class ids) and with its own arguments. It
 * then returns the bean or serializes it to JSON with Gson. The class keeps no fields between
 * calls.
 */
package cn.miteren.bean;

import cn.miteren.utils.AppUtils;
import cn.miteren.utils.LogUtils;

import com.google.gson.Gson;

public class GsonTurnStringBean
{
	 //收藏
	public static UserCollectGet webUserCollectInfo(Questions questions) {
        // Copies the question's ids and creation time, plus the current username, into the collect
        // request. A null questions argument throws NullPointerException at the first field read.
        UserCollectGet.UserCollectGetData userCollectGetData = new UserCollectGet.UserCollectGetData();
		UserCollectGet userCollectGet = new UserCollectGet(userCollectGetData);
		userCollectGetData.Username = AppUtils.getUsername();
		userCollectGetData.ExamID = questions.ExamID;
		userCollectGetData.SubjectID = questions.SubjectID;
		userCollectGetData.ChapterID = questions.ChapterID;
		userCollectGetData.SectionID = questions.SectionID;
		userCollectGetData.CreateTime = questions.CreateTime;
		userCollectGetData.QuestionID = questions.ID;
		return userCollectGet;
	}
	//提交答案
	public static String getTestPaperInfo(GetPaperRuleQuestionsInfo.Data.TestPaper test, int usedSeconds, int userScore, int source, String... pagerInfoId) {
		// Every assignment runs inside a try whose catch discards the exception, so a failing step
		// stops the filling there and the partly filled request is still serialized. For example,
		// a null test leaves only Status and Source set.
		GetLastDetailAndSubmit.GetLastDetailAndSubmitData getLastDetailAndSubmitData = new GetLastDetailAndSubmit.GetLastDetailAndSubmitData();
		GetLastDetailAndSubmit getLastDetailAndSubmit = new GetLastDetailAndSubmit(getLastDetailAndSubmitData);
		try {
			// Status is fixed at 1 for every submission built here.
			getLastDetailAndSubmitData.Status = 1;
			getLastDetailAndSubmitData.Source = source;
			getLastDetailAndSubmitData.PassingScore = test.PassingScore;
			getLastDetailAndSubmitData.Username = AppUtils.getUsername();
			getLastDetailAndSubmitData.PaperID = test.ID;
			getLastDetailAndSubmitData.TotalScore = test.TotalScore;
			getLastDetailAndSubmitData.SubjectID = test.SubjectID;
			getLastDetailAndSubmitData.ExamID = test.ExamID;
			getLastDetailAndSubmitData.PaperTitle = test.Title;
			getLastDetailAndSubmitData.UsedSeconds = usedSeconds;
			getLastDetailAndSubmitData.UserScore = userScore;
			// When no id is passed, the varargs array is empty, not null, so this check passes and
			// index 0 throws. The catch swallows it and ID stays unset; because this is the last
			// assignment, nothing else is skipped.
			if(null != pagerInfoId){
				getLastDetailAndSubmitData.ID = pagerInfoId[0];
			}
		} catch (Exception e) {
		}
		Gson gson = new Gson ();
		return gson.toJson(getLastDetailAndSubmit);
	}
	//重新-测试请求Json
	public static String resetExamineData(String subjectId) {
	    // Builds a test request for the given subject with the current class id and username.
	    UserCanTestQuestionBean userCanTestQuestionBean = new UserCanTestQuestionBean();
		UserCanTestQuestionBean.CanTestQuestionData canTestQuestionData = new UserCanTestQuestionBean.CanTestQuestionData();
		canTestQuestionData.SubjectId = subjectId;
		canTestQuestionData.SysClassId = AppUtils.getSysClassId();
		canTestQuestionData.username = AppUtils.getUsername();

		userCanTestQuestionBean.Data = canTestQuestionData;
		LogUtils.log("重新请求json:"+new Gson().toJson(userCanTestQuestionBean));
	    return new Gson().toJson(userCanTestQuestionBean);
	}
	//分页加载下一页
	public   static  String nextPageQuestion(int page, int pageSize, int mPreCount, String ret){ 
		// Only the exact text "CurrentPage":1 is rewritten, which matches Gson's default output
		// without spaces. For page 3, {"CurrentPage":1} becomes {"CurrentPage":3}. Because this is
		// a substring match, "CurrentPage":12 becomes "CurrentPage":32. A value already other than
		// 1, or written with a space, leaves ret unchanged.
		String replace = ret.replace("\"CurrentPage\":1", "\"CurrentPage\":" + page);
		LogUtils.log("分页加载的数据:"+replace);
		return replace;
	}
	//标记章节
	public static String markQuestion(String put) {
        // Wraps one question id and the current username in a MarkChapterBean, logs the JSON, then
        // serializes it again for the return value.
        MarkChapterBean.MarkChapterData dataBean = new  MarkChapterBean.MarkChapterData();
		MarkChapterBean json = new MarkChapterBean(dataBean);
		dataBean.QuestionId = put;
		dataBean.Username = AppUtils.getUsername();
		LogUtils.log("标记章节:"+new Gson().toJson(json));
		return new Gson().toJson(json);
	}
	//练习加载最新试题
	public static String module2TestData(String paperType) {
		// Queries by the current exam, subject, username and class id (sent as ApplicationID) with
		// the given paperType. It passes the strings "6" and "1" to LinianPageInfo, then nests the
		// parts as LinianSubmit(LinianInfo(query, pageInfo)) before the single Gson call.
		LinianSubmit.LinianQuery query = new LinianSubmit.LinianQuery();
		query.examID =AppUtils.getExamId();
		query.subjectID =AppUtils.getSubjectId();
		query.paperType =paperType;
		query.UserName =AppUtils.getUsername();
		query.ApplicationID =AppUtils.getSysClassId();
		LinianSubmit.LinianPageInfo pageInfo = new LinianSubmit.LinianPageInfo("6", "1");
		LinianSubmit.LinianInfo info = new LinianSubmit.LinianInfo(query ,  pageInfo);
		LinianSubmit linianSbmit  = new  LinianSubmit(info);
		return new Gson().toJson(linianSbmit);
	}
}
