/*
 * Binds each AppSingerAuditionBean into an ItemSingerAuditionBinding row for a load-more list,
 * showing the cover image, project name, song name, label chips, a submit-status pill, the
 * relative submit time and playback controls. BaseBindingAdapter calls bindItem for every row it
 * shows. Each branch therefore sets a view's shown and hidden states both ways, clearing whatever
 * a recycled row held. Tapping the play/pause cover goes through dispatchItemClick to the single
 * listener set with setAuditionListener. The adapter never changes isPlaying or progress itself,
 * so the owner must update the item and rebind it before the icon or seek bar changes.
 */
package com.valsavia.hising.ui.activity.singer

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.flexbox.FlexboxLayout
import com.valsavia.baselibrary.bean.AppSingerAuditionBean
import com.valsavia.hising.MainApplication
import com.valsavia.hising.R
import com.valsavia.hising.databinding.ItemSingerAuditionBinding
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.AppContextHolder
import unnamed.DensityUtil
import unnamed.TimeUtils

class SingerAuditionAdapter :
    BaseBindingAdapter<AppSingerAuditionBean, ItemSingerAuditionBinding>(),
    LoadMoreModule {

    /**
     * Receives the tapped row's binding as well as its item, giving the owner access to that row's
     * views.
     */
    interface OnAuditionClickListener {
        fun onAuditionClick(binding: ItemSingerAuditionBinding, item: AppSingerAuditionBean)
    }

    /**
     * Null until setAuditionListener is called, and the safe call in dispatchItemClick ignores
     * taps until then.
     */
    private var auditionListener: OnAuditionClickListener? = null

    private fun dispatchItemClick(binding: ItemSingerAuditionBinding, item: AppSingerAuditionBean, view: View) {
        auditionListener?.onAuditionClick(binding, item)
    }

    override fun bindItem(binding: ItemSingerAuditionBinding, position: Int, item: AppSingerAuditionBean) {
        Glide.with(context).load(item.cover).into(binding.avatarImage)
        if (!TextUtils.isEmpty(item.projectName)) {
            binding.countText.text = item.projectName
        } else {
            binding.countText.text = "无"
        }
        binding.nameText.text = item.song_name
        // Chips are cleared before being re-added; otherwise a recycled row would keep the
        // previous item's labels and append to them.
        binding.tagsLayout.removeAllViews()
        if (item.labelList != null && item.labelList.size > 0) {
            binding.topLayout.visibility = View.VISIBLE
            for (s in item.labelList) {
                val root = LayoutInflater.from(context).inflate(R.layout.layout_item_label2, null)
                val tagText = root.findViewById<TextView>(R.id.tag_text)
                tagText.text = s
                binding.tagsLayout.addView(root)
                // The cast only works after addView: inflating with a null parent leaves
                // layoutParams null, and addView fills in FlexboxLayout's default params, which
                // are then adjusted and reassigned.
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
            binding.topLayout.visibility = View.GONE
        }
        // Status 1 and status 2 each get their own text, colour and background, and any other
        // value, including 0, falls through to the submitted style.
        when (item.submit_status) {
            1 -> {
                binding.infoText.text = "达成合作"
                binding.infoText.setTextColor(Color.parseColor("#219653"))
                binding.infoText.setBackgroundResource(R.drawable.bg_activity_admission_ticket)
            }
            2 -> {
                binding.infoText.text = "不合适"
                binding.infoText.setTextColor(Color.parseColor("#333333"))
                binding.infoText.setBackgroundResource(R.drawable.bg_activity_trial_success)
            }
            else -> {
                binding.infoText.text = "已提交"
                binding.infoText.setTextColor(Color.parseColor("#F2994A"))
                binding.infoText.setBackgroundResource(R.drawable.bg_face_whole)
            }
        }
        // The badge shows for every status except 1.
        if (item.status != 1) {
            binding.badgeLayout.visibility = View.VISIBLE
        } else {
            binding.badgeLayout.visibility = View.GONE
        }
        val date = TimeUtils.parseDate(item.submit_at, "")
        binding.titleText.text = TimeUtils.formatFriendlyTime(
            MainApplication.getInstance(),
            date
        ) + " 提交"
        binding.seekBar.max = 100
        binding.seekBar.progress = item.progress
        val currentDuration = item.currentDuration
        // A negative position or a non-positive total shows both clocks as 00:00; for example,
        // current 5 with total 0 still gives 00:00 and 00:00. timeText holds the position and
        // priceText holds the total.
        if (currentDuration < 0 || item.totalDuration <= 0) {
            binding.timeText.text = "00:00"
            binding.priceText.text = "00:00"
        } else {
            binding.timeText.text = TimeUtils.formatDuration(currentDuration)
            binding.priceText.text = TimeUtils.formatDuration(item.totalDuration)
        }
        // The seek bar only accepts touches while the item is playing.
        if (item.isPlaying) {
            binding.seekBar.isEnabled = true
            binding.coverImage.setImageResource(R.drawable.ic_pause)
        } else {
            binding.seekBar.isEnabled = false
            binding.coverImage.setImageResource(R.drawable.ic_play)
        }
        // The listener is set again on each bind, so a recycled view's tap reports the item it now
        // shows.
        binding.coverImage.setOnClickListener { v -> dispatchItemClick(binding, item, v) }
        // 下方分割线
        if (getItemPosition(item) == data.size - 1) {
            // This runs only for the item found at the last index of data, so the list ends
            // without a trailing divider; with 5 items, only index 4 hides it.
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }

    fun setAuditionListener(onSingerAuditionListener: OnAuditionClickListener) {
        auditionListener = onSingerAuditionListener
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSingerAuditionBinding {
        return ItemSingerAuditionBinding.inflate(inflater, parent, false)
    }

}
