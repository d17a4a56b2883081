/*
 * Reply listing video points, each with a name, a text, an int Time, an int Type and a Questions
 * object.
 */
package cn.miteren.bean;

import java.util.List;

/**
 * Description:视频打点bean
 */
public class VideoPointBean {

    public String Message;
    public int ResultCode;

    public List<Data> Data;

    public class Data {
        public String Name;
        public String Text;
        public int Time;
        public int Type;
        public Questions Question;

    }
}
