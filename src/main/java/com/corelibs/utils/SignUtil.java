/*
 * Computes the MD5 of this app's first signing certificate as 32 lowercase hex digits, returning
 * an empty string on any exception.
 */
package com.corelibs.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.math.BigInteger;
import java.security.MessageDigest;

public class SignUtil {
    /**
     * 网页校验用的签名：本应用签名证书的 MD5，取不到时为空
     */
    public static String getWebSignature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            // Signum 1 keeps the value positive, and %032x restores the leading zeros that
            // BigInteger drops.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            return "";
        }
    }
}
