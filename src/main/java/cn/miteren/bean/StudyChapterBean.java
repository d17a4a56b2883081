/*
 * Maps a study record response. Data holds the last studied and last grasped class hour ids and
 * titles, hour and grasp totals with their progress values, and a ClassHoursList.
 */
package cn.miteren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 看课学习记录的bean
 *
 */
public class StudyChapterBean implements Serializable{

    public int ResultCode;
    public String Message;
    public Data Data;

    public  class Data implements Serializable {

        public String LastStudyClassHoursId;
        public String LastStudyClassHoursTitle;
        public int PreviousYear;
        /**
         * The hour totals are strings, while the grasp totals are ints.
         */
        public String TotalHoursCount;
        public String TotalHasHoursCount;
        public int StudyProgress;
        public int TotalGraspCount;
        public int TotalHasGraspCount;
        public String LastGraspClassHoursId;
        public String LastGraspClassHoursTitle;
        public int GraspProgress;
        public List<ClassHoursList> ClassHoursList;
    }



}
