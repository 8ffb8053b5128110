/*
 * Keeps the most recent chain passed to process; it stays null until process first runs.
 */
package com.tools.app.mvi

/**
 * 保存 InterceptorChain 引用的拦截器基类
 */
open class ChainAwareInterceptor : ChainInterceptor {

    var chain: InterceptorChain? = null
        private set

    override fun process(chain: InterceptorChain) {
        this.chain = chain
    }
}
