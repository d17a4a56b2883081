/*
 * Maps a test paper response. Data holds the TestPaper header and a list of PaperRuleQuestions
 * sections, and each section pairs a PaperRule with its own Questions and with Materials that
 * group further Questions under one shared Material.
 */
package cn.miteren.bean;

import java.io.Serializable;
import java.util.List;

public class GetPaperRuleQuestionsInfo implements Serializable{

	/**
	 * This fixed value keeps Java serialization compatible between builds as long as the fields
	 * stay compatible; the nested classes declare none and get computed ones.
	 */
	private static final long serialVersionUID = 702931697975614496L;
	public String Message;
	public int ResultCode;
	public Data Data;
	public int TestCount;
	public boolean IsStartUpGrades;
	public int UpGradesType;
	public int UpGradesUserType;

	public class Data implements Serializable{

		public List<Data.PaperRuleQuestions> PaperRuleQuestions;
		public TestPaper TestPaper;
		public class PaperRuleQuestions implements Serializable{
			public List<PaperRuleQuestions.Materials> Materials;
			public List<Questions> Questions;
			
			public class Materials implements Serializable{
				public List<Questions> Questions;
				public Material Material;
				public class Material implements Serializable{
					public String ID;
					public String ExamID;
					public String Title;
					public String Content;
					public String CreateTime;
				}
			}

			public PaperRule PaperRule;
			public class PaperRule implements Serializable{
				public String ID;
				public String oldid;
				public String ExamID;
				public String PaperID;
				public String Title;
				public String Content;
				public int TotalScore;
				/**
				 * The per-question score is held as text, unlike the integer TotalScore.
				 */
				public String QuestionsScore;
				public int Sort;
			}
			
		}
		/**
		 * GsonTurnStringBean.getTestPaperInfo copies ID, ExamID, SubjectID, Title, TotalScore and
		 * PassingScore from this type into a submit request.
		 */
		public class TestPaper implements Serializable{
			public String ID;
			public String oldid;
			public String ExamID;
			public String SubjectID;
			public String Title;
			public int TotalScore;
			public int TestCount;
			public int TestMinutes;
			public int PassingScore;
			public int PaperType;
			public String CreateTime;
			public int CollectCount;
			public int Year;
			public int DifficultyLevel;
			public int ContentLevel;
			public int PaperStatus;
		}
		
	}
}
