/*
 * Maps a response listing per-day entries, each with a subject name, question, subject and exam
 * ids, a do-count and a day number.
 */
package cn.miteren.bean;

import java.util.List;

public class GetEveryDayInfo {
	public List<Data> Data;
	public String Message;
	public int ResultCode;
	
	public class Data {
		public String SubjectName;
		public String QuestionsID;
		public String SubjectID;
		public String ExamID;
		public int DoCount;
		public int Day;
	}
}
