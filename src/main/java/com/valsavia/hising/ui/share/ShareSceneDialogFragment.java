/*
 * Bottom sheet that lists two share scenes in a four-column grid and passes the chosen scene's
 * string to a listener, then closes. initView rebuilds sceneItems, hands that same list to
 * ShareSceneAdapter, and the click handler maps the tapped position back into it. If no listener
 * is set, a tap only closes the sheet.
 */
package com.valsavia.hising.ui.share;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valsavia.hising.R;
import com.valsavia.hising.databinding.DialogFragmentShareSceneBinding;
import com.valsavia.hising.ui.widget.BaseBottomSheetDialogFragment;

import java.util.ArrayList;

import unnamed.ShareSceneItem;

public class ShareSceneDialogFragment extends BaseBottomSheetDialogFragment<DialogFragmentShareSceneBinding> {
    public final ArrayList<ShareSceneItem> sceneItems = new ArrayList<>();
    /**
     * The listener is optional and must be set before the user taps; a null listener means a
     * selection only dismisses.
     */
    public OnSceneSelectedListener listener;

    public interface OnSceneSelectedListener {
        void onSceneSelected(String scene);
    }

    @Override
    public DialogFragmentShareSceneBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogFragmentShareSceneBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        getBinding().titleText.setText(getString(R.string.share_to));
        //关闭事件
        getBinding().closeText.setOnClickListener(v -> dismiss());
        getBinding().sceneList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // initView runs on every view creation, and clearing first keeps a recreated view from
        // holding duplicate entries.
        sceneItems.clear();
        sceneItems.add(new ShareSceneItem("share_wx_scene_session", R.drawable.wx_icon, getString(R.string.share_wx_friend)));
        sceneItems.add(new ShareSceneItem("share_wx_scene_timeline", R.drawable.wx_moments_icon, getString(R.string.share_wx_moment)));
        ShareSceneAdapter adapter = new ShareSceneAdapter();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null) {
                // The position maps straight to sceneItems because that same list is handed to the
                // adapter.
                listener.onSceneSelected(sceneItems.get(position).getScene());
            }
            // The sheet closes after every tap, whether or not a listener received the scene.
            dismiss();
        });
        getBinding().sceneList.setAdapter(adapter);
        adapter.setList(sceneItems);
    }
}
