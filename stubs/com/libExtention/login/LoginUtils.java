package com.libExtention.login;

/**
 * Plain stand-in for the sign-in module, a sign-in service that is not rebuilt here: it only
 * adds each reported fee to the recharge total.
 */
public class LoginUtils {

    private static final LoginUtils instance = new LoginUtils();

    public int mRechageNum = 0;

    public static LoginUtils getInstance() {
        return instance;
    }

    public void eventFee(int fee, Object callback) {
        mRechageNum += fee;
    }
}
