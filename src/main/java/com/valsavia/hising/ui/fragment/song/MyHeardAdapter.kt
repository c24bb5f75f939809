/*
 * Shows songs the user has listened to as list rows with a cover image, the song name, a relative
 * listening time and label chips. A header is shown or hidden by status. createBinding inflates
 * the row binding and bindItem fills it from one MyActivityHeard. LoadMoreModule allows paging in
 * more items.
 */
package com.valsavia.hising.ui.fragment.song

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.flexbox.FlexboxLayout
import com.valsavia.baselibrary.bean.MyActivityHeard
import com.valsavia.hising.MainApplication
import com.valsavia.hising.R
import com.valsavia.hising.databinding.ItemMyHeardBinding
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.AppContextHolder
import unnamed.DensityUtil
import unnamed.TimeUtils
import java.util.Date

class MyHeardAdapter : BaseBindingAdapter<MyActivityHeard, ItemMyHeardBinding>(), LoadMoreModule {
    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMyHeardBinding {
        return ItemMyHeardBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: ItemMyHeardBinding, position: Int, item: MyActivityHeard) {
        Glide.with(context)
            .load(item.cover)
            .into(binding.roundedImage)
        binding.titleText.text = item.song_name
        // listen_at is parsed by TimeUtils.parseDate with the pattern argument left empty.
        val d: Date = TimeUtils.parseDate(item.listen_at, "")
        // formatFriendlyTime turns the date into friendly time text, and " 听过" (listened) is
        // appended.
        binding.subtitleText.text = TimeUtils.formatFriendlyTime(MainApplication.getInstance(), d) + " 听过"

        // The chips are cleared first, since a recycled row keeps the previous item's labels.
        binding.tagsLayout.removeAllViews()
        // A null or empty labelList leaves no chips.
        if (item!!.labelList != null && item!!.labelList.size > 0) {
            for (label in item!!.labelList) {
                val labelView = LayoutInflater.from(context).inflate(R.layout.item_label, null)
                val text = labelView.findViewById<TextView>(R.id.end_tag)!!
                text.text = label
                binding.tagsLayout.addView(labelView)
                // The params are read after addView, because the parentless inflated chip only
                // gets FlexboxLayout params when it is added.
                val tagLayoutParams = labelView.layoutParams as FlexboxLayout.LayoutParams
                tagLayoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.context, 2f)
                tagLayoutParams.topMargin = DensityUtil.dp2px(AppContextHolder.context, 2f)
                tagLayoutParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.context, 2f)
                labelView.layoutParams = tagLayoutParams
            }
        }
        // The header is hidden only for status 1. Every other status shows it.
        if (item.status != 1) {
            binding.headerLayout.visibility = android.view.View.VISIBLE
        } else {
            binding.headerLayout.visibility = android.view.View.GONE
        }
    }
}
