/*
 * Three empty nested static classes; only the innermost, CourseTaocanList, implements
 * Serializable.
 */
package cn.miteren.bean;

import java.io.Serializable;

public class CourseAllBean {
    public static class CourseAllData {
        public static class CourseTaocanType {
            public static class CourseTaocanList implements Serializable {
            }
        }
    }
}
