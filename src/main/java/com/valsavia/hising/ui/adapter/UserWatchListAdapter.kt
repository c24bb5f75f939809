/*
 * Shows the users being followed as rows that can load more pages, each with avatar, nickname, an
 * optional avatar frame and identity badges. It supplies its own load-more module, which wraps
 * this adapter. Each time createBinding builds a new row it also reloads userTags from
 * UserInfoManager. bindItem fills one row from a UserWatchBean, and tapping the avatar opens that
 * user's profile.
 */
package com.valsavia.hising.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.valsavia.baselibrary.bean.AppUserTagBean
import com.valsavia.baselibrary.bean.UserWatchBean
import com.valsavia.hising.databinding.ListItemWatchBinding
import com.tencent.qcloud.tuikit.tuiconversation.R
import unnamed.AvatarFrameBinder
import unnamed.TimeUtils
import unnamed.UserInfoManager
import unnamed.UserProfileNavigator

class UserWatchListAdapter
    : BaseBindingAdapter<UserWatchBean, ListItemWatchBinding>(), LoadMoreModule {

    private var userClickListener: OnUserClickListener? = null
    interface OnUserClickListener {}

    // No code in this adapter reads this flag.
    var showFollowTime = false
    // Reassigned on every createBinding, so it holds whatever UserInfoManager returned when the
    // most recent row view was created; bindItem never reads it.
    var userTags : ArrayList<AppUserTagBean>? = null

    fun setOnUserClickListener(onUserClickListener: OnUserClickListener) {
        userClickListener = onUserClickListener
    }

    // Returns a plain BaseLoadMoreModule around the given adapter, which the load-more support
    // uses to drive paging.
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ListItemWatchBinding {
        // Runs once per new row view rather than once per bind, so how often the tags are
        // refreshed depends on how many rows the list creates.
        userTags = UserInfoManager.getAppUserTags()
        return  ListItemWatchBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        binding: ListItemWatchBinding,
        position: Int,
        item: UserWatchBean
    ) {
        Glide.with(context).load(item.avatar).error(2131231357).into(binding.avatarImage)
        binding.titleText.text = item.nick_name

        TimeUtils.parseDate(item.follower_at,"")

        // Unlike the fans list, a tap here changes no read state and only opens the profile.
        binding.avatarImage.setOnClickListener{
            openUserHomepage(item)
        }

        // Reset to hidden first, so a recycled row shows a frame only when this item's user_tag
        // leads bindFrameWithLayout to show one.
        binding.containerLayout.setVisibility(View.GONE)
        AvatarFrameBinder.bindFrameWithLayout(item.user_tag, binding.containerLayout, binding.fourthImage)

        // Uses the same string mapping as the fans list: empty or "0" hides both badges, "1" shows
        // the singer badge, "2" the agent badge, "3" both, and anything else hides both.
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
    }

    /**
     * 进入用户主页
     */
    private fun openUserHomepage(item: UserWatchBean) {
        UserProfileNavigator.openUserProfile(context, item.id)
    }

}
