/*
 * Shows users who collected something, with avatar, nickname and a relative time, in a list that
 * can load more pages. bindItem parses collect_at, formats it as relative time and appends a fixed
 * suffix. Tapping the avatar or the nickname calls a companion function, and both functions open
 * the same user's profile.
 */
package com.valsavia.hising.ui.fragment.singer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.valsavia.baselibrary.bean.SingerCollect
import com.valsavia.hising.MainApplication
import com.valsavia.hising.databinding.ItemSingerCollectBinding
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.TimeUtils
import unnamed.UserProfileNavigator

/**
 * 收藏Adapter
 */
class SingerCollectAdapter : BaseBindingAdapter<SingerCollect, ItemSingerCollectBinding>(),LoadMoreModule {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, ): ItemSingerCollectBinding {
        return ItemSingerCollectBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: ItemSingerCollectBinding, position: Int, item: SingerCollect) {
        Glide.with(context).load(item.avatar)
            .placeholder(2131231357)
            .error(2131231357)
            .into(binding.avatarImage)

        binding.subtitleView.text = item.nick_name
        val collectDate = TimeUtils.parseDate(item.collect_at,"")
        // formatFriendlyTime gets the application instance as its context rather than the
        // adapter's context.
        binding.titleView.text = TimeUtils.formatFriendlyTime(MainApplication.getInstance(),collectDate) + " 收藏"

        // The avatar and nickname listeners go to separate companion functions that currently do
        // the same thing, so each can be changed on its own.
        binding.avatarImage.setOnClickListener{
            onCollectAvatarClick(this, item)
        }

        binding.subtitleView.setOnClickListener{
            onCollectNameClick(this, item)
        }
    }

    companion object {

        /**
         * Converts id to a string before passing it, while the fans and follow adapters pass their
         * id through unchanged.
         */
        fun onCollectAvatarClick(singerCollectAdapter: SingerCollectAdapter, item: SingerCollect) {
            UserProfileNavigator.openUserProfile(
                singerCollectAdapter.context,
                item.id.toString()
            )
        }

        fun onCollectNameClick(singerCollectAdapter: SingerCollectAdapter, item: SingerCollect) {
            UserProfileNavigator.openUserProfile(
                singerCollectAdapter.context,
                item.id.toString()
            )
        }

    }

}
