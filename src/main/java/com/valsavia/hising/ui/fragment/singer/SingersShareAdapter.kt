/*
 * Binds received or shared songs (ReceptionSongBean) in a recycled list, with a cover, a project
 * or user name, the song name, label chips, a status strip and a nested SingerShareAdapter list. A
 * footer under the nested list expands or collapses it. Expand state lives on each item in
 * showMore, and hasRequest records whether allList is already loaded. If it is not loaded, the
 * click is handed to OnMoreRequestListener instead of expanding. Local toggles end with
 * refreshItem, which rebinds the row so the footer and the nested list match the item again.
 */
package com.valsavia.hising.ui.fragment.singer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.flexbox.FlexboxLayout
import com.valsavia.baselibrary.bean.ReceptionSongBean
import com.valsavia.hising.R
import com.valsavia.hising.databinding.ItemMySingersShareBinding
import com.valsavia.hising.ui.adapter.BaseBindingAdapter
import unnamed.AppContextHolder
import unnamed.DensityUtil

class SingersShareAdapter: BaseBindingAdapter<ReceptionSongBean, ItemMySingersShareBinding>(),
    LoadMoreModule {
    private var moreListener: OnMoreRequestListener? = null

    override fun bindItem(binding: ItemMySingersShareBinding, position: Int, item: ReceptionSongBean) {
        Glide.with(context).load(item.cover).into(binding.avatarImage)
        // Set visible on each bind because only the user branch hides it, and a reused holder
        // would otherwise carry that state over.
        binding.countView.visibility = View.VISIBLE
        // project is checked before user, so an item with both shows projectName; with neither,
        // the fallback text appears.
        if(item.project != null){
            binding.genreView.text = item.projectName
        }else if(item.user != null){
            binding.countView.visibility = View.GONE
            binding.genreView.text = item.userName
        }else{
            binding.genreView.text = "无"
        }
        binding.nameView.text = item.song_name
        // A reused holder still has the previous item's chips, so they are removed before new ones
        // are added.
        binding.tagsLayout.removeAllViews()
        if(item.labelList != null && item.labelList.size > 0){
            binding.headerLayout.visibility = View.VISIBLE
            for(label in item.labelList){
                val inflate = LayoutInflater.from(context).inflate(2131493298, null)
                inflate.findViewById<TextView>(R.id.textView_label)!!.text = label
                binding.tagsLayout.addView(inflate)
                // The chip had no parent when inflated, so its FlexboxLayout params come from
                // addView; reading them earlier would fail the cast.
                val flexboxLayoutParams = inflate.layoutParams as FlexboxLayout.LayoutParams
                flexboxLayoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2f)
                flexboxLayoutParams.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2f)
                flexboxLayoutParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2f)
                inflate.layoutParams = flexboxLayoutParams
            }
        }else{
            binding.headerLayout.visibility = View.GONE
        }

        val listView = binding.listView
        listView.layoutManager = LinearLayoutManager(listView.context)
        val adapter = SingerShareAdapter()
        // The footer is inflated anew for each bind and attached before the list is set, so it
        // always follows the nested rows.
        val footer = LayoutInflater.from(listView.context).inflate(2131493513, null)
        adapter.addFooterView(footer)
        // A collapsed item shows limitList and an expanded one shows allList; with 3 limited and
        // 10 total songs, expanding adds 7 rows.
        if(item.showMore){
            adapter.setList(item.allList)
        }else{
            adapter.setList(item.limitList)
        }
        // Items without extra songs get a hidden footer and no click handler.
        if(item.hasMore()) {
            footer.visibility = View.VISIBLE
            val textView = footer.findViewById<TextView>(R.id.tv_content)!!
            val imageView = footer.findViewById<ImageView>(R.id.im_show_more)!!
            if(item.showMore){
                textView.text = "收起"
                imageView.setBackgroundResource(R.drawable.icon_jiantouup)
            } else {
                textView.text = "查看更多"
                imageView.setBackgroundResource(R.drawable.icon_jiantoudown)
            }
            // Collapses or expands the list; asks the listener to load the rest if it was not requested yet
            footer.setOnClickListener {
                if(item.showMore){
                    item.showMore = !item.showMore
                    adapter.setList(item.limitList)
                    textView.text = "查看更多"
                    imageView.setBackgroundResource(R.drawable.icon_jiantoudown)
                    // The current index is looked up again because the bind-time position can be
                    // stale after list changes.
                    refreshItem(getItemPosition(item))
                }else{
                    if(item.hasRequest){
                        item.showMore = !item.showMore
                        adapter.setList(item.allList)
                        textView.text = "收起"
                        imageView.setBackgroundResource(R.drawable.icon_jiantouup)
                        refreshItem(getItemPosition(item))
                    }else{
                        // Neither showMore nor hasRequest changes here, so the row keeps its
                        // collapsed footer until the caller updates the item and rebinds. The
                        // position passed is the one captured at bind time.
                        moreListener?.onMoreRequested(item.id, position)
                    }
                }
            }
        }else{
            footer.visibility = View.GONE
        }
        listView.adapter = adapter

        // status is an integer here; every value except 1, including 0, shows the strip.
        if(item.status != 1){
            binding.statusLayout.visibility = View.VISIBLE
        }else{
            binding.statusLayout.visibility = View.GONE
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMySingersShareBinding {
        return ItemMySingersShareBinding.inflate(inflater, parent, false)
    }

    /**
     * Triggers bindItem for that single row, rebuilding its nested list and footer.
     */
    fun refreshItem(position: Int){
        notifyItemChanged(position)
    }

    /**
     * Null is accepted and turns off more requests; clicks on unloaded items then have no effect.
     */
    fun setMoreListener(listener: OnMoreRequestListener?){
        this.moreListener = listener
    }

    /**
     * Receives the item id and the row position recorded at bind time.
     */
    interface OnMoreRequestListener{
        fun onMoreRequested(item: Int, position: Int)
    }
}
