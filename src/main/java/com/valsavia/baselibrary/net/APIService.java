/*
 * Declares the server endpoints as relative path constants and exposes five generic Retrofit
 * calls: GET, POST, PUT, DELETE with a body, and multipart POST. Each call takes one of these
 * paths as its method argument. The path is inserted with encoded set, so its slashes stay literal
 * and the constant reaches the URL unchanged. Any %s slot must be formatted before the call. Every
 * call returns raw JSON as an Observable<JsonElement>, which leaves parsing to the caller.
 * Retrofit's RxJava adapter sends the request only when the Observable is subscribed.
 */
package com.valsavia.baselibrary.net;

import com.google.gson.JsonElement;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public interface APIService {


    /**
     * No constant starts with a slash, so each resolves relative to the Retrofit base URL path.
     * The api/, app/ and provider/ prefixes are part of the path itself.
     */
    String LOGIN = "api/sms_verify/login";      //  登录
    String REGISTER_NEW = "api/v3/register";    //  注册
    String SET_USER_TAG = "api/user/set_tag";       //  选择标签
    String APP_BANNER = "api/v2/banner";
    String CHAT_AGNET_RECORD = "api/community/chat/agent_record";       //  经纪人授权记录
    String SNED_SMS = "api/v2/sendsms";     //  验证码
    String DELETE_AUDITION_VERSION = "api/user/remove_save";        //  删除试音歌曲
    String SUBMIT_AUDITION_VERSION = "api/user/activity_sumbit";        //  确认提交
    String APP_VERSION = "api/app/version";     //  app更新接口
    String READ_MESSAGE = "api/notifica/read_message";      //  已读单个消息
    String COMMUNITY_REPORT = "api/community/tidings/report";       //  举报接口
    String APP_BANNER_DETAIL = "api/banner/detail";     //  banner详情
    String AUDITION_JOIN = "api/audition/join";     //  licence详情
    String AUTH_LOGIN = "api/wechat/auth";      //  微信登录
    String GET_SHARE_DICTIONARY = "api/share/dictionary_list";      //  获取分享缓存字段
    String COMMUNITY_ADD_INTERACTS = "api/community/tidings/interacts";     //  互动接口
    String EDIT_ACTIVITY_PRICE = "api/user/avtivitys/price";
    String ACTIVITY_PRICE_INFO = "api/avtivitys/price_info";
    String UNBIND_WECHAT = "api/user/unbind";         //  取消绑定微信
    String BIND_WECHAT = "api/user/bind";         //  绑定微信
    String CHAT_AGENT = "api/community/chat/agent";         //  经纪人接口
    String DO_ACTION = "api/action";         //  各种动作接口
    /**
     * USER_WATCH, USER_DO_FOLLOW and USER_CANCEL_FOLLOW hold the same path, so changing one
     * without the others sends them to different endpoints.
     */
    String USER_WATCH = "api/user/follow";         //  关注列表
    String USER_DO_FOLLOW = "api/user/follow";         //  关注
    String USER_CANCEL_FOLLOW = "api/user/follow";
    String CHANGE_PHONE = "api/user/change_phone";         //  修改手机号
    String SHARE_DICTIONARY = "api/share/dictionary";         //  分享获奖接口
    String EDIT_USER_INFO = "api/user/editor";         //  编辑个人信息
    String SINGER_COMPLETE = "api/user/singer/complete";         //  音乐人是否已经完善过资料
    String USER_TAG_LIST = "api/user/tag_list";         //  用户的标签列表
    String MODIFY_SINGER_SETTING = "api/v2/user/singer";         // 音乐人设置
    String COUNTRY_REGIONS = "app/country/regions";         // 国家列表
    String SINGERS_AUDITION = "api/user/ta_audition";         //（项目/经纪人）对音乐人试音回复
    String SINGER_CONFIRM_COOPERATION = "api/admin/activity/confirm";         //（项目/经纪人）对音乐人确认合作
    String USER_REMOVE_DEVICE = "api/user/remove_device";         //  退出
    String CUSTOMER_SERVICE = "api/customer_service";         // 客服中心
    String AUDIO_COMMIT = "api/audition/auto_submit";       //  试音歌曲上传
    String APP_UPLOAD_REPORT = "app/upload-report";
    String ACCOUNT_LOGOUT = "api/user/delete";
    String APP_ACTIVITY_DEMO = "app/activity_demos";
    String MY_AUDITION_DETAIL = "api/v2/user/activity_detail";
    String APP_USER_GROUP_FOLLOW = "app/user/group/follow";       //  关注集团列表
    String APP_USER_GROUP_DATA = "app/user/group/data";       //  集团数据
    String APP_USER_GROUP_TABLE = "app/user/group/trend_table";       //  集团曲线图信息
    String APP_USER_GROUP_DETAIL_DATA = "app/user/group/trend_detail";       //  集团数据详情
    String APP_USER_GROUP_MEMBER = "app/user/group/member_statistics_detail";       //  集团成员数据详情
    String APP_USER_GROUP_MEMBERS = "app/user/group/members";       //  集团成员列表
    String APP_AUTH_LIST = "app/user/auth_list";       //  授权详情
    String APP_PROJECT_HANDLE_LIST = "app/project/handle/list";       //  项目授权审批
    String APP_ADMIN_ACTIVITYS = "app/admin/activitys";       //  申请接口列表界面
    String APP_ACTIVITYS = "app/activitys";       //  接口列表
    String APP_MUSICIAN_LIST = "app/recommend/user";       //  音乐人列表
    String APP_ONSITE_WORKS = "app/user/onsite_works";       //  上传作品
    String APPUSER_ONSITE_INTERACT = "app/user/onsite_work/interact";       //  点赞、收藏
    String APP_USER_TAGS = "app/user_tags";       //  标签列表
    String APP_USER_ACTIVITYS = "app/user_activities";       //  单个试音详情
    String APP_TAGS = "app/tags";
    String APP_MY_AUDITION = "app/user/activities";       //  我的试音
    String APP_USER_LOGIN_LOG = "app/user/login/log";       //  用户登陆log
    String APP_BANNERS = "app/banners";       //  首页banner
    String RECOMMEND_ACTIVITY = "app/recommend/activity";       //  热门推荐
    String APP_DYNAMICS = "app/dynamics";       //  首页动态
    String APP_AUTH = "app/auth";       //  登录
    String APP_AUTH_REGISTER = "app/auth/register";
    String APP_AUTH_SYNC = "app/auth/sync";       //  偏好设置
    String APP_CONFIG = "provider/configs";       //  获取用户隐私设置
    String APP_AUTH_DETAIL = "app/user/auth_detail";       //  授权详情
    String APP_AUTH_INFO = "app/user/auth_info";       //  是否授权
    String APP_PROJECT_DETAIL = "app/project/detail";       //  项目/经纪人详情
    /**
     * APP_COLLECT_OP and APP_COLLECTION_LIST are the same path. Only the HTTP call used separates
     * a single collect action from the list query.
     */
    String APP_COLLECT_OP = "app/audition/collection";       //  收藏单个播放条目
    String APP_COLLECTION_LIST = "app/audition/collection";       //  收藏列表
    String APP_AUTH_PERMISSIONS = "app/auth/permissions";       //  用户没有查看授权权限
    String APP_ACTIVITY_SUBMIT_AUDIO = "app/activity/submit_audio";       //  上传试唱作品
    /**
     * Same path as USER_GROUP_COLLECT_MORE below.
     */
    String APP_AUTH_COLLECTION_ACTIVITYS = "app/auth/group/collection_activities";
    String APP_USER_GROUP_INVITE = "app/user/group/invite";       //  集团邀请成员接口
    String APP_USER_GROUP_INVITE_HANDLE = "app/user/group/invite_handle";       //  集团邀请处理接口
    String APP_MY_HEARD = "app/user/listen";       //  我听过的歌
    String APP_SINGERS_COLLECT = "app/user/ta_collection";       //  音乐人收藏
    /**
     * Template with one %s slot that must be formatted first: filling it with 7 gives
     * app/users/7/activities.
     */
    String APP_SINGER_AUDITION = "app/users/%s/activities";
    String APP_USER_BLACK_LIST = "app/user/black_list";       //  个人黑名单
    /**
     * APP_ACTIVITY_TOP and APP_ACTIVITY_SEND_MAIL put their target in the %s path segment rather
     * than in the body or query map.
     */
    String APP_ACTIVITY_TOP = "app/user_activities/%s/top";       //  取消置顶
    String APP_ACTIVITY_SEND_MAIL = "app/activitys/%s/send-mail";       //  发送邮件
    String APP_GROUP_OUT = "app/home/group/out";       //  退出集团
    String APP_BRAND_LINK_ACTIVITY = "app/band_link_activity";       //  链接到厂牌的评测信息
    String APP_AUTH_SHARE = "app/auth/share_demos";       //  按作品方式进行授权
    String APP_ACTIVITY_PERMISSION = "app/admin/activity/permission";       //  获取歌曲权限授权
    String APP_INDEX_SEARCH = "app/index/search";       //  首页搜索接口
    /**
     * Takes one value in %s. APP_AUTH_GROUP_MEMBER below is the same path without that trailing
     * segment.
     */
    String APP_AUTH_GROUP_MEMBERS = "app/auth/group/members/%s";       //  授权集团成员
    String APP_PUBLIC_AUDITION = "app/index/public_audition";       //  公共试音列表
    String APP_AUTH_GROUP_MEMBER = "app/auth/group/members";       //  用户组成员列表
    String APP_GROUP_MEMBERS_TOP = "app/user/group/members_top";       //  用户组成员列表（前三个）
    String USER_SAVE_SHARE =  "app/user/save-share";
    /**
     * Like APP_ACTIVITY_SHAREUSERS, this fills %s with the segment after app/activitys/. For
     * example, 5 gives app/activitys/5/listenUsers.
     */
    String APP_ACTIVITY_LISTENUSERS =  "app/activitys/%s/listenUsers";       //  查看听过的人
    String APP_ACTIVITY_SHAREUSERS =  "app/activitys/%s/shareUsers";       //  查看分享的人
    /**
     * USER_GROUP_RECEPTION_SONG_MORE holds this same path, so the two differ only in what the
     * caller sends with them.
     */
    String USER_GROUP_RECEPTION_SONG =  "app/auth/group/reception_activities";       //  查看集团接收到歌曲列表
    String ACTIVITY_CONFIRM =  "app/admin/activity/%s/confirm";       //  确认作品
    /**
     * Two %s slots filled in order. The values 5 and 2 give app/activitys/5/shareUsers/2.
     */
    String APP_ACTIVITY_SHAREUSERS_MORE =  "app/activitys/%s/shareUsers/%s";       //  查看分享的人（分页）
    String USER_GROUP_COLLECT_MORE =  "app/auth/group/collection_activities";       //  查看集团收藏的歌曲(分页)
    String USER_GROUP_RECEPTION_SONG_MORE =  "app/auth/group/reception_activities";
    String APP_USER_SHARE =  "app/user/share";       //  分享接口
    String APP_NOTIFICATIONS =  "app/notifications";       //  用户消息
    String ACTIVITY_HEARD =  "api/activity/view";       //  试音听过记录
    /**
     * APP_INDEX_BRANDLIST and APP_HOME_BRAND_LIST carry the same note but are distinct paths,
     * under index and under home.
     */
    String APP_INDEX_BRANDLIST =  "app/index/band/list";       //  首页厂牌列表
    String APP_HOME_BRAND_LIST =  "app/home/project/list";       //  首页厂牌列表
    /**
     * app/users is also the fixed start of the APP_SINGER_AUDITION, APP_USERS_FOLLOWERS,
     * APP_USERS_VISITORS and APP_USERS_FOLLOWING templates. Each of those adds a %s segment and a
     * sub-path.
     */
    String APP_USERS_INFO =  "app/users";       //  用户信息
    String APP_UPLOAD =  "app/upload";       //  添加作品
    String APP_QRCODELOGIN =  "app/qrcodeLogin";       //  用户授权接口
    String APP_NOTIFICATION_LISTEN =  "app/index/notification/listen";       //  首页消息
    String APP_USERS_FOLLOWERS =  "app/users/%s/followers";       //  查看用户被关注消息
    String APP_AUTH_REPORTS =  "app/auth/reports";       //  用户权限接口
    String APP_USERS_VISITORS =  "app/users/%s/visitors";       //  用户被查看消息
    String APP_USERS_FOLLOWING =  "app/users/%s/followings";     //  用户查询关注用户消息
    String COUNTRY_FROM_IP = "app/country/ip"; // 根据 ip 获取 country 信息
    String APP_PROJECT_VISITORS = "app/project/visitors";    //  项目组谁看过我列表
    String APP_PROJECT_HANDLE_INVITE = "app/project/handle_invite";    //  用户对项目邀请处理接口
    String APP_AUTH_CHANGE_PHONE = "app/auth/change-phone";     //  更改手机号
    /**
     * PROVIDER_LOGIN and PROVIDER_SMS share a note but are different paths. Like APP_CONFIG, they
     * sit under provider/ and still go through the same generic calls.
     */
    String PROVIDER_LOGIN = "provider/login";   //  登录
    String PROVIDER_SMS = "provider/sms";   //  登录
    String APP_PROJECT_EDITOR = "app/project/editor";    //  编辑资料
    String APP_PROJECT_ACTIVITY_EDIT = "app/project/activity/editor";
    String APP_PROJECT_MEMBERS = "app/project/members";    //  成员列表
    String APP_PROJECT_INVITE = "app/project/invite";    //  成员邀请
    String APP_PROJECT_MEMBER_OUT = "app/project/member/out";    //  踢出项目
    String APP_PROJECT_HANDLE_OUT = "app/project/handle_out";    //  拒绝项目
    String APP_SYSTEM_NOTIFICATION = "app/system-notifications";    //  系统通知列表
    String APP_PROJECT_DYNAMICS = "app/project/dynamics";    //  动态列表
    String APP_PROJECT_MASTERS = "app/project/masters";    //  项目管理员
    String APP_PROJECT_INVITE_LIST = "app/project/invite/list";    //  项目邀请列表
    String APP_AUTH_CHAT_TRANSFER = "app/auth/chat-group-transfer"; //  项目转让管理员
    /**
     * One %s slot at the end: 9 gives app/auth/chat/relation/9.
     */
    String APP_AUTH_CHAT_RELATION = "app/auth/chat/relation/%s"; //  是否在聊天
    String GET_APP_MATERIALS = "app/materials"; //  用户自己的资料库

    /**
     * 开启授权模式
     */
    String APP_AUTH_EXAMINE = "app/user/auth_examine"; //  授权模式获取授权人列表

    /**
     * 查询数据
     */
    @GET("{method}")
    Observable<JsonElement> getRequest(@Path(encoded = true, value = "method") String method, @QueryMap(encoded = true) Map<String, String> params);


    /**
     * 添加修改数据等功能
     */
    @POST("{method}")
    Observable<JsonElement> postRequest(@Path(encoded = true, value = "method") String method, @Body Object object);

    /**
     * 更新数据
     */
    @PUT("{method}")
    Observable<JsonElement> putRequest(@Path(encoded = true, value = "method") String method, @Body Object object);

    /**
     * 删除数据
     */
    @HTTP(hasBody = true, method = "DELETE", path = "{method}")
    Observable<JsonElement> deleteRequest(@Path(encoded = true, value = "method") String method, @Body Object object);

    /**
     * 文件上传
     */
    @POST("{method}")
    @Multipart
    Observable<JsonElement> fileUpload(@Path(encoded = true, value = "method") String method, @PartMap Map<String, RequestBody> params);

}
