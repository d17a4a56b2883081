/*
 * Plain request body for creating an order from product ids.
 */
package cn.miteren.bean;

public class YatiCreateOrderBean {
    public String[] ProductsIdList;//产品ID
    public String OrderFromType;//订单来源
    public String username;
    public String AppSign;
    public String AppSysClassID;
}
