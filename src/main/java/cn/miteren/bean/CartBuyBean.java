/*
 * Maps a cart purchase response: a state, a message and tip text with its display status, plus a
 * list of cart lines. Each line describes one product with its counts, prices, discount fields,
 * donations and tags.
 */
package cn.miteren.bean;

import java.util.List;

public class CartBuyBean {
	public String Message;
	public int State;
	public List<CartBuyData> Data;
	public String Tips;
	public int TipsShowStatus;
	public static class CartBuyData {
		public String Id;
		public String Username;
		public String ProductId;
		public int Count;
		public int Num;
		public String ProductTitle;
		public double Price;
		public String SubTitle;
		public String ActivitySuperscript;
		public String CreateTime;
		public String ProductIntro;
		public int YHSolutionId;
		public double YHMoney;
		public double CurrentPrice;
		public String ProductImage;
		public double TotalPrice;
		public Boolean IsReal;
		public int ProductsType;
		public int SupportFunc;
		public List<Donations> Donations;
		/**
		 * This is an array rather than a List; Gson fills either one from a JSON array.
		 */
		public ProductsTag[] ProductsTag;
		
		/**
		 * Donations declares no fields, so Gson reads each element as an empty object, whatever
		 * the JSON holds.
		 */
		public class Donations{
		}
		
		public class ProductsTag{
			public String Color;
			public String Name;
		}
	}
}
