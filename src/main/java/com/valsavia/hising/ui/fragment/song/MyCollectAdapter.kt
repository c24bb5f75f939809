/*
 * Shows the user's collected songs as list rows with a cover image, the song name, a relative
 * collection time and label chips. A header is shown or hidden by status. createBinding inflates
 * the row binding and bindItem fills it from one MyActivityCollect. LoadMoreModule allows paging
 * in further items.
 */
package com.valsavia.hising.ui.fragment.song

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.flexbox.FlexboxLayout
import com.valsavia.baselibrary.bean.MyActivityCollect
import com.valsavia.hising.MainApplication
import com.valsavia.hising.R
import com.valsavia.hising.databinding.ItemMyCollectBinding
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.AppContextHolder
import unnamed.DensityUtil
import unnamed.TimeUtils
import java.util.Date

/**
 * @Description: 收藏歌曲数据展示
 */
class MyCollectAdapter() : BaseBindingAdapter<MyActivityCollect, ItemMyCollectBinding>(), LoadMoreModule {
    /**
     * attachToRoot is false because the RecyclerView attaches the row to its parent itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMyCollectBinding {
        return ItemMyCollectBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        binding: ItemMyCollectBinding,
        position: Int,
        item: MyActivityCollect
    ) {
        Glide.with(context)
            .load(item.cover)
            .into(binding.roundedImage)
        binding.titleText.text = item.song_name
        // collection_at is parsed by TimeUtils.parseDate with the pattern argument left empty.
        val d: Date = TimeUtils.parseDate(item.collection_at, "")
        // formatFriendlyTime turns the date into friendly time text, and " 收藏" (collected) is
        // appended.
        binding.subtitleText.text = TimeUtils.formatFriendlyTime(MainApplication.getInstance(), d) + " 收藏"

        // The recycled row still has the previous item's chips, so it is cleared before new ones
        // are added.
        binding.tagsLayout.removeAllViews()
        // A null or empty labelList leaves the row without chips.
        if (item!!.labelList != null && item!!.labelList.size > 0) {
            for (label in item!!.labelList) {
                val labelView = LayoutInflater.from(context).inflate(R.layout.item_label, null)
                val text = labelView.findViewById<TextView>(R.id.end_tag)!!
                text.text = label
                binding.tagsLayout.addView(labelView)
                // The cast works only after addView, because the chip was inflated without a
                // parent and gets its FlexboxLayout params when it is added.
                val tagLayoutParams = labelView.layoutParams as FlexboxLayout.LayoutParams
                tagLayoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.context, 2f)
                tagLayoutParams.topMargin = DensityUtil.dp2px(AppContextHolder.context, 2f)
                tagLayoutParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.context, 2f)
                labelView.layoutParams = tagLayoutParams
            }
        }
        // The header is hidden only for status 1. Any other status shows it.
        if (item.status != 1) {
            binding.headerLayout.visibility = View.VISIBLE
        } else {
            binding.headerLayout.visibility = View.GONE
        }
    }
}
