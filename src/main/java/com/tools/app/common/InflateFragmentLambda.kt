package com.tools.app.common

import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 通过反射调用 ViewBinding 类的 `inflate(LayoutInflater)` 静态方法，
 * 为 [androidx.fragment.app.Fragment] 创建 ViewBinding 实例。
 *
 * @see InflateActivityLambda
 */
class InflateFragmentLambda : () -> ViewBinding {
    /**
     * Must be set before invoke, or it throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: Fragment
    /**
     * The ViewBinding class whose static inflate is called; also set before invoke.
     */
    lateinit var bindingClass: Class<out ViewBinding>
    /**
     * A null receiver means a static method is being called.
     */
    override fun invoke(): ViewBinding =
        bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, fragment.layoutInflater) as ViewBinding
}
