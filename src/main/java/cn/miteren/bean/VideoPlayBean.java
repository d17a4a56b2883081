/*
 * Reply for video info, which PlayView.showVideoInfo receives whole; State and Message report the
 * call.
 */
package cn.miteren.bean;

/**
 * 乐视云视频信息: the user unique (uu) that a download goes under.
 */
public class VideoPlayBean {
    public int State;
    public String Message;
    public Data Data;

    public static class Data {
        public String UserUnique;
    }
}
