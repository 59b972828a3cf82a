// A plain stand-in for the WeChat open SDK (a billing service), which can't be had here: a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
