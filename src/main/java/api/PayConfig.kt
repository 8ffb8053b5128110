/*
 * Immutable SDK configuration in which every field has a default; JvmOverloads gives Java
 * constructors that take leading runs of the parameters in declaration order.
 */
package api

data class PayConfig @JvmOverloads constructor(
    val logEnable: Boolean = false,
    val environment: EnvironmentType = ProductionEnvironment,
    val baseUrl: String? = null,
    val initAntiFraud: Boolean = false,
    val uiBridge: UiBridge? = null,
    val pushConfig: PushConfig? = null,
    val deviceToken: String? = null,
    val appVersionName: String? = null,
    val oaid: String? = null,
    val isDebug: Boolean = false,
    val appKey: String? = null
)
