package com.hn.union.ad.sdk.platform;

/**
 * Stand-in for the ad union SDK's ad error: a code and a message.
 */
public class HNAdError {
    private final int code;
    private final String msg;

    public HNAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "HNAdError{code=" + code + ", msg=" + msg + "}";
    }
}
