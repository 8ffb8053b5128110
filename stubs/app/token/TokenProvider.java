// Stand-in for the report SDK's token provider (not served): the token is the one the app handed
// the report SDK in this process (null before its init); the device id is a hash of the Android ID
// and the package; the TK is the token, or the device id before there is one.
package token;

import android.content.Context;

import com.xhroi.report.sdk.XHReportSdk;

import device.DeviceUtil;
import report.ReportConfig;

public final class TokenProvider {
    private TokenProvider() {
    }

    public static String getToken(Context context) {
        ReportConfig config = XHReportSdk.getInstance().getConfig();
        return config == null || !XHReportSdk.getInstance().isInitIn(context) ? null : config.getToken();
    }

    public static String getDid(Context context) {
        return DeviceUtil.hash(DeviceUtil.getAndroidId(context) + context.getPackageName());
    }

    public static String getTK(Context context) {
        String token = getToken(context);
        return token != null ? token : getDid(context);
    }
}
