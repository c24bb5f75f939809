/*
 * Shows the user's singers as rows that can load more pages, with avatar, nickname, avatar frame,
 * a wrapping row of label chips, a free-or-charge chat mode tag and identity badges. bindItem
 * rebuilds the label chips from scratch on every bind, because the flex container keeps the
 * children added for the record it showed before. Tapping the avatar goes through the companion's
 * openHomepage, which starts OtherHomepageActivity with the singer id passed as a string extra.
 */
package com.valsavia.hising.ui.fragment.singer

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.flexbox.FlexboxLayout
import com.valsavia.baselibrary.bean.MySinger
import com.valsavia.hising.R
import com.valsavia.hising.databinding.ItemMySingerBinding
import com.valsavia.hising.ui.activity.homepage.OtherHomepageActivity
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.AppContextHolder
import unnamed.AvatarFrameBinder
import unnamed.DensityUtil

/**
 * 我的歌手
 */
class MySingerAdapter: BaseBindingAdapter<MySinger, ItemMySingerBinding>(), LoadMoreModule {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMySingerBinding {
        return ItemMySingerBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: ItemMySingerBinding, position: Int, item: MySinger) {
        // Uses the same drawable resource as placeholder and error image, so the slot never looks
        // empty while loading or after a failure.
        Glide.with(context).load(item.avatar)
            .placeholder(2131231357)
            .error(2131231357)
            .into(binding.roundedImage)

        binding.firstText.text = item.nick_name

        // Hidden before binding the frame, so a recycled row does not keep the previous singer's
        // frame.
        binding.badgeLayout.setVisibility(View.GONE)
        AvatarFrameBinder.bindFrameWithLayout(item.user_tag, binding.badgeLayout, binding.firstImage)
        binding.roundedImage.setOnClickListener{
            openHomepage(this, item)
        }

        // Must run before any labels are added, or the chips from earlier binds of this recycled
        // row would build up.
        binding.tagsLayout.removeAllViews()
        // A null or empty label list shows thirdText in place of the chip area.
        if(item.labelList != null && item.labelList.size > 0){
            binding.contentLayout.setVisibility(View.VISIBLE)
            binding.thirdText.setVisibility(View.GONE)
            for (text in item.labelList) {
                // Inflated with a null parent, so the chip has no layout params until addView
                // gives it the flex container's default params; the cast below therefore works
                // only after addView.
                val label = LayoutInflater.from(context).inflate(R.layout.view_item_label, null)
                label.findViewById<TextView>(R.id.tv_name)!!.text = text
                binding.tagsLayout.addView(label)
                val layoutParams = label.getLayoutParams() as FlexboxLayout.LayoutParams
                // Each chip gets right, top and bottom margins of 2 dp, converted to pixels with
                // the application context.
                layoutParams.rightMargin = DensityUtil.dp2px(
                    AppContextHolder.getContext(), 2f)
                layoutParams.topMargin = DensityUtil.dp2px(
                    AppContextHolder.getContext(), 2f)
                layoutParams.bottomMargin = DensityUtil.dp2px(
                    AppContextHolder.getContext(), 2f)
                // Reassigns the params so the changed margins take effect in the next layout pass.
                label.setLayoutParams(layoutParams)
            }
        }
        else{
            binding.thirdText.setVisibility(View.VISIBLE)
            binding.contentLayout.setVisibility(View.GONE)
        }

        // Only chat_mode 1 gets the free text with blue color and border; every other value, 0
        // included, gets the charge text in red.
        if(item.chat_mode==1){
            binding.fourthText.text = context.getString(R.string.text_chat_mode_free)
            binding.fourthText.setTextColor(Color.parseColor("#2F80ED"))
            binding.fourthText.setBackgroundResource(R.drawable.shape_12dp_border_blue)
        }else{
            binding.fourthText.text = context.getString(R.string.text_chat_mode_charge)
            binding.fourthText.setTextColor(Color.parseColor("#FB3353"))
            binding.fourthText.setBackgroundResource(R.drawable.shape_12dp_border_red)
        }
        // identity is an integer here: 0 hides both badges, 1 shows secondImage, 2 shows
        // thirdImage, 3 shows both, and any other value changes neither image.
        when(item.identity){
            0 -> {
                binding.secondImage.visibility = View.GONE
                binding.thirdImage.visibility=View.GONE
            }
            1 -> {
                binding.secondImage.visibility = View.VISIBLE
                binding.thirdImage.visibility=View.GONE
            }
            2 -> {
                binding.secondImage.visibility = View.GONE
                binding.thirdImage.visibility=View.VISIBLE
            }
            3 -> {
                binding.secondImage.visibility = View.VISIBLE
                binding.thirdImage.visibility=View.VISIBLE
            }
        }
    }

    /**
     * Takes the adapter as a parameter because companion functions have no adapter instance of
     * their own.
     */
    companion object {
        /**
         * 进入主页
         */
        fun openHomepage(mySingerAdapter: MySingerAdapter, item: MySinger) {
            // Puts the id under "intent_id" as a string, so the receiving activity has to read a
            // string extra.
            val intent= Intent(mySingerAdapter.context, OtherHomepageActivity::class.java)
            intent.putExtra("intent_id",item.id.toString())
            mySingerAdapter.context.startActivity(intent)
        }
    }
}
