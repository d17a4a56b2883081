/*
 * Maps an order list response. Each order carries pricing, funding progress, status, installment,
 * refund and cancel fields, a share block and its product lines.
 */
package cn.miteren.bean;

import java.util.List;

/**
 * 我的订单  自考 数据
*/
public class MyOrderZikaoBean {
	public String Message;
	public int ResultCode;
	public List<MyOrderZikaoBean.Data> Data;

	public class Data {
		public String OrderNumber;
		public String ProjectId;
		public int FundStatus;
		public int OrderType;
		public Double ProductsPrice;
		public double Funded;
		public double Progress;
		public MyOrderZikaoBean.Data.Share Share;
		public int OrderStatus;
		public int ProductsCount;
		public String CreateTime;
		public int InstallmentStatus;
		public String InstallmentInfo;
		public Double SysExpressPrice;
		/**
		 * This is a boxed Integer, so it is null when the key is absent, and unboxing it then
		 * throws.
		 */
		public Integer ReFundStatus;
		public int ClassType;
		public int IsSupportCA;
		public int IsSupportCancelA;
		public String CancelTime;
		public int SupportCount;
		public int SupportOthersPay;
		/**
		 * MyOrderDetailsBean also uses this Products class for its product list, so changing a
		 * field here changes both responses.
		 */
		public List<Products> Products;
		public class Products {
			public String ProductsId;
			public int ProductsType;
			public String Img;
			public String ExpiryDate;
			public int Count;
			public int OrderStatus;
			public String SysClassId;
			public String SysClassName;
			public String Title;
			public String OrderNumber;
			public String ExpireTime;
			public int ExpiresType;
			public Double Price;
			public int TagID;
			public int TagType;
			public String TagName;
			public Boolean IsExpired;
			public Boolean IsComment;
			public String FileUrl;
			public String ProductsDetailUrl;
			public int IsUpGrade;
			public String ActivitySuperscript;
			public int ClassType;
		}
		public class Share{
			public String Url;
			public String Title;
			public String Description;
			public String Img;
		}
	}
}
