/*
 * Maps a paged notice list. Data holds notice entries with content, read flag, type and
 * timestamps, and PageInfo gives the row count, page size, current page and page count.
 */
package cn.miteren.bean;

import java.util.List;

public class NoticeMessageBean {

	public String Message;
	public PageInfo PageInfo;
	public int ResultCode;
	public List<NoticeMessageData> Data;

	public class NoticeMessageData {

		public String MessContent;
		public String TimeInfo;
		public int IsRead;
		public String Id;
		public String Title;
		public int Type;
		public String MessageCreateTime;
		public String MessageId;
		public String CreateTime;
		public String Username;
		public String SysClassId;
		public int Status;
	}

	public class PageInfo {

		public int PageCount;
		public int PageSize;
		public int RowCount;
		public int CurrentPage;
	}
}
