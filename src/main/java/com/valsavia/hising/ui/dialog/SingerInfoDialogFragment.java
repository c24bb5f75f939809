/*
 * Shows a singer's audition entry in a dialog: avatar, nickname, broker info, a price and terms
 * block, and a two-option choice to submit. initView fills the views from the SingerAuditionSubmit
 * given to the constructor, then applySections shows or hides whole blocks according to the
 * sections list. Clicks open profiles, start a chat (and dismiss), or call submitAudition, which
 * sends selectedOption to confirmActivity. The reply reaches the Listener on success, or opens
 * dialogs for two error codes, one of which can lead to the folded group conversation screen.
 * selectedOption is the shared state: seeded from audition.status, changed by the radio listener,
 * and read by submitAudition and onSubmitResult.
 */
package com.valsavia.hising.ui.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.Referrer;
import com.valsavia.baselibrary.bean.SingerAuditionSubmit;
import com.valsavia.baselibrary.bean.SingerUserInfo;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.DialogFragmentSingerInfoBinding;
import com.valsavia.hising.viewmodels.SingerViewModel;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.GroupFoldedConversationActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChatLauncher;
import unnamed.UserProfileNavigator;
import unnamed.UserInfoManager;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.ToastUtils;
import unnamed.BaseBindingDialogFragment;

public class SingerInfoDialogFragment extends BaseBindingDialogFragment<DialogFragmentSingerInfoBinding> {

    /**
     * Optional receiver of submit outcomes; every call site checks it for null, so leaving it
     * unset is allowed.
     */
    public Listener listener;

    /**
     * Null when the no-arg constructor is used; initView then skips all view setup and the layout
     * keeps its defaults.
     */
    public final SingerAuditionSubmit audition;
    /**
     * 0 means nothing chosen and blocks submission; 1 and 2 are the values sent to the server and
     * later decide which Listener callback runs.
     */
    public int selectedOption = 0;

    /**
     * After a successful submit, onRefresh is called for option 1 and onSubmitted for any other
     * option.
     */
    public interface Listener {
        void onSubmitted();
        void onRefresh();
    }

    public int pageType;
    public boolean editable;
    /**
     * Keys "view", "price" and "audit" are read by applySections when initView runs, so the list
     * must be set before then.
     */
    public List<String> sections;

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the dialog.
     */
    public SingerViewModel viewModel;

    /**
     * Delegates with a null audition and null sections, which is the shape the Android fragment
     * framework uses when it recreates the dialog.
     */
    public SingerInfoDialogFragment() {
        this(null, 0, false, null);
    }

    public SingerInfoDialogFragment(SingerAuditionSubmit audition, int pageType, boolean editable, List<String> sections) {
        this.audition = audition;
        this.pageType = pageType;
        this.editable = editable;
        this.sections = sections;
    }

    /**
     * Writes the cancel behaviour into the inherited config before the layout is inflated; the
     * view is not attached to container here.
     */
    @Override
    public DialogFragmentSingerInfoBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        this.config.cancelable =false;
        this.config.canceledOnTouchOutside =true;
        return DialogFragmentSingerInfoBinding.inflate(inflater,container,false);
    }

    @Override
    public void initData() {
        super.initData();
        this.viewModel = new ViewModelProvider(this).get(SingerViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        if (audition != null) {
            SingerUserInfo user = audition.user;
            Glide.with(getContext())
                    .load(user.avatar)
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .into(getBinding().avatarImage);

            getBinding().infoText7.setText(user.nick_name);

            // Empty or null province and city are written back into the shared user object as "",
            // so later readers of that object get a non-null value.
            if (TextUtils.isEmpty(user.province)) {
                user.province = "";
            }
            if (TextUtils.isEmpty(user.city)) {
                user.city = "";
            }

            // A broker counts as present only when it has a non-empty nick_name; the click
            // handlers below use the same test, so the labels and the click targets agree.
            Referrer business = user.business;
            if (business != null && !TextUtils.isEmpty(business.nick_name)) {
                // chat_mode 1 picks a different chat label; onStartChatClick uses the same value
                // to chat with the broker instead of the singer.
                if (user.chat_mode == 1) {
                    getBinding().infoText4.setText(getString(R.string.chat_immediately));
                } else {
                    getBinding().infoText4.setText(getString(R.string.chat_let_audition_begin));
                }
                getBinding().infoText3.setText("经纪人");
                getBinding().infoText8.setVisibility(View.VISIBLE);
                getBinding().viewLine.setVisibility(View.VISIBLE);

                getBinding().infoText8.setText(business.nick_name);
            } else {
                getBinding().infoText4.setText(getString(R.string.chat_let_audition_begin));
                getBinding().infoText8.setVisibility(View.GONE);
                getBinding().viewLine.setVisibility(View.GONE);
                getBinding().infoText3.setText("经纪人 无");
            }
            getBinding().genderGroup.setOnCheckedChangeListener((group, checkedId) -> {
                onOptionChecked(group, checkedId);
            });
            // A status of 1 or 2 means a choice was already made: that option is preselected, the
            // other radio is disabled and the submit view (ageText) is hidden. Any other status
            // leaves selectedOption at 0 so the user must pick.
            if (audition.status == 2) {
                getBinding().rowThree.setVisibility(View.GONE);
                getBinding().rowTwo.setVisibility(View.VISIBLE);
                selectedOption = 2;
                // Styles are applied before setChecked so both radios show the checked and
                // unchecked icons from the start.
                applyRadioStyles();
                getBinding().femaleRadio.setChecked(true);
                getBinding().maleRadio.setChecked(false);
                getBinding().maleRadio.setEnabled(false);
                getBinding().nameText.setText(getString(R.string.award_already_got));
                getBinding().ageText.setVisibility(View.GONE);
            }else if (audition.status == 1) {
                getBinding().rowThree.setVisibility(View.GONE);
                getBinding().rowTwo.setVisibility(View.VISIBLE);
                selectedOption = 1;
                applyRadioStyles();
                getBinding().maleRadio.setChecked(true);
                getBinding().femaleRadio.setChecked(false);
                getBinding().femaleRadio.setEnabled(false);
                getBinding().nameText.setText(getString(R.string.award_already_got));
                getBinding().ageText.setVisibility(View.GONE);
            } else {
                getBinding().rowThree.setVisibility(View.VISIBLE);
                getBinding().rowTwo.setVisibility(View.GONE);
                selectedOption = 0;
            }

            // The lambdas capture business and user from this call, so later clicks use the data
            // that was shown, even if audition changes.
            getBinding().avatarImage.setOnClickListener(v ->  onChatClick(user, v));

            getBinding().rowOne.setOnClickListener(v -> onStartChatClick(business, user, v));

            getBinding().nameText.setOnClickListener(v -> dismiss());
            getBinding().heightText.setOnClickListener(v -> onCloseClick(v));
            getBinding().ageText.setOnClickListener(v -> onSubmitClick(v));
            getBinding().infoText8.setOnClickListener(v -> onBusinessChatClick(business, user, v));
            getBinding().infoText3.setOnClickListener(v -> onReferrerChatClick(business, user, v));

            // This visibility can be overridden, because applySections runs afterwards and
            // showFullSections or showPriceSection set moreLayout to visible again.
            if (audition.self_price == null) {
                getBinding().moreLayout.setVisibility(View.GONE);
            } else {
                getBinding().moreLayout.setVisibility(View.VISIBLE);
                // The flags are compared as the string "1", not as numbers.
                if (audition.self_price.value.is_reward.equals("1")) {
                    getBinding().infoText15.setText(audition.self_price.value.amounts+getString(R.string.yuan));
                } else {
                    getBinding().infoText15.setText(getString(R.string.param_not_set));
                }
                if (audition.self_price.value.is_dividend.equals("1")) {
                    // Builds bracketed parts, e.g. ratio 10 gives "[10%] [" + getYear() + "] [" +
                    // deduct label + "]", where the last label depends on is_deduct being 1.
                    String text = "["+ audition.self_price.value.ratio + "%]";
                    text += (" [" + audition.self_price.value.getYear() + "]");
                    if (audition.self_price.is_deduct == 1) {
                        text += " [" + getString(R.string.include_in_singing) + "]";
                    } else {
                        text += " [" + getString(R.string.not_include_in_singing) + "]";
                    }
                    getBinding().infoText11.setText(text);
                } else {
                    getBinding().infoText11.setText("[" + getString(R.string.param_not_set) + "]");
                }
                if (audition.self_price.is_talk == 1) {
                    getBinding().infoText9.setText(getString(R.string.free_talk));
                } else {
                    getBinding().infoText9.setText(getString(R.string.retainer_fee));
                }
                // The parent name is prefixed only when the child name exists, e.g. parent "A" and
                // name "B" give "A/B"; with no child name the not-set text is shown even if a
                // parent exists.
                String address = "";
                if (audition.self_price.address != null && !TextUtils.isEmpty(audition.self_price.address.name)) {
                    address = audition.self_price.address.name;
                    if (audition.self_price.address.parent != null && !TextUtils.isEmpty(audition.self_price.address.parent.name)) {
                        address = audition.self_price.address.parent.name+"/"+address;
                    }
                } else {
                    address = getString(R.string.param_not_set);
                }
                getBinding().infoText13.setText(address);
                if (audition.self_price.is_accept_address == 1) {
                    getBinding().infoText1.setText("是");
                } else {
                    getBinding().infoText1.setText("否");
                }
            }

            applySections(sections);
        }
    }

    /**
     * "view" is required in every shown case: ["view","price","audit"] shows everything,
     * ["view","price"] shows price, ["view","audit"] shows audit, and anything else, such as
     * ["price","audit"], shows the empty layout.
     */
    public final void applySections(List<String> sections) {
        if (sections.contains("view") && sections.contains("price") && sections.contains("audit")) {
            showFullSections();
        } else if (sections.contains("view")&& sections.contains("price")) {
            showPriceSection();
        } else if (sections.contains("view") && sections.contains("audit")) {
            showAuditSection();
        } else {
            showEmptySections();
        }
    }

    /**
     * Leaves rowTwo, rowThree and ageText as initView set them from audition.status.
     */
    public final void showFullSections() {
        getBinding().moreLayout.setVisibility(View.VISIBLE);
        getBinding().infoText17.setVisibility(View.VISIBLE);
        getBinding().genderGroup.setVisibility(View.VISIBLE);
    }

    public final void showAuditSection() {
        getBinding().moreLayout.setVisibility(View.GONE);

        getBinding().infoText17.setVisibility(View.VISIBLE);
        getBinding().genderGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Forces rowTwo on and hides the submit view, so no choice can be submitted in this mode
     * whatever the status.
     */
    public final void showPriceSection() {
        getBinding().moreLayout.setVisibility(View.VISIBLE);

        getBinding().infoText17.setVisibility(View.GONE);
        getBinding().genderGroup.setVisibility(View.GONE);
        getBinding().rowThree.setVisibility(View.GONE);
        getBinding().rowTwo.setVisibility(View.VISIBLE);
        getBinding().ageText.setVisibility(View.GONE);
    }

    /**
     * Same row handling as showPriceSection, but the price block is hidden too.
     */
    public final void showEmptySections() {
        getBinding().moreLayout.setVisibility(View.GONE);

        getBinding().infoText17.setVisibility(View.GONE);
        getBinding().genderGroup.setVisibility(View.GONE);
        getBinding().rowThree.setVisibility(View.GONE);
        getBinding().rowTwo.setVisibility(View.VISIBLE);
        getBinding().ageText.setVisibility(View.GONE);
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * Opens the singer's profile by the singer's id as a string.
     */
    private void onChatClick(SingerUserInfo user, View v) {
        UserProfileNavigator.openUserProfile(getContext(), String.valueOf(user.id));
    }

    /**
     * Chats with the broker only when a named broker exists and chat_mode is 1; every other case
     * chats with the singer.
     */
    private void onStartChatClick(Referrer business, SingerUserInfo user, View v) {
        if (business != null && !TextUtils.isEmpty(business.nick_name)) {
                if (user.chat_mode == 1) {
                    startChatWith("" + business.id, business.nick_name, business.avatar);
                } else {
                    startChatWith("" + user.id, user.nick_name, user.avatar);
                }
        } else {
            startChatWith("" + user.id, user.nick_name, user.avatar);
        }
    }

    /**
     * Ids are compared as strings against the logged-in user's id; chatting with yourself shows an
     * error toast and keeps the dialog open. Otherwise the chat opens and the dialog is dismissed.
     */
    public final void startChatWith(String userId, String nickname, String avatar) {

        if (userId.equals(String.valueOf(UserInfoManager.getUserInfo().id))) {
            ToastUtils.getInstance().showError(getString(R.string.self_can_not_rem));
            return;
        }
        ChatLauncher.startChat(userId, nickname, avatar);

        this.dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSubmitClick(View v) {
        submitAudition();
    }

    /**
     * Does nothing without a named broker; user.business is the same object as business, so the id
     * belongs to the broker that is shown.
     */
    private void onBusinessChatClick(Referrer business, SingerUserInfo user, View v) {
        if (business != null && !TextUtils.isEmpty(business.nick_name)) {
            UserProfileNavigator.openUserProfile(getContext(), user.business.id);
        }
    }

    private void onReferrerChatClick(Referrer business, SingerUserInfo user, View v) {
        if (business != null && !TextUtils.isEmpty(business.nick_name)) {
            UserProfileNavigator.openUserProfile(getContext(), user.business.id);
        }
    }
    /**
     * With option 0 only a toast is shown; with a null audition nothing happens. Otherwise the
     * audition id and option go to confirmActivity, and the reply arrives in onSubmitResult.
     */
    public final void submitAudition() {
        if (selectedOption == 0) {
            ToastUtils.getInstance().showError(getString(R.string.please_select_operation));
        } else {
            if (audition != null) {
                ApiClient.getNewInstance().confirmActivity(String.valueOf(audition.id), selectedOption, this::onSubmitResult);
            }
        }
    }

    /**
     * The dialog is dismissed only on code 200, so any error leaves it open for another try.
     */
    private void onSubmitResult(BaseEvent event) {
        if (event.code == 200) {
            if (selectedOption == 1) {
                ToastUtils.getInstance().show(getString(R.string.already_finish));
                if (listener != null) {
                    listener.onRefresh();
                }
            } else {
                // Updates the local audition so that holders of the same object see status 2
                // without reloading.
                audition.status = 2;
                ToastUtils.getInstance().show(getString(R.string.approve));
                if (listener != null) {
                    listener.onSubmitted();
                }
            }
            dismiss();
        } else if (event.code == 422013) {
            showGroupFullTip("群聊人数达到上限，无法创建合作群聊！请联系平台客服进行处理。");
        } else  if (event.code == 422008) {
            showLimitDialog("您所在的群聊数达到上限，无法创建新的合作群！请先前往合作群聊，退出已完成制作的群聊。");
        } else {
            ToastUtils.getInstance().showError(event.getMessage());
        }
    }

    /**
     * Gives both radios the same text colour and check icons, so neither looks different once one
     * of them is disabled.
     */
    public final void applyRadioStyles() {
        getBinding().maleRadio.setTextColor(getContext().getResources().getColor(R.color.dark_text_login_tip));
        getBinding().femaleRadio.setTextColor(getContext().getResources().getColor(R.color.dark_text_login_tip));
        getBinding().maleRadio.getHelper().setIconChecked(getResources().getDrawable(R.mipmap.ic_checked));
        getBinding().maleRadio.getHelper().setIconNormal(getResources().getDrawable(R.mipmap.ic_unchecked));

        getBinding().femaleRadio.getHelper().setIconChecked(getResources().getDrawable(R.mipmap.ic_checked));
        getBinding().femaleRadio.getHelper().setIconNormal(getResources().getDrawable(R.mipmap.ic_unchecked));
    }

    /**
     * Any other checked id leaves selectedOption unchanged.
     */
    private void onOptionChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.confirmRadio) {
            selectedOption = 1;
        } else if (checkedId == R.id.passRadio) {
            selectedOption = 2;
        }
    }

    /**
     * Only the confirm button does anything; cancel just closes the helper dialog.
     */
    public final void showLimitDialog(String msg) {
        DialogHelper.showCustomButtonDialog(getContext(),"温馨提示",msg,"取消","前往",new DialogHelper.DialogActionListener(){

            @Override
            public void onConfirmClick() {
                requestGroupLimit();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }
    public final void showGroupFullTip(String msg) {
        DialogHelper.showInfoDialog(getContext(), msg);
    }

    /**
     * Asks the identifierConfig endpoint for one config entry, keyed by a fixed identifier string.
     */
    public final void requestGroupLimit() {
        Map<String, String> params = new HashMap<>();
        params.put("identifier", "jUxXVMhx-mHgj9CpUDz1A");
        ApiClient.getNewInstance().identifierConfig(params, this::onGroupLimitResult);
    }

    /**
     * data is cast to List<IdentifierConfigResp>; a null or empty list or a null first entry ends
     * the flow without feedback. Otherwise the first entry's content is passed as
     * "groupCountLimit" to GroupFoldedConversationActivity.
     */
    private void onGroupLimitResult(BaseEvent event) {
        if (event.code == 200) {
            if (event.data != null && ((List<IdentifierConfigResp>)event.data).size()>0 && ((List<IdentifierConfigResp>)event.data).get(0)!=null) {
                String groupCountLimit = ((List<IdentifierConfigResp>)event.data).get(0).content;
                Intent intent = new Intent(getActivity(), GroupFoldedConversationActivity.class);
                intent.putExtra("groupCountLimit", groupCountLimit);
                startActivity(intent);
            }
        } else {
            ToastUtils.getInstance().showError(event.getMessage());
        }
    }

}
