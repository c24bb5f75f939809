// Stand-in for androidx.databinding.DataBindingUtil (databinding runtime, not served): the app has no data-binding layouts.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    /** Tag key under which a ViewDataBinding keeps itself on its root view. */
    static final int TAG_KEY = 0x7e000001;

    private DataBindingUtil() {
    }

    /** The binding already made for this root view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object tag = view == null ? null : view.getTag(TAG_KEY);
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }

    /** No layout of this app is a data-binding layout, so only an existing binding can be returned. */
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding == null) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        return binding;
    }
}
