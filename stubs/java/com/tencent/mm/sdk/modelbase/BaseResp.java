package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseResp (the SDK is not served by any registry): the WeChat app's answer;
 * errCode 0 = done, -1 = failed, -2 = cancelled by the user.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
