/*
 * Empty serializable type with no fields of its own.
 */
package cn.miteren.bean;

import java.io.Serializable;

public class CourseJsInterBean implements Serializable {
}
