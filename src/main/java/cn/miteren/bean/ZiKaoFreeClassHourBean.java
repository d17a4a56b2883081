/*
 * Reply for whether a video may be watched free. Data carries a video unique id, a title, ids, an
 * int Times and an int pBuy.
 */
package cn.miteren.bean;

/**
 * Description:视频是否可以免费观看接口javabean
 */
public class ZiKaoFreeClassHourBean {

    public ZiKaoFreeClassHourData Data;
    public String Message;
    public int ResultCode;

    public class ZiKaoFreeClassHourData {

        public String ProductIntro;
        public String VideoUnique;
        public int Times;
        public String Title;
        public String Id;
        public String UserUnique;
        public int pBuy;
    }
}
