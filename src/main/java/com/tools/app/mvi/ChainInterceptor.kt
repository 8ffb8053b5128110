package com.tools.app.mvi

/**
 * 拦截器只要实现下面的这个接口，
 * 我们可以在实现类中决定运行拦截器的操作过程，
 * 以及调用 proceed 时机
 */
interface ChainInterceptor {
    /**
     * Must call chain.proceed to continue; not calling it stops the chain here.
     */
    fun process(chain: InterceptorChain)
}
