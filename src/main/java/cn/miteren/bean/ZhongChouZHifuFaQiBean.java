/*
 * Reply of a launch, passed whole to CrowdfundView.showLaunchResult.
 */
package cn.miteren.bean;

/**
 * 发起众筹的结果: Data is the new project's id.
 */
public class ZhongChouZHifuFaQiBean {
    public int ResultCode;
    public String Message;
    public String Data;
}
