/*
 * Fills share-scene rows, setting each row's label text and image from one ShareSceneItem.
 * createBinding inflates the row binding without attaching it, since the RecyclerView adds rows
 * itself.
 */
package com.valsavia.hising.ui.share

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsavia.hising.databinding.ItemShareSceneBinding
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.ShareSceneItem

class ShareSceneAdapter : BaseBindingAdapter<ShareSceneItem, ItemShareSceneBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemShareSceneBinding {
        return ItemShareSceneBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: ItemShareSceneBinding, position: Int, item: ShareSceneItem) {
        binding.label.text = item.label
        // imageRes is used as a drawable resource id.
        binding.image.setImageResource(item.imageRes)
    }

}
