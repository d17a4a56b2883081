/*
 * Response whose Data holds two status codes and a QR code URL string.
 */
package cn.miteren.bean;

public class UserAHMFQBean {
	public UserAHMFQData Data;
	public String Message;
	public int ResultCode;
	public class UserAHMFQData {
		public int Status;
		public int GetStatus;
		public String QrCodeUrl;
	}
}
