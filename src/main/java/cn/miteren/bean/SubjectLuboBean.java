/*
 * Only a holder for the nested SubjectLuboData type; the outer class has no fields.
 */
package cn.miteren.bean;

public class SubjectLuboBean {
    /**
     * One class hour the user watched.
     */
    public static class SubjectLuboData {
        public String Id;
        public String Title;
    }
}
