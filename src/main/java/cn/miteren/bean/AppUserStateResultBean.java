/*
 * Maps a status response whose Data groups eleven categories, each in the same
 * AppUserStateResultInfor shape of time text, info text, count and show state. The nested classes
 * are static, so they are created without an instance of the enclosing class.
 */
package cn.miteren.bean;

/**
 * 消息
 *
 */
public class AppUserStateResultBean {

    public String Message;
    public int ResultCode;
    public AppUserStateResultBeanData Data;

    public static class AppUserStateResultBeanData{
        public AppUserStateResultInfor TotalMessage;
        public AppUserStateResultInfor Order;
        public AppUserStateResultInfor Inform;
        public AppUserStateResultInfor AppUserState;
        public AppUserStateResultInfor Comment;
        public AppUserStateResultInfor Participation;
        public AppUserStateResultInfor Approve;
        public AppUserStateResultInfor Answer;
        public AppUserStateResultInfor Question;
        public AppUserStateResultInfor Analysis;
        /**
         * This nested Message is separate from the top-level Message string and holds an
         * AppUserStateResultInfor, not text.
         */
        public AppUserStateResultInfor Message;

        public static class AppUserStateResultInfor {
            public String Time;
            public String Info;
            public int Count;
            public int ShowState;
        }
    }
}
