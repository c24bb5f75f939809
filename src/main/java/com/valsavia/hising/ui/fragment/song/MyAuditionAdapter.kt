/*
 * Shows the user's audition songs as list rows, each with a cover image, the song name, submit and
 * save counts, a status tag and label chips. createBinding inflates one row binding, and bindItem
 * fills it from one MyActivityAudition. Rows are recycled, so bindItem sets every view it uses on
 * each call, so nothing from the previous item stays behind. LoadMoreModule lets the list page in
 * further items.
 */
package com.valsavia.hising.ui.fragment.song

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.flexbox.FlexboxLayout
import com.valsavia.baselibrary.bean.MyActivityAudition
import com.valsavia.hising.R
import com.valsavia.hising.databinding.ItemMyAuditionBinding
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.AppContextHolder
import unnamed.DensityUtil

/**
 * @Description: 试音歌曲数据展示
 */
class MyAuditionAdapter : BaseBindingAdapter<MyActivityAudition, ItemMyAuditionBinding>(), LoadMoreModule {
    /**
     * attachToRoot is false because the RecyclerView adds the row view to the parent itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMyAuditionBinding {
        return ItemMyAuditionBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: ItemMyAuditionBinding, position: Int, item: MyActivityAudition) {
        Glide.with(context)
            .load(item.cover)
            .into(binding.roundedImage)
        binding.firstText.text = item.song_name
        // titleText holds the save count here, not the song name, while secondText holds the
        // submit count.
        binding.secondText.text = item.submit_count.toString()
        binding.titleText.text = item.save_count.toString()
        // The tag is chosen in two steps. A submit_count of zero or less always gives the saved
        // tag, whatever submit_status says. For example, count 0 with status 1 still shows saved.
        // A positive count hands the choice to submit_status.
        if (item!!.submit_count <= 0) {
            binding.fourthText.text = "已保存"
            binding.fourthText.setTextColor(Color.parseColor("#2F80ED"))
            binding.fourthText.setBackgroundResource(R.drawable.shape_tag_bg_922f80ed)
        } else if (item!!.submit_count > 0) {
            // Status 1 shows collaboration reached and 2 shows not suitable. Any other value, such
            // as 0 or 3, falls to the submitted tag.
            when (item!!.submit_status) {
                1 -> {
                    binding.fourthText.text = "达成合作"
                    binding.fourthText.setTextColor(Color.parseColor("#219653"))
                    binding.fourthText.setBackgroundResource(R.drawable.shape_tag_bg_92eafdf0)
                }

                2 -> {
                    binding.fourthText.text = "不合适"
                    binding.fourthText.setTextColor(Color.parseColor("#333333"))
                    binding.fourthText.setBackgroundResource(R.drawable.shape_tag_bg_92f2f2f2)
                }

                else -> {
                    binding.fourthText.text = "已提交"
                    binding.fourthText.setTextColor(Color.parseColor("#F2994A"))
                    binding.fourthText.setBackgroundResource(R.drawable.shape_tag_bg_92fdf4ea)
                }
            }
        }
        // The recycled row still holds the chips of the item it showed before, so without this
        // step the labels would pile up across binds.
        binding.tagsLayout.removeAllViews()
        // A null or empty labelList leaves the row with no chips.
        if (item!!.labelList != null && item!!.labelList.size > 0) {
            for (label in item!!.labelList) {
                val labelView: View = LayoutInflater.from(context).inflate(R.layout.item_label, null)
                val text = labelView.findViewById<TextView>(R.id.end_tag)!!
                text.text = label
                binding.tagsLayout.addView(labelView)
                // The params are read only after addView. The chip was inflated with no parent, so
                // it gets its FlexboxLayout.LayoutParams from the add, and reading them earlier
                // would make this cast fail.
                val tagLayoutParams = labelView.layoutParams as FlexboxLayout.LayoutParams
                // The 2dp right, top and bottom margins leave no left margin, so the first chip on
                // each line starts flush.
                tagLayoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.context, 2f)
                tagLayoutParams.topMargin = DensityUtil.dp2px(AppContextHolder.context, 2f)
                tagLayoutParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.context, 2f)
                labelView.layoutParams = tagLayoutParams
            }
        }
        // The header is hidden only when status is exactly 1. Every other value, 0 included, shows
        // it.
        if (item.status != 1) {
            binding.headerLayout.visibility = android.view.View.VISIBLE
        } else {
            binding.headerLayout.visibility = android.view.View.GONE
        }
    }
}
