/*
 * Request body for submitting an attempt: a wrapper whose only field, Data, carries the attempt's
 * ids, status, scores, title and time used.
 */
package cn.miteren.bean;

/**
 * 提交答案
 */
public class GetLastDetailAndSubmit {
    public GetLastDetailAndSubmitData Data;

    /**
     * Keeps the given data as it is; passing null leaves Data null.
     */
    public GetLastDetailAndSubmit(GetLastDetailAndSubmitData data) {
        Data = data;
    }

    public static class GetLastDetailAndSubmitData {
        public String ID;
        public int Status;
        public int Source;
        public int PassingScore;
        public String Username;
        public String PaperID;
        public int TotalScore;
        public String SubjectID;
        public String ExamID;
        public String PaperTitle;
        public int UsedSeconds;
        public int UserScore;
    }
}
