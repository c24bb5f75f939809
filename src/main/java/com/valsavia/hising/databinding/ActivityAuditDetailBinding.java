/*
 * Connects the views of the activity_audit_detail layout to typed, final fields so callers can
 * reach them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which hand the new tree to bind, or passes an already inflated tree straight to
 * bind. bind looks up every required child id in a fixed order and, if all are found, passes them
 * to the constructor. The first absent id ends the lookup and raises a NullPointerException naming
 * that id's resource. Once built, the object only hands out references, and none of its fields
 * ever change.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.valsavia.baselibrary.widget.NoDoubleClickTextView;
import com.valsavia.hising.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the root plus one reference per bound view of a single inflated tree. The fields are
 * final, so a newly inflated tree needs a new call to bind rather than reuse of an old instance.
 */
public final class ActivityAuditDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, also returned by getRoot. bind casts the given root to RelativeLayout,
   * so a tree topped by another view type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed only as View, like divider2, viewLint and viewTop, so callers get just the base View API
   * whatever element the layout declares.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * This and the next three containers are ConstraintLayouts found by separate ids. They are
   * separate views, so a state shown by toggling one does not affect the others unless the caller
   * changes those too.
   */
  @NonNull
  public final ConstraintLayout llStatus;

  @NonNull
  public final ConstraintLayout llSubmited;

  @NonNull
  public final ConstraintLayout llToBeReviewed;

  @NonNull
  public final ConstraintLayout llWaitReview;

  @NonNull
  public final FlexboxLayout mFlexboxLayout;

  @NonNull
  public final ImageView mLabelStatusIv;

  @NonNull
  public final RoundedImageView mLeaderIconIv;

  @NonNull
  public final ImageView mLeaderIv;

  @NonNull
  public final ImageView mStatusIv;

  /**
   * Although the name ends in Tv, this field is an ImageView, as are the next three, so only image
   * and general view methods apply without a cast.
   */
  @NonNull
  public final ImageView mStatusTv;

  @NonNull
  public final ImageView mStatusVisitTv;

  @NonNull
  public final ImageView mStatusVisitedTv;

  @NonNull
  public final ImageView mWaitStatusTv;

  @NonNull
  public final RoundedImageView mlabelIv;

  /**
   * Typed as the library's TagFlowLayout rather than a plain ViewGroup, so its own methods can be
   * called without casting.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final EllipsizeLayout toolbar;

  @NonNull
  public final NestedScrollView topScrollview;

  @NonNull
  public final RRelativeLayout topTitleContainer;

  /**
   * This and the next two fields are RecyclerViews. The binding only finds them, so adapters and
   * layout managers must still be set by the caller before they show anything.
   */
  @NonNull
  public final RecyclerView tvBuildInfoSouce;

  @NonNull
  public final RecyclerView tvImages;

  @NonNull
  public final RecyclerView tvSellingpointPic;

  /**
   * A seek bar despite the tv prefix, as is tvSellingpointScale, so progress values rather than
   * text are what these fields expose.
   */
  @NonNull
  public final AppCompatSeekBar tvSellingpointPrice;

  @NonNull
  public final AppCompatSeekBar tvSellingpointScale;

  /**
   * A LinearLayout container, not a TextView, so text cannot be set on it directly.
   */
  @NonNull
  public final LinearLayout tvStatusReason;

  @NonNull
  public final TextView tvSystemInfo;

  @NonNull
  public final TextView tvSystemSubTitleInfo;

  @NonNull
  public final TextView tvSystemTotalPrice;

  @NonNull
  public final TextView tvSystemTotalPriceDes;

  @NonNull
  public final TextView tvTitleBeizhu;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final TextView tvTitleLei;

  @NonNull
  public final TextView tvTitlePhone;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTitlePriceValue;

  /**
   * Kept as the NoDoubleClickTextView subclass, like tvTitleTimeValue, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final NoDoubleClickTextView tvTitleTime;

  @NonNull
  public final TextView tvTitleTimeType;

  @NonNull
  public final TextView tvTitleTimeTypeTwo;

  @NonNull
  public final TextView tvTitleTimeTypeThree;

  @NonNull
  public final TextView tvTitleTimeTypeFour;

  @NonNull
  public final TextView tvTitleTimeTypeFive;

  @NonNull
  public final NoDoubleClickTextView tvTitleTimeValue;

  @NonNull
  public final TextView tvTitleTimeValueOne;

  @NonNull
  public final TextView tvTitleTimeValueTwo;

  @NonNull
  public final TextView tvTitleTimeValueThree;

  @NonNull
  public final TextView tvTitleTimeValueFour;

  @NonNull
  public final View viewLint;

  @NonNull
  public final View viewTop;

  public ActivityAuditDetailBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull ConstraintLayout headerContainer,
      @NonNull ConstraintLayout infoContainer, @NonNull ConstraintLayout llStatus,
      @NonNull ConstraintLayout llSubmited, @NonNull ConstraintLayout llToBeReviewed,
      @NonNull ConstraintLayout llWaitReview, @NonNull FlexboxLayout mFlexboxLayout,
      @NonNull ImageView mLabelStatusIv, @NonNull RoundedImageView mLeaderIconIv,
      @NonNull ImageView mLeaderIv, @NonNull ImageView mStatusIv, @NonNull ImageView mStatusTv,
      @NonNull ImageView mStatusVisitTv, @NonNull ImageView mStatusVisitedTv,
      @NonNull ImageView mWaitStatusTv, @NonNull RoundedImageView mlabelIv,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull LinearLayout titleContainer,
      @NonNull EllipsizeLayout toolbar, @NonNull NestedScrollView topScrollview,
      @NonNull RRelativeLayout topTitleContainer, @NonNull RecyclerView tvBuildInfoSouce,
      @NonNull RecyclerView tvImages, @NonNull RecyclerView tvSellingpointPic,
      @NonNull AppCompatSeekBar tvSellingpointPrice, @NonNull AppCompatSeekBar tvSellingpointScale,
      @NonNull LinearLayout tvStatusReason, @NonNull TextView tvSystemInfo,
      @NonNull TextView tvSystemSubTitleInfo, @NonNull TextView tvSystemTotalPrice,
      @NonNull TextView tvSystemTotalPriceDes, @NonNull TextView tvTitleBeizhu,
      @NonNull TextView tvTitleInfo, @NonNull TextView tvTitleLei, @NonNull TextView tvTitlePhone,
      @NonNull TextView tvTitlePrice, @NonNull TextView tvTitlePriceValue,
      @NonNull NoDoubleClickTextView tvTitleTime,
      @NonNull TextView tvTitleTimeType, @NonNull TextView tvTitleTimeTypeTwo,
      @NonNull TextView tvTitleTimeTypeThree, @NonNull TextView tvTitleTimeTypeFour,
      @NonNull TextView tvTitleTimeTypeFive, @NonNull NoDoubleClickTextView tvTitleTimeValue,
      @NonNull TextView tvTitleTimeValueOne, @NonNull TextView tvTitleTimeValueTwo,
      @NonNull TextView tvTitleTimeValueThree, @NonNull TextView tvTitleTimeValueFour,
      @NonNull View viewLint, @NonNull View viewTop) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.headerContainer = headerContainer;
    this.infoContainer = infoContainer;
    this.llStatus = llStatus;
    this.llSubmited = llSubmited;
    this.llToBeReviewed = llToBeReviewed;
    this.llWaitReview = llWaitReview;
    this.mFlexboxLayout = mFlexboxLayout;
    this.mLabelStatusIv = mLabelStatusIv;
    this.mLeaderIconIv = mLeaderIconIv;
    this.mLeaderIv = mLeaderIv;
    this.mStatusIv = mStatusIv;
    this.mStatusTv = mStatusTv;
    this.mStatusVisitTv = mStatusVisitTv;
    this.mStatusVisitedTv = mStatusVisitedTv;
    this.mWaitStatusTv = mWaitStatusTv;
    this.mlabelIv = mlabelIv;
    this.tagFlowLayout = tagFlowLayout;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.topScrollview = topScrollview;
    this.topTitleContainer = topTitleContainer;
    this.tvBuildInfoSouce = tvBuildInfoSouce;
    this.tvImages = tvImages;
    this.tvSellingpointPic = tvSellingpointPic;
    this.tvSellingpointPrice = tvSellingpointPrice;
    this.tvSellingpointScale = tvSellingpointScale;
    this.tvStatusReason = tvStatusReason;
    this.tvSystemInfo = tvSystemInfo;
    this.tvSystemSubTitleInfo = tvSystemSubTitleInfo;
    this.tvSystemTotalPrice = tvSystemTotalPrice;
    this.tvSystemTotalPriceDes = tvSystemTotalPriceDes;
    this.tvTitleBeizhu = tvTitleBeizhu;
    this.tvTitleInfo = tvTitleInfo;
    this.tvTitleLei = tvTitleLei;
    this.tvTitlePhone = tvTitlePhone;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitlePriceValue = tvTitlePriceValue;
    this.tvTitleTime = tvTitleTime;
    this.tvTitleTimeType = tvTitleTimeType;
    this.tvTitleTimeTypeTwo = tvTitleTimeTypeTwo;
    this.tvTitleTimeTypeThree = tvTitleTimeTypeThree;
    this.tvTitleTimeTypeFour = tvTitleTimeTypeFour;
    this.tvTitleTimeTypeFive = tvTitleTimeTypeFive;
    this.tvTitleTimeValue = tvTitleTimeValue;
    this.tvTitleTimeValueOne = tvTitleTimeValueOne;
    this.tvTitleTimeValueTwo = tvTitleTimeValueTwo;
    this.tvTitleTimeValueThree = tvTitleTimeValueThree;
    this.tvTitleTimeValueFour = tvTitleTimeValueFour;
    this.viewLint = viewLint;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same RelativeLayout that bind received, so its type matches the cast made there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent, no LayoutParams are generated from a parent and
   * nothing is attached, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. Any missing view surfaces from bind after
   * inflation, and even after the root has been added to parent.
   */
  @NonNull
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root instead of the parent,
    // which bind needs. A non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_audit_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Any break skips the return at the end of the block and falls through to the error below. For
    // example, if divider is found but divider2 is not, id equals R.id.divider2 at the break, the
    // message names divider2, and no later id is looked up.
    missingId: {
      id = R.id.divider;
      // The lookup searches the views under rootView. A null result means no view with that id
      // exists in the tree.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.header_container;
      // The generic result is cast to the declared type. A view that carries this id but is not a
      // ConstraintLayout raises ClassCastException here instead of reaching the null check.
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ll_status;
      ConstraintLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_submited;
      ConstraintLayout llSubmited = ViewBindings.findChildViewById(rootView, id);
      if (llSubmited == null) {
        break missingId;
      }

      id = R.id.ll_to_be_reviewed;
      ConstraintLayout llToBeReviewed = ViewBindings.findChildViewById(rootView, id);
      if (llToBeReviewed == null) {
        break missingId;
      }

      id = R.id.ll_wait_review;
      ConstraintLayout llWaitReview = ViewBindings.findChildViewById(rootView, id);
      if (llWaitReview == null) {
        break missingId;
      }

      // From here on, each view is checked in the same order as the fields. Reordering these
      // blocks changes which id is reported when several are missing, but not whether bind
      // succeeds.
      id = R.id.mFlexboxLayout;
      FlexboxLayout mFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.mLabelStatusIv;
      ImageView mLabelStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (mLabelStatusIv == null) {
        break missingId;
      }

      id = R.id.mLeaderIconIv;
      RoundedImageView mLeaderIconIv = ViewBindings.findChildViewById(rootView, id);
      if (mLeaderIconIv == null) {
        break missingId;
      }

      id = R.id.mLeaderIv;
      ImageView mLeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (mLeaderIv == null) {
        break missingId;
      }

      id = R.id.mStatusIv;
      ImageView mStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (mStatusIv == null) {
        break missingId;
      }

      id = R.id.mStatusTv;
      ImageView mStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mStatusTv == null) {
        break missingId;
      }

      id = R.id.mStatusVisitTv;
      ImageView mStatusVisitTv = ViewBindings.findChildViewById(rootView, id);
      if (mStatusVisitTv == null) {
        break missingId;
      }

      id = R.id.mStatusVisitedTv;
      ImageView mStatusVisitedTv = ViewBindings.findChildViewById(rootView, id);
      if (mStatusVisitedTv == null) {
        break missingId;
      }

      id = R.id.mWaitStatusTv;
      ImageView mWaitStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mWaitStatusTv == null) {
        break missingId;
      }

      id = R.id.mlabelIv;
      RoundedImageView mlabelIv = ViewBindings.findChildViewById(rootView, id);
      if (mlabelIv == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A failed lookup stops the chain here, so the remaining views are never searched, because
      // one missing view already makes the whole binding fail.
      EllipsizeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_scrollview;
      NestedScrollView topScrollview = ViewBindings.findChildViewById(rootView, id);
      if (topScrollview == null) {
        break missingId;
      }

      id = R.id.top_title_container;
      RRelativeLayout topTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (topTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_build_info_souce;
      RecyclerView tvBuildInfoSouce = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildInfoSouce == null) {
        break missingId;
      }

      id = R.id.tv_images;
      RecyclerView tvImages = ViewBindings.findChildViewById(rootView, id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tv_sellingpoint_pic;
      RecyclerView tvSellingpointPic = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingpointPic == null) {
        break missingId;
      }

      id = R.id.tv_sellingpoint_price;
      // Typed as AppCompatSeekBar, so a plain SeekBar or other view under this id fails the cast
      // rather than returning null.
      AppCompatSeekBar tvSellingpointPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingpointPrice == null) {
        break missingId;
      }

      id = R.id.tv_sellingpoint_scale;
      AppCompatSeekBar tvSellingpointScale = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingpointScale == null) {
        break missingId;
      }

      id = R.id.tv_status_reason;
      LinearLayout tvStatusReason = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusReason == null) {
        break missingId;
      }

      id = R.id.tv_system_info;
      TextView tvSystemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemInfo == null) {
        break missingId;
      }

      id = R.id.tv_system_sub_title_info;
      TextView tvSystemSubTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSubTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_system_total_price;
      TextView tvSystemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_system_total_price_des;
      TextView tvSystemTotalPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTotalPriceDes == null) {
        break missingId;
      }

      id = R.id.tv_title_beizhu;
      TextView tvTitleBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBeizhu == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_lei;
      TextView tvTitleLei = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLei == null) {
        break missingId;
      }

      id = R.id.tv_title_phone;
      TextView tvTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhone == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tv_title_price_value;
      TextView tvTitlePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePriceValue == null) {
        break missingId;
      }

      // The first of the two NoDoubleClickTextView lookups. The declared type must match the
      // layout element's class or a subclass of it.
      id = R.id.tv_title_time;
      NoDoubleClickTextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.tv_title_time_type;
      TextView tvTitleTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeType == null) {
        break missingId;
      }

      id = R.id.tv_title_time_type_two;
      TextView tvTitleTimeTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeTypeTwo == null) {
        break missingId;
      }

      id = R.id.tv_title_time_type_three;
      TextView tvTitleTimeTypeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeTypeThree == null) {
        break missingId;
      }

      id = R.id.tv_title_time_type_four;
      TextView tvTitleTimeTypeFour = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeTypeFour == null) {
        break missingId;
      }

      id = R.id.tv_title_time_type_five;
      TextView tvTitleTimeTypeFive = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeTypeFive == null) {
        break missingId;
      }

      id = R.id.tv_title_time_value;
      NoDoubleClickTextView tvTitleTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_title_time_value_one;
      TextView tvTitleTimeValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeValueOne == null) {
        break missingId;
      }

      id = R.id.tv_title_time_value_two;
      TextView tvTitleTimeValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeValueTwo == null) {
        break missingId;
      }

      id = R.id.tv_title_time_value_three;
      TextView tvTitleTimeValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeValueThree == null) {
        break missingId;
      }

      // The last of the numbered time-value rows. There is no value row paired with
      // tvTitleTimeTypeFive among the bound ids.
      id = R.id.tv_title_time_value_four;
      TextView tvTitleTimeValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeValueFour == null) {
        break missingId;
      }

      id = R.id.viewLint;
      View viewLint = ViewBindings.findChildViewById(rootView, id);
      if (viewLint == null) {
        break missingId;
      }

      // Last required id. Success here guarantees that every field passed below is non-null.
      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView is the only check on the
      // root's type.
      return new ActivityAuditDetailBinding((RelativeLayout) rootView, divider, divider2,
          headerContainer, infoContainer, llStatus, llSubmited, llToBeReviewed, llWaitReview,
          mFlexboxLayout, mLabelStatusIv, mLeaderIconIv, mLeaderIv, mStatusIv, mStatusTv,
          mStatusVisitTv, mStatusVisitedTv, mWaitStatusTv, mlabelIv, tagFlowLayout, titleContainer,
          toolbar, topScrollview, topTitleContainer, tvBuildInfoSouce, tvImages, tvSellingpointPic,
          tvSellingpointPrice, tvSellingpointScale, tvStatusReason, tvSystemInfo,
          tvSystemSubTitleInfo, tvSystemTotalPrice, tvSystemTotalPriceDes, tvTitleBeizhu,
          tvTitleInfo, tvTitleLei, tvTitlePhone, tvTitlePrice, tvTitlePriceValue,
          tvTitleTime, tvTitleTimeType, tvTitleTimeTypeTwo, tvTitleTimeTypeThree,
          tvTitleTimeTypeFour, tvTitleTimeTypeFive, tvTitleTimeValue, tvTitleTimeValueOne,
          tvTitleTimeValueTwo, tvTitleTimeValueThree, tvTitleTimeValueFour, viewLint, viewTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing viewTop yields a name ending in id/viewTop.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
