/*
 * Maps the detail response for one order. Data holds order, funding, shipping, receipt,
 * installment, refund and cancel fields, plus a share block, a supporter list and the product
 * lines.
 */
package cn.miteren.bean;

import java.util.List;

/**
 * 我的订单  详情 数据
*/
public class MyOrderDetailsBean {
	public String Message;
	public int ResultCode;
	public MyOrderDetailsBean.Data Data;

	public class Data {
			public int FundStatus;
			public String OrderNumber;
			public String ProjectId;
			public int OrderType;
			/**
			 * ProductsPrice is a boxed Double that can be null, unlike the primitive Funded and
			 * Progress.
			 */
			public Double ProductsPrice;
			public double Funded;
			public double Progress;
			public Share Share;
			public int OrderStatus;
			public int ProductsCount;
			public String CreateTime;
			public String Consignee;
			public String Mobile;
			public String Postcode;
			public String Address;
			public String TAXID;
			public String companyName;
			public int ReceiptStatus;
			public String ReceiptTitle;
			public String ReceiptType;
			public int InstallmentStatus;
			public String InstallmentWay;
			public String InstalmentsStatusInfo;
			public String CompleteTime;
			public String RepaymentDay;
			public Double SysExpressPrice;
			public String SysExpressNumber;
			public String PayWay;
			public Boolean IsShowAddress;
			public String ExpireInfo;
			public int SupportCount;
			public int SupportOthersPay;
			/**
			 * This is a boxed Integer, so a missing refund status is null, and unboxing it into an
			 * int throws NullPointerException.
			 */
			public Integer ReFundStatus;
			public int ClassType;
			public int IsSupportCancelA;
			public int IsSupportCA;
			public String CancelTime;
			public String InstallmentFailReason;
			/**
			 * The element type is MyOrderZikaoBean.Data.Products, so Gson fills this list with
			 * that class and not with the Products class declared below. The Products class
			 * declared below lacks ActivitySuperscript.
			 */
			public List<MyOrderZikaoBean.Data.Products> Products;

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
				public int ClassType;
			}
			
			public class Share{
				public String Url;
				public String Title;
				public String Description;
				public String Img;
			}
			public List<SupportList> SupportList;
			public class SupportList{
				public String HeadPic;
				public String UserInfo;
				public String TimeInfo;
			}
	}
}
