/*
 * Request body that marks a question for a user, with both values wrapped in Data.
 */
package cn.miteren.bean;

/**
 * 标记章节
 */
public class MarkChapterBean {
    public MarkChapterData Data;

    public MarkChapterBean(MarkChapterData data) {
        Data = data;
    }

    public static class MarkChapterData {
        public String QuestionId;
        public String Username;
    }
}
