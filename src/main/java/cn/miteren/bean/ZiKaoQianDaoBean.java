/*
 * Sign-in reply whose Data holds an int Status and a Tips string.
 */
package cn.miteren.bean;

/**
 * Description:  签到javabean
 */
public class ZiKaoQianDaoBean {

    public ZiKaoQianDaoData Data;
    public String Message;
    public int ResultCode;

    public class ZiKaoQianDaoData {

        public int Status;
        public String Tips;
    }
}
