/*
 * Reply with one notice's title, content and creation time, handed whole to
 * NoticeDetailView.showNoticeDetail.
 */
package cn.miteren.bean;

/**
 * 通知详情
 */
public class TongZhiDetailsNewBean {
    public int ResultCode;
    public String Message;
    public Data Data;

    public static class Data {
        public String Title;
        public String MessContent;
        public String CreateTime;
    }
}
