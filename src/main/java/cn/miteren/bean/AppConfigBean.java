/*
 * Holds the app configuration response as a tree that Gson fills from JSON keys of the same names.
 * A result code and message wrap one Data object, which carries numeric flags, a module list and
 * application settings. The nested classes mirror the JSON nesting, and every class declared here
 * implements Serializable so that the tree can be passed on as serialized objects.
 */
package cn.miteren.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppConfigBean implements Serializable
{
	public Data Data;
	public String Message;
	public int ResultCode;
	public class Data  implements Serializable{
		public String sign;
		public int IsSupportCrowdfunding;
		public int ShowCharge;
		public int ShowCourse;
		public int ShowLive;
		public int Flag;
		public int VideoPlayerType;
		public int IsHuaweiIsAuditing;
		public String SkinCode;
		public AppApplication Appliaction;
		public List<AppConfigBean.Data.Modules> Modules;

		public class Modules implements Serializable {

			public String ModuleCode;
			public String Title;
			public String Ico;
			public String Description;
			public Boolean IsCost;
			public CourseJsInterBean ModuleAction;
			public int Sort;
		}

		public class AppApplication  implements Serializable{
			public String Name;
			public String Title;
			public String Ico;
			public String QQAppID;
			public String QQAppKey;
			public String WXAppID;
			public String WXAppSecret;
			public String WeiXinPay_MCHID;
			public String WeiXinPay_KEY;
			public String BaiduAppID;
			public String JPushAppKey;
			public String UmengAppID;
			public String CCUrl;
			public List<AppConfigBean.Data.AppApplication.Children> Children;

			public class Children implements Serializable {
				/**
				 * Gson matches the JSON key Sign to this field; the Java name examSign is not used
				 * for matching.
				 */
				@SerializedName(value = "Sign")
				public String examSign;
				public String ClassID;
				public String Title;
				public String Ico;
				public String TypeIco;
				public int AppType;
				public int Sort;
				/**
				 * Each child can hold its own Children list, so entries nest to any depth, and a
				 * child whose JSON has no Children key keeps a null list.
				 */
				public List<AppConfigBean.Data.AppApplication.Children> Children;
			}
		}
	}
}
