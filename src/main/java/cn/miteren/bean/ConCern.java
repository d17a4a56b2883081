/*
 * Server reply holding only a result code and its message text.
 */
package cn.miteren.bean;

/**
 * 是否关注: ResultCode 0 means concerned.
 */
public class ConCern {
    public int ResultCode;
    public String Message;
}
