/*
 * Reply listing orders, each with its number, product name and amount as a double;
 * CrowdfundView.showPayInfo receives it whole.
 */
package cn.miteren.bean;

import java.util.List;

/**
 * 众筹支付信息: the user's orders that a crowdfunding project can be launched for.
 */
public class ZhongChouZHifuBean {
    public int ResultCode;
    public String Message;
    public List<Data> Data;

    public static class Data {
        public String OrderNumber;
        public String ProductsName;
        public double Money;
    }
}
