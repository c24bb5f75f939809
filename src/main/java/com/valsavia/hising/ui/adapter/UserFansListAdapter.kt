/*
 * Shows a list of fans as rows that can load more pages, each with avatar, nickname, an optional
 * avatar frame, identity badges and, when showFollowTime is on, a follow-time line and an unread
 * divider. bindItem reads one UserFansBean and sets every view it touches in every branch, so
 * recycled rows do not keep stale badges or dividers. Tapping the avatar marks the bean as read in
 * memory, hides the divider and opens that user's profile. The read flag written there is what the
 * divider check at the end of bindItem reads on later rebinds.
 */
package com.valsavia.hising.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.valsavia.baselibrary.bean.UserFansBean
import com.valsavia.hising.MainApplication
import com.valsavia.hising.databinding.ListItemFansBinding
import com.tencent.qcloud.tuikit.tuiconversation.R
import unnamed.AvatarFrameBinder
import unnamed.TimeUtils
import unnamed.UserProfileNavigator

class UserFansListAdapter
    : BaseBindingAdapter<UserFansBean, ListItemFansBinding>(), LoadMoreModule {

    private var userClickListener: OnUserClickListener? = null
    interface OnUserClickListener {}

    // Switches on both the follow-time line and the unread divider; when false, both stay hidden.
    var showFollowTime = false

    fun setOnUserClickListener(onUserClickListener: OnUserClickListener) {
        userClickListener = onUserClickListener
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ListItemFansBinding {
        return ListItemFansBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        binding: ListItemFansBinding,
        position: Int,
        item: UserFansBean
    ) {

        // Falls back to a fixed drawable resource when the avatar fails to load.
        Glide.with(context).load(item.avatar).error(2131231357).into(binding.avatarImage)
        binding.subtitleText.text = item.nick_name

        if(showFollowTime){
            binding.titleText.visibility = View.VISIBLE
            val updateDate = TimeUtils.parseDate(item.follower_at,"")
            // The follow time is parsed from follower_at and formatted as relative time, then a
            // fixed Chinese suffix is appended.
            binding.titleText.text = TimeUtils.formatFriendlyTime(MainApplication.getInstance(),updateDate) +  " 关注了你"
        }
        else {
            binding.titleText.visibility = View.GONE
        }


        // Hides the frame container before bindFrameWithLayout runs, so a recycled row starts from
        // the hidden state and user_tag alone decides what is shown.
        binding.containerLayout.setVisibility(View.GONE)
        AvatarFrameBinder.bindFrameWithLayout(item.user_tag, binding.containerLayout, binding.fourthImage)

        // Sets is_read on the bean itself, so the divider stays hidden when this row is rebound,
        // even though nothing here sends the change anywhere.
        binding.avatarImage.setOnClickListener{
            item.is_read = 1
            binding.dividerView.visibility = View.GONE
            openUserHomepage(item)
        }

        // identity is a string: null, "" or "0" hides both badges, "1" shows the singer badge in
        // thirdImage, "2" shows the agent badge in firstImage, "3" shows both, and any other value
        // hides both.
        if (TextUtils.isEmpty(item.identity)) {
            binding.thirdImage.visibility = View.GONE
            binding.firstImage.visibility = View.GONE
        } else if (item.identity!!.equals("0")) {
            binding.thirdImage.visibility = View.GONE
            binding.firstImage.visibility = View.GONE
        } else if (item.identity!!.equals("1")) {
            binding.thirdImage.visibility = View.VISIBLE
            binding.firstImage.visibility= View.GONE
            binding.thirdImage.setBackgroundResource(R.drawable.icon_home_singer)
        } else if (item.identity!!.equals("2")) {
            binding.thirdImage.visibility = View.GONE
            binding.firstImage.visibility= View.VISIBLE
            binding.firstImage.setBackgroundResource(R.drawable.icon_home_agent)
        } else if (item.identity!!.equals("3")) {
            binding.thirdImage.visibility = View.VISIBLE
            binding.firstImage.visibility= View.VISIBLE
            binding.thirdImage.setBackgroundResource(R.drawable.icon_home_singer)
            binding.firstImage.setBackgroundResource(R.drawable.icon_home_agent)
        } else {
            binding.thirdImage.visibility = View.GONE
            binding.firstImage.visibility= View.GONE
        }
        // The divider shows only for an unread fan while follow time is on; for example, is_read 0
        // with showFollowTime true shows it, and is_read 1 hides it.
        if(item.is_read != 1 && showFollowTime){
            binding.dividerView.visibility = View.VISIBLE
        }
        else{
            binding.dividerView.visibility = View.GONE
        }

    }

    /**
     * 进入用户主页
     */
    private fun openUserHomepage(item:UserFansBean) {
        // Passes item.id through unchanged to the profile navigator, using the adapter's context.
        UserProfileNavigator.openUserProfile(context, item.id)
    }


}
