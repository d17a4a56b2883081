/*
 * Empty serializable type with no fields, so it carries no data.
 */
package cn.miteren.bean;

import java.io.Serializable;

public class ClassHoursList implements Serializable {
}
