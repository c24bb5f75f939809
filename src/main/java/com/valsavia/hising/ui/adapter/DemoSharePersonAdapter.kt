/*
 * Binds ItemShareBean entries into rows showing a user's avatar, nickname and relative share time.
 * Tapping the avatar or the nickname opens that user's profile through UserProfileNavigator with
 * item.id. Both listeners are set again on every bind, so a recycled row opens the user it
 * currently shows.
 */
package com.valsavia.hising.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.valsavia.baselibrary.bean.ItemShareBean
import com.valsavia.hising.MainApplication
import com.valsavia.hising.R
import com.valsavia.hising.databinding.ItemDemoSharePersonBinding
import unnamed.TimeUtils
import unnamed.UserProfileNavigator

class DemoSharePersonAdapter :
    BaseBindingAdapter<ItemShareBean, ItemDemoSharePersonBinding>(),
    LoadMoreModule {
    override fun bindItem(binding: ItemDemoSharePersonBinding, position: Int, item: ItemShareBean) {
        // Shows the default avatar drawable while the image loads and when the load fails.
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.drawable.ic_add_order_default_avatar)
            .error(R.drawable.ic_add_order_default_avatar)
            .into(binding.avatarImageView)
        // The nickname goes into subtitleTextView and the share time goes into nameTextView.
        binding.subtitleTextView.text = item.nick_name
        val date = TimeUtils.parseDate(item.share_at, "")
        binding.nameTextView.text = TimeUtils.formatFriendlyTime(
            MainApplication.getInstance(),
            date
        )
        binding.avatarImageView.setOnClickListener {
            UserProfileNavigator.openUserProfile(
                context,
                item.id
            )
        }
        binding.subtitleTextView.setOnClickListener {
            UserProfileNavigator.openUserProfile(
                context,
                item.id
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDemoSharePersonBinding {
        return ItemDemoSharePersonBinding.inflate(inflater, parent, false)
    }

}
