/*
 * Maps a chapter tree response: Data is a list of GetChapterCountChildren nodes that nest through
 * their own Children lists. Next to it sit the study counts, progress, purchase and expiry values,
 * and the last studied category.
 */
package cn.miteren.bean;

import java.util.List;

public class GetChapterCountNew {
	public List<GetChapterCountChildren> Data;
	public String Message;
	public int ResultCode;
	public LastStudyCategory LastStudyCategory;
	public int StudyCount;
	public int TotalCount;
	public int ProductsType;
	public int Progress;
	public int ExpiresType;
	public Boolean IsBuy;
	public String Description;

	public class GetChapterCountChildren {
		public String ID;
		public String ParentID;
		public String Name;
		public int Level;
		public String Path;
		public String QuestionCount;
		public boolean IsSpread;
		public List<GetChapterCountChildren> Children;
		public int Year;
		public int ClassType;
		public int UnlockWay;
	}
	public class LastStudyCategory {
		public String Id;
		public String Name;
	}

	/**
	 * This is the only declared constructor, so the class has no no-argument constructor; it sets
	 * Data and leaves every other field at its Java default.
	 */
	public GetChapterCountNew(List<GetChapterCountChildren> data){
		this.Data = data;
	}
}
