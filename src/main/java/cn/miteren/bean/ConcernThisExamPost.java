/*
 * Request body listing several exam ids with a username and status.
 */
package cn.miteren.bean;

/**
 * 关注多个考试
 */
public class ConcernThisExamPost {
    public Object[] ExamIds;
    public String Username;
    public String Status;
}
