/*
 * Shows a one-to-one chat screen on top of the base chat fragment and adds team and brand request
 * banners above the messages. onCreateView reads the ChatInfo argument and, only when it is
 * present, runs initView. initView wires the presenter into the chat view, loads report categories
 * and transfer info, and attaches the banner click handlers. requestRelation runs on every resume
 * and after a brand invite is handled; it asks the server which request is pending with the peer
 * and fills chatStatus and the brand invite and exit fields that those click handlers read later.
 * The accept and refuse handlers post to the server and, on success, call sendInviteTipMessage
 * with a tip code and text.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valsavia.baselibrary.bean.ChatAgentBean;
import com.valsavia.baselibrary.bean.CustomerServiceBean;
import com.valsavia.baselibrary.bean.ExitTeamResp;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.ProjectHandleInviteReq;
import com.valsavia.baselibrary.bean.ProjectHandleOutReq;
import com.valsavia.baselibrary.bean.UserReportBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InviteBrandEvent;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.DialogChatUtils;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import unnamed.AvatarFrameBinder;
import unnamed.ChatTransferHelper;
import unnamed.UserInfoManager;
import unnamed.ApiClient;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.PopupDialog;

/**
 * initView reads chatInfo and presenter without null checks, so both must be set before it runs:
 * setPresenter from outside, and chatInfo from the fragment arguments in onCreateView.
 */
public class TUIC2CChatFragment extends TUIBaseChatFragment {

    private static final String TAG = TUIC2CChatFragment.class.getSimpleName();

    /**
     * Supplied through setPresenter, not created here; the SEND_MESSAGE observer ignores events
     * while it is still null.
     */
    private C2CChatPresenter presenter;
    private ChatInfo chatInfo;

    /**
     * Written only by requestRelation and read only by the getRlInvite click handler to choose
     * which dialog to open. With value 0 a click does nothing.
     */
    private int chatStatus = 0; // 0:普通 1:邀请信息 2:退出 3:申请
    /**
     * Filled asynchronously by getReportList and handed directly to the ReportAdapter in
     * showReportPop, so the same objects carry the selected state that submit reads.
     */
    private List<UserReportBean> reportList = new ArrayList<>();
    /**
     * The three invite fields are copied from project_invite_info in requestRelation.
     * dealInviteReq and the brand invite click handler read them.
     */
    private long inviteProjectId;
    private String inviteProjectName;
    private int inviteCount;
    /**
     * Copied from project_out_info in requestRelation and used by dealExitBrandClick for the
     * request and the tip text.
     */
    private long exitBrandId;
    private String exitBrandName;


    /**
     * On confirm this only sends the TUICore event eventSubKeyC2CClearMessage with the chat id as
     * friendId; the messages are cleared by whoever handles that event. Cancel does nothing.
     */
    private void clearRecordDialog(final String title) {
        DialogChatUtils.clearRecordDialog(getContext(), title, new DialogChatUtils.ActionDialogCallback() {
            @Override
            public void onConfirmClick() {
                Map<String, Object> param = new HashMap<>();
                param.put("friendId", chatInfo.getId());
                TUICore.notifyEvent("eventUser", "eventSubKeyC2CClearMessage", param);

            }

            @Override
            public void onCancelClick() {
            }
        });
    }


    @Override
    public void initView() {
        // super.initView runs first because titleBar and chatView are used immediately below.
        super.initView();
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreAction();
            }
        });
        // The presenter and the view each get the same chatInfo, and the view's typing listener is
        // passed to the presenter so typing state reaches the view.
        chatView.setPresenter(presenter);
        presenter.setChatInfo(chatInfo);
        presenter.setTypingListener(chatView.mTypingListener);
        chatView.setChatInfo(chatInfo);
        // All three banners start hidden; requestRelation, or the customer-service config request
        // below, shows them again when the server reports something.
        chatView.getRelationTxt().setVisibility(View.GONE);
        chatView.getRlBrandMessageExit().setVisibility(View.GONE);
        chatView.getRl_brand_message_invite().setVisibility(View.GONE);
        CustomerServiceBean customerService = UserInfoManager.getCustomerService();
        // customerService.id is turned into a string because chatInfo.getNewId() is a string;
        // only the customer-service chat fetches and shows this config text.
        if (customerService != null && ((customerService.id + "").equals(chatInfo.getNewId()))) {
            Map<String, String> param = new HashMap<>();
            param.put("identifier", "customer_service");
            // Only the first entry's content is used. A code other than 200, null data or an empty
            // list leaves the text hidden.
            ApiClient.getNewInstance().identifierConfig(param, e -> {
                if (e.code == 200) {
                    if (e.data != null) {
                        if (e.data.size() > 0) {
                            String html = e.data.get(0).content;
                            chatView.getRelationTxt().setVisibility(View.VISIBLE);
                            chatView.getRelationTxt().setText(html);
                        }
                    }
                }
            });
        }

        // One shared banner serves three request kinds. chatStatus, set by the latest
        // requestRelation, decides whether the invite, exit or apply dialog opens.
        chatView.getRlInvite().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatStatus == 1) {
                    DialogChatUtils.dealInviteDialog(getContext(), new DialogChatUtils.ActionDialogCallback() {
                        @Override
                        public void onCancelClick() {
                            refuseInvite();
                        }

                        @Override
                        public void onConfirmClick() {
                            confirmInvite();
                        }
                    });
                } else if (chatStatus == 2) {
                    DialogChatUtils.dealExitDialog(getContext(), new DialogChatUtils.ActionDialogCallback() {
                        @Override
                        public void onConfirmClick() {
                            agreeExit();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                } else if (chatStatus == 3) {
                    DialogChatUtils.dealApplyDialog(getContext(), new DialogChatUtils.ActionDialogCallback() {
                        @Override
                        public void onCancelClick() {
                            refuseApplyClick();
                        }

                        @Override
                        public void onConfirmClick() {
                            confirmApply();
                        }
                    });
                }
            }
        });
        // With more than one pending brand invite, the click opens InviteJoinBrandActivity with
        // the chat id. With exactly one, the invite is handled in place. With zero, the click does
        // nothing.
        chatView.getRl_brand_message_invite().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteCount > 1) {
                    Intent intent = new Intent(getContext(), InviteJoinBrandActivity.class);
                    intent.putExtra("chatId", getChatInfo().getId());
                    startActivity(intent);
                } else if (inviteCount == 1) {
                    showDealInvite();
                }
            }
        });
        chatView.getRlBrandMessageExit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitBrandDialog();
            }
        });
        // These three calls run after the listeners are attached. The relation request is not made
        // here; onResume triggers it.
        getReportList();
        setEvent();
        getTransferRequest();
    }

    private void getTransferRequest() {
        // The two callbacks pass the chat type and the agent bean to chatView separately. Nothing
        // in this fragment stores them.
        ChatTransferHelper.requestTransferInfo(getContext(), chatInfo.getId(), new ChatTransferHelper.TransferCallback() {
            @Override
            public void onTypeReturn(int type) {
                chatView.setChatType(type);
            }

            @Override
            public void returnData(ChatAgentBean bean) {
                chatView.setChatAgent(bean);
            }
        });
    }

    /**
     * Loads report categories from the user_report config with hasChildren=1, and uses only the
     * children of the first returned item.
     */
    private void getReportList() {
        Map<String, String> param = new HashMap<>();
        param.put("identifier", "user_report");
        param.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(param, e -> {
            if (e.code == 200) {
                if (e.data != null && !e.data.isEmpty() && e.data.get(0) != null) {
                    // The list is cleared only when new children arrive, so a failed or empty
                    // response keeps whatever was loaded before.
                    if (e.data.get(0).children.size() > 0) {
                        reportList.clear();
                        for (IdentifierBeanResp bean : e.data.get(0).children) {
                            UserReportBean userReportBean = new UserReportBean();
                            userReportBean.name = bean.name;
                            reportList.add(userReportBean);
                        }
                        // The first category is pre-selected. For example, children [A, B, C] give
                        // three entries with A checked, so a submit without tapping reports A.
                        reportList.get(0).isChecked = true;
                    }
                }
            }
        });
    }


    /**
     * Inflates a three-action sheet. Clear record opens its confirmation dialog and then closes
     * the sheet. Report closes the sheet first and then opens the report popup.
     */
    private void showMoreAction() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_more_action, null);
        TextView tv_clear_record = view.findViewById(R.id.tv_clear_record);
        TextView tv_report = view.findViewById(R.id.tv_report);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        PopupDialog popupDialog = new PopupDialog(getActivity(), getContext(), view);
        popupDialog.show();
        tv_clear_record.setOnClickListener(v -> {
            clearRecordDialog(chatInfo.getChatName());
            popupDialog.dismiss();
        });
        tv_report.setOnClickListener(v -> {
            popupDialog.dismiss();
            showReportPop();
        });
        tv_cancel.setOnClickListener(v -> popupDialog.dismiss());
    }


    private void showReportPop() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_chat_report, null);
        ImageView im_close = view.findViewById(R.id.im_close);
        EditText et_other = view.findViewById(R.id.et_other);
        TextView tv_et_num = view.findViewById(R.id.tv_et_num);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        RecyclerView rv_list = view.findViewById(R.id.rv_list);
        // Categories are laid out four per row.
        rv_list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ReportAdapter reportAdapter = new ReportAdapter(reportList);
        rv_list.setAdapter(reportAdapter);

        PopupDialog popWindows = new PopupDialog(getActivity(), getContext(), view);
        popWindows.show();

        im_close.setOnClickListener(v -> popWindows.dismiss());
        // Selection is matched by name, not by position: every entry whose name equals the tapped
        // one is checked and all others are unchecked. A full refresh then redraws the check
        // marks.
        reportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserReportBean userReportBean = (UserReportBean) adapter.getItem(position);
                for (UserReportBean bean : reportList) {
                    if (!bean.name.equals(userReportBean.name)) {
                        bean.isChecked = false;
                    } else bean.isChecked = true;
                }
                reportAdapter.notifyDataSetChanged();
            }
        });
        et_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200, for example 15 characters give "15/200".
                String inputString = et_other.getText().toString();
                tv_et_num.setText(inputString.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The popup closes before the request is sent. type is the first checked category name,
        // and stays the empty string if reportList is empty or nothing is checked. The free text
        // is trimmed.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindows.dismiss();
                String type = "";
                for (UserReportBean reportBean : reportList) {
                    if (reportBean.isChecked) {
                        type = reportBean.name;
                        break;
                    }
                }
                String reason = et_other.getText().toString().trim();
                toReport(type, reason);
            }
        });
    }

    private void toReport(String type, String reason) {
        // The leading 1 and the peer's newId are passed as they are. On success a toast is shown
        // and the keyboard is hidden using chatView's window token. Otherwise the server message
        // is shown.
        ApiClient.getNewInstance().submitReport(1, chatInfo.getNewId(), type, reason, event -> {
            if (event.code == 200) {
                ToastUtils.getInstance().show("举报成功");
                InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(chatView.getWindowToken(), 0);
            } else {
                ToastUtils.getInstance().show(event.message);
            }
        });
    }

    /**
     * status 1 comes from the confirm button and 2 from the cancel button in showDealInvite.
     * Long.parseLong throws NumberFormatException if newId is not numeric.
     */
    private void dealInviteReq(int status) {
        ProjectHandleInviteReq req = new ProjectHandleInviteReq();
        req.project_id = inviteProjectId;
        req.status = status;
        req.user_id = Long.parseLong(getChatInfo().getNewId());
        ApiClient.getNewInstance().handleProjectInvite(req, event -> {
            if (event.code == 200) {
                // The tip code and text depend only on status: 1 gives the accept tip, and any
                // other value gives the refuse tip. Both use inviteProjectName.
                if (status == 1) {
                    sendInviteTipMessage("12", "同意加入厂牌[" + inviteProjectName + "]");
                } else {
                    sendInviteTipMessage("13", "拒绝加入厂牌[" + inviteProjectName + "]");
                }
            } else {
                ToastUtils.getInstance().show(event.getMessage());
            }
            // Runs whatever the result, so requestRelation reloads the banner state and
            // inviteCount after each attempt.
            doInviteView();
        });
    }

    private void confirmInvite() {
        String userId = getChatInfo().getNewId();
        // In this file, confirmInviteHandle gets 1 as the second argument for team invites and 2
        // for applications. The third argument is 2 for accept and 3 for refuse.
        ApiClient.getNewInstance().confirmInviteHandle(Long.parseLong(userId), 1, 2, event -> {
            if (event.code == 200) {
                sendInviteTipMessage("1", "同意团队邀请");
                chatView.getRlInvite().setVisibility(View.GONE);
            } else if (event.code == 402) {
                showInOtherTeam();
                chatView.getRlInvite().setVisibility(View.GONE);
            } else if (event.code == 403) {
                showInviteQuotaFull();
                chatView.getRlInvite().setVisibility(View.GONE);
            } else if (event.code == 422) {
                ToastUtils.getInstance().show(event.getMessage());
                chatView.getRlInvite().setVisibility(View.GONE);
            } else if (event.code == 405) {
                showCantAgree();
                chatView.getRlInvite().setVisibility(View.GONE);
            } else if (event.code == 406) {
                showYouJoinOther();
            } else if (event.code == 407) {
                showCantJoinLogOff();
            } else if (event.code == 408) {
                showCantAgreeLogOff();
            }
        });
    }

    /**
     * Only 200 and 422 are handled, and both hide the banner. Any other code leaves the banner in
     * place without feedback.
     */
    private void refuseInvite() {
        String userId = getChatInfo().getNewId();
        ApiClient.getNewInstance().confirmInviteHandle(Long.parseLong(userId), 1, 3, event -> {
            if (event.code == 200) {
                sendInviteTipMessage("2", "拒绝团队邀请");
                chatView.getRlInvite().setVisibility(View.GONE);
            } else if (event.code == 422) {
                ToastUtils.getInstance().show(event.getMessage());
                chatView.getRlInvite().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Public, unlike the other handlers. It passes 2, the peer id and a null third argument to
     * exitHomeGroupData. Each listed code hides the banner after its own feedback.
     */
    public void agreeExit() {
        ApiClient.getNewInstance().exitHomeGroupData(2, Long.parseLong(getChatInfo().getNewId()), null, new DataListener<ExitTeamResp>() {
            @Override
            public void onDataReturn(BaseEvent<ExitTeamResp> event) {
                if (event.code == 200) {
                    sendInviteTipMessage("3", "同意退出团队");
                    chatView.getRlInvite().setVisibility(View.GONE);
                } else if (event.code == 402) {
                    showInOtherTeam();
                    chatView.getRlInvite().setVisibility(View.GONE);
                } else if (event.code == 403) {
                    showInviteQuotaFull();
                    chatView.getRlInvite().setVisibility(View.GONE);
                } else if (event.code == 422) {
                    ToastUtils.getInstance().show(event.getMessage());
                    chatView.getRlInvite().setVisibility(View.GONE);
                } else if (event.code == 405) {
                    showIsntTeamLeader();
                    chatView.getRlInvite().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same request as confirmInvite but with kind 2 (application). The 402 case calls
     * showCantAgree here, where confirmInvite calls showInOtherTeam.
     */
    private void confirmApply() {
        String userId = getChatInfo().getNewId();
        ApiClient.getNewInstance().confirmInviteHandle(Long.parseLong(userId), 2, 2, event -> {
            if (event.code == 200) {
                sendInviteTipMessage("6", "同意团队申请");
                chatView.getRlInvite().setVisibility(View.GONE);
            } else if (event.code == 402) {
                showCantAgree();
                chatView.getRlInvite().setVisibility(View.GONE);
            } else if (event.code == 403) {
                showInviteQuotaFull();
                chatView.getRlInvite().setVisibility(View.GONE);
            } else if (event.code == 422) {
                ToastUtils.getInstance().show(event.getMessage());
                chatView.getRlInvite().setVisibility(View.GONE);
            } else if (event.code == 405) {
                showIsntTeamLeader();
                chatView.getRlInvite().setVisibility(View.GONE);
            } else if (event.code == 407) {
                showCantJoinLogOff();
            } else if (event.code == 408) {
                showCantAgreeLogOff();
            }
        });
    }

    /**
     * Refuses an application (kind 2, action 3). As with refuseInvite, only 200 and 422 hide the
     * banner.
     */
    private void refuseApplyClick() {
        String userId = getChatInfo().getNewId();
        ApiClient.getNewInstance().confirmInviteHandle(Long.parseLong(userId), 2, 3, event -> {
            if (event.code == 200) {
                sendInviteTipMessage("7", "拒绝团队申请");
                chatView.getRlInvite().setVisibility(View.GONE);
            } else if (event.code == 422) {
                ToastUtils.getInstance().show(event.getMessage());
                chatView.getRlInvite().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sets the brand invite badge from inviteCount: above 99 shows "99+", 2 to 99 shows the
     * number, and exactly 1 hides the badge. For example, 150 gives "99+" and 5 gives "5". Zero or
     * negative hides it.
     */
    private void showInviteView() {
        if (inviteCount > 0) {
            // This is overridden by each branch below; the hidden case for a count of 1 wins.
            chatView.getTv_brand_num().setVisibility(View.VISIBLE);
            String count = "";
            if (inviteCount > 99) {
                count = "99+";
                chatView.getTv_brand_num().setVisibility(View.VISIBLE);
            } else if (inviteCount == 1) {
                count = "";
                chatView.getTv_brand_num().setVisibility(View.GONE);
            } else {
                count = inviteCount + "";
                chatView.getTv_brand_num().setVisibility(View.VISIBLE);
            }
            chatView.getTv_brand_num().setText(count);
        } else {
            chatView.getTv_brand_num().setVisibility(View.GONE);
        }
    }


    private void showDealInvite() {
        // Cancel maps to dealInviteReq(2) and confirm to dealInviteReq(1). Both use the
        // inviteProjectId stored by the last requestRelation.
        DialogChatUtils.dealInviteBrandDialog(getContext(), new DialogChatUtils.ActionDialogCallback() {
            @Override
            public void onCancelClick() {
                dealInviteReq(2);
            }

            @Override
            public void onConfirmClick() {
                dealInviteReq(1);
            }
        });
    }

    /**
     * Sends the brand exit approval for exitBrandId. The banner is hidden on both outcomes, but
     * the tip with code "10" is sent only on success.
     */
    private void dealExitBrandClick() {
        ProjectHandleOutReq req = new ProjectHandleOutReq();
        req.project_id = exitBrandId;
        req.user_id = Long.parseLong(getChatInfo().getNewId());
        ApiClient.getNewInstance().handleProjectOut(req, event -> {
            if (event.code == 200) {
                sendInviteTipMessage("10", "同意退出厂牌[" + exitBrandName + "]");
                chatView.getRlBrandMessageExit().setVisibility(View.GONE);
            } else {
                ToastUtils.getInstance().show(event.getMessage());
                chatView.getRlBrandMessageExit().setVisibility(View.GONE);
            }
        });
    }

    private void showExitBrandDialog() {
        // Only confirmation triggers the request; cancel leaves the banner and fields unchanged.
        DialogChatUtils.showExitBrandSecond(getContext(), new DialogChatUtils.ActionDialogCallback() {
            @Override
            public void onConfirmClick() {
                dealExitBrandClick();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        TUIChatLog.i(TAG, "oncreate view " + this);
        // baseView is assigned before the argument checks, so the base layout is always returned,
        // even when the fragment cannot initialize.
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments or a chatInfo entry, initView and EventBus registration are skipped.
        // The later onResume then reaches requestRelation with a null chatInfo.
        if (bundle == null) {
            return baseView;
        }
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo == null) {
            return baseView;
        }
        initView();
        // The guard stops a second register call, which greenrobot EventBus rejects, when the view
        // is created again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return baseView;
    }

    /**
     * The relation is requested on every resume, so the banners follow server state after
     * returning from InviteJoinBrandActivity or other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestRelation();
    }


    /**
     * Implements the base class hook by re-running the relation request. dealInviteReq calls it
     * after each brand invite attempt.
     */
    @Override
    public void doInviteView() {
        requestRelation();
    }

    private void setEvent() {
        // Observing with the fragment as lifecycle owner stops delivery once the fragment is
        // destroyed. Messages are added only when their user id equals this chat's id, so messages
        // for other chats are dropped.
        LiveEventBus.get("SEND_MESSAGE", TUIMessageBean.class).observe(this, new Observer<TUIMessageBean>() {
            @Override
            public void onChanged(TUIMessageBean event) {
                if (presenter == null) {
                    return;
                }
                if (event.getUserId().equals(chatInfo.getId())) {
                    presenter.addMessageInfo(event);
                }
            }
        });
    }

    private void requestRelation() {
        // Group conversations and the peer whose newId is "system" get no relation request, so
        // their banners stay as initView left them.
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            return;
        }
        if (!chatInfo.getNewId().equals("system")) {
            ApiClient.getNewInstance().getChatRelation(chatInfo.getNewId(), e -> {
                if (e.code == 200) {
                    if (e.data != null) {
                        String unionName = e.data.identity;
                        if (!TextUtils.isEmpty(unionName)) {
                            chatView.getRelationTxt().setVisibility(View.VISIBLE);
                            chatView.getRelationTxt().setText(unionName);
                        }
                        // Only one team request can show, checked in this order: invite first,
                        // then exit, then application. If none is set the banner hides, but
                        // chatStatus keeps its previous value.
                        if (e.data.is_invite == 1) {//有邀请
                            chatView.getRlInvite().setVisibility(View.VISIBLE);
                            chatView.getTv_chat_hint().setText("Ta向您发送了团队邀请，点击此处进行处理");
                            chatStatus = 1;
                        } else if (e.data.is_group_out == 1) {//退出团队
                            chatView.getRlInvite().setVisibility(View.VISIBLE);
                            chatView.getTv_chat_hint().setText("Ta申请从您的团队中退出(7天后将自动同意)，点击此处进行处理");
                            chatStatus = 2;
                        } else if (e.data.is_request == 1) {//加入团队申请
                            chatView.getRlInvite().setVisibility(View.VISIBLE);
                            chatView.getTv_chat_hint().setText("Ta申请加入您的团队，点击此处进行处理");
                            chatStatus = 3;
                        } else {
                            chatView.getRlInvite().setVisibility(View.GONE);
                        }
                        // The brand invite banner is hidden first and shown again only when count
                        // is above zero. When it is not shown, the stored invite id, name and
                        // count keep their earlier values.
                        chatView.getRl_brand_message_invite().setVisibility(View.GONE);
                        //有厂牌邀请
                        if (e.data.project_invite_info != null && e.data.project_invite_info.count > 0) {
                            chatView.getRl_brand_message_invite().setVisibility(View.VISIBLE);
                            chatView.getTv_brand_invite_hint().setText("邀请您加入厂牌，点击进行处理");
                            inviteProjectId = e.data.project_invite_info.id;
                            inviteProjectName = e.data.project_invite_info.name;
                            inviteCount = e.data.project_invite_info.count;
                            showInviteView();
                        }
                        // The brand exit banner is reset the same way. The hint includes the brand
                        // name and limit_count; for example, a limit_count of 7 puts 7 into the
                        // day count of the text.
                        chatView.getRlBrandMessageExit().setVisibility(View.GONE);
                        if (e.data.project_out_info != null && e.data.project_out_info.is_out == 1) {
                            chatView.getRlBrandMessageExit().setVisibility(View.VISIBLE);
                            String content = "Ta申请从[" + e.data.project_out_info.name + "] 退出（" + e.data.project_out_info.limit_count + "天后将自动同意），点击处理";
                            chatView.getTv_brand_hint().setText(content);
                            // The invite badge is hidden whenever an exit request is shown, even
                            // if the brand invite banner is also visible.
                            chatView.getTv_brand_num().setVisibility(View.GONE);
                            exitBrandId = e.data.project_out_info.id;
                            exitBrandName = e.data.project_out_info.name;
                        }
                        // The star view is hidden first and then passed with user_tag to
                        // AvatarFrameBinder.bindFrame, which controls it from there.
                        chatView.getImStar().setVisibility(View.GONE);
                        AvatarFrameBinder.bindFrame(e.data.user_tag, chatView.getImStar());
                    }
                }
            });
        }
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /**
     * Must be called before the fragment view is created, because initView dereferences the
     * presenter without a check.
     */
    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreateView. That registration is skipped when the
        // arguments lack chatInfo.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(InviteBrandEvent event) {
        sendInviteTipMessage(event.tipStatus, event.messageText);
    }
}
