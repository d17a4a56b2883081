/*
 * Maps a course response whose Data holds one FastTrack block (a description, an image and two tip
 * texts), a list of ClassHours by id and title, and a FreeClassHoursTitle string.
 */
package cn.miteren.bean;

import java.util.List;

public class CourseNewZiKaoBean {
	public CourseNewZiKaoBean.CourseNewZiKaoData Data;
	public String Message;
	public int ResultCode;
	public class CourseNewZiKaoData{
		public FastTrack FastTrack;
		public List<CourseNewZiKaoBean.CourseNewZiKaoData.ClassHours> ClassHours;
		public String FreeClassHoursTitle;
		public class FastTrack{
			public String Description;
			public String ImgUrl;
			public String TipsLeft;
			public String TipsRight;
		}
		public class ClassHours{
			public String Id;
			public String Title;
		}
	}
}
