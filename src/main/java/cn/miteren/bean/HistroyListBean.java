/*
 * Request body for one page of past exams, filtered by user and subject.
 */
package cn.miteren.bean;

/**
 * 历史考试列表的请求
 */
public class HistroyListBean {
    public HistroyListData Data;

    /**
     * Builds the whole nested tree up front, so callers can set Data.query and Data.pageInfo
     * fields at once without null checks; the ints stay 0 until set.
     */
    public HistroyListBean() {
        Data = new HistroyListData();
        Data.query = new Query();
        Data.pageInfo = new PageInfo();
    }

    public static class HistroyListData {
        public Query query;
        public PageInfo pageInfo;
    }

    public static class Query {
        public String Username;
        public String SubjectID;
    }

    public static class PageInfo {
        public int CurrentPage;
        public int PageSize;
    }
}
