/*
 * Request body for a user's saved questions, narrowed by exam, subject, chapter, section, time and
 * question id.
 */
package cn.miteren.bean;

/**
 * 收藏
 */
public class UserCollectGet {
    public UserCollectGetData Data;

    /**
     * Wraps the given data as it is; fields the caller leaves null stay null.
     */
    public UserCollectGet(UserCollectGetData data) {
        Data = data;
    }

    public static class UserCollectGetData {
        public String Username;
        public String ExamID;
        public String SubjectID;
        public String ChapterID;
        public String SectionID;
        public String CreateTime;
        public String QuestionID;
    }
}
