// A plain stand-in for the WeChat open SDK (a billing service), which can't be had here: the request/response type of a payment.
package com.tencent.mm.opensdk.constants;

public class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;
}
