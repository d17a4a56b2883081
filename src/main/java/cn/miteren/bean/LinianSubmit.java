/*
 * Request body for loading the newest practice questions: Data holds a query choosing exam,
 * subject, paper type, user and application, plus paging that travels as strings.
 */
package cn.miteren.bean;

/**
 * 练习加载最新试题
 */
public class LinianSubmit {
    public LinianInfo Data;

    public LinianSubmit(LinianInfo data) {
        Data = data;
    }

    public static class LinianInfo {
        public LinianQuery Query;
        public LinianPageInfo PageInfo;

        /**
         * Both parts are taken as given; a null argument leaves that part null.
         */
        public LinianInfo(LinianQuery query, LinianPageInfo pageInfo) {
            Query = query;
            PageInfo = pageInfo;
        }
    }

    /**
     * Key case differs from field to field (examID, UserName, ApplicationID), so keep each spelled
     * as it is.
     */
    public static class LinianQuery {
        public String examID;
        public String subjectID;
        public String paperType;
        public String UserName;
        public String ApplicationID;
    }

    public static class LinianPageInfo {
        public String PageSize;
        public String CurrentPage;

        /**
         * Unlike the int paging of the other list requests, size and page are strings here, so
         * callers format them, e.g. 20 and 1 become "20" and "1".
         */
        public LinianPageInfo(String pageSize, String currentPage) {
            PageSize = pageSize;
            CurrentPage = currentPage;
        }
    }
}
