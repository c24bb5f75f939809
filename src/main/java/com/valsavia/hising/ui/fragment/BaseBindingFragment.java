/*
 * Base fragment that inflates a subclass-supplied view binding, runs initView each time a view is
 * created, and runs initData once per fragment instance on its first resume. It also owns a
 * loading dialog that is built on first use and is dismissed and dropped along with the view. It
 * adds helpers for the login token check and the screen width.
 */
package com.valsavia.hising.ui.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import unnamed.LoadingDialog;
import unnamed.UserInfoManager;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;
    /**
     * Stays true until the first onResume calls initData. onDestroyView does not reset it, so
     * recreating the view does not reload data.
     */
    public boolean initPending = true; // 初始化数据
    public ProgressDialog progressDialog;


    public void dismissProgress() {
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public VB getBinding() {
        return binding;
    }

    // 判断登录状态
    public boolean hasToken() {
        return !TextUtils.isEmpty(UserInfoManager.getToken());
    }

    public void showProgress() {
        showProgressDialog(true);
    }

    public void showProgressDialog(boolean cancelable) {
        // The cancelable flag is applied only when the dialog is first built. Later calls reuse
        // that dialog and ignore the argument until onDestroyView clears it.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(requireContext());
            progressDialog.setCancelable(cancelable);
        }

        progressDialog.show();


    }

    // 获取屏幕宽度
    public int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Requires the fragment to be attached, since getActivity supplies the window manager.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    // 抽象方法，子类必须实现获取ViewBinding
    public abstract VB createBinding(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container
    );

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is stored before onViewCreated calls initView, so subclasses can use
        // getBinding there.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    // 可重写的初始化方法
    public void initView() {}

    @Override
    public void onResume() {
        super.onResume();
        if (initPending) {
            initData();
            initPending = false;
        }
    }

    // 数据加载方法
    public void initData() {}


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissProgress();
        // Clearing both fields makes the next view build a fresh dialog and keeps no references to
        // the destroyed views.
        progressDialog = null;
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
