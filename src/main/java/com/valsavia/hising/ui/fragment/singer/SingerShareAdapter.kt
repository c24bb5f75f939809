/*
 * Shows share records in a list that can load more pages. Each row shows the recipient's avatar
 * and nickname, the sender's nickname and a relative creation time. Tapping the avatar or nickname
 * opens the recipient's profile through the companion, and tapping the content area opens the
 * sender's profile.
 */
package com.valsavia.hising.ui.fragment.singer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.valsavia.baselibrary.bean.ShareBean
import com.valsavia.hising.MainApplication
import com.valsavia.hising.databinding.ItemSingerShareBinding
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.TimeUtils
import unnamed.UserProfileNavigator

/**
 * 分享Adapter
 */
class SingerShareAdapter : BaseBindingAdapter<ShareBean, ItemSingerShareBinding>(),LoadMoreModule {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, ): ItemSingerShareBinding {
        return ItemSingerShareBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: ItemSingerShareBinding, position: Int, item: ShareBean) {
        // The row image is the recipient's (to_) avatar, with the same fallback drawable for
        // placeholder and error.
        Glide.with(context).load(item.to_avatar)
            .placeholder(2131231357)
            .error(2131231357)
            .into(binding.avatarImage)

        binding.nameView.text = item.to_nick_name
        val createDate = TimeUtils.parseDate(item.created_at,"")
        // The detail line shows the sender, while the name line above shows the recipient.
        binding.detailView.text = item.from_nick_name
        // No suffix is appended here, unlike the collect and fans lists.
        binding.titleView.text = TimeUtils.formatFriendlyTime(MainApplication.getInstance(),createDate)

        binding.avatarImage.setOnClickListener{
            onToAvatarClick(this, item)
        }

        binding.nameView.setOnClickListener{
            onToNameClick(this, item)
        }

        // This is the only listener that targets the sender; the avatar and name listeners both
        // target to_id.
        binding.contentLayout.setOnClickListener{
            onFromClick(this, item)
        }
    }

    companion object {

        fun onToAvatarClick(singerShareAdapter: SingerShareAdapter, item: ShareBean) {
            UserProfileNavigator.openUserProfile(singerShareAdapter.context, item.to_id)
        }

        fun onToNameClick(singerShareAdapter: SingerShareAdapter, item: ShareBean) {
            UserProfileNavigator.openUserProfile(singerShareAdapter.context, item.to_id)
        }

        /**
         * Uses from_id, where the two handlers above use to_id.
         */
        fun onFromClick(singerShareAdapter: SingerShareAdapter, item: ShareBean) {
            UserProfileNavigator.openUserProfile(singerShareAdapter.context, item.from_id)
        }

    }

}
