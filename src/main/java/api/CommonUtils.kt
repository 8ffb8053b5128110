/*
 * Small helpers: dp-to-pixel conversion with the system display metrics, a check that an activity
 * is neither finishing nor destroyed, and Map extensions that build OkHttp form or JSON request
 * bodies.
 */
package api

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import com.google.gson.Gson
import java.math.RoundingMode
import java.text.DecimalFormat
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object CommonUtils {

    const val ZERO = 0

    private val df = DecimalFormat("#.##").apply {
        roundingMode = RoundingMode.DOWN
    }

    @JvmStatic
    fun dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }
}

fun Activity.isActivityAlive(): Boolean {
    return !isFinishing && !isDestroyed
}

fun Map<*, *>.toFormBody(): RequestBody {
    val builder = FormBody.Builder()
    // Keys and values pass through string templates, so a null becomes the text null, and
    // addEncoded does not percent-encode them, so callers must pass text that is already encoded.
    forEach { (k, v) ->
        builder.addEncoded("$k", "$v")
    }
    return builder.build()
}

fun Map<*, *>.toJsonBody(): RequestBody {
    val json = Gson().toJson(this)
    return json.toRequestBody("application/json; charset=utf-8".toMediaType())
}
