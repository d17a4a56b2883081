/*
 * Reply carrying the user's push tags, with State and Message reporting the call.
 */
package cn.miteren.bean;

/**
 * 极光推送标签: Data is one comma-separated string of tags.
 */
public class JPushBean {
    public int State;
    public String Message;
    public String Data;
}
