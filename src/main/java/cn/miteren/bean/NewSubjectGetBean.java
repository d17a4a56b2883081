/*
 * Reply listing an exam's subjects; Subject nests itself through Children, so a tree of any depth
 * fits the same type.
 */
package cn.miteren.bean;

import java.util.List;

/**
 * The subjects of one exam. With Message "group" each entry is a group whose Children are the
 * subjects.
 */
public class NewSubjectGetBean {
    public int ResultCode;
    public String Message;
    public List<Subject> Data;

    public static class Subject {
        public String ID;
        public String Name;
        public List<Subject> Children;
    }
}
