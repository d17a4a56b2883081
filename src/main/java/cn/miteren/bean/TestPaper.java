/*
 * An empty Serializable type with no fields, so an instance carries no data.
 */
package cn.miteren.bean;

import java.io.Serializable;

public class TestPaper implements Serializable {
}
