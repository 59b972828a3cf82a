// A small replacement for the NoHttp library, written for this app: the HTTP methods a request can use.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST
}
