/*
 * Reply listing past attempts, each with id, paper title, score and time, passed whole to
 * HistoryRecordView.showHistoryRecords.
 */
package cn.miteren.bean;

import java.util.List;

/**
 * 历史考试记录
 */
public class UserHistoryExamRecordBean {
    public int ResultCode;
    public String Message;
    public List<Data> Data;

    public static class Data {
        public String ID;
        public String PaperTitle;
        public int UserScore;
        public String CreateTime;
    }
}
