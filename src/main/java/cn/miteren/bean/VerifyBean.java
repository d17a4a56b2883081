/*
 * Reply of a verification; VerifyView.onVerifySuccess receives it whole, State and Message
 * included.
 */
package cn.miteren.bean;

/**
 * 验证结果: a verified user's name and key.
 */
public class VerifyBean {
    public int State;
    public String Message;
    public Data Data;

    public static class Data {
        public String Username;
        public String Key;
    }
}
