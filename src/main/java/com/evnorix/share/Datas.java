package com.evnorix.share;

/**
 * Values shared across screens: the located city, longitude, latitude and address (written by
 * the location callback in App), and the payment kind in progress (1 Alipay, 2 WeChat).
 */
public class Datas {
    public static String CITY = "";
    public static String LNG = "";
    public static String LAT = "";
    public static String ADD = "";
    public static int PAYTYPE;

    /** Called when the home screen starts; the fields already start as empty strings. */
    public static void setdatass() {
    }
}
