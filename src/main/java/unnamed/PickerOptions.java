/*
 * Holds the configuration of a wheel picker from the pickerview library as public mutable fields.
 * The constructor fills in defaults: the same color for center and outer text, size 18 at 1.6 line
 * spacing, nine visible items, a monospace typeface and the FILL divider type. It also picks the
 * layout from its argument. Listeners, context, decor view, custom layout and labels start null
 * and are left for callers to set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

public class PickerOptions {

    public al1 pickerLayout;

    public String labelFirst;
    public String labelSecond;
    public String labelThird;
    public String titleText;
    public String cancelText;
    public String submitText;
    public int layoutId;
    /**
     * Not set in the constructor, so these start at 0, as do linkage, isCenterLabel, isTitle,
     * titleColor, subtitleColor and subtitleSize.
     */
    public int optionFirst;
    public int optionSecond;
    public int optionThird;

    public boolean linkage;
    public boolean cyclic;
    public boolean isCenterLabel;
    public boolean isTitle;
    public boolean isCenterDisplay;
    public boolean isDialog;

    @ColorInt
    public int textColorCenter;
    @ColorInt
    public int textColorOut;
    @ColorInt
    public int dividerColor;
    @ColorInt
    public int backgroundColor;
    @ColorInt
    public int dividerColorBg;
    @ColorInt
    public int titleColor;
    @ColorInt
    public int subtitleColor;
    @ColorInt
    public int colorCancel;
    @ColorInt
    public int colorSubmit;
    @ColorInt
    public int colorDivider;

    @ColorInt
    public int textColorDividerAlpha;

    public float lineSpacingMultiplier;
    public boolean isCyclicLoop;
    public boolean isTouchable;
    public int gravity;
    public int gravityLabel;
    public int textSizeCenter;
    public int textSizeOut;
    public int subtitleSize;
    public Typeface typeface;
    public WheelView.DividerType dividerType;
    public int itemsVisible;
    public boolean isDrawOutline;
    public boolean[] typeFlags;
    public nq customLayout;
    public zk1 selectListener;
    public View.OnClickListener cancelListener;
    public ViewGroup decorView;
    public Context context;
    public boolean isAlphaGradient;

    public PickerOptions(int type) {
        this.gravity = Gravity.CENTER;
        this.textColorCenter = 0xFF057DFF; // 中间颜色
        this.textColorOut = 0xFF057DFF; // 其他两边的颜色
        this.dividerColor = 0xFF000000; // 分割线的颜色
        this.backgroundColor = 0xFFFFFFFF; // 背景色
        this.dividerColorBg = 0xFFF5F5F5; // 分割线背景色
        this.gravityLabel = Gravity.CENTER; // 中间item的label
        this.textSizeCenter = 18; //WheelView的ItemTextSize总大小
        this.textSizeOut = 18;
        this.colorCancel = 0xFFA8A8A8;       //取消按钮文字颜色
        this.colorSubmit = 0xFF2A2A2A;       //确定按钮文字颜色
        this.colorDivider = 0xFFD5D5D5;         //分割线颜色
        // Defaults to the same value as backgroundColor.
        this.textColorDividerAlpha = 0xFFFFFFFF;
        this.lineSpacingMultiplier = 1.6f;  //条目间距倍数
        this.isCyclicLoop = true;         //循环滚动
        this.isTouchable = false;   //是否可以点击外部取消
        this.typeface = Typeface.MONOSPACE;     //字体样式
        this.dividerType = WheelView.DividerType.FILL;//分隔线类型
        this.itemsVisible = 9; //显示多少个item
        this.isDrawOutline = false;  // 外部外观线。
        // Six entries with the first three set; a new array per instance, so changing one
        // PickerOptions' flags leaves others untouched.
        this.typeFlags = new boolean[]{true, true, true, false, false, false};
        this.isAlphaGradient = false;
        this.isCenterDisplay = false;
        this.isDialog = false;
        // cyclic is a separate field from isCyclicLoop, which is set to true above.
        this.cyclic = false;

        // Any type other than 1, including 0 or negatives, selects the time layout.
        if(type  == 1) {
            this.layoutId = R.layout.pickerview_options;
        } else {
            this.layoutId = R.layout.pickerview_time;
        }
    }
}
