/*
 * Static helpers put a user tag's frame and icon onto views. Frame images and icons load through
 * Glide, and the frame color becomes the border color of an RRelativeLayout. Views are only made
 * visible here, never hidden, so a view keeps its earlier state when the tag lacks that part.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valsavia.baselibrary.bean.AppUserTagBean;
import com.ruffian.library.widget.RRelativeLayout;


public class AvatarFrameBinder {
    //绑定头像框
    public static void bindFrame(AppUserTagBean tag, ImageView binding) {
        if (tag == null) {
            return;
        }
        // A null frame leaves the view untouched, including any image it already shows.
        if (tag.frame != null) {
            binding.setVisibility(View.VISIBLE);
            Glide.with(binding).load(tag.frame.url).into(binding);
        }
    }

    //绑定图章和头像框
    public static void bindIconAndFrame(AppUserTagBean tag, RRelativeLayout binding, ImageView iconBinding) {
        if (tag == null) {
            return;
        }
        if (!TextUtils.isEmpty(tag.icon)) {
            iconBinding.setVisibility(View.VISIBLE);
            Glide.with(iconBinding).load(tag.icon).into(iconBinding);

        }
        if (tag.frame != null) {
            binding.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one that is not in "#RRGGBB" form.
            binding.getHelper().setBorderColorNormal(Color.parseColor(tag.frame.color));
        }
    }

    public static void bindFrameWithLayout(AppUserTagBean tag, RRelativeLayout binding, ImageView iconBinding) {
        if (tag == null) {
            return;
        }
        if (tag.frame != null) {
            // Here the frame image goes into iconBinding, while the layout gets only visibility
            // and the border color.
            Glide.with(iconBinding).load(tag.frame.url).into(iconBinding);
            binding.setVisibility(View.VISIBLE);
            binding.getHelper().setBorderColorNormal(Color.parseColor(tag.frame.color));
        }
    }


}
