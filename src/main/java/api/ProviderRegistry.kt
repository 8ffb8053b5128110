package api

import com.tools.pay.PayChannel

/**
 * The registered pay channels, keyed by platformType.
 */
object ProviderRegistry {
    val providers = mutableMapOf<Int, PayChannel?>()
}
