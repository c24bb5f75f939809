/*
 * Shows audition records as selectable cards in a list that can load more pages. createBinding
 * inflates one card layout, and bindItem fills a card from one record: cover, optional project
 * name, song, labels, counts, a status icon and a border. The only shared state is selectedId,
 * which bindItem compares with each record's id to choose the orange or gray border. The border is
 * set only in bindItem, so after selectedId changes the affected rows must be rebound before the
 * highlight moves.
 */
package com.valsavia.hising.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.valsavia.baselibrary.bean.MyActivityAudition
import com.valsavia.hising.R
import com.valsavia.hising.databinding.ItemSelectMyAuditionBinding

class SelectMyAuditionAdapter: BaseBindingAdapter<MyActivityAudition, ItemSelectMyAuditionBinding>(), LoadMoreModule {

    /**
     * Starts at -1, so no card is highlighted unless a record's id is also -1.
     */
    var selectedId: Int = -1

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSelectMyAuditionBinding {
        // Passes false for attachToParent because the list attaches the row view itself.
        return ItemSelectMyAuditionBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        binding: ItemSelectMyAuditionBinding,
        position: Int,
        item: MyActivityAudition
    ) {
        Glide.with(context).load(item.cover).into(binding.coverImage)
        // TextUtils.isEmpty is true for null as well as "", so both hide the project name instead
        // of showing a blank line.
        if (!TextUtils.isEmpty(item.projectName)) {
            binding.projectNameText.setVisibility(View.VISIBLE)
            binding.projectNameText.setText(item.projectName)
        } else {
            binding.projectNameText.setVisibility(View.GONE)
        }
        binding.songNameText.setText(item.song_name)
        binding.labelView.setLabels(item.labelList)
        binding.subtitleText.setText(item.sub_title.toString())
        binding.submitCountText.setText(item.submit_count.toString())
        binding.saveCountText.setText(item.save_count.toString())
        // Status 1 and status 2 each get a fixed icon whatever is_take holds; any other status
        // falls through to is_take, which picks one of the two remaining icons.
        if (item.status == 1) {
            binding.statusImage.setBackgroundResource(R.drawable.ic_end_request)
        } else if (item.status == 2) {
            binding.statusImage.setBackgroundResource(R.drawable.ic_none_audition)
        } else {
            if (item.is_take) {
                binding.statusImage.setBackgroundResource(R.drawable.ic_selected_audition)
            } else {
                binding.statusImage.setBackgroundResource(R.drawable.ic_request_audition)
            }
        }
        // Both branches set a background, so a recycled card never keeps the border from the
        // record it showed before.
        if(selectedId == item.id){
            binding.itemLayout.setBackgroundResource(R.drawable.shape_6dp_border_orange)
        }else{
            binding.itemLayout.setBackgroundResource(R.drawable.shape_6dp_border_gray)
        }
    }

}
