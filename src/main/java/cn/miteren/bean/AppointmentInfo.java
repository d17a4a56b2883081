/*
 * Flat response carrying a string Data, an amount, a token, a relogin flag and a PayFunc of
 * EstimateOrderBean's nested type.
 */
package cn.miteren.bean;

public class AppointmentInfo {
	public int ResultCode;
	public String Message;
	public String Data;
	public int State;
	public double Money;
	public int IsFirst;
	public String Token;
	public EstimateOrderBean.Data.PayFunc PayFunc;
	public boolean IsReLogin;
}
