package com.evnorix.share;

import com.yolanda.nohttp.RequestMethod;

/**
 * The request method every server call uses.
 */
public class Const {
    public static final RequestMethod POST = RequestMethod.POST;
}
