/*
 * Shows the images passed in the "imagePaths" extra in a pager and keeps an indicator such as
 * "2/5" in step with the selected page. The base class supplies the pager and currentIndex, and
 * this class adds a white title, a back arrow, a spacer under the transparent status bar and a
 * hidden save button.
 */
package com.valsavia.hising.ui.activity.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.List;

import unnamed.BaseLayoutActivity;

public class PreviewAlbumActivity extends BaseLayoutActivity {
    public Toolbar toolbar;
    public View statusBarView;
    public TextView titleView;
    public TextView pageIndicator;
    /**
     * Images read from the intent in onCreate; only their count is used here, as the indicator's
     * total.
     */
    public List<IThumbViewInfo> imagePaths;

    @Override
    public int setContentLayout() {
        return R.layout.layout_album_images_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = findViewById(R.id.tv_title);
        titleView.setTextColor(Color.WHITE);
        titleView.setText("预览图片");
        toolbar = findViewById(R.id.toolbar_container);
        toolbar.setNavigationIcon(R.drawable.icon_arrow_return_black);
        statusBarView = findViewById(R.id.status_bar_view);
        pageIndicator = findViewById(R.id.tv_pager_indicator);
        imagePaths = getIntent().getParcelableArrayListExtra("imagePaths");
        //设置界面全屏
        ImmersionBar.with(this)
                //设置底部导航条颜色
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // The window draws under the transparent status bar, so this spacer is given the status
        // bar height to push the toolbar below it.
        ViewGroup.LayoutParams para = statusBarView.getLayoutParams();
        para.width = ViewGroup.LayoutParams.MATCH_PARENT;
        para.height = ImmersionBar.getStatusBarHeight(this);
        statusBarView.setLayoutParams(para);
        toolbar.setNavigationOnClickListener(this::onBackClick);

        // currentIndex counts from zero but is shown counting from one. For example, 0 of 5
        // images shows "1/5".
        setPageTitle((currentIndex + 1) + "/" + imagePaths.size());

        // Only onPageSelected acts. It rewrites the indicator from the zero-based position, e.g.
        // position 2 of 5 shows "3/5".
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPageTitle((position + 1) + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The save container in the shared layout is hidden, so this screen offers no save action.
        View saveView = findViewById(R.id.ll_save_image_container);
        saveView.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Skips the update when the indicator view was not found in the layout.
     */
    public void setPageTitle(String text) {
        if (pageIndicator != null) {
            pageIndicator.setText(text);
        }
    }
}
