/*
 * Holds the host's current Activity in one eagerly created shared instance. getActivity and
 * getContext both return that same field, which is null until setActivity is called and then keeps
 * the last Activity given.
 */
package com.libPay;

import android.app.Activity;
import android.content.Context;

/**
 * The payment module's entry point. The host hands it its current Activity, on which dialogs and
 * toasts are shown.
 */
public class PayManager {

    private static final PayManager instance = new PayManager();

    private Activity mActivity;

    public static PayManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }
}
