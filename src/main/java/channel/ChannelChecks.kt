package channel

/**
 * Which optional subscription channels this build carries (5 Huawei, 7, 8). This build carries
 * none of them, so subscriptions are looked up on Alipay and WeChat only.
 */
object ChannelChecks {
    const val CHANNEL_5 = false
    const val CHANNEL_7 = false
    const val CHANNEL_8 = false
}
