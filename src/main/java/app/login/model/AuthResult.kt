package app.login.model

/**
 * Outcome of an Alipay auth: resultStatus of the SDK, and resultCode and authCode of its result.
 */
class AuthResult(
    val resultStatus: String,
    val resultCode: String,
    val authCode: String?,
)
