/*
 * Binds SingerComplete entries into rows showing the cover, project name, song name, label chips,
 * a status pill, the relative match time and playback controls. Unlike SingerAuditionAdapter, the
 * pill and badge are the same for every row instead of being chosen per item. The play icon goes
 * through dispatchItemClick, which checks the nested submit_info.syn_status. It calls the select
 * listener only for status 1 and shows a toast for statuses 0, 2 and 3. Playback state is read
 * from the item on each bind, so the owner must update isPlaying and progress and rebind the row
 * to change it.
 */
package com.valsavia.hising.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.flexbox.FlexboxLayout
import com.valsavia.hising.MainApplication
import com.valsavia.hising.R
import com.valsavia.hising.databinding.LayoutItemAuditionSelectBinding
import com.valsavia.hising.model.entity.SingerComplete
import unnamed.AppContextHolder
import unnamed.DensityUtil
import unnamed.TimeUtils
import unnamed.ToastUtils

class AuditionSelectAdapterNew :
    BaseBindingAdapter<SingerComplete, LayoutItemAuditionSelectBinding>(),
    LoadMoreModule {

    interface OnAuditionSelectListener {
        fun onAuditionSelect(binding: LayoutItemAuditionSelectBinding, item: SingerComplete)
    }

    /**
     * Set through setSelectListener; while it is null, status-1 taps do nothing.
     */
    private var selectListener: OnAuditionSelectListener? = null

    private fun dispatchItemClick(binding: LayoutItemAuditionSelectBinding, item: SingerComplete, view: View) {
        // Any status outside 0 to 3 is ignored silently.
        when (item.submit_info.syn_status) {
            0 -> {
                ToastUtils.getInstance().show(context.getString(R.string.netfm_wait_version))
            }
            1 -> {
                selectListener?.onAuditionSelect(binding, item)
            }
            2 -> {
                ToastUtils.getInstance().show(context.getString(R.string.netfm_wait_upload))
            }
            3 -> {
                ToastUtils.getInstance().show(context.getString(R.string.netfm_wait_fail))
            }
        }
    }

    override fun bindItem(binding: LayoutItemAuditionSelectBinding, position: Int, item: SingerComplete) {
        Glide.with(context).load(item.cover).into(binding.avatarImage)
        if (!TextUtils.isEmpty(item.projectName)) {
            binding.statusText.text = item.projectName
        } else {
            binding.statusText.text = "无"
        }
        binding.titleText.text = item.song_name
        // Cleared first so a recycled row does not keep earlier chips.
        binding.flexLayout.removeAllViews()
        if (item.labelList != null && item.labelList.size > 0) {
            binding.cardLayout.visibility = View.VISIBLE
            for (s in item.labelList) {
                val root =
                    LayoutInflater.from(context).inflate(R.layout.layout_item_label2, null)
                val tagText = root.findViewById<TextView>(R.id.tag_text)!!
                tagText.text = s
                binding.flexLayout.addView(root)
                // addView has already given the chip FlexboxLayout's default params, and the 2dp
                // right, bottom and top margins then adjust them.
                val lp = root.layoutParams as FlexboxLayout.LayoutParams
                lp.rightMargin =
                    DensityUtil.dp2px(AppContextHolder.getContext(), 2f)
                lp.bottomMargin =
                    DensityUtil.dp2px(AppContextHolder.getContext(), 2f)
                lp.topMargin =
                    DensityUtil.dp2px(AppContextHolder.getContext(), 2f)
                root.layoutParams = lp
            }
        } else {
            binding.cardLayout.visibility = View.GONE
        }
        // The pill's text, colour and background are constant and are not read from the item.
        binding.tagText.text = "达成合作"
        binding.tagText.setTextColor(Color.parseColor("#219653"))
        binding.tagText.setBackgroundResource(R.drawable.bg_activity_admission_ticket)
        binding.badgeLayout.visibility = View.VISIBLE
        // The time here comes from match_at, not from a submit time.
        val date = TimeUtils.parseDate(item.match_at, "")
        binding.textLabel.text = TimeUtils.formatFriendlyTime(
            MainApplication.getInstance(),
            date
        ) + " 达成合作"
        binding.seekBar.max = 100
        binding.seekBar.progress = item.progress
        val currentDuration = item.currentDuration
        // Same guard as in SingerAuditionAdapter, but here priceText holds the position and
        // timeText holds the total.
        if (currentDuration < 0 || item.totalDuration <= 0) {
            binding.priceText.text = "00:00"
            binding.timeText.text = "00:00"
        } else {
            binding.priceText.text = TimeUtils.formatDuration(currentDuration)
            binding.timeText.text = TimeUtils.formatDuration(item.totalDuration)
        }
        // Seeking is enabled only during playback.
        if (item.isPlaying) {
            binding.seekBar.isEnabled = true
            binding.iconImage.setImageResource(R.drawable.ic_pause)
        } else {
            binding.seekBar.isEnabled = false
            binding.iconImage.setImageResource(R.drawable.ic_play)
        }
        binding.iconImage.setOnClickListener { v -> dispatchItemClick(binding, item, v) }
        // 下方分割线
        if (getItemPosition(item) == data.size - 1) {
            // Hidden only for the item found at the last index of data.
            binding.dividerLine.visibility = View.GONE
        } else {
            binding.dividerLine.visibility = View.VISIBLE
        }
    }

    fun setSelectListener(onSingerAuditionListener: OnAuditionSelectListener) {
        selectListener = onSingerAuditionListener
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LayoutItemAuditionSelectBinding {
        return LayoutItemAuditionSelectBinding.inflate(inflater, parent, false)
    }

}
