/*
 * Maps a course detail response. Data carries price and purchase flags, the class hour being
 * played, gifts, recommended packages and two subject hierarchies. Subjects groups Courses, whose
 * old and recent class-hour lists share the RecentClassHours type. CoursePlaySubjectType groups
 * its own, differently shaped Subjects with price and selection fields.
 */
package cn.miteren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播|录播课程详情的Bean
*/
public class RecordDetailBean implements Serializable {

    public int ResultCode;
    public String Message;
    public RecordDetailData Data;

    public class RecordDetailData  implements Serializable {
        public String Title;
        public String UserUnique;
        public String VideoUnique;
        public double Price;
        public int BuyType;
        /**
         * The Boolean flags here are boxed, so each is null rather than false when its key is
         * missing.
         */
        public Boolean IsBuyProducts;
        public int pBuy;
        public int pHit;
        public Boolean IsHasLive;
        public Boolean LiveActivityId;
        public int Count;
        public String CourseTeacherUrl;
        public Boolean IsBuyClassHours;
        public String ProductIntro;
        public List<Subjects> Subjects;
        public List<Gifts> Gifts;
        public CoursePlayClassHours CoursePlayClassHours;
        public List<CourseAllBean.CourseAllData.CourseTaocanType.CourseTaocanList> RecommendCourse;
        public List<CoursePlaySubjectType> CoursePlaySubjectType;
        
        public class Subjects  implements Serializable {
            public int sort;
            public String Id;
            public String Name;
            public String ParentId;
            public Boolean IsSpread;
            public List<Courses> Courses;
            public class Courses  implements Serializable {
                public String Id;
                public String Title;
                public String ParentId;
                public String ExpireTime;
                public Boolean IsSpread;
                public boolean IsExpired;
                /**
                 * Both fields are filled only from JSON keys spelled exactly isShowOldClass and
                 * isRequestData; without those keys, both read false.
                 */
                public boolean isShowOldClass = false;
                public boolean isRequestData;
                public List<RecentClassHours> OldClassHours;
                public List<RecentClassHours> RecentClassHours;
            }
        }

        public class Gifts implements Serializable {
            public String Title;
            public String Img;
        }
        public class CoursePlayClassHours implements Serializable {
            public String Id;
            public String Title;
            public String UserUnique;
            public String VideoUnique;
            public String MP4Url;
            public String JiangYi;//课时描述
            public boolean IsBuyClassHours;
            public boolean IsSupportSingleBuy;
            public double ClassHoursPrice;
            public long Times;
            public int ClassHoursStatus;
            public String LiveActivityId; //直播id
            public String LiveStartTime; //直播开始时间
        }

        public class CoursePlaySubjectType  implements  Serializable{
            public String Name;
            public String Description;
            public Boolean IsSelected;
            public List<Subjects> Subjects;
            /**
             * This class is separate from the outer RecordDetailData.Subjects; inside
             * CoursePlaySubjectType, the simple name Subjects refers to this nested class.
             */
            public class Subjects  implements  Serializable{
                public String SubjectId;
                public double CurrentPrice;
                public double Price;
                public String ProductsId;
                public int SubjectCount;
                public int SubjectType;
                public String Name;
                public Boolean IsSelected;
            }
        }
    }
}
