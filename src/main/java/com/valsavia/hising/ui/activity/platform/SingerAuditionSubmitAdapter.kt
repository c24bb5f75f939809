/*
 * Binds one singer's audition submission per row: avatar, submit time, a colored sing-type label,
 * a first-submission badge, and a seek bar with current and total durations. Playback display
 * comes entirely from the item's isPlaying, progress and duration fields, so the caller updates
 * those fields and rebinds to refresh a row. The play button checks the item's syn_status. It
 * either shows a toast or hands the row binding and the item to the
 * OnSingerAuditionSubmitListener, which carries out playback. Delete taps go through the base
 * adapter's child-click mechanism, which is registered when the adapter is constructed.
 */
package com.valsavia.hising.ui.activity.platform

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.valsavia.baselibrary.bean.SingerAuditionSubmit
import com.valsavia.hising.MainApplication
import com.valsavia.hising.R
import com.valsavia.hising.databinding.ItemSingerAuditionSubmitBinding
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.GrayLayerManager
import unnamed.TimeUtils
import unnamed.ToastUtils

class SingerAuditionSubmitAdapter :
    BaseBindingAdapter<SingerAuditionSubmit, ItemSingerAuditionSubmitBinding>(), LoadMoreModule {
    private var position: Int = 0
    private var listener: OnSingerAuditionSubmitListener? = null

    /**
     * Receives the row binding together with the item, giving the receiver direct access to that
     * row's seek bar, icons and time texts.
     */
    public interface OnSingerAuditionSubmitListener {
        fun onPlay(base: ItemSingerAuditionSubmitBinding, item: SingerAuditionSubmit)
    }

    init {
        // Registered once at construction, so the delete view in every row reports through the
        // adapter's child-click listener.
        addChildClickViewIds(R.id.delete_view)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun bindItem(
        binding: ItemSingerAuditionSubmitBinding,
        index: Int,
        item: SingerAuditionSubmit
    ) {

        // Status 2 shows the extra content area and grays the avatar. Every other status hides
        // that area and clears the gray layer, which a recycled row may still carry from an
        // earlier item.
        if(item.status == 2){
            binding.contentLayout.visibility = View.VISIBLE
            Glide.with(context).load(item.user.avatar).placeholder(R.drawable.default_head_image)
                .error(R.drawable.default_head_image)
                .into(binding.avatarImage)
            GrayLayerManager.getInstance().setLayerGrayType(binding.avatarImage)
        }else{
            binding.contentLayout.visibility = View.GONE
            Glide.with(context).load(item.user.avatar).placeholder(R.drawable.default_head_image)
                .error(R.drawable.default_head_image)
                .into(binding.avatarImage)
            GrayLayerManager.getInstance().clearLayerGrayType(binding.avatarImage)
        }
        Glide.with(context).load(item.user.avatar).placeholder(R.drawable.default_head_image)
            .error(R.drawable.default_head_image)
            .into(binding.avatarImage)
        // The parsed creation date is turned into relative wording by formatFriendlyTime, and a
        // fixed suffix text is appended to it.
        val date = TimeUtils.parseDate(item.created_at, "")
        binding.titleText.text = TimeUtils.formatFriendlyTime(
            MainApplication.getInstance(),
            date
        ) + " 提交试唱"
        binding.nameText.text = item.user.nick_name
        // Mode 0 chooses between the full and teaser labels by sing_type, and only the exact value
        // "Full" counts as full; mode 1 gets the test label. For any other mode, the label's text
        // and colors are not set here, so it keeps what the view last showed.
        if (item.mode == 0) {
            if (!TextUtils.isEmpty(item.sing_type) && item.sing_type == "Full") {
                binding.timeText.setTextColor(Color.parseColor("#219653"))
                binding.timeText.setBackgroundResource(R.drawable.bg_sing_type_complete)
                binding.timeText.text = context.getString(R.string.txt_sing_type_full)
            } else {
                binding.timeText.text = context.getString(R.string.txt_sing_type_teaser)
                binding.timeText.setTextColor(Color.parseColor("#2F80ED"))
                binding.timeText.setBackgroundResource(R.drawable.bg_sing_type_demo)
            }
        } else if (item.mode == 1) {
            binding.timeText.setTextColor(Color.parseColor("#F2994A"))
            binding.timeText.setBackgroundResource(R.drawable.bg_sing_type_test)
            binding.timeText.text = context.getString(R.string.txt_sing_type_test)
        }
        // A max of 100 makes progress a percentage; for example, a progress of 40 fills 40% of the
        // bar.
        binding.seekBar.max = 100
        if(item.is_new)
            binding.firstIcon.visibility = View.VISIBLE
        else
            binding.firstIcon.visibility = View.GONE
        binding.seekBar.progress = item.progress
        val currentDuration = item.currentDuration
        // Times appear only when the current position is zero or more and the total is positive;
        // for example, a current of -1 or a total of 0 shows 00:00 for both.
        if (currentDuration >= 0 && item.totalDuration > 0) {
            binding.statusText.text = TimeUtils.formatDuration(currentDuration)
            binding.countText.text = TimeUtils.formatDuration(item.totalDuration)
        } else {
            binding.statusText.text = "00:00"
            binding.countText.text = "00:00"
        }
        // The icon shows pause while the item is playing, and the seek bar accepts dragging only
        // in that state.
        if (item.isPlaying) {
            binding.secondIcon.setImageResource(R.drawable.pause)
            binding.seekBar.isEnabled = true
        } else {
            binding.secondIcon.setImageResource(R.drawable.play)
            binding.seekBar.isEnabled = false
        }
        // Only syn_status 1 reaches the listener. The values 0, 2 and 3 each show a toast, and any
        // other value does nothing.
        binding.secondIcon.setOnClickListener {
            // syn_status: 0 downloading, 1 ready to play, 2 waiting, 3 download failed
            when (item.syn_status) {
                0 -> {
                    ToastUtils.getInstance().show(context.getString(R.string.msg_work_downloading))
                }
                3 -> {
                    ToastUtils.getInstance().show(context.getString(R.string.msg_work_download_fail))
                }
                2 -> {
                    ToastUtils.getInstance().show(context.getString(R.string.msg_work_waitting))
                }
                1 -> {
                   listener?.onPlay(binding,item)
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSingerAuditionSubmitBinding {
        val binding = ItemSingerAuditionSubmitBinding.inflate(inflater, parent, false)
        return binding
    }

    public fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Replaces any earlier listener; until one is set, tapping play on a ready item does nothing.
     */
    public fun setOnSingerAuditionSubmitListener(onSingerAuditionSubmitListener: OnSingerAuditionSubmitListener) {
        listener = onSingerAuditionSubmitListener
    }
}
