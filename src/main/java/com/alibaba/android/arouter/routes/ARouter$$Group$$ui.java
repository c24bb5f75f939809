/*
 * Registers thirteen activity classes under string paths so a router can find which screen to open
 * for a given path. The single method writes one RouteMeta per path into a map supplied by the
 * caller, so the entries exist only after the caller invokes it. The class keeps no state of its
 * own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valsavia.hising.ui.activity.AgentWebActivity;
import com.valsavia.hising.ui.activity.LoginActivity;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.activity.PreviewChatSoundActivity;
import com.valsavia.hising.ui.activity.SelectUploadActivity;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.SplashActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.activity.homepage.EditPersonalInfoActivity;
import com.valsavia.hising.ui.activity.homepage.OtherHomepageActivity;
import com.valsavia.hising.ui.activity.singer.CertificationListActivity;
import com.valsavia.hising.ui.activity.singer.UserCertificationActivity;

import java.util.Map;

/**
 * Every route here is in group "ui", which is also the first segment of each path, so the whole
 * set is loaded together through the route-group interface.
 */
public class ARouter$$Group$$ui implements IRouteGroup {
  /**
   * Only adds to atlas and never removes from it. Map.put replaces any entry already held under
   * the same key, and all thirteen keys here are distinct. The caller must pass a non-null map
   * that accepts puts.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the class name's case, while the path stored inside RouteMeta is
    // lower-cased: key "/ui/activity/AgentWebActivity" holds path "/ui/activity/agentwebactivity".
    // A null parameter-type map declares no typed parameters, and the last two numbers are the
    // same for every entry.
    atlas.put("/ui/activity/AgentWebActivity", RouteMeta.build(RouteType.ACTIVITY, AgentWebActivity.class, "/ui/activity/agentwebactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/activity/BrandDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BrandDetailActivity.class, "/ui/activity/branddetailactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/activity/CertificationListActivity", RouteMeta.build(RouteType.ACTIVITY, CertificationListActivity.class, "/ui/activity/certificationlistactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/activity/EditPersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditPersonalInfoActivity.class, "/ui/activity/editpersonalinfoactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/activity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/ui/activity/loginactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/activity/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/ui/activity/mainactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/activity/PreviewChatSoundActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewChatSoundActivity.class, "/ui/activity/previewchatsoundactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/activity/SelectUploadActivity", RouteMeta.build(RouteType.ACTIVITY, SelectUploadActivity.class, "/ui/activity/selectuploadactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/activity/SingDemoActivity", RouteMeta.build(RouteType.ACTIVITY, SingDemoActivity.class, "/ui/activity/singdemoactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/activity/SingNewActivity", RouteMeta.build(RouteType.ACTIVITY, SingNewActivity.class, "/ui/activity/singnewactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/activity/UserCertificationActivity", RouteMeta.build(RouteType.ACTIVITY, UserCertificationActivity.class, "/ui/activity/usercertificationactivity", "ui", null, -1, Integer.MIN_VALUE));
    // This path and the next sit under "/ui/activity/square/", although their classes live in the
    // homepage and root activity packages, so a path cannot be derived from a class's package.
    atlas.put("/ui/activity/square/OtherHomepageActivity", RouteMeta.build(RouteType.ACTIVITY, OtherHomepageActivity.class, "/ui/activity/square/otherhomepageactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/activity/square/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/ui/activity/square/splashactivity", "ui", null, -1, Integer.MIN_VALUE));
  }
}
