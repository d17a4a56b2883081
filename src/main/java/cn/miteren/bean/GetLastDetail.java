/*
 * Reply for resuming an exam: ResultCode and Message report the call, and Data names the attempt,
 * its paper and where to resume.
 */
package cn.miteren.bean;

/**
 * 继续上次考试: where the last attempt stopped.
 */
public class GetLastDetail {
    public int ResultCode;
    public String Message;
    public Data Data;

    public static class Data {
        public String ID;
        public String PaperID;
        public String PaperTitle;
        public int LastQuestionIndex;
    }
}
