/*
 * Adapts BaseQuickAdapter to view binding. onCreateDefViewHolder asks the subclass for a binding
 * and wraps it in a BaseBindingViewHolder. convert then passes that binding, the holder's layout
 * position and the item to bindItem. The layout id 0 given to BaseQuickAdapter goes unused,
 * because holders are built here instead.
 */
package com.valsavia.hising.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseBindingAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, BaseBindingViewHolder<VB>>(0) {

    abstract fun bindItem(binding: VB, position: Int, item: T)

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun convert(holder: BaseBindingViewHolder<VB>, item: T) {
        bindItem(holder.binding, holder.layoutPosition, item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        return BaseBindingViewHolder(binding)
    }
}
