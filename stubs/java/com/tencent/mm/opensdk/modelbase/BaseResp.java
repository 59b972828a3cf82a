// A plain stand-in for the WeChat open SDK (a billing service), which can't be had here: WeChat's answer.
// errCode 0 = done, -2 = cancelled by the user.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
