package unnamed;

import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.net.RetrofitClient;
import com.valsavia.hising.model.entity.WeixinLoginResult;
import com.valsavia.hising.model.params.LoginRequest;

import java.util.List;

/**
 * WeChat sign-in: the server answers with the accounts bound to the WeChat code.
 */
public class LoginRepository extends RetrofitHolder {

    public LoginRepository(RetrofitClient client) {
        super(client);
    }

    public void login(LoginRequest request, DataListener<List<WeixinLoginResult>> listener) {
        client.postListRequest("api/wechat/auth", request, WeixinLoginResult.class, listener);
    }
}
