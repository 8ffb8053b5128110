/*
 * Package lookups that give false or an empty string instead of throwing when they fail, plus an
 * MD5 hex digest of text.
 */
package api

import android.content.Context
import java.security.MessageDigest

object AppInfoUtil {
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Flags 0 asks for no extra fields, because only whether this lookup throws decides
            // the answer.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun getAppVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * MD5 of text, as 32 lower-case hex digits.
     */
    fun hash(text: String): String {
        return MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
