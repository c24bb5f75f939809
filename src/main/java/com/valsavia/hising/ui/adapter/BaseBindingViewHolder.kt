/*
 * Holds the view binding together with the BaseViewHolder built on its root view.
 */
package com.valsavia.hising.ui.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseBindingViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
