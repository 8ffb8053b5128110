/*
 * Produces the uppercase hex MD5 of the app's first signing certificate and caches it in a static
 * field. getSignatureMd5 is the entry point. On first use it reads the signatures through
 * PackageManager, using the signing-certificates API above Android P and the older signatures
 * field otherwise, and hashes the raw bytes with md5Hex. When no signature can be read the result
 * is "-1", which is cached like any other value.
 */
package com.tools.app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.security.MessageDigest;

public class SignatureHelper {
    /**
     * Empty means not yet computed; any non-empty value, "-1" included, stops later reads.
     */
    private static String cachedSignature = "";

    private static String md5Hex(byte[] bytes) {
        StringBuffer sbf = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(bytes);
            byte[] md5out = md.digest();
            for (byte b : md5out) {
                // Masking with 0xFF maps a signed byte to 0–255, and single-digit values get a
                // leading zero (0x0A becomes "0a"). This keeps every byte at two characters, so
                // the 16-byte digest gives 32.
                if (Integer.toHexString(b & 0xFF).length() == 1) {
                    sbf.append("0").append(Integer.toHexString(b & 0xFF));
                } else {
                    sbf.append(Integer.toHexString(b & 0xFF));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sbf.toString();
    }

    private static String readSignatureMd5(Context appContext) {
        if (appContext != null) {
            PackageManager pm = appContext.getPackageManager();
            String packageName = appContext.getPackageName();
            @SuppressLint("PackageManagerGetSignatures") Signature[] signatures = null;
            try {
                // Above P means API 29 and later, which take the signingInfo path.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    signatures = pm.getPackageInfo(appContext.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
                } else {
                    PackageInfo packageInfo;
                    packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    signatures = packageInfo.signatures;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (signatures != null && signatures.length > 0) {
                // Only the first signer is hashed.
                Signature sig = signatures[0];
                byte[] b1 = sig.toByteArray();
                String md5sig = md5Hex(b1).toUpperCase();
                return md5sig;
            }
        }
        return "-1";
    }

    /**
     * Synchronized so that the empty check and the assignment happen as one step across threads.
     */
    public static synchronized String getSignatureMd5(Context appContext) {
        if (TextUtils.isEmpty(cachedSignature)) {
            cachedSignature = readSignatureMd5(appContext);
        }
        return cachedSignature;
    }


}
