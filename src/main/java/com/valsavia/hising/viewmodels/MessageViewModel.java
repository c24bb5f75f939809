/*
 * Marks messages as read through the repository, and on success lowers the matching unread counter
 * in the locally stored user info. markRead builds the request, and the callback captures type and
 * is_bind so that the right counter is adjusted. The updated info is saved before markReadResult
 * is set. messageList and systemMessageList are not set in this class.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.model.entity.MessageListBean;
import com.valsavia.hising.model.entity.SystemMessageListBean;
import com.valsavia.hising.model.params.ReadMessageRequest;
import com.valsavia.hising.utils.SingleLiveEvent;

import java.util.List;

import unnamed.MessageRepository;
import unnamed.UserInfoManager;

public class MessageViewModel extends ViewModel {
    public MessageRepository messageRepository;
    public SingleLiveEvent<BaseEvent<String>> markReadResult = new SingleLiveEvent<>();
    public SingleLiveEvent<List<MessageListBean>> messageList = new SingleLiveEvent<>();
    public SingleLiveEvent<List<SystemMessageListBean>> systemMessageList = new SingleLiveEvent<>();

    public MessageViewModel(MessageRepository messageRepository) {
        this.messageRepository = messageRepository;
    }

    /**
     * type and is_bind are captured by the lambda because handleMarkReadResult needs them to
     * choose which counter to change.
     */
    public MutableLiveData<BaseEvent<String>> markRead(
            int type, int sender_id, int activity_id, int is_bind) {
        ReadMessageRequest readMessageRequest = new ReadMessageRequest();
        readMessageRequest.type = type;
        readMessageRequest.sender_id = sender_id;
        readMessageRequest.activity_id = activity_id;
        readMessageRequest.is_bind = is_bind;
        messageRepository.markRead(readMessageRequest, response -> handleMarkReadResult(type, is_bind, response));
        return markReadResult;
    }

    private void handleMarkReadResult(int type, int is_bind, BaseEvent<String> response) {
        // Only a response with code 200 changes anything. Any other code leaves the counters alone
        // and posts nothing to markReadResult, so observers get no callback.
        if (response.code == 200) {
            UserInfoData userInfoData = UserInfoManager.getUserInfo();
            // decrement the unread counter that belongs to the message type
            switch (type) {
                case 2:
                    // Type 2 resets its counter to zero instead of decrementing it.
                    userInfoData.new_collection_count = 0;
                    break;
                case 1:
                    // The counter never goes below zero. For example, 3 becomes 2, and 0 stays 0.
                    userInfoData.new_singer_count = userInfoData.new_singer_count > 0 ? userInfoData.new_singer_count - 1 : 0;
                    break;
                case 3:
                    // is_bind 0 picks the platform audition counter, and 1 picks the other
                    // audition counter. Any other is_bind value, or a type outside 1 to 3, changes
                    // no counter, but the info is still saved and the result still posted.
                    if (is_bind == 0) {
                        userInfoData.new_platform_audition_count = userInfoData.new_platform_audition_count > 0 ? userInfoData.new_platform_audition_count - 1 : 0;
                    } else if (is_bind == 1) {
                        userInfoData.new_audition_count = userInfoData.new_audition_count > 0 ? userInfoData.new_audition_count - 1 : 0;
                    }
                    break;
            }
            // The info is saved before notifying, so observers that read UserInfoManager see the
            // updated counts.
            UserInfoManager.saveUserInfo(userInfoData);
            markReadResult.setValue(response);
        }
    }


}
