/*
 * Wraps a reply whose Data holds one statistics string, plus Message and ResultCode.
 */
package cn.miteren.bean;

/**
 * Description: 当天可学习的课时数据与已学课时数据bean
 */
public class UserClassHourseTimeBean {

    public UserClassHourseTimeData Data;
    public String Message;
    public int ResultCode;

    public class UserClassHourseTimeData {
        public String StasticsInfo;
    }
}
