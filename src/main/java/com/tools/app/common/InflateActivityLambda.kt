package com.tools.app.common

import android.app.Activity
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

/**
 * 通过反射调用 ViewBinding 类的 `inflate(LayoutInflater)` 静态方法，
 * 为 [android.app.Activity] 创建 ViewBinding 实例。
 *
 * @see InflateFragmentLambda
 */
class InflateActivityLambda : () -> ViewBinding {
    /**
     * Must be set before invoke, or it throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    /**
     * The ViewBinding class whose static inflate is called; also set before invoke.
     */
    lateinit var bindingClass: Class<out ViewBinding>
    override fun invoke(): ViewBinding =
        bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ViewBinding
}
