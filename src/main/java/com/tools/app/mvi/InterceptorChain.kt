/*
 * Runs ChainInterceptors one at a time, and each interceptor receives the chain and must call
 * proceed itself to move on. index points at the next interceptor. Once index reaches the list
 * size, the list is cleared and dropped, so any later proceed or addInterceptor call does nothing.
 */
package com.tools.app.mvi

import androidx.fragment.app.FragmentActivity

/**
 * 责任链
 */
class InterceptorChain(
    val activity: FragmentActivity,
    /**
     * 拦截器列表，全部执行完成后置空
     */
    private var interceptors: MutableList<ChainInterceptor>?
) {

    private var index = 0

    fun addInterceptor(interceptor: ChainInterceptor): InterceptorChain {
        interceptors?.add(interceptor)
        return this
    }

    /**
     * 执行下一个拦截器，由拦截器自行决定何时调用 proceed 继续向后传递
     */
    fun proceed() {
        val localInterceptors = interceptors ?: return
        if (index !in localInterceptors.indices) {
            if (index == localInterceptors.size) {
                // 保证所有拦截器运行完成后立刻释放它们的持有
                interceptors?.clear()
                interceptors = null
            }
            return
        }
        val interceptor: ChainInterceptor = localInterceptors[index]
        // The increment comes before process, so a proceed call made from inside process moves on
        // to the next interceptor instead of running this one again.
        index++
        interceptor.process(this)
    }

    companion object {
        /**
         * 创建一个空的责任链
         */
        fun create(activity: FragmentActivity): InterceptorChain {
            // 创建责任链注意传递 Activity 的引用
            return InterceptorChain(activity, ArrayList())
        }
    }
}
