/*
 * Maps a viewing-history response as a list of groups, each with a time label and its
 * SubjectLuboBean entries.
 */
package cn.miteren.bean;

import java.util.List;

public class CourseHistoryLookBean {
	public String Message;
	public int ResultCode;
	public List<CourseHistoryLookBean.Data> Data;
	public class Data{
		public String TimeInfo;
		public List<SubjectLuboBean.SubjectLuboData> list;
	}
}
