/*
 * Response whose Data is a bare int array read from a JSON array of numbers.
 */
package cn.miteren.bean;

/**
 * 验证是否支持微信支付宝开关是否打开的bean
*/
public class ShowUserPayMethodBean {

    public int ResultCode;
    public String Message;
    public int[] Data;
}
