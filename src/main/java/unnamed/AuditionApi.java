/*
 * Client-side wrapper for the audition and singer-settings HTTP endpoints; the only shared state
 * is the client passed up to RetrofitHolder. Each method builds a request body or query map, then
 * hands it, an endpoint path, the expected result class and the caller's listener to one of
 * client's getRequest, postRequest, putRequest or deleteRequest calls. The outcome reaches the
 * caller only through that listener. No method keeps state of its own between calls.
 */
package unnamed;

import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.net.RetrofitClient;
import com.valsavia.hising.model.entity.AuditionJoinResult;
import com.valsavia.hising.model.entity.SelfPriceBean;
import com.valsavia.hising.model.entity.SingerAuditionDetail;
import com.valsavia.hising.model.params.AuditionJoinReq;
import com.valsavia.hising.model.params.DeleteAuditionRequest;
import com.valsavia.hising.model.params.ModifySingerSettingRequest;
import com.valsavia.hising.model.params.PriceInfoRequest;
import com.valsavia.hising.model.params.SubmitAuditionRequest;
import com.valsavia.hising.model.resp.PriceInfoResp;
import com.valsavia.hising.model.resp.SingerCompleteResp;

import java.util.HashMap;
import java.util.Map;

/**
 * retrofit的接口类
 */
public class AuditionApi extends RetrofitHolder {

    public AuditionApi(RetrofitClient client) {
        super(client);
    }

    /**
     * Posts to api/audition/join without a price. isClose becomes is_tidings as 1 for true and 0
     * for false, and is_hide and self_price are not assigned here.
     */
    public void joinAudition(long activity_id, String join_type, String sing_type, String url, boolean isClose, DataListener<AuditionJoinResult> listener) {
        AuditionJoinReq auditionJoinReq = new AuditionJoinReq();
        auditionJoinReq.activity_id = activity_id;
        auditionJoinReq.join_type = join_type;
        auditionJoinReq.sing_type = sing_type;
        auditionJoinReq.url = url;
        if (isClose) {
            auditionJoinReq.is_tidings = 1;
        } else {
            auditionJoinReq.is_tidings = 0;
        }
        client.postRequest("api/audition/join", auditionJoinReq, AuditionJoinResult.class, listener);
    }

    /**
     * Uses the same endpoint and fields as joinAudition, plus self_price taken as given and
     * is_hide sent as a string: ishide true sends "0" and false sends "1".
     */
    public void joinAuditionWithPrice(long activity_id, String join_type, String sing_type, String url, boolean isClose, SelfPriceBean price,boolean ishide, DataListener<AuditionJoinResult> listener) {
        AuditionJoinReq auditionJoinReq = new AuditionJoinReq();
        auditionJoinReq.activity_id = activity_id;
        auditionJoinReq.join_type = join_type;
        auditionJoinReq.sing_type = sing_type;
        auditionJoinReq.url = url;
        if (ishide){
            auditionJoinReq.is_hide = "0";
        }else {
            auditionJoinReq.is_hide = "1";
        }

        if (isClose) {
            auditionJoinReq.is_tidings = 1;
        } else {
            auditionJoinReq.is_tidings = 0;
        }
        auditionJoinReq.self_price = price;
        client.postRequest("api/audition/join", auditionJoinReq, AuditionJoinResult.class, listener);
    }

    /**
     * Sends the numeric id in the body of a DELETE to api/user/remove_save, and the listener
     * receives a plain String result.
     */
    public void deleteAudition(final int id, DataListener<String> listener) {
        DeleteAuditionRequest req = new DeleteAuditionRequest();
        req.id = id;
        client.deleteRequest("api/user/remove_save",req,String.class,listener);
    }

    public void updatePrice(PriceInfoRequest req,DataListener<String> listener){
        client.putRequest("api/user/avtivitys/price",req,String.class,listener);
    }

    /**
     * Wraps the single id in a query map under the key activity_id, so the GET carries
     * activity_id=<id>.
     */
    public void getActivityDetail(String id,DataListener<SingerAuditionDetail> listener){
        Map<String,String> query = new HashMap<>();
        query.put("activity_id",id);
        client.getRequest("api/v2/user/activity_detail", query, SingerAuditionDetail.class, listener);
    }

    /**
     * The caller's map becomes the query parameters as is, and this method adds no keys of its
     * own.
     */
    public void getPriceInfo(Map<String,String> req,DataListener<PriceInfoResp> listener){
        client.getRequest("api/avtivitys/price_info",req,PriceInfoResp.class,listener);
    }
    public void getSingerComplete(Map<String,String> req,DataListener<SingerCompleteResp> listener){
        client.getRequest("api/user/singer/complete", req, SingerCompleteResp.class, listener);
    }

    public void modifySingerSetting(ModifySingerSettingRequest req,DataListener<String> listener){
        client.putRequest("api/v2/user/singer", req, String.class, listener);
    }

    /**
     * Submits through PUT rather than the POST used by the join methods. activity_id and has_id go
     * in as given. The flags map as in joinAuditionWithPrice: isClose true gives is_tidings 1, and
     * isHide true gives is_hide "0".
     */
    public void submitAudition(int activity_id,int has_id,boolean isClose, SelfPriceBean priceBean, boolean isHide, DataListener<String> listener) {
        SubmitAuditionRequest req = new SubmitAuditionRequest();
        req.activity_id = activity_id;
        req.has_id = has_id;
        if (isClose){
            req.is_tidings = 1;
        }else {
            req.is_tidings = 0;
        }
        if (isHide){
            req.is_hide = "0";
        }else {
            req.is_hide = "1";
        }
        req.self_price = priceBean;
        client.putRequest("api/user/activity_sumbit", req, String.class, listener);
    }
}
