/*
 * Reply for the video playing page. Data holds the current ClassHours item, a ClassHoursList list,
 * an HTML string, two identifiers and recommended courses typed as CourseAllBean's nested course
 * list class.
 */
package cn.miteren.bean;

import java.util.List;

/**
 * Description:视频播放页面
 */
public class VideoPlayingBean {

    public String Message;
    public int ResultCode;
    public Data Data;

    public class Data {
        public ClassHours ClassHours;
        public String MyClassId;
        public String JiangyiHtml;
        public String UserUnique;
        public List<ClassHoursList> ClassHoursList;
        public List<CourseAllBean.CourseAllData.CourseTaocanType.CourseTaocanList> RecommendCourse;

        public class ClassHours {
            public String Id;
            public int ClassHoursType;
            public String Title;
            /**
             * This history value is a long, while the video and study lengths below are ints.
             */
            public long ClassHoursHistoryTimes;
            public String VideoUnique;
            public String MP4Url;
            public int pBuy;
            /**
             * HasBuy is boxed and stays null when unset, unlike the int pBuy.
             */
            public Boolean HasBuy;
            public int VideoLength;
            public int FreePlayLength;
            public int HasStudyLength;
            public int TotalGraspCount;
            public int TotalHasGraspCount;
        }


    }
}
