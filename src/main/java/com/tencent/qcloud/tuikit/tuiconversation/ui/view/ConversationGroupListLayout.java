/*
 * A vertical RecyclerView that shows conversations through a ConversationListAdapter and asks a
 * ConversationGroupPresenter for more rows when scrolling stops on the last fully visible item.
 * Every constructor runs init, so the layout manager and animator are set up before any adapter is
 * attached. setAdapter keeps only a ConversationListAdapter, and the styling and listener setters
 * forward to mAdapter, so those setters need setAdapter called first. The presenter is optional:
 * without one, loading never reports finished and load requests are skipped.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationGroupPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.IConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.IConversationListLayout;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnChildClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemLongClickListener;

public class ConversationGroupListLayout extends RecyclerView implements IConversationListLayout {

    private ConversationListAdapter mAdapter;

    private ConversationGroupPresenter presenter;

    private boolean isFolded = false;

    public ConversationGroupListLayout(Context context) {
        super(context);
        init();
    }

    public ConversationGroupListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationGroupListLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void disableItemUnreadDot(boolean disable) {
        mAdapter.disableItemUnreadDot(disable);
    }

    /**
     * With a view cache size of 0, rows that scroll off are not kept aside and are rebound when
     * they come back. Turning off change animations makes item updates redraw in place with no
     * crossfade.
     */
    public void init() {
        setLayoutFrozen(false);
        setItemViewCacheSize(0);
        setHasFixedSize(true);
        setFocusableInTouchMode(false);
        LinearLayoutManager manager = new CustomLinearLayoutManager(getContext());
        manager.setOrientation(VERTICAL);
        setLayoutManager(manager);
        // The null check covers an animator that has been removed; the default RecyclerView
        // animator is a SimpleItemAnimator.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) getItemAnimator();
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
    }

    public void setPresenter(ConversationGroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public ConversationGroupListLayout getListLayout() {
        return this;
    }

    /**
     * Any adapter that is not a ConversationListAdapter is ignored, so neither the view nor
     * mAdapter changes.
     */
    @Override
    public void setAdapter(IConversationListAdapter adapter) {
        if (adapter instanceof ConversationListAdapter) {
            ConversationListAdapter listAdapter = (ConversationListAdapter) adapter;
            super.setAdapter(listAdapter);
            mAdapter = listAdapter;
        }
    }

    /**
     * Returns false when no presenter is set, so a missing presenter looks like a list that still
     * has more to load.
     */
    public boolean isLoadCompleted() {
        if (null != presenter) {
            return presenter.isLoadFinished();
        }
        return false;
    }

    public void loadConversation(long seq) {
        if (null != presenter) {
            presenter.loadConversation(seq);
        }
    }

    /**
     * Paging check that runs only once scrolling settles into the idle state, not on every scroll
     * frame.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Example: with 20 items, a last fully visible position of 19 equals 20 - 1 and triggers a
        // load. With an empty adapter, RecyclerView reports -1, which equals 0 - 1, so an empty
        // list also triggers a load.
        int lastCompletePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        if (mAdapter != null && lastCompletePosition == mAdapter.getItemCount() - 1 && !isLoadCompleted()) {
            // The adapter is put into its loading state before the request starts; a missing
            // presenter sets the state but sends no request.
            mAdapter.onLoadingStateChanged(true);
            if (null != presenter) {
                presenter.loadMoreConversation();
            }
        }
    }

    @Override
    public void setBackground(int color) {
        this.setBackgroundColor(color);
    }

    @Override
    public void setItemAvatarRadius(int radius) {
        mAdapter.setItemAvatarRadius(radius);
    }

    @Override
    public void setItemDateTextSize(int size) {
        mAdapter.setItemDateTextSize(size);
    }

    @Override
    public void setItemTopTextSize(int size) {
        mAdapter.setItemTopTextSize(size);
    }

    @Override
    public void setItemBottomTextSize(int size) {
        mAdapter.setItemBottomTextSize(size);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mAdapter.setOnChildClickListener(listener);
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mAdapter.setOnItemLongClickListener(listener);
    }

}
