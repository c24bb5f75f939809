/*
 * Binds SingerAuditionVersion entries into version rows showing a title, a save/submit tag, a
 * selection checkbox, a clarity or waiting label, a publish time, a duration and a play button.
 * The editable flag, switched through setEditable, changes which views a row hides. The adapter
 * does not rebind when that flag changes, so rows change only once they are rebound. The play
 * button goes through dispatchItemClick, which calls the submit listener only when syn_status is 1
 * and otherwise may show a toast. The delete and submit views are registered as child click ids,
 * so their taps reach the base adapter's item child click callbacks rather than this class.
 */
package com.valsavia.hising.ui.activity.singer

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsavia.hising.MainApplication
import com.valsavia.hising.R
import com.valsavia.hising.databinding.ItemSingerAuditionVersionBinding
import com.valsavia.hising.model.entity.SingerAuditionVersion
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.TimeUtils
import unnamed.ToastUtils

class SingerAuditionVersionAdapter :
    BaseBindingAdapter<SingerAuditionVersion, ItemSingerAuditionVersionBinding>() {

    /**
     * Reports the mode last set through setEditable, which is false until then.
     */
    fun isEditable(): Boolean {
        return editable
    }

    /**
     * Only stores the flag, so rows already on screen keep their old look until they are rebound.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    private var editable: Boolean = false

    /**
     * Registers both views with BaseQuickAdapter, so their taps go to whatever item child click
     * listener the owner attaches.
     */
    init {
        this.addChildClickViewIds(R.id.deleteVersionText, R.id.submitVersionText)
    }

    interface OnVersionSubmitListener {
        fun onVersionSubmit(binding: ItemSingerAuditionVersionBinding, item: SingerAuditionVersion)
    }

    private var submitListener: OnVersionSubmitListener? = null

    private fun dispatchItemClick(
        binding: ItemSingerAuditionVersionBinding,
        item: SingerAuditionVersion,
        view: View
    ) {
        // Status 1 forwards to the listener; 0, 2 and 3 each toast their own string resource; any
        // other value does nothing.
        when (item.syn_status) {
            0 -> {
                ToastUtils.getInstance().show(context.getString(R.string.netfm_wait_version))
            }
            1 -> {
                submitListener?.onVersionSubmit(binding, item)
            }
            2 -> {
                ToastUtils.getInstance().show(context.getString(R.string.netfm_wait_upload))
            }
            3 -> {
                ToastUtils.getInstance().show(context.getString(R.string.netfm_wait_fail))
            }
        }
    }

    override fun bindItem(
        binding: ItemSingerAuditionVersionBinding,
        position: Int,
        item: SingerAuditionVersion
    ) {
        // Type "Save" picks the local_save suffix and every other type picks local_submit; for
        // example, version 3 of type Save gives the fixed prefix, then V3, a dash and the
        // local_save text.
        binding.titleText.text = "版本V${item.version}-" +
                context.getString(if (item.type == "Save") R.string.local_save else R.string.local_submit)
        if (item.type == "Save") {
            binding.tagText.visibility = View.GONE
        } else {
            binding.tagText.visibility = View.VISIBLE
        }
        // 初始化
        binding.secondIcon.visibility = View.GONE
        // Together with hiding secondIcon just above, this resets the row to its default, with
        // count and version visible, before the mode branches change them, because a recycled row
        // may still have them hidden.
        binding.countText.visibility = View.VISIBLE
        binding.versionText.visibility = View.VISIBLE
        // 编辑模式
        if (editable) {
            // In edit mode, count and version are always hidden; status 1 shows a checked box,
            // status 2 an unchecked one, and any other status shows no icon.
            binding.secondIcon.visibility = View.GONE
            binding.countText.visibility = View.GONE
            binding.versionText.visibility = View.GONE
            when (item.status) {
                1 -> {
                    binding.secondIcon.visibility = View.VISIBLE
                    binding.secondIcon.setBackgroundResource(R.drawable.icon_checkbox_check)
                }
                2 -> {
                    binding.secondIcon.visibility = View.VISIBLE
                    binding.secondIcon.setBackgroundResource(R.drawable.icon_checkbox_uncheck)
                }
            }
        } else {
            // Outside edit mode, the icon appears and count and version are hidden only for status
            // 1 or 2; every other status keeps the defaults set above.
            when (item.status) {
                1 -> {
                    binding.secondIcon.visibility = View.VISIBLE
                    binding.secondIcon.setBackgroundResource(R.drawable.icon_checkbox_check)
                    binding.countText.visibility = View.GONE
                    binding.versionText.visibility = View.GONE
                }
                2 -> {
                    binding.secondIcon.visibility = View.VISIBLE
                    binding.secondIcon.setBackgroundResource(R.drawable.icon_checkbox_uncheck)
                    binding.countText.visibility = View.GONE
                    binding.versionText.visibility = View.GONE
                }
            }

        }
        // Mode 0 with sing_type Full gets the high-clarity label in blue, and mode 0 with anything
        // else, including empty, gets the low-clarity label; mode 1 gets the orange waiting label.
        if (item.mode == 0) {
            if (!TextUtils.isEmpty(item.sing_type) && item.sing_type == "Full") {
                binding.statusText.setTextColor(context.resources.getColor(R.color.color_clarity))
                binding.statusText.setBackgroundResource(R.drawable.bg_tag_blue)
                binding.statusText.text = context.getString(R.string.clarity_high)
            } else {
                binding.statusText.text = context.getString(R.string.clarity_low)
                binding.statusText.setTextColor(
                    context.resources.getColor(
                        R.color.color_clarity_primary
                    )
                )
                binding.statusText.setBackgroundResource(R.drawable.bg_tag_primary)
            }
        } else if (item.mode == 1) {
            binding.statusText.setTextColor(Color.parseColor("#F2994A"))
            binding.statusText.setBackgroundResource(R.drawable.bg_tag_orange)
            binding.statusText.text = context.getString(R.string.wait_trying)
        }
        // The publish time is written only when submit_at is non-empty.
        if (!TextUtils.isEmpty(item.submit_at)) {
            val date = TimeUtils.parseDate(item.submit_at, "")
            binding.timeText.text = TimeUtils.formatFriendlyTime(
                MainApplication.getInstance(),
                date
            ) + " " + context.getString(R.string.published)
        }
        // durations is widened to Long and formatted through formatSeconds.
        binding.priceText.text = TimeUtils.formatSeconds(item.durations.toLong())
        binding.seekBar.max = 100
        // progress is measured against a fixed max of 100.
        binding.seekBar.progress = item.progress
        if (item.isPlaying) {
            binding.thirdIcon.setImageResource(R.drawable.ic_pause)
        } else {
            binding.thirdIcon.setImageResource(R.drawable.ic_play)
        }
        // 点击
        binding.thirdIcon.setOnClickListener { v -> dispatchItemClick(binding, item, v) }
        // 底部操作菜单显示/隐藏
        binding.extraLayout.visibility = if (item.type == "Save") View.VISIBLE else View.GONE
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setSubmitListener(onSingerAuditionSubmitListener: OnVersionSubmitListener) {
        submitListener = onSingerAuditionSubmitListener
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSingerAuditionVersionBinding {
        return ItemSingerAuditionVersionBinding.inflate(inflater, parent, false)
    }

}
