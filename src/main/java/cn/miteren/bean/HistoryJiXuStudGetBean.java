/*
 * Request body for continuing study: Data names the user and the record, and IsQueryStastics stays
 * 0 unless a caller sets it.
 */
package cn.miteren.bean;

/**
 * 继续上次学习
 */
public class HistoryJiXuStudGetBean {
    public HistoryJiXuStudData Data;
    public int IsQueryStastics;

    public HistoryJiXuStudGetBean(HistoryJiXuStudData data) {
        Data = data;
    }

    public static class HistoryJiXuStudData {
        public String Username;
        public String ID;
    }
}
