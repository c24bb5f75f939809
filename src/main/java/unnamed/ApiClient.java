/*
 * Wraps the app's server endpoints so each screen makes one method call instead of assembling a
 * request itself. Each method turns its arguments into a query map or a request bean. It then
 * passes the path, the payload, the expected result class and the caller's DataListener to one of
 * two static clients, and results come back through that listener. getInstance creates only
 * retrofitClient and getNewInstance creates only retrofitClientNew, while both return the same
 * shared object, so a method can only run after the factory for its client has been called at
 * least once. uploadMultipart bypasses both clients and uses OkHttp directly.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.valsavia.baselibrary.R;
import com.valsavia.baselibrary.bean.ActivityDemoResp;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.ActivityTopRequest;
import com.valsavia.baselibrary.bean.AddressBean;
import com.valsavia.baselibrary.bean.AgentRecordRequest;
import com.valsavia.baselibrary.bean.AppDynamicsBean;
import com.valsavia.baselibrary.bean.AppDynamicsCoverBean;
import com.valsavia.baselibrary.bean.AppMaterialsResp;
import com.valsavia.baselibrary.bean.AppSingerAuditionResp;
import com.valsavia.baselibrary.bean.AppUserTagBean;
import com.valsavia.baselibrary.bean.AppVersionResp;
import com.valsavia.baselibrary.bean.AuthDetailBean;
import com.valsavia.baselibrary.bean.AuthExamineRequest;
import com.valsavia.baselibrary.bean.AuthListBeanResp;
import com.valsavia.baselibrary.bean.AutoInfoReq;
import com.valsavia.baselibrary.bean.BannerBean;
import com.valsavia.baselibrary.bean.BannerDetailBean;
import com.valsavia.baselibrary.bean.BrandActivityDataResp;
import com.valsavia.baselibrary.bean.BrandDynamicsResultBean;
import com.valsavia.baselibrary.bean.BrandEditorReq;
import com.valsavia.baselibrary.bean.ChangePhoneReq;
import com.valsavia.baselibrary.bean.ChatAgentBean;
import com.valsavia.baselibrary.bean.ChatBlackBean;
import com.valsavia.baselibrary.bean.ChatRelationBean;
import com.valsavia.baselibrary.bean.ChatTransferReq;
import com.valsavia.baselibrary.bean.CollectBeanResp;
import com.valsavia.baselibrary.bean.CollectRequest;
import com.valsavia.baselibrary.bean.ConfirmActivityReq;
import com.valsavia.baselibrary.bean.CountryFromIpBean;
import com.valsavia.baselibrary.bean.DemoListenedResp;
import com.valsavia.baselibrary.bean.DemoSharedResp;
import com.valsavia.baselibrary.bean.DynamicsAlbumResultBean;
import com.valsavia.baselibrary.bean.DynamicsResultBean;
import com.valsavia.baselibrary.bean.EditUserInfoRequest;
import com.valsavia.baselibrary.bean.ExitTeamResp;
import com.valsavia.baselibrary.bean.FileUploadBean;
import com.valsavia.baselibrary.bean.FollowRequest;
import com.valsavia.baselibrary.bean.GroupInviteHandleReq;
import com.valsavia.baselibrary.bean.GroupInviteReq;
import com.valsavia.baselibrary.bean.GroupMemberBeanResp;
import com.valsavia.baselibrary.bean.GroupTeamResp;
import com.valsavia.baselibrary.bean.HomeBrandResp;
import com.valsavia.baselibrary.bean.HomePageBrandResp;
import com.valsavia.baselibrary.bean.HomePublicResp;
import com.valsavia.baselibrary.bean.HomeSearchBrandResp;
import com.valsavia.baselibrary.bean.HomeSearchSingerResp;
import com.valsavia.baselibrary.bean.HomeSearchSongResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.InteractsRequest;
import com.valsavia.baselibrary.bean.IsTopRequest;
import com.valsavia.baselibrary.bean.ItemShareResp;
import com.valsavia.baselibrary.bean.LoginResp;
import com.valsavia.baselibrary.bean.MemberExitRequest;
import com.valsavia.baselibrary.bean.MemberTopRequest;
import com.valsavia.baselibrary.bean.MusicianBeanResp;
import com.valsavia.baselibrary.bean.MyActivityAuditionResp;
import com.valsavia.baselibrary.bean.MyActivityCollectResp;
import com.valsavia.baselibrary.bean.MyActivityHeardResp;
import com.valsavia.baselibrary.bean.MyShareDemoResp;
import com.valsavia.baselibrary.bean.MySingerResp;
import com.valsavia.baselibrary.bean.OnSiteWorksResp;
import com.valsavia.baselibrary.bean.OnsiteWorkInteractBean;
import com.valsavia.baselibrary.bean.OtherUserDemo;
import com.valsavia.baselibrary.bean.PlatformAuditionResp;
import com.valsavia.baselibrary.bean.ProjectDetailBean;
import com.valsavia.baselibrary.bean.ProjectDynamicsBean;
import com.valsavia.baselibrary.bean.ProjectDynamicsCoverBean;
import com.valsavia.baselibrary.bean.ProjectDynamicsVideoBean;
import com.valsavia.baselibrary.bean.ProjectHandleInviteReq;
import com.valsavia.baselibrary.bean.ProjectHandleOutReq;
import com.valsavia.baselibrary.bean.ProjectHandleResp;
import com.valsavia.baselibrary.bean.ProjectInviteReq;
import com.valsavia.baselibrary.bean.ProjectIsTopRequest;
import com.valsavia.baselibrary.bean.ProjectMastersResp;
import com.valsavia.baselibrary.bean.ProjectMemberBeanResp;
import com.valsavia.baselibrary.bean.ProjectMemberOutReq;
import com.valsavia.baselibrary.bean.ProjectMembersResp;
import com.valsavia.baselibrary.bean.ProjectVisitorsResp;
import com.valsavia.baselibrary.bean.ProviderLoginReq;
import com.valsavia.baselibrary.bean.ProviderSmsReq;
import com.valsavia.baselibrary.bean.ReceptionSongResp;
import com.valsavia.baselibrary.bean.RegisterRequest;
import com.valsavia.baselibrary.bean.RegisterResp;
import com.valsavia.baselibrary.bean.ReportRequest;
import com.valsavia.baselibrary.bean.SaveShareReq;
import com.valsavia.baselibrary.bean.ShareBeanResp;
import com.valsavia.baselibrary.bean.SingPublicAudioBeanResp;
import com.valsavia.baselibrary.bean.SingerUserInfo;
import com.valsavia.baselibrary.bean.SingersCollectResp;
import com.valsavia.baselibrary.bean.StatisticsDetailDataResp;
import com.valsavia.baselibrary.bean.StatisticsGroupBean;
import com.valsavia.baselibrary.bean.StatisticsMemberResp;
import com.valsavia.baselibrary.bean.SystemNotificationBean;
import com.valsavia.baselibrary.bean.SystemNotificationReq;
import com.valsavia.baselibrary.bean.TableBean;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadLoginReq;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.bean.UserActivityResp;
import com.valsavia.baselibrary.bean.UserFansResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserLoginLogReq;
import com.valsavia.baselibrary.bean.UserPermissionBean;
import com.valsavia.baselibrary.bean.UserTagListBean;
import com.valsavia.baselibrary.bean.UserVisitorsResp;
import com.valsavia.baselibrary.bean.UserWatchResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.net.RetrofitClient;
import com.valsavia.baselibrary.net.RetrofitClientNew;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {
    /**
     * The one shared instance returned by both factories; it has no instance fields, so all
     * request work goes through the two static clients below.
     */
    public static ApiClient sharedInstance = null;
    /**
     * Used only by methods whose paths start with "api/"; it is created by getInstance and never
     * by getNewInstance.
     */
    public static RetrofitClient retrofitClient;
    /**
     * Used by every method whose path starts with "app/" or "provider/"; it is created by
     * getNewInstance and never by getInstance, so it stays null until that factory has run once.
     */
    public static RetrofitClientNew retrofitClientNew;

    /**
     * Lazily creates the shared instance and retrofitClient, then returns the instance;
     * retrofitClientNew is left as it is, so calling only this factory before an "app/" method
     * leaves that method with a null client.
     */
    public static ApiClient getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ApiClient();
        }
        // Created on the first call and reused by every later call, because the field is static
        // and is checked before construction.
        if (retrofitClient == null) {
            retrofitClient = new RetrofitClient();
        }
        return sharedInstance;
    }

    /**
     * Mirrors getInstance but ensures retrofitClientNew instead; because both factories return the
     * same object, the factory chosen only decides which static client is guaranteed to exist
     * afterwards.
     */
    public static ApiClient getNewInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ApiClient();
        }
        if (retrofitClientNew == null) {
            retrofitClientNew = new RetrofitClientNew();
        }
        return sharedInstance;
    }

    public void getAppVersion(String version, DataListener<AppVersionResp> l) {
        // Query parameters: "os" is always "android", and the caller's version string is sent
        // unchanged as "app_version".
        Map<String, String> body = new HashMap();
        body.put("os", "android");
        body.put("app_version", version);
        retrofitClient.getRequest("api/app/version", body, AppVersionResp.class, l);
    }

    public void getBanners(DataListener<List<BannerBean>> l) {
        // The listener expects a List, but the element class BannerBean is passed; every
        // list-returning method here follows this pattern, and no query map is built, so null is
        // passed.
        retrofitClientNew.getRequest("app/banners", null, BannerBean.class, l);
    }

    public void getBannerDetail(String id, DataListener<BannerDetailBean> l) {
        Map<String, String> body = new HashMap();
        // The banner id travels as the "id" query parameter on the older "api/" client, not as a
        // path segment.
        body.put("id", id);
        retrofitClient.getRequest("api/banner/detail", body, BannerDetailBean.class, l);
    }

    public void getHomePublicAudition(Map<String, String> body, DataListener<HomePublicResp> l) {
        // The caller builds the whole query map, and it is forwarded unchanged; paging and filters
        // are the caller's job here.
        retrofitClientNew.getRequest("app/index/public_audition", body, HomePublicResp.class, l);
    }

    /**
     * Sends a DELETE whose body holds only activity_id, to the same path that
     * postAuditionCollection POSTs to and getAuditionCollections reads from.
     */
    public void deleteAuditionCollection(String activity_id, DataListener<String> l) {
        CollectRequest request = new CollectRequest();
        request.activity_id = activity_id;
        retrofitClientNew.deleteRequest("app/audition/collection", request, String.class, l);
    }

    /**
     * The adding counterpart of deleteAuditionCollection, with the same body bean and path but the
     * POST method.
     */
    public void postAuditionCollection(String activity_id, DataListener<String> l) {
        CollectRequest request = new CollectRequest();
        request.activity_id = activity_id;
        retrofitClientNew.postRequest("app/audition/collection", request, String.class, l);
    }

    /**
     * is_like is read as the current state and the opposite action is sent: 1 sends a DELETE, and
     * any other value, such as 0 or 2, sends a POST; the same listener receives either result.
     */
    public void setAuditionCollection(String activity_id, int is_like, DataListener<String> l) {
        if (is_like == 1) {
            //删除收藏
            deleteAuditionCollection(activity_id, l);
        } else {
            postAuditionCollection(activity_id, l);
        }
    }

    public void getAuthInfoList(Map<String, String> map, DataListener<AuthListBeanResp> l) {
        retrofitClientNew.getRequest("app/user/auth_list", map, AuthListBeanResp.class, l);
    }

    public void getAuthDetail(String user_id, DataListener<AuthDetailBean> l) {
        // The user_id argument is sent under the query key "id", not "user_id".
        Map<String, String> map = new HashMap();
        map.put("id", user_id);
        retrofitClientNew.getRequest("app/user/auth_detail", map, AuthDetailBean.class, l);
    }

    /**
     * chatId must not be null, since contains is called on it before anything else.
     */
    public void getChatAgentId(String chatId, DataListener<ChatAgentBean> l) {
        Map<String, String> map = new HashMap();
        // chat ids may carry a "test" marker that the server does not expect
        String chat_id = chatId;
        if (chatId.contains("test")) {
            // replace removes every occurrence, not only a prefix, so "test42test" becomes "42"
            // and "contest" becomes "con".
            chat_id = chat_id.replace("test", "");
        }
        map.put("id", chat_id);
        // Goes through the older "api/" client, unlike getChatRelation, which applies the same id
        // stripping.
        retrofitClient.getRequest("api/community/chat/agent", map, ChatAgentBean.class, l);
    }

    public void postChatAgent(String user_id, DataListener<String> l) {
        AgentRecordRequest agentRecordRequest = new AgentRecordRequest();
        agentRecordRequest.user_id = user_id;
        // The bean carries only user_id; the response is read as a plain String.
        retrofitClient.postRequest("api/community/chat/agent_record", agentRecordRequest, String.class, l);
    }

    public void getChatRelation(String chatId, DataListener<ChatRelationBean> l) {
        String id = chatId;
        // Same marker stripping as getChatAgentId, and chatId likewise must not be null.
        if (chatId.contains("test")) {
            id = id.replace("test", "");
        }
        // String.format puts the stripped id into the path as its last segment, and no query map
        // is sent.
        retrofitClientNew.getRequest(String.format("app/auth/chat/relation/%s", id), null, ChatRelationBean.class, l);
    }

    public void getChatBlackList(Map<String, String> map, DataListener<List<ChatBlackBean>> l) {
        retrofitClientNew.getRequest("app/user/black_list", map, ChatBlackBean.class, l);
    }

    public void postLoginLog(DataListener<String> l) {
        // The body bean is built by UserLoginLogReq.getInfo() at the moment of the call, so it
        // reflects whatever that method reads at that time.
        retrofitClientNew.postRequest("app/user/login/log", UserLoginLogReq.getInfo(), String.class, l);
    }

    public void getAppUser(DataListener<UserInfoData> l) {
        // Reads the signed-in user's data; no parameters are sent.
        retrofitClientNew.getRequest("app/auth", null, UserInfoData.class, l);
    }

    public void getAuthGroupUsers(int page, String text, DataListener<MySingerResp> l) {
        Map<String, String> body = new HashMap();
        // The page number is caller-supplied, while the size is fixed at 10 per page.
        body.put("page", String.valueOf(page));
        body.put("size", String.valueOf(10));
        // TextUtils.isEmpty is true for both null and "", so only real search text is sent; for
        // example, page 2 with text "" sends {page=2, size=10}.
        if (!TextUtils.isEmpty(text)) {
            body.put("text", text);
        }
        retrofitClientNew.getRequest("app/auth/group/members", body, MySingerResp.class, l);
    }

    public void getHomeGroupUsers(Map<String, String> params, DataListener<GroupMemberBeanResp> l) {
        // Forwards the caller's map unchanged; this path is under "app/user/group", unlike
        // getAuthGroupUsers, which uses "app/auth/group".
        retrofitClientNew.getRequest("app/user/group/members", params, GroupMemberBeanResp.class, l);
    }

    public void getAuthGroupData(DataListener<StatisticsGroupBean> l) {
        retrofitClientNew.getRequest("app/user/group/data", null, StatisticsGroupBean.class, l);
    }

    public void getAuthGroupTrendTable(Map<String, String> params, DataListener<List<TableBean>> l) {
        // Returns a list, so the element class TableBean is passed.
        retrofitClientNew.getRequest("app/user/group/trend_table", params, TableBean.class, l);
    }

    public void getAuthGroupMemberStatisticsDetail(Map<String, String> params, DataListener<StatisticsMemberResp> l) {
        retrofitClientNew.getRequest("app/user/group/member_statistics_detail", params, StatisticsMemberResp.class, l);
    }

    public void getAuthGroupUserDetail(String userId, DataListener<SingerUserInfo> l) {
        // userId is inserted with String.format as the last path segment.
        retrofitClientNew.getRequest(String.format("app/auth/group/members/%s", userId), null, SingerUserInfo.class, l);
    }

    public void getAuthGroupCollectionAuditions(int page, int songType, DataListener<SingersCollectResp> l) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(10));
        // songType is sent as its decimal text, for example 2 becomes "2".
        map.put("song_type", String.valueOf(songType));
        retrofitClientNew.getRequest("app/auth/group/collection_activities", map, SingersCollectResp.class, l);
    }

    public void getAuthGroupReceptionAuditions(String songName, int page, int songType, DataListener<ReceptionSongResp> l) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(10));
        map.put("song_type", String.valueOf(songType));
        // song_name is added only when songName is neither null nor empty; String.valueOf then
        // returns the same text unchanged.
        if (!TextUtils.isEmpty(songName)) {
            map.put("song_name", String.valueOf(songName));
        }
        retrofitClientNew.getRequest("app/auth/group/reception_activities", map, ReceptionSongResp.class, l);
    }

    /**
     * An overload that selects by id in the path instead of by filters; page 1 with size 1000 asks
     * for one large page rather than paging.
     */
    public void getAuthGroupReceptionAuditions(String id, DataListener<ShareBeanResp> l) {
        Map<String, String> map = new HashMap();
        map.put("page", "1");
        map.put("size", "1000");
        retrofitClientNew.getRequest("app/auth/group/reception_activities/" + id, map, ShareBeanResp.class, l);
    }

    /**
     * Same one-large-page approach as the reception overload above, for the collection list of the
     * given id.
     */
    public void getAuthGroupCollectionAuditions(String id, DataListener<CollectBeanResp> l) {
        Map<String, String> map = new HashMap();
        map.put("page", "1");
        map.put("size", "1000");
        retrofitClientNew.getRequest("app/auth/group/collection_activities/" + id, map, CollectBeanResp.class, l);
    }

    public void getHomeGroupUserStatisticsData(Map<String, String> params, DataListener<StatisticsDetailDataResp> l) {
        // The caller's params are forwarded unchanged to the trend detail endpoint.
        retrofitClientNew.getRequest("app/user/group/trend_detail", params, StatisticsDetailDataResp.class, l);
    }

    public void getUserHomeTags(DataListener<List<AppUserTagBean>> l) {
        retrofitClientNew.getRequest("app/user_tags", null, AppUserTagBean.class, l);
    }

    public void submitUserAutoInfo(AutoInfoReq info, DataListener<String> l) {
        // Posts the caller's bean as the body; the response is read as a String.
        retrofitClientNew.postRequest("app/user/auth_info", info, String.class, l);
    }

    public void getActivityMaterials(String activityId, DataListener<ActivityMaterials> l) {
        // activityId is joined to the path by concatenation, so a null id would yield the segment
        // "null".
        retrofitClientNew.getRequest("app/activitys/" + activityId, null, ActivityMaterials.class, l);
    }

    public void loginProvide(ProviderLoginReq params, DataListener<LoginResp> l) {
        // Posts the login bean to the "provider/" path, which also goes through retrofitClientNew.
        retrofitClientNew.postRequest("provider/login", params, LoginResp.class, l);
    }

    public void identifierConfig(Map<String, String> map, DataListener<List<IdentifierConfigResp>> l) {
        // Returns a list of configs, so only the element class is passed.
        retrofitClientNew.getRequest("provider/configs", map, IdentifierConfigResp.class, l);
    }

    public void providerSms(ProviderSmsReq phone, DataListener<String> l) {
        // Despite its name, the phone parameter is the whole ProviderSmsReq bean, and it is posted
        // as the body.
        retrofitClientNew.postRequest("provider/sms", phone, String.class, l);
    }

    public void getMyActivities(Map<String, String> map, DataListener<MyActivityAuditionResp> l) {
        // The caller's map is passed through; compare getMyActivityListenes, which builds its own
        // paging map.
        retrofitClientNew.getRequest("app/user/activities", map, MyActivityAuditionResp.class, l);
    }

    public void getMyActivityDemos(Map<String, String> map, DataListener<MyShareDemoResp> l) {
        // Pass-through of the caller's map to the share demos endpoint.
        retrofitClientNew.getRequest("app/auth/share_demos", map, MyShareDemoResp.class, l);
    }

    public void getMyActivityListenes(int page, int songType, DataListener<MyActivityHeardResp> l) {
        // The same paging pattern as the other list methods: a caller page, a fixed size of 10,
        // and a song_type filter.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(10));
        map.put("song_type", String.valueOf(songType));
        retrofitClientNew.getRequest("app/user/listen", map, MyActivityHeardResp.class, l);
    }

    public void setActivityIsTop(String activity_id, int is_top, DataListener<Object> l) {
        ActivityTopRequest request = new ActivityTopRequest();
        // is_top is carried in the bean's status field, while activity_id goes into the path; the
        // request is a PUT whose result is read as Object.
        request.status = is_top;
        retrofitClientNew.putRequest(String.format("app/user_activities/%s/top", activity_id), request, Object.class, l);
    }

    public void getFileUploadToken(String type, String file_name, DataListener<UploadFileResult> l) {
        FileUploadBean bean = new FileUploadBean();
        // The content type and file name are posted so the server can answer with an
        // UploadFileResult for that file.
        bean.contentType = type;
        bean.fileName = file_name;
        retrofitClientNew.postRequest("app/upload", bean, UploadFileResult.class, l);
    }

    public void interactOnsiteWork(OnsiteWorkInteractBean bean, DataListener<String> l) {
        // Posts the caller's bean unchanged.
        retrofitClientNew.postRequest("app/user/onsite_work/interact", bean, String.class, l);
    }

    /**
     * Sends the file directly to the given upload url, with 180 second timeouts.
     */
    public void uploadMultipart(String url, String mediaType, String mFilePath, DataListener<String> l) {
        // A new OkHttpClient is built on every call, with 180-second connect, read and write
        // timeouts that are separate from the settings of both Retrofit clients.
        OkHttpClient httpClient = new OkHttpClient().newBuilder().connectTimeout(180L, TimeUnit.SECONDS)
                .readTimeout(180L, TimeUnit.SECONDS).writeTimeout(180L, TimeUnit.SECONDS).build();
        // The file's bytes are sent as the body of a PUT; enqueue returns at once, and both
        // callbacks run on an OkHttp worker thread, so l is not called on the main thread.
        httpClient.newCall(new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse(mediaType), new File(mFilePath))).build())
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport-level failure: no HTTP response was received.
                        e.printStackTrace();
                        BaseEvent event = new BaseEvent();
                        // -1 separates a transport failure from any HTTP status code, which is
                        // never negative.
                        event.code = -1;
                        // An unknown host or a refused connection maps to a localized network
                        // message from resources; any other exception passes its own message,
                        // which may be null.
                        if (e instanceof UnknownHostException || e instanceof
                                ConnectException) {
                            event.message = AppContextHolder.getContext().getString(R.string.txt_error_please_check_net);
                        } else {
                            event.message = e.getMessage();
                        }
                        // l is called without a null check, so callers must pass a listener.
                        l.onDataReturn(event);
                    }

                    // A successful status is reported as code 200 with "Success". Any other
                    // status is reported with the server's status code and message.
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() reads the whole body into memory and closes it; the text is
                        // only logged and never reaches the listener.
                        Log.d("response", response.body().string());
                        BaseEvent event = new BaseEvent();
                        // For example, 204 is successful and is reported as 200 with "Success",
                        // while 413 is reported as 413 with the HTTP status text.
                        event.code = response.isSuccessful() ? 200 : response.code();
                        event.message = response.isSuccessful() ? "Success" : response.message();
                        l.onDataReturn(event);

                    }
                });
    }

    public void getPlatformAudios(Map<String, String> map, DataListener<PlatformAuditionResp> l) {
        // Pass-through of the caller's query map.
        retrofitClientNew.getRequest("app/admin/activitys", map, PlatformAuditionResp.class, l);
    }

    public void getBrandLinkActivity(Map<String, String> map, DataListener<BrandActivityDataResp> l) {
        // Pass-through of the caller's query map to the band link endpoint.
        retrofitClientNew.getRequest("app/band_link_activity", map, BrandActivityDataResp.class, l);
    }

    public void getActivityDemos(int page, int demType, String text, DataListener<ActivityDemoResp> l) {
        Map<String, String> body = new HashMap();
        body.put("page", String.valueOf(page));
        body.put("size", String.valueOf(10));
        // A demType of 0 means no filter, so "demo_type" is omitted; for example, page 1, demType
        // 3 and text "x" send page=1, size=10, demo_type=3 and song_name=x.
        if (demType != 0) {
            body.put("demo_type", String.valueOf(demType));
        }
        if (!TextUtils.isEmpty(text)) {
            body.put("song_name", text);
        }
        retrofitClientNew.getRequest("app/activity_demos", body, ActivityDemoResp.class, l);
    }

    public void getUserTags(Map<String, String> map, DataListener<List<UserTagListBean>> l) {
        // Returns a list, so the element class is passed along with the caller's map.
        retrofitClientNew.getRequest("app/tags", map, UserTagListBean.class, l);
    }

    public void getSystemNotification(DataListener<SystemNotificationBean> l) {
        // A parameterless GET.
        retrofitClientNew.getRequest("app/index/notification/listen", null, SystemNotificationBean.class, l);
    }

    public void postSystemNotification(SystemNotificationReq req, DataListener<String> l) {
        // Posts the caller's notification bean.
        retrofitClientNew.postRequest("app/system-notifications", req, String.class, l);
    }

    public void getRecommendUsers(Map<String, String> map, DataListener<MusicianBeanResp> l) {
        // The caller's map is forwarded for recommended users.
        retrofitClientNew.getRequest("app/recommend/user", map, MusicianBeanResp.class, l);
    }

    public void getUserTagList(DataListener<List<UserTagListBean>> l) {
        Map<String, String> map = new HashMap<>();
        // type is always "4", and this call uses the older "api/" client.
        map.put("type", "4");
        retrofitClient.getRequest("api/user/tag_list", map, UserTagListBean.class, l);
    }

    public void getCountryFromIp(String ip, DataListener<CountryFromIpBean> l) {
        Map<String, String> map = new HashMap<>();
        // The ip is sent as a query parameter rather than read from the connection.
        map.put("ip", ip);
        retrofitClientNew.getRequest("app/country/ip", map, CountryFromIpBean.class, l);
    }

    public void registerAccount(RegisterRequest info, DataListener<RegisterResp> l) {
        // Posts the registration bean and parses a RegisterResp.
        retrofitClientNew.postRequest("app/auth/register", info, RegisterResp.class, l);
    }

    public void editUserInfo(EditUserInfoRequest info, DataListener<String> l) {
        // A PUT through the older "api/" client.
        retrofitClient.putRequest("api/user/editor", info, String.class, l);
    }

    public void postTidingInteract(long tiding_id, DataListener<String> l) {
        // The body is fixed apart from the id: type 4, status 1, and tiding_id as type_id.
        InteractsRequest interactsRequest = new InteractsRequest();
        interactsRequest.type = 4;
        interactsRequest.status = 1;
        interactsRequest.type_id = tiding_id;
        retrofitClient.postRequest("api/community/tidings/interacts", interactsRequest, String.class, l);
    }

    public void updateTidingInteract(long tiding_id, DataListener<String> l) {
        // Builds the same body as postTidingInteract; only the HTTP method differs, PUT instead of
        // POST.
        InteractsRequest interactsRequest = new InteractsRequest();
        interactsRequest.type = 4;
        interactsRequest.status = 1;
        interactsRequest.type_id = tiding_id;
        retrofitClient.putRequest("api/community/tidings/interacts", interactsRequest, String.class, l);
    }

    public void syncAuth() {
        // Passes null for both the body and the listener, so no caller is told the outcome.
        retrofitClientNew.postRequest("app/auth/sync", null, Object.class, null);
    }

    public void createUserFollow(FollowRequest request, DataListener<String> l) {
        // POST and PUT of the same FollowRequest go to one path, and the method chosen is the only
        // difference.
        retrofitClient.postRequest("api/user/follow", request, String.class, l);
    }
    public void updateUserFollow(FollowRequest request, DataListener<String> l) {
        retrofitClient.putRequest("api/user/follow", request, String.class, l);
    }
    public void loginByQrCode(String uuid, DataListener<String> l) {
        // The uuid argument is stored in the bean's code field.
        UploadLoginReq req = new UploadLoginReq();
        req.code = uuid;
        retrofitClientNew.postRequest("app/qrcodeLogin", req, String.class, l);
    }

    public void changePhone(ChangePhoneReq info, DataListener<String> l) {
        // Sent as a PUT with the caller's bean.
        retrofitClientNew.putRequest("app/auth/change-phone", info, String.class, l);
    }

    public void uploadReport(UploadReportReq bean, DataListener<String> l) {
        // Posts the caller's report bean unchanged.
        retrofitClientNew.postRequest("app/upload-report", bean, String.class, l);
    }

    public void submitReport(int type, String link_id, String title, String content, DataListener<String> l) {
        ReportRequest request = new ReportRequest();
        request.type = type;
        // title and content are joined by a full-width colon, U+FF1A, so "Spam" and "ad" become
        // "Spam：ad"; a null title becomes the text "null" through string concatenation.
        request.intro = title + "\uff1a" + content;
        request.link_id = link_id;
        retrofitClientNew.postRequest("app/auth/reports", request, String.class, l);
    }

    public void exitHomeGroupData(int type, long user_id, String reason, DataListener<ExitTeamResp> l) {
        MemberExitRequest exitRequest = new MemberExitRequest();
        // The reason argument is stored in the bean's status field, and user_id and type are
        // copied as given.
        exitRequest.status = reason;
        exitRequest.user_id = user_id;
        exitRequest.type = type;
        retrofitClientNew.putRequest("app/home/group/out", exitRequest, ExitTeamResp.class, l);
    }

    public void transferChatSingle(ChatTransferReq transferReq, DataListener<LoginResp> l) {
        // Posts the transfer bean and parses the reply as LoginResp.
        retrofitClientNew.postRequest("app/auth/chat-group-transfer", transferReq, LoginResp.class, l);
    }

    public void getDynamics(Map<String, String> map, DataListener<List<DynamicsResultBean>> l) {
        // Shares its path with getDynamicsAlbum; only the element class used for the reply
        // differs, so the caller's map decides what is fetched.
        retrofitClientNew.getRequest("app/dynamics", map, DynamicsResultBean.class, l);
    }

    public void getDynamicsAlbum(Map<String, String> map, DataListener<List<DynamicsAlbumResultBean>> l) {
        retrofitClientNew.getRequest("app/dynamics", map, DynamicsAlbumResultBean.class, l);
    }

    public void uploadDynamics(AppDynamicsBean bean, DataListener<UploadFileResult> l) {
        // Both uploadDynamics overloads post to the same path; Java picks the overload from the
        // static type of the bean.
        retrofitClientNew.postRequest("app/dynamics", bean, UploadFileResult.class, l);
    }

    public void uploadDynamics(AppDynamicsCoverBean bean, DataListener<UploadFileResult> l) {
        retrofitClientNew.postRequest("app/dynamics", bean, UploadFileResult.class, l);
    }

    public void setDynamicIsTop(String dynamic_id, int is_top, DataListener<Object> l) {
        // dynamic_id goes into the path, and is_top is the only body field.
        IsTopRequest request = new IsTopRequest();
        request.is_top = is_top;
        retrofitClientNew.putRequest("app/dynamics/" + dynamic_id, request, Object.class, l);
    }

    public void setProjectDynamicIsTop(String dynamic_id, int is_top, DataListener<Object> l) {
        // The same pattern as setDynamicIsTop, under "app/project/dynamics".
        IsTopRequest request = new IsTopRequest();
        request.is_top = is_top;
        retrofitClientNew.putRequest("app/project/dynamics/" + dynamic_id, request, Object.class, l);
    }

    public void setMemberTop(long memberId, int is_top, DataListener<Object> l) {
        // Unlike the other top setters, the member id goes in the body, not the path, and the flag
        // goes in status.
        MemberTopRequest request = new MemberTopRequest();
        request.member_id = memberId;
        request.status = is_top;
        retrofitClientNew.putRequest("app/user/group/members_top", request, Object.class, l);
    }

    public void deleteDynamic(String dynamic_id, DataListener<String> l) {
        // A DELETE with a null body; the id is carried only by the path.
        retrofitClientNew.deleteRequest("app/dynamics/" + dynamic_id, null, String.class, l);
    }

    public void getProjectHandleList(Map<String, String> map, DataListener<ProjectHandleResp> l) {
        retrofitClientNew.getRequest("app/project/handle/list", map, ProjectHandleResp.class, l);
    }

    public void handleProjectInvite(ProjectHandleInviteReq info, DataListener<String> l) {
        // Posts the caller's invite-handling bean.
        retrofitClientNew.postRequest("app/project/handle_invite", info, String.class, l);
    }

    public void getProjectDetail(String id, DataListener<ProjectDetailBean> l) {
        Map<String, String> map = new HashMap();
        // The project id is sent as the "id" query parameter.
        map.put("id", id);
        retrofitClientNew.getRequest("app/project/detail", map, ProjectDetailBean.class, l);
    }

    public void getProjectInviteList(Map<String, String> map, DataListener<ProjectMemberBeanResp> l) {
        // Pass-through of the caller's map.
        retrofitClientNew.getRequest("app/project/invite/list", map, ProjectMemberBeanResp.class, l);
    }

    public void handleProjectOut(ProjectHandleOutReq info, DataListener<String> l) {
        // Posts the caller's bean to the handle-out endpoint.
        retrofitClientNew.postRequest("app/project/handle_out", info, String.class, l);
    }

    public void inviteProjectMember(ProjectInviteReq info, DataListener<String> l) {
        // Posts the caller's invite bean.
        retrofitClientNew.postRequest("app/project/invite", info, String.class, l);
    }

    public void getProjectMasters(Map<String, String> map, DataListener<ProjectMastersResp> l) {
        // Pass-through of the caller's map.
        retrofitClientNew.getRequest("app/project/masters", map, ProjectMastersResp.class, l);
    }

    public void removeProjectMembers(ProjectMemberOutReq info, DataListener<String> l) {
        // Removes members with a POST carrying a bean, while deleteProjectMember sends a DELETE
        // with the id in the path.
        retrofitClientNew.postRequest("app/project/member/out", info, String.class, l);
    }

    public void getProjectMembers(Map<String, String> map, DataListener<ProjectMembersResp> l) {
        // Pass-through of the caller's map.
        retrofitClientNew.getRequest("app/project/members", map, ProjectMembersResp.class, l);
    }

    public void setProjectMemberIsTop(String member_id, int is_top, DataListener<Object> l) {
        // member_id goes into the path, and is_top goes in the body.
        IsTopRequest request = new IsTopRequest();
        request.is_top = is_top;
        retrofitClientNew.putRequest("app/project/members/" + member_id, request, Object.class, l);
    }

    public void getProjectVisitors(Map<String, String> map, DataListener<ProjectVisitorsResp> l) {
        // Pass-through of the caller's map.
        retrofitClientNew.getRequest("app/project/visitors", map, ProjectVisitorsResp.class, l);
    }

    public void setProjectActivityEditorIsTop(String id, int is_top, DataListener<Object> l) {
        // Uses a separate bean whose flag field is p_is_top, not is_top.
        ProjectIsTopRequest request = new ProjectIsTopRequest();
        request.p_is_top = is_top;
        retrofitClientNew.putRequest("app/project/activity/editor/"+id, request, Object.class, l);
    }

    public void deleteProjectMember(String member_id, DataListener<String> l) {
        // A DELETE with the member id in the path and no body.
        retrofitClientNew.deleteRequest("app/project/members/" + member_id, null, String.class, l);
    }

    public void getOnsiteWorks(Map<String, String> params, DataListener<OnSiteWorksResp> l) {
        // Pass-through of the caller's map.
        retrofitClientNew.getRequest("app/user/onsite_works", params, OnSiteWorksResp.class, l);
    }

    public void getUserVisitors(int page,String userId, DataListener<UserVisitorsResp> l) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        // userId is embedded in the path, and the paging uses a fixed size of 10.
        retrofitClientNew.getRequest("app/users/"+userId+"/visitors", params, UserVisitorsResp.class, l);
    }

    public void deleteProjectDynamic(String activity_id, DataListener<String> l) {
        // The activity_id argument is used as the dynamic id in the project dynamics path.
        retrofitClientNew.deleteRequest("app/project/dynamics/" + activity_id, null, String.class, l);
    }

    public void getAuditionCollections(Map<String, String> params, DataListener<MyActivityCollectResp> l) {
        // The map overload and the paging overload below hit the same path; this one leaves every
        // parameter to the caller.
        retrofitClientNew.getRequest("app/audition/collection", params, MyActivityCollectResp.class, l);
    }

    public void getAuditionCollections(int page,int songType, DataListener<MyActivityCollectResp> l) {
        Map<String, String> params = new HashMap<>();
        // Builds page, a fixed size of 10 and song_type, matching the other paged list methods.
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(10));
        params.put("song_type",String.valueOf(songType));
        retrofitClientNew.getRequest("app/audition/collection", params, MyActivityCollectResp.class, l);
    }

    public void getUserActivities(String userId, int page, DataListener<AppSingerAuditionResp> l) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        // userId is embedded in the path, with page and a fixed size of 10.
        retrofitClientNew.getRequest("app/users/"+userId+"/activities", params, AppSingerAuditionResp.class, l);
    }

    public void getUserActivityList(Map<String, String> params, DataListener<UserActivityResp> l) {
        // Pass-through of the caller's map.
        retrofitClientNew.getRequest("app/user_activities", params, UserActivityResp.class, l);
    }

    public void getDemoListenedUsers(int page, String activityId, DataListener<DemoListenedResp> l) {
        Map<String, String> body = new HashMap();
        body.put("page", String.valueOf(page));
        body.put("size", String.valueOf(10));
        // The listenUsers and shareUsers endpoints take the same paging map; only the path suffix
        // and the result class differ.
        retrofitClientNew.getRequest("app/activitys/" + activityId+ "/listenUsers", body, DemoListenedResp.class, l);
    }
    public void getDemoSharedUsers(int page, String activityId, DataListener<DemoSharedResp> l) {
        Map<String, String> body = new HashMap();
        body.put("page", String.valueOf(page));
        body.put("size", String.valueOf(10));
        retrofitClientNew.getRequest("app/activitys/" + activityId + "/shareUsers", body, DemoSharedResp.class, l);
    }

    public void getDemoSharedUserItems(String activityId, String userId, DataListener<ItemShareResp> l) {
        Map<String, String> body = new HashMap();
        body.put("page", "1");
        body.put("size", "1000");
        // page 1 with size 1000 fetches one user's share items in a single large page.
        retrofitClientNew.getRequest("app/activitys/" + activityId + "/shareUsers/" + userId, body, ItemShareResp.class, l);
    }

    public void sendActivityMail(String activity_id, DataListener<String> l) {
        // Triggers the mail with a GET that has no parameters; the reply is read as a String.
        retrofitClientNew.getRequest("app/activitys/" + activity_id + "/send-mail", null, String.class, l);
    }

    public void confirmActivity(String activity_id,int confirm, DataListener<String> l) {
        ConfirmActivityReq req = new ConfirmActivityReq();
        // The confirm value is carried in the bean's status field.
        req.status = confirm;
        retrofitClientNew.postRequest("app/admin/activity/"+activity_id+"/confirm", req, String.class, l);
    }

    public void getActivityPermission(String activity_id, DataListener<List<String>> l) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", activity_id);
        // The listener expects a List of Strings, so String.class is passed as the element class.
        retrofitClientNew.getRequest("app/admin/activity/permission", params, String.class, l);
    }

    public void getHomeProjectList(Map<String, String> params, DataListener<HomePageBrandResp> l) {
        // Pass-through of the caller's map.
        retrofitClientNew.getRequest("app/home/project/list", params, HomePageBrandResp.class, l);
    }

    public void getHomeBrands(Map<String, String> params, DataListener<HomeBrandResp> l) {
        // Pass-through of the caller's map to the band list endpoint.
        retrofitClientNew.getRequest("app/index/band/list", params, HomeBrandResp.class, l);
    }

    public void searchBrands(Map<String, String> params, DataListener<HomeSearchBrandResp> l) {
        // The three search methods share one path and differ only in the result class, so the
        // caller's params must match the class expected.
        retrofitClientNew.getRequest("app/index/search", params, HomeSearchBrandResp.class, l);
    }

    public void searchSingers(Map<String, String> params, DataListener<HomeSearchSingerResp> l) {
        retrofitClientNew.getRequest("app/index/search", params, HomeSearchSingerResp.class, l);
    }

    public void searchSongs(Map<String, String> params, DataListener<HomeSearchSongResp> l) {
        retrofitClientNew.getRequest("app/index/search", params, HomeSearchSongResp.class, l);
    }

    public void getHomeProjectDynamics(Map<String, String> params, DataListener<List<BrandDynamicsResultBean>> l) {
        // Shares its path with getProjectDynamics; only the element class used for the reply
        // differs.
        retrofitClientNew.getRequest("app/project/dynamics", params, BrandDynamicsResultBean.class, l);
    }

    public void getProjectDynamics(Map<String, String> params, DataListener<List<ProjectDynamicsBean>> l) {
        retrofitClientNew.getRequest("app/project/dynamics", params, ProjectDynamicsBean.class, l);
    }

    public void uploadProjectDynamics(ProjectDynamicsVideoBean bean, DataListener<UploadFileResult> l) {
        // Posts a video bean to the path also used by getProjectDynamicsCoverUploadToken.
        retrofitClientNew.postRequest("app/project/dynamics", bean, UploadFileResult.class, l);
    }

    public void inviteGroupMember(GroupInviteReq params, DataListener<String> l) {
        // Posts the caller's invite bean.
        retrofitClientNew.postRequest("app/user/group/invite", params, String.class, l);
    }

    public void getGroupFollows(Map<String, String> params, DataListener<GroupTeamResp> l) {
        // Pass-through of the caller's map.
        retrofitClientNew.getRequest("app/user/group/follow", params, GroupTeamResp.class, l);
    }

    public void confirmInviteHandle(long group_id, int type, int status, DataListener<Object> l) {
        GroupInviteHandleReq handleReq = new GroupInviteHandleReq();
        // The group_id argument is stored in the bean's user_id field, and type and status are
        // copied as given.
        handleReq.user_id = group_id;
        handleReq.type = type;
        handleReq.status = status;
        retrofitClientNew.putRequest("app/user/group/invite_handle", handleReq, Object.class, l);
    }

    public void getSubmitAudio(Map<String, String> params, DataListener<SingPublicAudioBeanResp> l) {
        // Pass-through of the caller's map.
        retrofitClientNew.getRequest("app/activity/submit_audio", params, SingPublicAudioBeanResp.class, l);
    }

    public void getProjectDynamicsCoverUploadToken(ProjectDynamicsCoverBean bean, DataListener<UploadFileResult> l) {
        // Despite its name, this posts the cover bean to the dynamics path and returns an
        // UploadFileResult.
        retrofitClientNew.postRequest("app/project/dynamics", bean, UploadFileResult.class, l);
    }

    public void getUserFollows(int type, String userId, String text, DataListener<UserFansResp> l) {
        Map<String, String> body = new HashMap();
        // The argument named type is sent as the page number, so type 3 requests page 3 at 10 per
        // page.
        body.put("page", String.valueOf(type));
        body.put("size", String.valueOf(10));
        if (!TextUtils.isEmpty(text)) {
            body.put("text", text);
        }
        retrofitClientNew.getRequest("app/users/" + userId + "/followers", body, UserFansResp.class, l);
    }

    public void getUserFollowings(int type, String userId, String text, DataListener<UserWatchResp> l) {
        Map<String, String> body = new HashMap();
        // The same mapping as getUserFollows, in which type becomes page, but for the followings
        // path.
        body.put("page", String.valueOf(type));
        body.put("size", String.valueOf(10));
        if (!TextUtils.isEmpty(text)) {
            body.put("text", text);
        }
        retrofitClientNew.getRequest("app/users/" + userId + "/followings", body, UserWatchResp.class, l);
    }

    public void editProject(BrandEditorReq req, DataListener<String> l) {
        // Posts the caller's edit bean.
        retrofitClientNew.postRequest("app/project/editor", req, String.class, l);
    }

    public void transferCountry(int country_id, DataListener<List<AddressBean>> l) {
        Map<String, String> params = new HashMap<>();
        // country_id is sent as its decimal text.
        params.put("country_id", String.valueOf(country_id));
        retrofitClientNew.getRequest("app/country/regions", params, AddressBean.class, l);
    }

    public void getPermissions(DataListener<UserPermissionBean> l) {
        // A parameterless GET.
        retrofitClientNew.getRequest("app/auth/permissions", null, UserPermissionBean.class, l);
    }

    public void submitAuthExamine(AuthExamineRequest params, DataListener<String> l) {
        // Sent as a PUT with the caller's bean.
        retrofitClientNew.putRequest("app/user/auth_examine", params, String.class, l);
    }

    public void getOtherUserDemo(String uid, DataListener<OtherUserDemo> l) {
        // uid becomes the last path segment.
        retrofitClientNew.getRequest("app/users/" + uid, null, OtherUserDemo.class, l);
    }

    public void setGroupData(SaveShareReq req, DataListener<String> l) {
        // Posts the SaveShareReq bean to the save-share endpoint.
        retrofitClientNew.postRequest("app/user/save-share", req, String.class, l);
    }

    public void getMaterials(int type, int size, DataListener<List<AppMaterialsResp>> l) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        // Unlike the fixed size of 10 elsewhere, the caller chooses the size here.
        params.put("size", String.valueOf(size));
        retrofitClientNew.getRequest("app/materials", params, AppMaterialsResp.class, l);
    }


}
