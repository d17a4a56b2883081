/*
 * Static fields shared by all code in the process and lost when it ends; nothing here resets them.
 */
package cn.miteren.utils;

/**
 * A pending praise: when the store page was opened (ms, 0 or less for none) and the task it
 * counts for.
 */
public class PraiseState {
    public static long startTime = -1;
    public static String targetId = "";
}
