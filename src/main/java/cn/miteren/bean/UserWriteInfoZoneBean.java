/*
 * Reply wrapping a list of AreaList entries with Message and ResultCode.
 */
package cn.miteren.bean;

import java.util.List;

/**
 * 用户填写信息的bean
 */
public class UserWriteInfoZoneBean {
    public String Message;
    public int ResultCode;

    public List<AreaList> Data;

}
