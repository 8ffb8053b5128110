package com.tools.app.net

import java.io.IOException

/**
 * 网络异常
 */
class NetException(
    /**
     * 错误码
     */
    private val errorCode: Int = -1,
    /**
     * 错误信息
     */
    private val errorMessage: String? = null
) : IOException("$errorCode$errorMessage")
