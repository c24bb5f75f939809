/*
 * Shows a bottom panel built from a fixed list of area codes. Each row shows a name and a "+"
 * code. A tap passes the bare integer code to onPicked and closes the panel. Cancel closes it
 * without calling back.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * Bottom panel listing the phone area codes that sign-in, registration and phone change accept;
 * a tap hands the code (without "+") to the caller and closes the panel.
 */
public class CountryCodePicker {
    public static class AreaCode {
        public final String name;
        public final int code;

        AreaCode(String name, int code) {
            this.name = name;
            this.code = code;
        }
    }

    /**
     * The list order is the display order. Two entries share code 1, so both hand back 1.
     * Arrays.asList gives a fixed-size list.
     */
    public static final List<AreaCode> AREA_CODES = Arrays.asList(
            new AreaCode("中国大陆", 86),
            new AreaCode("中国香港", 852),
            new AreaCode("中国澳门", 853),
            new AreaCode("中国台湾", 886),
            new AreaCode("美国", 1),
            new AreaCode("加拿大", 1),
            new AreaCode("英国", 44),
            new AreaCode("日本", 81),
            new AreaCode("韩国", 82),
            new AreaCode("新加坡", 65),
            new AreaCode("马来西亚", 60),
            new AreaCode("澳大利亚", 61));

    public static void show(Activity activity, IntConsumer onPicked) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_area_code, null);
        RecyclerView list = view.findViewById(R.id.rv_list);
        PopupDialog popupDialog = new PopupDialog(activity, activity, view);
        // The adapter shows AREA_CODES itself, so a row position indexes straight into that list.
        BaseQuickAdapter<AreaCode, BaseViewHolder> adapter = new BaseQuickAdapter<AreaCode, BaseViewHolder>(R.layout.item_area_code, AREA_CODES) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, AreaCode item) {
                holder.setText(R.id.tv_name, item.name);
                // The "+" is only for display, and the callback gets the plain number, e.g. 852
                // rather than "+852".
                holder.setText(R.id.tv_code, "+" + item.code);
            }
        };
        adapter.setOnItemClickListener((a, itemView, position) -> {
            // The code is handed back before dismiss, so the caller sees it even while the panel
            // is closing.
            onPicked.accept(AREA_CODES.get(position).code);
            popupDialog.dismiss();
        });
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Cancel only dismisses, so onPicked never runs for it.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupDialog.dismiss());
        popupDialog.show();
    }
}
