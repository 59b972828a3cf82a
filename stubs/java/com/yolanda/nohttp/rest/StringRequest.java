// A small replacement for the NoHttp library, written for this app: a request whose result is the
// reply body as UTF-8 text.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.nio.charset.Charset;

public class StringRequest extends Request<String> {
    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    public String parseResponse(byte[] body) {
        return new String(body, Charset.forName("UTF-8"));
    }
}
