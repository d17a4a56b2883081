/*
 * Payload of a push; it is Serializable so it can ride in an Intent extra, which is how
 * ZhiBoDialog reads it under "bean".
 */
package cn.miteren.bean;

import java.io.Serializable;

/**
 * A push's EXTRA. Type names the screen it leads to, TypeAction the id shown there, and ring the
 * sound (1 live, 2 everyday).
 */
public class LivingGetQuestionBean implements Serializable {
    public int Type;
    public String TypeAction;
    public int ring;
}
