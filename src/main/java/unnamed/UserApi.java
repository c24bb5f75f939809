/*
 * Account requests of the signed-in user. Each method hands an endpoint path, the reply type and
 * the listener to one of the two Retrofit clients the holder is built with. Results arrive only
 * through the DataListener; no method returns a value or keeps state of its own.
 */
package unnamed;

import com.valsavia.baselibrary.bean.CustomerServiceBean;
import com.valsavia.baselibrary.bean.EditUserInfoRequest;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.net.RetrofitClient;
import com.valsavia.baselibrary.net.RetrofitClientNew;
import com.valsavia.hising.model.params.BindWeChatRequest;
import com.valsavia.hising.model.resp.TagListResp;

import java.util.List;
import java.util.Map;

/**
 * The signed-in user's account: profile, tags, customer service, WeChat binding, deletion.
 */
public class UserApi extends RetrofitHolder {

    public UserApi(RetrofitClient client, RetrofitClientNew clientNew) {
        super(client, clientNew);
    }

    public void getUserInfo(Map<String, String> params, DataListener<UserInfoData> listener) {
        // Only the profile read goes through clientNew; every other method uses client.
        clientNew.getRequest("app/auth", params, UserInfoData.class, listener);
    }

    public void editUserInfo(EditUserInfoRequest request, DataListener<String> listener) {
        // Profile edits are sent with PUT, unlike the POST used for binding, unbinding and
        // deletion.
        client.putRequest("api/user/editor", request, String.class, listener);
    }

    public void getCustomerService(Map<String, String> params, DataListener<CustomerServiceBean> listener) {
        client.getRequest("api/customer_service", params, CustomerServiceBean.class, listener);
    }

    /**
     * params carry the tag type; the data is an array of TagListResp.
     */
    public void getTagList(Map<String, String> params, DataListener<List<TagListResp>> listener) {
        client.getRequest("api/user/tag_list", params, TagListResp.class, listener);
    }

    public void bindWeChat(BindWeChatRequest request, DataListener<String> listener) {
        client.postRequest("api/user/bind", request, String.class, listener);
    }

    public void unbindWeChat(DataListener<String> listener) {
        // Unbinding and deletion send a null body, so only the path tells these two requests
        // apart.
        client.postRequest("api/user/unbind", null, String.class, listener);
    }

    public void deleteAccount(DataListener<String> listener) {
        client.postRequest("api/user/delete", null, String.class, listener);
    }
}
