/*
 * Builds a paged query request. The outer constructor passes all six arguments to
 * UserNoteSubmitData, which splits them into a PageInfo (page size and current page) and a
 * UserNoteSubmitQuery (flag and the class, subject and parent class ids). The query also reads the
 * username from AppUtils at construction.
 */
package cn.miteren.bean;

import cn.miteren.utils.AppUtils;

/**
 * Description:用户学习提交bean
 */
public class UserNoteSubmitBean {

    public UserNoteSubmitData Data;

    /**
     * This constructor is the only one, so Data is never null after construction.
     */
    public UserNoteSubmitBean(int pageSize, int currentPage, int queryFlag, String classId, String subjectId, String classParentId) {
        Data = new UserNoteSubmitData(pageSize, currentPage, queryFlag, classId, subjectId, classParentId);
    }

    /**
     * The constructor creates this non-static inner class through the enclosing instance, and it
     * creates PageInfo and Query the same way.
     */
    public class UserNoteSubmitData {

        public PageInfo PageInfo;
        public UserNoteSubmitQuery Query;

        public UserNoteSubmitData(int pageSize, int currentPage, int queryFlag, String classId, String subjectId, String classParentId) {
            PageInfo = new PageInfo( pageSize,  currentPage);
            Query = new UserNoteSubmitQuery( queryFlag,  classId,  subjectId,  classParentId);
        }

        public class PageInfo {

            public int PageSize;
            public int CurrentPage;
            /**
             * The constructor sets only PageSize and CurrentPage, so PageCount and RowCount stay
             * 0.
             */
            public int PageCount;
            public int RowCount;

            public PageInfo(int pageSize, int currentPage) {
                PageSize = pageSize;
                CurrentPage = currentPage;
            }
        }

        public class UserNoteSubmitQuery {

            public int QueryFlag;
            public String ClassId;
            public String SubjectId;
            public String ClassParentId;
            public String username;

            public UserNoteSubmitQuery(int queryFlag, String classId, String subjectId, String classParentId) {
                QueryFlag = queryFlag;
                ClassId = classId;
                SubjectId = subjectId;
                // The username is read once, so an object built before the user changes keeps the
                // earlier name.
                username = AppUtils.getUsername();
                ClassParentId = classParentId;
            }
        }
    }
}
