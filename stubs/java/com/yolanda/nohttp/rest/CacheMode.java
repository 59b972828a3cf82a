// A small replacement for the NoHttp library, written for this app: how a request uses the cache.
// REQUEST_NETWORK_FAILED_READ_CACHE keeps the last good body per cache key and serves it when the
// network request fails.
package com.yolanda.nohttp.rest;

public enum CacheMode {
    DEFAULT, REQUEST_NETWORK_FAILED_READ_CACHE
}
