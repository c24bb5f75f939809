/*
 * Binds one platform audition per row: its cover, project name, tag chips and a status marker,
 * plus a nested vertical list of its submissions shown through PlatformAuditionSubmitAdapter. Each
 * bind builds a fresh inner adapter, so the inner list's state belongs to that bind, not to the
 * row. Delete and action taps on inner rows, and the inner play callback, are all forwarded to the
 * single OnAuditionActionListener set on this outer adapter. The delete and action calls also pass
 * the parent audition's is_promote value and whether it has any project.
 */
package com.valsavia.hising.ui.activity.platform

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.flexbox.FlexboxLayout
import com.valsavia.baselibrary.bean.PlatformAudition
import com.valsavia.baselibrary.bean.SingerAuditionSubmit
import com.valsavia.hising.R
import com.valsavia.hising.databinding.ItemPlatformSingItemBinding
import com.valsavia.hising.databinding.ItemSingersAuditionBinding
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.AppContextHolder
import unnamed.DensityUtil

class PlatformAuditionSearchAdapter :
    BaseBindingAdapter<PlatformAudition, ItemSingersAuditionBinding>(), LoadMoreModule
{
    // Receives events from the nested submission lists; the delete and action calls pass the inner
    // adapter and the tapped row position along with the item.
    interface OnAuditionActionListener {
        fun onSubmitDelete(
            item: SingerAuditionSubmit,
            isNew: Int,
            hasProject: Boolean,
            adapter: PlatformAuditionSubmitAdapter,
            position: Int
        )
        fun onSubmitAction(
            item: SingerAuditionSubmit,
            isNew: Int,
            hasProject: Boolean,
            adapter: PlatformAuditionSubmitAdapter,
            position: Int
        )
        fun onBindItem(
            binding: ItemPlatformSingItemBinding,
            item: SingerAuditionSubmit
        )
    }
    // Nullable; while it is null, taps on inner rows and inner play callbacks are dropped without
    // effect.
    var listener: OnAuditionActionListener?=null
    override fun bindItem(binding: ItemSingersAuditionBinding, position: Int, item: PlatformAudition)
    {
        // Skipping the memory cache means each bind reloads the cover through Glide; a failed load
        // shows the default image.
        Glide.with(context).load(item.cover).skipMemoryCache(true).error(R.drawable.image_default)
            .into(binding.avatarImage)
        // A null or empty project name falls back to a fixed placeholder text.
        if(!TextUtils.isEmpty( item.projectName)){
            binding.genreView.text = item.projectName
        }else{
            binding.genreView.text = "无"
        }
        binding.nameView.text = item.song_name
        // Rows are recycled, so chips from the previously bound audition are cleared before the
        // new ones are added.
        binding.tagsLayout.removeAllViews()
        if(item.labelList !=null && item.labelList.size>0){
            binding.headerLayout.visibility = View.VISIBLE
            for(tag in item.labelList)
            {
                val itemView = LayoutInflater.from(context).inflate(
                    R.layout.layout_item_label2,
                    null
                )
                val label = itemView.findViewById<TextView>(R.id.label_view)
                label.text = tag
                binding.tagsLayout.addView(itemView)
                // The chip is inflated with no parent, so it only gets FlexboxLayout.LayoutParams
                // once addView has run, which is why the cast must come after addView; 2dp margins
                // on the right, top and bottom space the chips apart.
                val flexboxLayoutParams = itemView.layoutParams as FlexboxLayout.LayoutParams
                flexboxLayoutParams.rightMargin =
                    DensityUtil.dp2px(AppContextHolder.getContext(), 2F)
                flexboxLayoutParams.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2F)
                flexboxLayoutParams.bottomMargin =
                    DensityUtil.dp2px(AppContextHolder.getContext(), 2F)
                itemView.layoutParams = flexboxLayoutParams
            }
        }else{
            binding.headerLayout.visibility = View.GONE
        }
        // Any status other than 1, including unknown values, shows the status marker.
        if(item.status !=1){
            binding.statusLayout.visibility = View.VISIBLE
        }else{
            binding.statusLayout.visibility = View.GONE
        }
        // A new layout manager and inner adapter are created on every bind, replacing whatever the
        // recycled row held for its previous audition.
        binding.listView.layoutManager = LinearLayoutManager(binding.listView.context)
        val submitAdapter = PlatformAuditionSubmitAdapter()
        submitAdapter.setList(item.allList)
        submitAdapter.addChildClickViewIds(R.id.delete_view, R.id.nav_button)
        submitAdapter.setOnItemChildClickListener { adapter, view, position ->
            val submit = adapter.getItemOrNull(position) as? SingerAuditionSubmit
            // Before dispatch, the inner adapter's pendingPosition is set to the parent's
            // is_promote value, the same value that is passed as isNew.
            submitAdapter.pendingPosition = item.is_promote
            if (view.id == R.id.delete_view) {
                if (submit != null) {
                    // hasProject is true only for a non-null, non-empty project list.
                    val hasProject = item.project!=null && item.project.size >0
                    listener?.onSubmitDelete(submit,item.is_promote,hasProject,submitAdapter,position)
                }
            } else if(view.id == R.id.nav_button){
                if (submit != null) {
                    val hasProject = item.project!=null && item.project.size >0
                    listener?.onSubmitAction(submit,item.is_promote,hasProject,submitAdapter,position)
                }
            }
        }
        submitAdapter.setClickListener(submitListener)
        binding.listView.adapter = submitAdapter
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSingersAuditionBinding {
        val binding = ItemSingersAuditionBinding.inflate(inflater, parent, false)
        return binding
    }

    // Shared by every inner adapter; it reads listener at call time, so a listener assigned after
    // binding still receives onBindItem.
    val submitListener = PlatformAuditionSubmitAdapter.OnPlayClickListener { binding, item ->
        listener?.onBindItem(binding,item)
    }
}
