/*
 * Maps a live schedule response. Data holds a ToolBar with tip and description text, and two
 * lists, RcentLive and ToDayLive, that share one type; each entry groups RcentLiveList sessions
 * under a LiveDate.
 */
package cn.miteren.bean;

import java.util.List;

public class LiveNewBean {

	public Data Data;
	public String Message;
	public int ResultCode;


	public class Data {

		public ToolBar ToolBar;
		public List<RcentLive> RcentLive;
		public List<RcentLive> ToDayLive;

		public class ToolBar {

			public String Tips;
			public String Description;
		}

		public class RcentLive {

			public String LiveDate;
			public List<RcentLiveList> List;
			public class RcentLiveList {

				public String ProductsId;
				/**
				 * IsBuy is boxed and stays null when absent, while the primitive IsFree reads
				 * false.
				 */
				public Boolean IsBuy;
				public String LiveAcitivityId;
				public String LiveTime;
				public String ActivityTitle;
				public int AppointmentCount;
				public String TeacherName;
				public String TeacherPortrait;
				public int ClassHoursStatus;
				public boolean IsFree;
			}
		}
	}
}
