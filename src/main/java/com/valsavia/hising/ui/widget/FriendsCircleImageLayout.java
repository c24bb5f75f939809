/*
 * Lays out image tiles in a row-major grid whose column count and tile size depend on the number
 * of children: one child gets a single large tile, two or four get two columns, and any other
 * count gets three. setImageUrls clears the grid, sets the tile aspect ratio and adds one rounded,
 * Glide-loaded tile per URL; each tile opens a numbered preview gallery at its own index.
 * onMeasure must run before onLayout, because it stores the columnCount, itemWidth and itemHeight
 * that onLayout and the size helpers read.
 */
package com.valsavia.hising.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.UserViewInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.ActivityStack;

/**
 * 朋友圈图片九宫布局
 */
public class FriendsCircleImageLayout extends ViewGroup {

    /**
     * 默认的Item宽高比
     */
    public float itemAspectRatio;
    public FriendsCircleImageLayout(Context context) {
        this(context, null);
    }
    public FriendsCircleImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public FriendsCircleImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Spacing is kept in pixels, so 8dp becomes 24px on a 3x-density screen.
        spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultSpacing, context
                .getResources().getDisplayMetrics());

    }

    public int itemWidth;
    public int itemHeight;
    /**
     * 间距，默认8dp
     */
    public float spacing;
    public final float defaultSpacing = 8;
    public int columnCount;
    /**
     * 图片只有一张时进行等比例缩放
     */
    public final float singleImageRatio = 0.7714286f;
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With one child, the tile width is a fixed fraction of the full available width, with no
        // padding subtracted. For example, 700px gives 540, and with the 140/105 ratio the height
        // is 540 / 1.333 = 405. A ratio below 1 instead uses that width as the height and narrows
        // the width.
        if (count == 1) {
            columnCount = 1;
            itemWidth = (int) (availableWidth * singleImageRatio);
            if (itemAspectRatio < 1){
                itemHeight = itemWidth;
                itemWidth = (int)(itemWidth * itemAspectRatio);
            }else {
                itemHeight = (int)(itemWidth / itemAspectRatio);
            }
        } else if (count == 2) {
            columnCount = 2;
            // Two or four images use two columns. Each is two fifths of the width left after
            // padding and two spacings: 1000px with 24px spacing gives (1000 - 48) * 2 / 5 = 380.
            itemWidth = (int) ((availableWidth - getPaddingLeft()
                    - getPaddingRight() - spacing * 2) * 2 / 5);
            itemHeight = (int)(itemWidth / itemAspectRatio);
        } else if (count == 4) {
            columnCount = 2;
            itemWidth = (int) ((availableWidth - getPaddingLeft()
                    - getPaddingRight() - spacing * 2) * 2 / 5);
            itemHeight = (int)(itemWidth / itemAspectRatio);
        } else {
            columnCount = 3;
            // Three columns share that remaining width evenly: (1000 - 48) / 3 = 317.
            itemWidth = (int) ((availableWidth - getPaddingLeft()
                    - getPaddingRight() - spacing * 2) / 3);
            itemHeight = (int)(itemWidth / itemAspectRatio);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            // Writing the tile size into each child's layout params makes measureChild produce
            // exact specs for it.
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only non-exact specs are replaced by the computed grid size; an EXACTLY width or height
        // from the parent passes through unchanged.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            int heightSize = computeHeight(itemHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if(widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED){
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(computeWidth(itemWidth), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final int computeHeight(int itemHeight) {
        int height = getPaddingTop() + getPaddingBottom();
        int count = getChildCount();
        if (count > 0) {
            // row is the zero-based index of the last row. For example, 5 children in 3 columns
            // give row 1, so the height is 2 tiles plus 1 spacing plus vertical padding. With zero
            // children, the height is the padding alone.
            int row = (count - 1) / columnCount;
            height += (int) ((row + 1) * itemHeight + row * spacing);
        }
        return height;
    }

    public final int computeWidth(int itemWidth) {
        int width = getPaddingLeft() + getPaddingRight();
        int count = getChildCount();
        if (count > 0) {
            // When there are fewer children than columns, the width shrinks to just those tiles
            // and the gaps between them.
            if (count < columnCount) {
                width += (int) (itemWidth * count + spacing * (count - 1));
            } else {
                width += (int) (itemWidth * columnCount + spacing * (columnCount - 1));
            }
        }
        return width;
    }

    @Override
    public void measureChild(View child, int parentWidthMeasureSpec,
                                int parentHeightMeasureSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // The layout params hold the exact tile size set in onMeasure, so getChildMeasureSpec
        // turns them into EXACTLY specs whatever the parent's mode.
        int childWidthSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.width);
        int childHeightSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.height);
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // Tiles fill rows left to right. With 3 columns, child 4 lands in column 1 of row 1,
            // offset by one tile plus one spacing on each axis from the padded corner.
            int column = i % columnCount;
            int row = i / columnCount;
            int left = (int) (getPaddingLeft() + (itemWidth + spacing) * column);
            int top = (int) (getPaddingTop() + (itemHeight + spacing) * row);
            int right = left + itemWidth;
            int bottom = top + itemHeight;
            childView.layout(left, top, right, bottom);
        }
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * onMeasure reassigns columnCount from the child count, so a value set here lasts only until
     * the next measure pass.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        invalidate();
    }

    public void setImageUrls(List<String> urls){
        removeAllViews();
        // Old tiles are removed first; a null or empty list leaves the grid empty and the ratio
        // unchanged.
        if (urls == null || urls.size() == 0){
            return;
        }
        // A single image gets a ratio above 1, making the tile wider than tall, while several
        // images get square tiles; onMeasure reads this value.
        if (urls.size() == 1){
            itemAspectRatio = 140f / 105f;
        }else{
            itemAspectRatio = 1.0f;
        }
        // A single list of preview entries, in URL order, is shared by every tile's click
        // listener.
        final List<UserViewInfo> viewInfos = new ArrayList<>();
        for (String url: urls) {
            viewInfos.add(new UserViewInfo(url));
        }
        for (int i = 0; i < urls.size(); i++) {
            final int index = i;
            RoundedImageView roundedImageView = new RoundedImageView(getContext());
            roundedImageView.setCornerRadius(DensityUtil.dp2px(MainApplication.getInstance(), 4.0f));
            roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(getContext())
                    .load(urls.get(i))
                    .placeholder(R.drawable.default_bg)
                    .error(R.drawable.photo)
                    .into(roundedImageView);
            addView(roundedImageView);

            roundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] screenLocation = new int[2];
                    v.getLocationOnScreen(screenLocation);
                    // The tapped tile's on-screen rectangle is stored in its entry before the
                    // preview opens at that index on the current activity.
                    viewInfos.get(index).setBounds(new Rect(screenLocation[0],screenLocation[1],screenLocation[0]
                            + v.getWidth(),screenLocation[1] + v.getHeight()));
                    GPreviewBuilder.from(ActivityStack.getInstance().getCurrentActivity())
                            .setData(viewInfos) // 支持泛型
                            .setCurrentIndex(index)
                            .setSingleFling(true)
                            .setDrag(true)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
        }
    }

    public float getItemAspectRatio() {
        return itemAspectRatio;
    }

    public void setItemAspectRatio(float itemAspectRatio) {
        this.itemAspectRatio = itemAspectRatio;
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        invalidate();
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }
}
