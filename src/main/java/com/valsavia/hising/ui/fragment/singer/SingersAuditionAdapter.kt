/*
 * Binds each audition entry in a recycled list: cover image, project name, song name, label chips,
 * a status strip and a nested vertical list of submissions. Every bind builds a fresh
 * SingerAuditionSubmitAdapter for the nested rows and wires its four button ids. The final,
 * audition and stepped buttons open a dialog. The reception button and the nested play callback
 * both go to the single OnSingersAuditionListener, so nothing reaches a caller until setListener
 * has been called.
 */
package com.valsavia.hising.ui.fragment.singer

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.flexbox.FlexboxLayout
import com.valsavia.baselibrary.bean.SingerAuditionSubmit
import com.valsavia.hising.R
import com.valsavia.hising.databinding.ItemSingerAuditionSubmitBinding
import com.valsavia.hising.databinding.ItemSingersAuditionBinding
import com.valsavia.hising.model.entity.SingersAudition
import com.valsavia.hising.ui.activity.platform.SingerAuditionSubmitAdapter
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.AppContextHolder
import unnamed.DensityUtil
import unnamed.DialogHelper

class SingersAuditionAdapter : BaseBindingAdapter<SingersAudition, ItemSingersAuditionBinding>(), LoadMoreModule {
    /**
     * Read when a click or play event happens, not at bind time, so it can be set after rows are
     * bound; while it is null, reception clicks and play events are dropped.
     */
    private var listener: OnSingersAuditionListener? = null

    override fun bindItem(binding: ItemSingersAuditionBinding, position: Int, item: SingersAudition) {
        // Only the first row hides its divider, so separators sit between entries. Both branches
        // set visibility because holders are reused.
        if(position == 0){
            binding.divider.visibility = View.GONE
        }else{
            binding.divider.visibility = View.VISIBLE
        }
        Glide.with(context).load(item.cover).into(binding.avatarImage)
        // A null or empty projectName shows the fallback text instead of a blank field.
        if(!TextUtils.isEmpty(item.projectName)){
            binding.genreView.setText(item.projectName)
        }else{
            binding.genreView.setText("无")
        }
        binding.nameView.setText(item.song_name)
        // A reused holder still holds the previous entry's chips, so they are cleared first;
        // otherwise labels would pile up across binds.
        binding.tagsLayout.removeAllViews()
        if(item.labelList != null && item.labelList.size > 0){
            binding.headerLayout.visibility = View.VISIBLE
            for(label in item.labelList){
                val inflate = LayoutInflater.from(context).inflate(2131493298, null)
                inflate.findViewById<TextView>(R.id.textView_label)!!.text = label
                binding.tagsLayout.addView(inflate)
                // The cast depends on addView having run: the chip was inflated with no parent, so
                // it gets FlexboxLayout params only when added. Assigning them back applies the 2
                // dp margins.
                val flexboxLayoutParams = inflate.layoutParams as FlexboxLayout.LayoutParams
                flexboxLayoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2f)
                flexboxLayoutParams.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2f)
                flexboxLayoutParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2f)
                inflate.layoutParams = flexboxLayoutParams
            }
        }else{
            binding.headerLayout.visibility = View.GONE
        }

        // Any status other than 1, such as 0 or 2, shows the strip; only 1 hides it.
        if(item.status != 1){
            binding.statusLayout.visibility = View.VISIBLE
        }else{
            binding.statusLayout.visibility = View.GONE
        }

        val listView = binding.listView
        // The nested list gets a new layout manager and adapter on every bind, so it shows this
        // entry's allList and is_promote and not those of the holder's previous entry.
        listView.layoutManager = LinearLayoutManager(listView.context)
        val adapter = SingerAuditionSubmitAdapter()
        adapter.setPosition(item.is_promote)
        adapter.setList(item.allList)
        adapter.addChildClickViewIds(R.id.btn_final)
        adapter.addChildClickViewIds(R.id.btn_audition)
        adapter.addChildClickViewIds(R.id.btn_stepped)
        adapter.addChildClickViewIds(R.id.btn_reception)
        // getItemOrNull gives null for a position outside the list, and the let then skips the
        // click. The dialog receives the outer entry's is_promote.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val singerAuditionSubmit = adapter.getItemOrNull(position) as SingerAuditionSubmit?
            singerAuditionSubmit?.let {
                if(view.id == R.id.btn_final || view.id == R.id.btn_audition || view.id == R.id.btn_stepped){
                    DialogHelper.showAuditionSubmitDialog(listView.context, it , item.is_promote)
                } else if(view.id == R.id.btn_reception){
                    listener?.onSubmitClick(it)
                }
            }
        }
        adapter.setOnSingerAuditionSubmitListener(submitListener)
        listView.adapter = adapter
    }

    /**
     * One instance is shared by every nested adapter. As a property initializer it is built during
     * construction, so it exists before the first bind. It only forwards each nested row binding
     * to the outer listener.
     */
    private val submitListener = object : SingerAuditionSubmitAdapter.OnSingerAuditionSubmitListener{
        override fun onPlay(
            binding: ItemSingerAuditionSubmitBinding,
            singerAuditionSubmit: SingerAuditionSubmit
        ) {
            listener?.onSubmitBound(binding, singerAuditionSubmit)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSingersAuditionBinding {
        return ItemSingersAuditionBinding.inflate(inflater, parent, false)
    }

    fun setListener(listener: OnSingersAuditionListener){
        this.listener = listener
    }

    /**
     * onSubmitClick fires for the reception button. onSubmitBound fires whenever a nested adapter
     * reports onPlay.
     */
    interface OnSingersAuditionListener{
        fun onSubmitClick(singerAuditionSubmit: SingerAuditionSubmit)
        fun onSubmitBound(binding: ItemSingerAuditionSubmitBinding?, singerAuditionSubmit: SingerAuditionSubmit)
    }
}
