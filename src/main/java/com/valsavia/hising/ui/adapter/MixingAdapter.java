/*
 * Shows reverb presets as image tiles and keeps at most one of them selected. convert picks the
 * icon from the item's readType, hides the divider before the first tile, shows the selection
 * marker from isSelect and attaches a click handler. A click toggles the item, clearing the others
 * first when selecting. It then tells the optional listener and rebinds every row with
 * notifyDataSetChanged, so markers match the data.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.MixingData;
import com.ruffian.library.widget.RImageView;

import java.util.List;

public class MixingAdapter extends BaseQuickAdapter<MixingData, BaseViewHolder> {
    public OnSelectListener selectListener;

    public MixingAdapter(List<MixingData> list){
        super(R.layout.item_mixing,list);
    }
    @Override
    public void convert(BaseViewHolder helper, MixingData item) {
        RImageView imageView=helper.getView(R.id.iv_mixing);
        View selectView = helper.getView(R.id.view_select);
        View view = helper.getView(com.tencent.qcloud.tuikit.tuigroup.R.id.view_line);
        // Maps each known readType string to its icon. A value that matches no case sets no image,
        // so the view keeps what it last showed; for a recycled holder, that is another item's
        // icon.
        switch (item.readType){
            case "Reverb2TypeDeepmusic":
                imageView.setImageResource(R.drawable.icon_deep_music);
                break;
            case "Reverb2TypeLivehouse":
                imageView.setImageResource(R.drawable.icon_live_house);
                break;
            case "Reverb2TypeHall":
                imageView.setImageResource(R.drawable.icon_hall);
                break;
            case "Reverb2TypeChurch":
                imageView.setImageResource(R.drawable.icon_church);
                break;
            case "Reverb2TypeChangjiang":
                imageView.setImageResource(R.drawable.icon_changjiang);
                break;
            case "Reverb2TypeDistant":
                imageView.setImageResource(R.drawable.icon_distant);
                break;
            case "Reverb2TypeEthereal":
                imageView.setImageResource(R.drawable.icon_ethereal);
                break;
            case "Reverb2TypeRoom":
                imageView.setImageResource(R.drawable.icon_room);
                break;
            case "Reverb2TypeKtv":
                imageView.setImageResource(R.drawable.icon_ktv);
                break;
            case "Reverb2TypeMagnetic":
                imageView.setImageResource(R.drawable.icon_magnetic);
                break;
            case "Reverb2TypeDizzy":
                imageView.setImageResource(R.drawable.icon_dizzy);
                break;
            case "Reverb2TypePhonograph":
                imageView.setImageResource(R.drawable.icon_phonograph);
                break;
            case "Reverb2TypeOrigin":
                imageView.setImageResource(R.drawable.icon_origin);
                break;
            case "Reverb2TypeStudio":
                imageView.setImageResource(R.drawable.icon_studio);
                break;
            case "Reverb2TypeStar":
                imageView.setImageResource(R.drawable.icon_star);
                break;
        }

        // The first tile gets no divider; every later tile shows view_line.
        if(getItemPosition(item)==0){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
        if(item.isSelect){
            selectView.setVisibility(View.VISIBLE);
        }else{
            selectView.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on each bind, so a recycled view always acts on the
        // item it currently shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the selected tile clears it and leaves none selected; clicking another
                // tile clears all tiles and then selects it. Example: with A selected, clicking B
                // leaves only B selected, and clicking B again leaves none.
                if(item.isSelect){
                    item.isSelect=false;
                }else{
                    deselectAll();
                    item.isSelect=true;
                }
                // The listener gets the item in both cases, so it must read isSelect to tell a
                // select from a deselect; when it is null, only the selection changes.
                if(selectListener!=null){
                    selectListener.onSelect(item);
                }
                // Needed because deselectAll changed other items whose rows are already drawn.
                MixingAdapter.this.notifyDataSetChanged();
            }
        });

    }

    /**
     * Clears isSelect on every item in the data list without refreshing any view, so callers must
     * notify the adapter afterwards, as the click handler does.
     */
    public final void deselectAll() {
        for (MixingData data : getData()) {
            data.isSelect = false;
        }
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener{
        void onSelect(MixingData data);
    }
}
