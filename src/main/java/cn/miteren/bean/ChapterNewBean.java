/*
 * Pairs a SystemCode and Token with a static nested Data block of identifiers plus level, unlock
 * and product-type values.
 */
package cn.miteren.bean;

public class ChapterNewBean {

	public ChapterNewBeanBeanData Data;
	public String SystemCode;
	public String Token;
	public static class ChapterNewBeanBeanData {
		public String ID;
		public String username;
		public String TagID;
		public String SpreadId;
		public String SysClassId;
		public String ApplicationID;
		public int IsLevel;
		public int UnlockType;
		public int ProductsType;
	}
}
