/*
 * Reply listing exams as id and name pairs, which ExamView.showExams receives whole.
 */
package cn.miteren.bean;

import java.util.List;

/**
 * 学习目标: the exams of the class.
 */
public class STExamsBean {
    public int ResultCode;
    public String Message;
    public List<Data> Data;

    public static class Data {
        public String ID;
        public String Name;
    }
}
