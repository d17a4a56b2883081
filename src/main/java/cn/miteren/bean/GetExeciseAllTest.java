/*
 * Maps a paged practice response: the question list, a test count, the grading settings and a
 * PageInfo block with row count, page size, current page and page count. Every class declared here
 * implements Serializable.
 */
package cn.miteren.bean;

import java.io.Serializable;
import java.util.List;

public class GetExeciseAllTest implements Serializable {
	/**
	 * Gson fills this list with Questions objects, the type named in the field, and not with the
	 * nested Data class declared below.
	 */
	public List<Questions> Data;
	public String Message;
	public int ResultCode;
	public int TestCount;
	public boolean IsStartUpGrades;
	public int UpGradesType;
	public int UpGradesUserType;

	public static class Data implements Serializable{
		public  String ID;
		public  String oldid;
		public  String ExamID;
		public  String SubjectID;
		public  String ChapterID;
		public  String SectionID;
		public  String Content;
		/**
		 * This is a boxed Double, so it stays null when the JSON has no WrongRate key.
		 */
		public  Double WrongRate;
		public  int Num;
		public  int QuestionType;
		public  int AnalysisCount;
		public  String Answers;
		public  String TextAnalysis;
		public  int DealCSStatus;
		public  int MarkCSCount;
		public  int Status;
		public  int Sort;
		public  String CreateTime;
		public  int TestCount;
		public  int CorrectCount;
		public  int WrongCount;
		public	int DealCorrecState;
		public int VideoStatus;
		public  String AudioID;
		public String VideoID;
		public String LetvVideoId;// 乐视云视频id,唯一标示符
		public String VideoUnique;// 逻辑短视频id,唯一标示符
		public String UserUnique; // 逻辑视频userUnique,唯一标示符
		public long VideoBeginTime; // 视频播放起始时间
		public long VideoEndTime; // 视频播放结束时间
		public int videoLength; // 视频长度 秒
		public String video;
		public int CollectCount;
		public int IsDifficult;

		public int IsDifficultTestPoint;
		//是否解析了
		public  int IsAnalysis;
		//是否有解析
		public  int IsHaveAnalysis;

		public  int RightCount;

		public int qyear;
		public int isReal;

		public String Source = "";

		public int MaterialsSort;
		public  List<Options> Options;
	}
	public PageInfo PageInfo;

	public class PageInfo implements Serializable{
		public int RowCount;
		public int PageSize;
		public int CurrentPage;
		public int PageCount;
	}
}
