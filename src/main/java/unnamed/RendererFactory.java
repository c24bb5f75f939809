package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * {@link RendererHolder} 工厂接口。
 *
 */
public interface RendererFactory {
    /**
     * 创建一个新的 {@link RendererHolder} 实例。
     *
     * @param context      Context
     * @param refreshLayout RefreshLayout
     * @return {@link RendererHolder}。
     */
    @NonNull
    RendererHolder create(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
