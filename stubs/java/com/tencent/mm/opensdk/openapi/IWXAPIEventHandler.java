// A plain stand-in for the WeChat open SDK (a billing service), which can't be had here: receives what
// IWXAPI.handleIntent finds in the intent WeChat started.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
