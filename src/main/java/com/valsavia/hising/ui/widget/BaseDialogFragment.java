/*
 * Base for centered dialogs built on view binding, with the same binding lifecycle and
 * initView-then-initData order as the bottom-sheet base. In onStart it applies the DialogConfig to
 * the dialog and its window: size, dim, gravity, animation, background and cancel behavior.
 * Callers change config before the dialog starts, because the values are read again on each
 * onStart.
 */
package com.valsavia.hising.ui.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogFragment<VB extends ViewBinding> extends AppCompatDialogFragment {
    public VB binding;
    public DialogConfig config = new DialogConfig();

    public VB getBinding() {
        return binding;
    }

    @Override
    public void dismiss() {
        // When the fragment is not shown as a dialog, dismiss does nothing.
        if (getShowsDialog()) {
            super.dismiss();
        }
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
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // cancelable and canceledOnTouchOutside are boxed Booleans, so a null value throws
            // here when it is unboxed.
            dialog.setCancelable(config.cancelable);
            dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // On the back key's down event, returning true consumes it when the dialog
                        // is not cancelable; when it is cancelable, false lets normal handling
                        // close the dialog.
                        return !config.cancelable;
                    }
                }
                return false;
            });

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = config.width;
            layoutParams.height = config.height;

            layoutParams.dimAmount = config.dimAmount;
            layoutParams.gravity = config.gravity;

            window.setAttributes(layoutParams);
            // A value of 0 keeps the animations from the dialog's style.
            if(config.windowAnimations != 0) {
                window.setWindowAnimations(config.windowAnimations);
            }
            // The default transparent background leaves the dialog's own layout to draw anything
            // visible.
            window.setBackgroundDrawable(config.background);
        }
    }

    public static class DialogConfig {
        public int width = WindowManager.LayoutParams.MATCH_PARENT;
        public int height = WindowManager.LayoutParams.WRAP_CONTENT;
        public float dimAmount = 0.5f;//阴影透明度
        public int gravity = Gravity.CENTER;//居中

        @StyleRes
        public int windowAnimations = 0;
        public Boolean canceledOnTouchOutside = true;
        public Boolean cancelable = true;
        public ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
    }
}
