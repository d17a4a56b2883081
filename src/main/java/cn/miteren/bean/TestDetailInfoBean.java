/*
 * Request body naming a test record by exam, subject and user; its field is the lower-case data,
 * unlike the other wrappers' Data.
 */
package cn.miteren.bean;

public class TestDetailInfoBean {
    public TestDetailID data;

    public static class TestDetailID {
        public String id;
        public String ExamID;
        public String SubjectID;
        public String username;
    }
}
