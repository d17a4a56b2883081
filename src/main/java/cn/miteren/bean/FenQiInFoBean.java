/*
 * Maps an installment response whose Data holds a status code, text fields for the way, the total
 * and the repayment day, and the applicant's contact details.
 */
package cn.miteren.bean;

public class FenQiInFoBean {
	public Data Data;
	public String Message;
	public int ResultCode;
	public class Data {
		public int InstallmentStatus;
		public String InstallmentWay;
		public String TotalMoney;
		public String RepaymentDay;
		public String Title;
		public String applicantName;
		public String homeAddress;
		public String mobile;
		public String email;
	}
}
