/*
 * Empty outer class whose only content is nested, empty static classes.
 */
package cn.miteren.bean;

public class EstimateOrderBean {
    public static class Data {
        public static class PayFunc {
        }
    }
}
