/*
 * The derived addresses are built once, when the class loads, so the property must be set before
 * then; setting it later changes none of them.
 */
package cn.miteren.utils;

/**
 * The backend's addresses. They come from the system property "miteren.api.url" (the base URL,
 * ending in "/"), which defaults to a backend on this machine.
 */
public class ApiUrls {
    public static final String BASE_URL = System.getProperty("miteren.api.url", "http://localhost:8080/");
    public static final String ORDER_BASE_URL = BASE_URL + "Order/GetOrderByNumber/";
    public static final String VIDEO_SHARE_URL = BASE_URL + "share/video";
}
