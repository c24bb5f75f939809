/*
 * Supplies the load-more footer views for a BaseQuickAdapter list from a single inflated layout.
 * Each state getter returns the matching child view. The loading getter puts a frame animation on
 * the arrow image and starts it, while the complete, end and fail getters stop that same
 * animation.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.R;

public class ClassicsLoadMoreView extends BaseLoadMoreView {

        @Override
        public View getRootView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more, parent, false);
        }

        @Override
        public View getLoadingView(BaseViewHolder holder) {
            ImageView view = holder.findView(R.id.srl_classics_arrow);
            // The background is set again on every loading call, then started from the drawable
            // the view now holds.
            view.setBackgroundResource(R.drawable.loading_anim);
            AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
            animationDrawable.start();
            return holder.findView(R.id.load_more_loading_view);
        }

        @Override
        public View getLoadComplete(BaseViewHolder holder) {
            ImageView view = holder.findView(R.id.srl_classics_arrow);
            // The cast relies on the arrow's background being an AnimationDrawable, as set by
            // getLoadingView.
            AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
            animationDrawable.stop();
            return holder.findView(R.id.load_more_load_complete_view);
        }

        @Override
        public View getLoadEndView(BaseViewHolder holder) {
            ImageView view = holder.findView(R.id.srl_classics_arrow);
            AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
            animationDrawable.stop();
            return holder.findView(R.id.load_more_load_end_view);
        }

        @Override
        public View getLoadFailView(BaseViewHolder holder) {
            ImageView view = holder.findView(R.id.srl_classics_arrow);
            AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
            animationDrawable.stop();
            return holder.findView(R.id.load_more_load_fail_view);
        }
}
