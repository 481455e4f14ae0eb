/*
 * pay ignores both arguments and always returns false, so no payment succeeds.
 */
package com.billing;

import android.content.Context;

/**
 * 替身：支付 SDK（这里不能付款）。每次支付都答未支付。
 */
public class PayClient {
    public static boolean pay(Context context, int packageId) {
        return false;
    }
}
