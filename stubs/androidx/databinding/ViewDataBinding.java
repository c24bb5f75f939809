// Stand-in for androidx.databinding.ViewDataBinding (databinding runtime, not served; BRVAH's holders refer to it).
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
        root.setTag(DataBindingUtil.TAG_KEY, this);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
