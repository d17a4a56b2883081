/*
 * Pins the JSON that GsonTurnStringBean builds for requests. Each payload wraps its values in a
 * Data object and fills the user and selection from the preferences stored in @Before. The
 * expected strings fix field order as well as values, so changing the order in which a builder
 * adds fields fails these tests.
 */
package cn.miteren.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.miteren.utils.AppUtils;
import cn.miteren.utils.PreferenceUtils;

import com.google.gson.Gson;

@RunWith(RobolectricTestRunner.class)
public class GsonTurnStringBeanTest {

    @Before
    public void storeUser() {
        PreferenceUtils.put(AppUtils.getContext(), "username", "13800000001");
        PreferenceUtils.put(AppUtils.getContext(), "examId", "E1");
        PreferenceUtils.put(AppUtils.getContext(), "subjectId", "S1");
        PreferenceUtils.put(AppUtils.getContext(), "SysClassId", "C1");
    }

    @Test
    public void collectCarriesTheQuestionAndTheStoredUser() {
        Questions q = new Questions();
        q.ID = "Q9";
        q.ExamID = "E1";
        q.SubjectID = "S1";
        q.ChapterID = "CH";
        q.SectionID = "SE";
        q.CreateTime = "2026-01-01";
        assertEquals("{\"Data\":{\"Username\":\"13800000001\",\"ExamID\":\"E1\",\"SubjectID\":\"S1\",\"ChapterID\":\"CH\","
                        + "\"SectionID\":\"SE\",\"CreateTime\":\"2026-01-01\",\"QuestionID\":\"Q9\"}}",
                new Gson().toJson(GsonTurnStringBean.webUserCollectInfo(q)));
    }

    @Test
    public void submittedPaperTakesTheFirstIdOnly() {
        // TestPaper is an inner class of an inner class, so it needs an outer Data, which in turn
        // needs an outer GetPaperRuleQuestionsInfo.
        GetPaperRuleQuestionsInfo.Data.TestPaper paper = new GetPaperRuleQuestionsInfo().new Data().new TestPaper();
        paper.ID = "P1";
        paper.ExamID = "E1";
        paper.SubjectID = "S1";
        paper.Title = "Paper";
        paper.TotalScore = 100;
        paper.PassingScore = 60;
        // Status is 1 in both calls, and Source takes the fourth argument: 2 here, 3 below. The
        // ints 90 and 70 become UsedSeconds and UserScore.
        assertEquals("{\"Data\":{\"ID\":\"H1\",\"Status\":1,\"Source\":2,\"PassingScore\":60,\"Username\":\"13800000001\","
                        + "\"PaperID\":\"P1\",\"TotalScore\":100,\"SubjectID\":\"S1\",\"ExamID\":\"E1\",\"PaperTitle\":\"Paper\","
                        + "\"UsedSeconds\":90,\"UserScore\":70}}",
                GsonTurnStringBean.getTestPaperInfo(paper, 90, 70, 2, "H1", "H2"));
        // no paper: the fields set before the failure still go
        assertEquals("{\"Data\":{\"Status\":1,\"Source\":3,\"PassingScore\":0,\"TotalScore\":0,\"UsedSeconds\":0,\"UserScore\":0}}",
                GsonTurnStringBean.getTestPaperInfo(null, 1, 1, 3));
    }

    @Test
    public void requestBuildersUseTheStoredSelection() {
        // resetExamineData uses the given subject S2 instead of the stored S1, but takes
        // SysClassId C1 from storage.
        assertEquals("{\"Data\":{\"SubjectId\":\"S2\",\"SysClassId\":\"C1\",\"username\":\"13800000001\"}}",
                GsonTurnStringBean.resetExamineData("S2"));
        assertEquals("{\"Data\":{\"QuestionId\":\"Q5\",\"Username\":\"13800000001\"}}", GsonTurnStringBean.markQuestion("Q5"));
        // module2TestData sends the stored class ID as ApplicationID and asks for page 1 with six
        // items per page.
        assertEquals("{\"Data\":{\"Query\":{\"examID\":\"E1\",\"subjectID\":\"S1\",\"paperType\":\"3\",\"UserName\":\"13800000001\","
                        + "\"ApplicationID\":\"C1\"},\"PageInfo\":{\"PageSize\":\"6\",\"CurrentPage\":\"1\"}}}",
                GsonTurnStringBean.module2TestData("3"));
    }

    @Test
    public void nextPageReplacesOnlyTheFirstPage() {
        // Only a PageInfo object is rewritten: CurrentPage becomes 3 and PageSize stays 10. A
        // string without PageInfo comes back unchanged even if it holds CurrentPage.
        assertEquals("{\"PageInfo\":{\"CurrentPage\":3,\"PageSize\":10}}",
                GsonTurnStringBean.nextPageQuestion(3, 10, 0, "{\"PageInfo\":{\"CurrentPage\":1,\"PageSize\":10}}"));
        assertEquals("{\"CurrentPage\":2}", GsonTurnStringBean.nextPageQuestion(3, 10, 0, "{\"CurrentPage\":2}"));
    }
}
