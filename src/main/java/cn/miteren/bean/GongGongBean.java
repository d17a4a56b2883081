/*
 * Carries only a response's result code and message; Gson skips any other JSON keys.
 */
package cn.miteren.bean;

/**
 * 公告Bean
*/
public class GongGongBean {

    public String Message;
    public int ResultCode;
}
