package com.evnorix.share;

/**
 * Request signing settings: the app token mixed into XX-Signature and the offset in seconds added
 * to the device clock for XX-Timestamp.
 */
public class Params {
    public static String app_token = "shellhouse";
    public static long app_timecha = 0;
}
