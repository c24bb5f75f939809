/*
 * Base for bottom sheets built on view binding. It applies the BottomSheetDialog style and
 * inflates the subclass's binding. After the view is created it calls initView and then initData.
 * The binding is only valid between onCreateView and onDestroyView.
 */
package com.valsavia.hising.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valsavia.hising.R;

public abstract class BaseBottomSheetDialogFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {
    public VB binding;

    public VB getBinding() {
        return binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getBinding returns null, so work that finishes after the view is destroyed
        // must not touch it.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so views and adapters exist before any data is loaded
        // into them.
        initView();
        initData();
    }

    public abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public void initView() {
    }

    public void initData() {
    }
}
