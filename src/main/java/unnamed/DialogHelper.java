/*
 * Builds and shows the app's modal dialogs from static methods, each taking a Context and often a
 * callback. Each show method inflates a layout, fills its texts, creates an AlertDialog with a
 * transparent window background, calls show(), and only then installs the inflated view as the
 * window content. Many button clicks go to small static handlers that notify an optional listener
 * and then dismiss the dialog, so the caller gets one callback per choice. State lives only in
 * locals captured by each dialog's listeners, such as a one-element array holding a selected index
 * or a progress counter.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.valsavia.baselibrary.bean.SingerAuditionSubmit;
import com.valsavia.hising.model.entity.SelfPriceData;
import com.valsavia.hising.ui.activity.AgentWebActivity;
import com.valsavia.hising.ui.activity.homepage.EditPersonalInfoActivity;
import com.tencent.qcloud.tuicore.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Has no fields, so each show call creates an independent dialog and nothing carries over between
 * calls.
 */
public class DialogHelper {
    /**
     * Receives the two button outcomes of the two-button dialogs; every handler here checks it for
     * null before calling, so callers may pass null to get dismissal only.
     */
    public interface DialogActionListener {
        void onCancelClick();

        void onConfirmClick();
    }

    /**
     * Called by submitReason with the trimmed text, which is never empty when it arrives here.
     */
    public interface ReasonCallback {
        void onReasonSubmitted(final String reason);
    }

    /**
     * Receives 0 or 1 after a row tap, or the caller's untouched default index if no row was
     * tapped before confirming.
     */
    public interface OptionCallback {
        void onOptionSelected(final int option);
    }

    /**
     * Starts the profile editor before dismissing, so the new screen is launched while the
     * dialog's context is still in use; no new-task flag is added, so the context needs to be an
     * Activity for startActivity to succeed.
     */
    public static void startEditPersonalInfo(final Context context, final AlertDialog alertDialog, final View view) {
        Intent editPersonalInfoIntent = new Intent(context, EditPersonalInfoActivity.class);
        context.startActivity(editPersonalInfoIntent);
        alertDialog.dismiss();
    }

    /**
     * Used by showTitledDialog; the listener is notified first and the dialog is closed even when
     * the listener is null.
     */
    public static void onCancelPressed(final DialogActionListener listener, final AlertDialog alertDialog, final View view) {
        if (listener != null) {
            listener.onCancelClick();
        }
        alertDialog.dismiss();
    }

    public static void onConfirmPressed(final DialogActionListener listener, final AlertDialog alertDialog, final View view) {
        if (listener != null) {
            listener.onConfirmClick();
        }
        alertDialog.dismiss();
    }

    /**
     * Same contract as onCancelPressed, used by showCustomButtonDialog's cancel button.
     */
    public static void onCancelTapped(final DialogActionListener listener, final AlertDialog alertDialog, final View view) {
        if (listener != null) {
            listener.onCancelClick();
        }
        alertDialog.dismiss();
    }

    public static void onConfirmTapped(final DialogActionListener listener, final AlertDialog alertDialog, final View view) {
        if (listener != null) {
            listener.onConfirmClick();
        }
        alertDialog.dismiss();
    }

    /**
     * Same contract again, wired to showThreeLineDialog's cancel button; the confirm variant below
     * mirrors it with onConfirmClick.
     */
    public static void onCancelClicked(final DialogActionListener listener, final AlertDialog alertDialog, final View view) {
        if (listener != null) {
            listener.onCancelClick();
        }
        alertDialog.dismiss();
    }

    public static void onConfirmClicked(final DialogActionListener listener, final AlertDialog alertDialog, final View view) {
        if (listener != null) {
            listener.onConfirmClick();
        }
        alertDialog.dismiss();
    }

    /**
     * The clicked view is accepted only so the method matches the click-lambda shape; it is
     * ignored.
     */
    public static void dismissDialog(final AlertDialog alertDialog, final View view) {
        alertDialog.dismiss();
    }

    public static void closeDialog(final AlertDialog alertDialog, final View view) {
        alertDialog.dismiss();
    }

    /**
     * Shows a non-cancelable two-option picker; the option is delivered through optionCallback
     * only when confirm is tapped, while cancel closes without any callback.
     */
    public static void showChoiceDialog(final Context context, final int defaultSelectedIndex, final OptionCallback optionCallback) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(2131493097, null);
        final TextView confirmView = view.findViewById(2131297916);
        TextView cancelView = view.findViewById(2131297898);
        ConstraintLayout firstOptionLayout = view.findViewById(2131296514);
        ConstraintLayout secondOptionLayout = view.findViewById(2131296493);
        final ImageView selectIndicator0 = view.findViewById(2131296890);
        final ImageView selectIndicator1 = view.findViewById(2131296844);

        // The dialog is built empty because its content is replaced by the inflated view after
        // show().
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets the inflated layout's own shape and corners be the
        // visible frame.
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        // With both touch-outside and back disabled, the buttons are the only way to close this
        // dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // show() runs first because AlertDialog installs its own content when it is first shown;
        // setting the window content earlier would be overwritten.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // AlertDialog sets this flag when it sees no text-input view, which blocks the soft
        // keyboard; clearing it keeps input in custom layouts usable.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);

        // Cancel only dismisses; optionCallback is not called on this path.
        cancelView.setOnClickListener(clickedView -> dismissOnClick(alertDialog, clickedView));

        // A one-element array acts as a mutable holder the row listeners can write and the confirm
        // lambda can read, since captured locals must be effectively final.
        final int[] selectedIndex = {defaultSelectedIndex};

        // Any default other than 1 paints the first row as chosen, but the array keeps the raw
        // default: with defaultSelectedIndex 5 the first row looks selected, yet confirming
        // without a tap reports 5.
        if (defaultSelectedIndex == 1) {
            selectIndicator0.setBackgroundResource(2131231394);
            selectIndicator1.setBackgroundResource(2131231391);
        } else {
            selectIndicator0.setBackgroundResource(2131231391);
            selectIndicator1.setBackgroundResource(2131231394);
        }

        // The array is read at click time, so confirm reports whichever row was tapped last.
        confirmView.setOnClickListener(clickedView -> notifyOptionSelected(optionCallback, selectedIndex, alertDialog, clickedView));

        // Each row tap writes its index and swaps the two indicator drawables, so exactly one
        // indicator shows the chosen look at a time.
        firstOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                selectedIndex[0] = 0;
                selectIndicator0.setBackgroundResource(2131231391);
                selectIndicator1.setBackgroundResource(2131231394);
            }
        });

        secondOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                selectedIndex[0] = 1;
                selectIndicator0.setBackgroundResource(2131231394);
                selectIndicator1.setBackgroundResource(2131231391);
            }
        });
    }

    /**
     * Shows a cancelable text-entry dialog with a live character counter; OK hands the trimmed
     * text to reasonCallback through submitReason.
     */
    public static void showReasonInputDialog(final Context context, final ReasonCallback reasonCallback) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(2131493072, null);
        final EditText editText = view.findViewById(2131296695);
        final TextView tv_num = view.findViewById(2131298051);
        TextView tv_cancle = view.findViewById(2131296449);
        TextView tv_ok = view.findViewById(2131296576);

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        // Unlike most dialogs here, this one can be closed by an outside touch or back, and in
        // that case reasonCallback is never called.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);

        tv_cancle.setOnClickListener(clickedView -> dismissOnTouch(alertDialog, clickedView));

        // Validation and dismissal happen in submitReason, which keeps the dialog open when the
        // text is blank.
        tv_ok.setOnClickListener(clickedView -> submitReason(editText, reasonCallback, alertDialog, clickedView));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range, so pastes and deletions
                // give the full current length.
                String inputText = editText.getText().toString();
                int length = inputText.length();
                // Typing "abc" shows "3/30"; the counter only displays the length and does not
                // trim or limit the text itself.
                tv_num.setText(length + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows a non-cancelable message with two buttons; each button notifies listener and then
     * dismisses through invokeCancelCallback or invokeConfirmCallback.
     */
    public static void showMessageDialog(Context context, String messageText, DialogActionListener listener) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(2131493107, null);
        TextView tv = view.findViewById(2131297919);
        tv.setText(messageText);
        TextView confrim_text = view.findViewById(2131297916);
        TextView cancel_text = view.findViewById(2131297898);

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);

        cancel_text.setOnClickListener(clickedView -> invokeCancelCallback(listener, alertDialog, clickedView));

        confrim_text.setOnClickListener(clickedView -> invokeConfirmCallback(listener, alertDialog, clickedView));
    }

    /**
     * Prompts to complete the profile; confirm opens the profile editor, cancel just closes, and
     * there is no callback to the caller.
     */
    public static void showCompleteInfoDialog(final Context context) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        //设置你的布局
        View view = LayoutInflater.from(context).inflate(2131493113, null);
        TextView tv_confrim = view.findViewById(2131297916);
        TextView tv_cancle = view.findViewById(2131297898);

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);

        tv_cancle.setOnClickListener(clickedView -> dismissOnPress(alertDialog, clickedView));

        tv_confrim.setOnClickListener(clickedView -> startEditPersonalInfo(context, alertDialog, clickedView));
    }

    /**
     * Same two-button flow as showMessageDialog but with a separate title view in the layout.
     */
    public static void showTitledDialog(Context context, String titleText, String messageText, DialogActionListener listener) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(2131493116, null);
        TextView tv_title = view.findViewById(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_title);
        TextView tv = view.findViewById(2131297919);
        tv_title.setText(titleText);
        tv.setText(messageText);
        TextView confrim_text = view.findViewById(2131297916);
        TextView cancel_text = view.findViewById(2131297898);

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);

        cancel_text.setOnClickListener(clickedView -> onCancelPressed(listener, alertDialog, clickedView));

        confrim_text.setOnClickListener(clickedView -> onConfirmPressed(listener, alertDialog, clickedView));
    }

    /**
     * Shares its layout with showTitledDialog; null or empty button labels fall back to built-in
     * cancel and confirm captions.
     */
    public static void showCustomButtonDialog(Context context, String titleText, String contentText, String cancelButtonText, String confirmButtonText, DialogActionListener listener) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(2131493116, null);
        TextView tv_title = view.findViewById(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_title);
        TextView tv = view.findViewById(2131297919);
        tv_title.setText(titleText);
        tv.setText(contentText);
        TextView confirmButton = view.findViewById(2131297916);
        TextView cancelButton = view.findViewById(2131297898);
        // TextUtils.isEmpty treats null and "" alike, so passing null for a label selects the
        // default caption.
        if (TextUtils.isEmpty(cancelButtonText)) {
            cancelButton.setText("取消");
        } else {
            cancelButton.setText(cancelButtonText);
        }
        if (TextUtils.isEmpty(confirmButtonText)) {
            confirmButton.setText("确定");
        } else {
            confirmButton.setText(confirmButtonText);
        }

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);

        cancelButton.setOnClickListener(clickedView -> onCancelTapped(listener, alertDialog, clickedView));

        confirmButton.setOnClickListener(clickedView -> onConfirmTapped(listener, alertDialog, clickedView));
    }

    /**
     * Fills a title, a message and one content line; content2Text and content3Text serve as the
     * cancel and confirm labels, with the same empty-to-default rule as showCustomButtonDialog.
     */
    public static void showThreeLineDialog(Context context, String titleText, String msgText, String content1Text, String content2Text, String content3Text, DialogActionListener listener) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(2131493117, null);
        TextView tv_title = view.findViewById(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_title);
        TextView tv_msg = view.findViewById(2131297919);
        TextView tv_content1 = view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_content1);
        tv_title.setText(titleText);
        tv_msg.setText(msgText);
        tv_content1.setText(content1Text);
        TextView confirmButton = view.findViewById(2131297916);
        TextView cancelButton = view.findViewById(2131297898);
        if (TextUtils.isEmpty(content2Text)) {
            cancelButton.setText("取消");
        } else {
            cancelButton.setText(content2Text);
        }
        if (TextUtils.isEmpty(content3Text)) {
            confirmButton.setText("确定");
        } else {
            confirmButton.setText(content3Text);
        }

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);

        cancelButton.setOnClickListener(clickedView -> onCancelClicked(listener, alertDialog, clickedView));

        confirmButton.setOnClickListener(clickedView -> onConfirmClicked(listener, alertDialog, clickedView));
    }

    /**
     * Shows the non-cancelable agreement consent text with three tappable links, each opening
     * AgentWebActivity with a "url" and a "name" extra.
     */
    public static void showPrivacyAgreementDialog(final Context context, final DialogActionListener dialogActionListener) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(2131493126, null);
        View cancelButton = view.findViewById(2131297898);
        View confirmButton = view.findViewById(2131297916);
        TextView contentTextView = view.findViewById(2131297919);
        // The app name appears both in the greeting and inside the first link title, so its length
        // moves every link range computed below.
        String appName = context.getString(com.daasuu.ei.R.string.app_name);
        String textString = "欢迎使用" + appName + "!\n感谢您的信任并使用海星试唱，在您使用海星试唱服务前，请充分阅读并理解";
        String agreementTitle = "《" + appName + "用户协议》";
        String contentString = "," +
                "《隐私政策》。点击“同意”按钮代表您已同意前述协议及以下约定：" +
                "\n1、为了信息推送和账号安全，我们会申请系统设备权限收集设备信息、日志信息；" +
                "\n2、为了提供更丰富的用户体验、提供发布服务，我们会申请手机存储权限、摄像头权限、麦克风权限；" +
                "\n3、为了更好的向您推荐适用于您所在地区的资讯、活动等信息，我们会申请位置权限，城市区县位置无需使用位置权限，仅通过IP地址确定相关功能中所展示的城市区县等信息，不会收集精确位置信息；" +
                " \n4、上述权限以及摄像头、麦克风、相册、存储空间、GPS等敏感权限均不会默认或强制开启收集信息；" +
                " \n5、未经您同意，我们不会从第三方获取、共享或对外提供您的信息；\n6、为了更好的服务用户，我们接入了华为推送、小米推送、极光推送、OPPO推送、VIVO推送，及时通知您的作品进度；\n7、加入极光统计进行异常错误日志的收集，目的是为了减少APP闪退问题，该收集不含用户隐私数据；8、使用SDK名称：腾讯云即时通讯SDK\n服务类型：在线聊天\n收集个人信息类型：设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/SIM卡IMSI/地理位置等） \n隐私权政策链接：《腾讯云隐私政策》\n9、SDK名称：极光推送、极光统计\nSDK服务类型：消息推送服务\nSDK收集个人信息类型：设备信息（IMEI/MAC/Android ID/IDFA/OAID/OpenUDID/GUID/SIM 卡 IMSI 信息等）：\n用于识别唯一用户，保证消息推送的精准送达；优化推送通道资源，我们会根据设备上不同APP的活跃情况，整合消息推送的通道资源，为开发者提高消息送达率；为开发者提供智能标签以及展示业务统计信息的服务；\n网络信息与位置信息（IP地址，WiFi信息，基站信息等相关信息）：优化 SDK 与极光服务器的网络连接请求，保证服务的稳定性和连续性；实现区域推送的功能。\nAPP安装列表信息：我们为向您提供智能推送功能，通过该信息推荐更符合您用户需要的推送内容，减少无用推送信息对您用户的打扰，您可以选择开启或关闭这项服务。";
        String fullString = textString + agreementTitle + contentString;
        SpannableString spannableString = new SpannableString(fullString);
        // The grey base color spans the whole text; the link spans set afterwards sit on top of
        // it.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, fullString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        DebouncedClickableSpan agreementSpan = new DebouncedClickableSpan(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) v).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                // Tapping the link clears the TextView's highlight color, so no highlight band
                // shows, then opens the agreement page.
                Intent intent = new Intent(context, AgentWebActivity.class);
                intent.putExtra("url", AppConstants.USER_AGREEMENT_URL);
                intent.putExtra("name", context.getString(2131821495));
                context.startActivity(intent);
            }
        });
        // The first link covers exactly agreementTitle. Its length is the app name's length plus 6,
        // so a 4-character name gives a 10-character link starting at textString.length().
        spannableString.setSpan(agreementSpan, textString.length(), textString.length() + agreementTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        DebouncedClickableSpan privacySpan = new DebouncedClickableSpan(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) v).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(context, AgentWebActivity.class);
                intent.putExtra("url", "https://app.example/privacy.html");
                intent.putExtra("name", context.getString(2131822078));
                context.startActivity(intent);
            }
        });
        // The second link starts one past the end of the agreement title, which skips the comma
        // that opens contentString. It then covers the 6 characters of 《隐私政策》. Changing
        // textString, agreementTitle or the start of contentString shifts this range.
        spannableString.setSpan(privacySpan, textString.length() + agreementTitle.length() + 1, textString.length() + agreementTitle.length() + 1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        DebouncedClickableSpan tencentPrivacySpan = new DebouncedClickableSpan(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) v).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(context, AgentWebActivity.class);
                intent.putExtra("url", "https://cloud.tencent.com/document/product/269/58094");
                intent.putExtra("name", "《腾讯云隐私政策》");
                context.startActivity(intent);
            }
        });
        // These fixed counts are tied to the exact wording and character count of contentString;
        // editing any text before this link shifts the range, and an end past fullString.length()
        // makes setSpan throw.
        spannableString.setSpan(tencentPrivacySpan, textString.length() + agreementTitle.length() + 1 + 6 + 499, textString.length() + agreementTitle.length() + 1 + 6 + 499 + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTextView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not route taps to the clickable spans.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);

        // Cancel only forwards to the listener; this handler does not dismiss the dialog.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogActionListener != null) {
                    dialogActionListener.onCancelClick();
                }
            }
        });

        // Confirm notifies first and then closes the dialog.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogActionListener != null) {
                    dialogActionListener.onConfirmClick();
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shows a read-only summary of a SelfPriceData record; close only dismisses, confirm notifies
     * listener and then dismisses.
     */
    public static void showSelfPriceDialog(Context context, SelfPriceData selfPriceData, DialogActionListener listener) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(2131493119, null);
        View closeButton = view.findViewById(2131297909);
        View confirmButton = view.findViewById(2131296876);
        TextView rewardMoney = view.findViewById(2131297845);
        TextView dividendMoney = view.findViewById(2131297846);
        TextView talkMoney = view.findViewById(2131297842);
        TextView price = view.findViewById(2131297847);
        TextView acceptPriceTx = view.findViewById(2131297841);


        // is_reward and is_dividend are compared with "1" by calling equals on them, so both must
        // be non-null.
        if (selfPriceData.value.is_reward.equals("1")) {
            rewardMoney.setText(selfPriceData.value.amounts + context.getString(2131822241));
        } else {
            rewardMoney.setText("" + context.getString(2131821433));
        }
        // A dividend line is built from three bracketed parts, e.g. ratio 30 gives "[30%] [year]
        // [deduct text]", with the last part picked by is_deduct being 1 or not.
        if (selfPriceData.value.is_dividend.equals("1")) {
            String str = "[" + selfPriceData.value.ratio + "%]";
            str += " [" + selfPriceData.value.getYear() + "]";
            if (selfPriceData.is_deduct == 1) {
                str += " [" + context.getString(2131821830) + "]";
            } else {
                str += " [" + context.getString(2131821837) + "]";
            }
            dividendMoney.setText(str);
        } else {
            dividendMoney.setText("[" + context.getString(2131821433) + "]");
        }
        if (selfPriceData.is_talk == 1) {
            talkMoney.setText(context.getString(2131821831));
        } else {
            talkMoney.setText(context.getString(2131821842));
        }
        // A null address falls back to the same placeholder string used for a missing reward.
        if (selfPriceData.address != null) {

            price.setText(selfPriceData.address.province + "/" + selfPriceData.address.city);

        } else {
            price.setText(context.getString(2131821433));
        }

        // Only the value 1 shows "是" (yes); any other value shows "否" (no).
        if (selfPriceData.is_accept_address == 1) {

            acceptPriceTx.setText("是");

        } else {
            acceptPriceTx.setText("否");
        }


        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick();
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shows a cancelable details card for one audition submission; type decides whether the first
     * row is shown, and OK only dismisses.
     */
    public static void showAuditionSubmitDialog(final Context context, final SingerAuditionSubmit submit, int type) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(2131493124, null);
        RelativeLayout shareUserLayout = view.findViewById(2131297554);
        TextView tv_songname = view.findViewById(2131298134);
        View line = view.findViewById(2131298305);
        RelativeLayout layout2 = view.findViewById(2131297555);
        View line2 = view.findViewById(2131298306);
        TextView tv_type = view.findViewById(2131298143);
        TextView tv_date = view.findViewById(2131298173);
        TextView tv_version = view.findViewById(2131298210);
        TextView ok_bt = view.findViewById(2131297916);
        TextView type_text = view.findViewById(2131297956);
        ImageView avatar = view.findViewById(2131296850);
        TextView name = view.findViewById(2131298041);


        // Only type 1 shows the first row and its divider.
        if (type == 1) {
            shareUserLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);


            // Falls back to a placeholder string when comfire_share_user is null or its nick name
            // is empty.
            if (submit.comfire_share_user != null && !TextUtils.isEmpty(submit.comfire_share_user.nick_name)) {
                tv_songname.setText(submit.comfire_share_user.nick_name);
            } else {
                tv_songname.setText(context.getString(2131821433));
            }

        } else {
            shareUserLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // submit.user is dereferenced without a check, so it must be present.
        name.setText(submit.user.nick_name);
        Glide.with(context)
                .load(submit.user.avatar)
                .placeholder(2131231357)
                .error(2131231357)
                .into(avatar);
        TimeUtils.parseDate(submit.created_at, "");
        // The date view shows created_at exactly as received.
        tv_date.setText(submit.created_at);
        tv_version.setText("v" + submit.version);

        // Both branches set the avatar's gray state explicitly, so the avatar view is left in a
        // known state either way.
        if (submit.status == 2) {
            type_text.setVisibility(View.VISIBLE);
            GrayLayerManager.getInstance().setLayerGrayType(avatar);
        } else {
            type_text.setVisibility(View.GONE);
            GrayLayerManager.getInstance().clearLayerGrayType(avatar);
        }

        // Only mode 0 and mode 1 change tv_type; any other mode leaves the text the layout already
        // has.
        if (submit.mode == 0) {
            tv_type.setText(context.getString(2131821451));
            if (!TextUtils.isEmpty(submit.sing_type) && submit.sing_type.equals("Full")) {
                tv_type.setText(context.getString(2131822170));
            } else {
                tv_type.setText(context.getString(2131822171));
            }
        } else if (submit.mode == 1) {
            tv_type.setText(context.getString(2131821447));
        }

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        // This card can be closed by an outside touch or back as well as by OK.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);

        ok_bt.setOnClickListener(clickedView -> dismissDialog(alertDialog, clickedView));
    }

    /**
     * Shows a single message with one OK button; it cannot be closed any other way.
     */
    public static void showInfoDialog(Context context, String titleTextContent) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(2131493123, null);
        TextView tv_title = view.findViewById(2131297919);
        tv_title.setText(titleTextContent);
        TextView ok_bt = view.findViewById(2131297916);

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);

        ok_bt.setOnClickListener(clickedView -> closeDialog(alertDialog, clickedView));
    }

    /**
     * Shows a non-cancelable progress dialog that counts itself from 1 to 100 and then closes and
     * calls callback.onConfirmClick; there is no cancel path.
     */
    public static void showProgressDialog(final Context context, final DialogActionListener callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(2131493054, null);
        final TextView textMessage = view.findViewById(2131297919);
        final ProgressBar progress = view.findViewById(2131296559);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);
        // java.util.Timer runs its task on a background thread, which is why each tick is posted
        // to the UI thread before views are touched.
        final Timer timer = new Timer();
        // The counter lives in a one-element array captured by the task; it is read and written
        // only inside the posted UI-thread runnable.
        final int[] current = {0};
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick posts one update; the task itself never touches views.
                ViewUtils.runOnUiThread(() -> updateProgress(current, timer, callback, alertDialog, progress, textMessage, context));
            }

            // Increments first and then checks for 100, so the bar and text show 1 through 99 and
            // value 100 is never drawn.
            private void updateProgress(int[] current, Timer timer, DialogActionListener callback, AlertDialog alertDialog, ProgressBar progress, TextView progressText, Context context) {
                int nextProgress = current[0] + 1;
                current[0] = nextProgress;
                // At 100 the timer is cancelled before the dialog is dismissed and the callback
                // fires, so the callback runs after the dialog has closed.
                if (current[0] == 100) {
                    timer.cancel();
                    alertDialog.dismiss();
                    if (callback != null) {
                        callback.onConfirmClick();
                    }
                } else {
                    progress.setProgress(current[0]);
                    // The formatted resource string receives the percentage as text, e.g. "42%".
                    progressText.setText(String.format(context.getResources().getString(2131821054), current[0] + "%"));
                }
            }
        }, 100, 50);
    }

    /**
     * Shows a cancelable dialog whose copy button puts a fixed string resource on the clipboard.
     */
    public static void showCopyDialog(final Context context) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(2131493127, null);
        View tv_cancle = view.findViewById(2131297898);
        View tv_copy = view.findViewById(2131297916);

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(view, linearParams);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSystemService can return null; in that case nothing is copied, no toast or
                // feedback is shown, and the dialog still closes.
                ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (myClipboard != null) {
                    // The clip has a null label and carries plain text only.
                    ClipData myClip = ClipData.newPlainText(null, context.getString(2131820966));
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtils.getInstance().show(context.getString(2131821073));
                    CopyFeedback.show(context);
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shows a cancelable notice whose body mixes grey and orange runs; forSingFile swaps the title
     * and two of the body strings, and the button copies the same clipboard text as
     * showCopyDialog.
     */
    public static void showColoredNoticeDialog(final Context context, boolean forSingFile) {
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context)
                .inflate(2131493083, null);

        TextView titleText = view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.titleText);
        if (forSingFile) {
            titleText.setText(context.getString(2131821169));
        } else {
            titleText.setText(context.getString(2131821171));
        }
        TextView contentText = view.findViewById(2131296583);
        View fixButton = view.findViewById(2131296576);

        // Parsed once here and shared by every span of the same color below.
        int grayColor = Color.parseColor("#666666");
        int orangeColor = Color.parseColor("#ED550E");

        // Each append attaches its own color span to just the appended run, so ranges never need
        // to be computed by hand.
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();

        String wechatServiceText = context.getString(2131821713);
        contentBuilder.append(wechatServiceText, new ForegroundColorSpan(grayColor), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        String platformNameText = context.getString(2131821705);
        contentBuilder.append(platformNameText, new ForegroundColorSpan(orangeColor), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        String copySuccessText = context.getString(2131821709);
        // The surrounding runs stay the same; forSingFile changes only this grey run and the
        // orange line after the break.
        String copyResultText = forSingFile ? context.getString(2131821706) : copySuccessText;
        contentBuilder.append(copyResultText, new ForegroundColorSpan(grayColor), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The newline is appended without a span, so it carries no color of its own.
        contentBuilder.append('\n');
        String notifyOnceText = context.getString(2131821710);
        String notifyText = forSingFile ? context.getString(2131821707) : notifyOnceText;
        contentBuilder.append(notifyText, new ForegroundColorSpan(orangeColor), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        contentText.setText(contentBuilder);

        AlertDialog dialog = builder.create();
        // 透明背景；触摸/ back 可关闭
        dialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setContentView(view, params);

        // Copies the text and shows feedback only when a clipboard service exists; the dialog
        // closes either way.
        fixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (myClipboard != null) {
                    ClipData myClip = ClipData.newPlainText(null, context.getString(2131820966));
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtils.getInstance().show(context.getString(2131821073));
                    CopyFeedback.show(context);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * The view argument exists only to fit the click lambda and is ignored.
     */
    public static void dismissOnClick(final AlertDialog alertDialog, final View view) {
        alertDialog.dismiss();
    }

    /**
     * Reads the shared holder at click time, so it reports the last tapped row or the untouched
     * default.
     */
    public static void notifyOptionSelected(final OptionCallback optionCallback, final int[] selectedIndex, final AlertDialog alertDialog, final View view) {
        if (optionCallback != null) {
            optionCallback.onOptionSelected(selectedIndex[0]);
        }
        alertDialog.dismiss();
    }

    /**
     * Same behavior as dismissOnClick; the view is ignored.
     */
    public static void dismissOnTouch(final AlertDialog alertDialog, final View view) {
        alertDialog.dismiss();
    }

    /**
     * A blank or whitespace-only entry shows a toast and returns early, leaving the dialog open
     * for another try.
     */
    public static void submitReason(final EditText editText, final ReasonCallback reasonCallback, final AlertDialog alertDialog, final View view) {
        String reason = editText.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.getInstance().show("请填写拒绝原因");
            return;
        }
        // reasonCallback is called without a null check, so callers of showReasonInputDialog must
        // pass one; the dialog is dismissed only after it returns.
        reasonCallback.onReasonSubmitted(reason);
        alertDialog.dismiss();
    }

    /**
     * Called by showMessageDialog; the listener may be null, and the dialog is dismissed in either
     * case.
     */
    public static void invokeCancelCallback(final DialogActionListener listener, final AlertDialog alertDialog, final View view) {
        if (listener != null) {
            listener.onCancelClick();
        }
        alertDialog.dismiss();
    }

    public static void invokeConfirmCallback(final DialogActionListener listener, final AlertDialog alertDialog, final View view) {
        if (listener != null) {
            listener.onConfirmClick();
        }
        alertDialog.dismiss();
    }

    /**
     * Used by showCompleteInfoDialog's cancel button; the view is ignored.
     */
    public static void dismissOnPress(final AlertDialog alertDialog, final View view) {
        alertDialog.dismiss();
    }
}
