// A small replacement for the NoHttp library, written for this app: one HTTP request with its
// form fields (sent form-urlencoded, or multipart/form-data once a Binary is added), headers and
// cache settings. RequestQueue sends it.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.RequestMethod;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private CacheMode cacheMode = CacheMode.DEFAULT;
    private String cacheKey;
    private final String boundary = "----NoHttpBoundary" + System.nanoTime();

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Turns the body of a reply into the result type. */
    public abstract T parseResponse(byte[] body);

    public void add(String key, String value) {
        names.add(key);
        values.add(value == null ? "" : value);
    }

    public void add(String key, int value) {
        add(key, Integer.toString(value));
    }

    public void add(String key, long value) {
        add(key, Long.toString(value));
    }

    public void add(String key, Binary binary) {
        names.add(key);
        values.add(binary);
    }

    public void addHeader(String key, String value) {
        headers.put(key, value == null ? "" : value);
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public void setCacheKey(String key) {
        cacheKey = key;
    }

    public String getCacheKey() {
        return cacheKey == null ? url : cacheKey;
    }

    public RequestMethod getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** The URL, with the fields as the query string for GET. */
    public String url() {
        if (method == RequestMethod.GET && !names.isEmpty()) {
            return url + (url.contains("?") ? "&" : "?") + formBody();
        }
        return url;
    }

    boolean isMultipart() {
        for (Object v : values) {
            if (v instanceof Binary) {
                return true;
            }
        }
        return false;
    }

    String contentType() {
        return isMultipart() ? "multipart/form-data; boundary=" + boundary
                : "application/x-www-form-urlencoded; charset=utf-8";
    }

    private String formBody() {
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < names.size(); i++) {
                if (values.get(i) instanceof Binary) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(names.get(i), "UTF-8")).append('=')
                        .append(URLEncoder.encode((String) values.get(i), "UTF-8"));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return sb.toString();
    }

    /** Writes the POST body. */
    void writeBody(OutputStream out) throws IOException {
        if (!isMultipart()) {
            out.write(formBody().getBytes("UTF-8"));
            return;
        }
        for (int i = 0; i < names.size(); i++) {
            Object v = values.get(i);
            StringBuilder sb = new StringBuilder("--").append(boundary).append("\r\n");
            sb.append("Content-Disposition: form-data; name=\"").append(names.get(i)).append('"');
            if (v instanceof Binary) {
                Binary b = (Binary) v;
                sb.append("; filename=\"").append(b.getFileName()).append("\"\r\n");
                sb.append("Content-Type: ").append(b.getMimeType()).append("\r\n\r\n");
                out.write(sb.toString().getBytes("UTF-8"));
                b.writeTo(out);
                out.write("\r\n".getBytes("UTF-8"));
            } else {
                sb.append("\r\n\r\n").append((String) v).append("\r\n");
                out.write(sb.toString().getBytes("UTF-8"));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }
}
