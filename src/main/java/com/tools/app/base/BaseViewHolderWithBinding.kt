package com.tools.app.base

import androidx.viewbinding.ViewBinding

/**
 * 支持 ViewBinding 的 BaseViewHolder
 */
open class BaseViewHolderWithBinding<VB : ViewBinding>(
    val binding: VB,
    block: ((VB) -> Unit)? = null,
) : BaseViewHolder(binding.root, { block?.invoke(binding) })
