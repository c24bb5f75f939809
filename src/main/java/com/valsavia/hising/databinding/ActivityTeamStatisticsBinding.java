/*
 * Connects the views of the activity_team_statistics layout to typed fields, so callers reach each
 * chart, list, panel and text view without doing their own lookups. The inflate methods build the
 * view tree from R.layout.activity_team_statistics and pass its root to bind. bind looks up each
 * required child by ID in a fixed order, and it either returns a binding that holds all of them or
 * throws an exception naming the first one it could not find. The fields are set once in the
 * constructor and never change, so a binding stays tied to the one view tree it was built from.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valsavia.hising.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, whose single method is getRoot; every other member here belongs to this
 * class.
 */
public final class ActivityTeamStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast rather than copied.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the local variable chartIncomeTrend in bind. The two names differ, so a rename must
   * change both places.
   */
  @NonNull
  public final LineChart incomeTrendChart;

  @NonNull
  public final LinearLayout metricActiveMembers;

  @NonNull
  public final LinearLayout metricInvitedMembers;

  @NonNull
  public final LinearLayout metricMonthActive;

  @NonNull
  public final LinearLayout metricPlanActive;

  @NonNull
  public final LinearLayout metricShareIncome;

  @NonNull
  public final LinearLayout metricTotalIncome;

  @NonNull
  public final ConstraintLayout panelCardContribution;

  @NonNull
  public final ConstraintLayout panelCardIncomeDistribution;

  @NonNull
  public final ConstraintLayout panelCardIncomeTrend;

  @NonNull
  public final ConstraintLayout panelCardMembers;

  @NonNull
  public final PieChart pieMemberContribution;

  /**
   * bind only finds this list and sets no adapter or layout manager on it, so it stays empty until
   * a caller attaches them.
   */
  @NonNull
  public final RecyclerView rvCardMembersMemberList;

  @NonNull
  public final RecyclerView rvRankList;

  @NonNull
  public final SmartRefreshLayout srlTeamStatistics;

  /**
   * Typed as plain View, like the other separator and line fields, so any view class under these
   * IDs satisfies the lookup.
   */
  @NonNull
  public final View sepMembers;

  @NonNull
  public final View vLineV;

  @NonNull
  public final View vLineVActive;

  @NonNull
  public final View vLineVActive2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCardContribution;

  /**
   * Declared as RTextView, so the view under this ID must be an RTextView or a subclass. A plain
   * TextView there makes bind throw ClassCastException at its lookup instead of the missing-view
   * exception. The same holds for the other RTextView fields.
   */
  @NonNull
  public final RTextView titleCardIncomeDistribution;

  @NonNull
  public final TextView titleCardIncomeTrend;

  @NonNull
  public final TextView titleCardMembers;

  @NonNull
  public final RTextView titleCardPlanDistribution;

  @NonNull
  public final TextView titleCardRankList;

  @NonNull
  public final TextView tvMetricActiveMembersLabel;

  @NonNull
  public final RTextView tvMetricActiveMembersValue;

  @NonNull
  public final TextView tvMetricActiveMembersYuan;

  @NonNull
  public final TextView tvMetricInvitedMembersLabel;

  @NonNull
  public final TextView tvMetricMonthActiveLabel;

  @NonNull
  public final TextView tvMetricPlanActiveLabel;

  @NonNull
  public final TextView tvMetricPlanActiveValue;

  @NonNull
  public final RTextView tvMetricShareIncomeLabel;

  @NonNull
  public final TextView tvMetricShareIncomeYuan;

  @NonNull
  public final TextView tvMetricTotalIncomeLabel;

  @NonNull
  public final TextView tvMetricTotalIncomeValue;

  @NonNull
  public final TextView tvMetricTotalIncomeYuan;

  @NonNull
  public final TextView tvPlanLevel1;

  @NonNull
  public final TextView tvPlanLevel2;

  @NonNull
  public final TextView tvPlanLevel3;

  @NonNull
  public final View vSeparator;

  public ActivityTeamStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart incomeTrendChart, @NonNull LinearLayout metricActiveMembers,
      @NonNull LinearLayout metricInvitedMembers, @NonNull LinearLayout metricMonthActive,
      @NonNull LinearLayout metricPlanActive, @NonNull LinearLayout metricShareIncome, @NonNull LinearLayout metricTotalIncome,
      @NonNull ConstraintLayout panelCardContribution, @NonNull ConstraintLayout panelCardIncomeDistribution,
      @NonNull ConstraintLayout panelCardIncomeTrend, @NonNull ConstraintLayout panelCardMembers,
      @NonNull PieChart pieMemberContribution, @NonNull RecyclerView rvCardMembersMemberList,
      @NonNull RecyclerView rvRankList, @NonNull SmartRefreshLayout srlTeamStatistics,
      @NonNull View sepMembers, @NonNull View vLineV, @NonNull View vLineVActive,
      @NonNull View vLineVActive2, @NonNull TextView title, @NonNull TextView titleCardContribution,
      @NonNull RTextView titleCardIncomeDistribution, @NonNull TextView titleCardIncomeTrend,
      @NonNull TextView titleCardMembers, @NonNull RTextView titleCardPlanDistribution,
      @NonNull TextView titleCardRankList, @NonNull TextView tvMetricActiveMembersLabel,
      @NonNull RTextView tvMetricActiveMembersValue, @NonNull TextView tvMetricActiveMembersYuan,
      @NonNull TextView tvMetricInvitedMembersLabel, @NonNull TextView tvMetricMonthActiveLabel,
      @NonNull TextView tvMetricPlanActiveLabel, @NonNull TextView tvMetricPlanActiveValue,
      @NonNull RTextView tvMetricShareIncomeLabel, @NonNull TextView tvMetricShareIncomeYuan,
      @NonNull TextView tvMetricTotalIncomeLabel, @NonNull TextView tvMetricTotalIncomeValue,
      @NonNull TextView tvMetricTotalIncomeYuan, @NonNull TextView tvPlanLevel1,
      @NonNull TextView tvPlanLevel2, @NonNull TextView tvPlanLevel3,
      @NonNull View vSeparator) {
    // Each parameter maps one to one onto the field of the same name, and the order of these
    // assignments has no effect.
    this.rootView = rootView;
    this.incomeTrendChart = incomeTrendChart;
    this.metricActiveMembers = metricActiveMembers;
    this.metricInvitedMembers = metricInvitedMembers;
    this.metricMonthActive = metricMonthActive;
    this.metricPlanActive = metricPlanActive;
    this.metricShareIncome = metricShareIncome;
    this.metricTotalIncome = metricTotalIncome;
    this.panelCardContribution = panelCardContribution;
    this.panelCardIncomeDistribution = panelCardIncomeDistribution;
    this.panelCardIncomeTrend = panelCardIncomeTrend;
    this.panelCardMembers = panelCardMembers;
    this.pieMemberContribution = pieMemberContribution;
    this.rvCardMembersMemberList = rvCardMembersMemberList;
    this.rvRankList = rvRankList;
    this.srlTeamStatistics = srlTeamStatistics;
    this.sepMembers = sepMembers;
    this.vLineV = vLineV;
    this.vLineVActive = vLineVActive;
    this.vLineVActive2 = vLineVActive2;
    this.title = title;
    this.titleCardContribution = titleCardContribution;
    this.titleCardIncomeDistribution = titleCardIncomeDistribution;
    this.titleCardIncomeTrend = titleCardIncomeTrend;
    this.titleCardMembers = titleCardMembers;
    this.titleCardPlanDistribution = titleCardPlanDistribution;
    this.titleCardRankList = titleCardRankList;
    this.tvMetricActiveMembersLabel = tvMetricActiveMembersLabel;
    this.tvMetricActiveMembersValue = tvMetricActiveMembersValue;
    this.tvMetricActiveMembersYuan = tvMetricActiveMembersYuan;
    this.tvMetricInvitedMembersLabel = tvMetricInvitedMembersLabel;
    this.tvMetricMonthActiveLabel = tvMetricMonthActiveLabel;
    this.tvMetricPlanActiveLabel = tvMetricPlanActiveLabel;
    this.tvMetricPlanActiveValue = tvMetricPlanActiveValue;
    this.tvMetricShareIncomeLabel = tvMetricShareIncomeLabel;
    this.tvMetricShareIncomeYuan = tvMetricShareIncomeYuan;
    this.tvMetricTotalIncomeLabel = tvMetricTotalIncomeLabel;
    this.tvMetricTotalIncomeValue = tvMetricTotalIncomeValue;
    this.tvMetricTotalIncomeYuan = tvMetricTotalIncomeYuan;
    this.tvPlanLevel1 = tvPlanLevel1;
    this.tvPlanLevel2 = tvPlanLevel2;
    this.tvPlanLevel3 = tvPlanLevel3;
    this.vSeparator = vSeparator;
  }

  /**
   * Meets the ViewBinding contract with the narrower return type ConstraintLayout, so callers need
   * no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the XML root are not turned into
   * LayoutParams. A container that later adds the root without params gives it that container's
   * defaults.
   */
  @NonNull
  public static ActivityTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException after inflation has already run.
   */
  @NonNull
  public static ActivityTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout root rather than
    // parent and the root can be passed to bind. A non-null parent still supplies LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.activity_team_statistics, parent, false);
    if (attachToParent) {
      // Adding the root here keeps the LayoutParams that parent generated during inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must hold every required ID on some view below it. rootView itself is not matched by
   * the child lookups, and it must also be a ConstraintLayout.
   */
  @NonNull
  public static ActivityTeamStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump with break to the error path after it, with id
    // still holding the ID that failed. The block's only normal exit is the return at its end, so
    // reaching the code after the block always means some lookup came back null.
    missingId: {
      // id is reassigned before each lookup so that, at a break, it names the view just searched
      // for. If this first lookup fails, the error reports this ID and none of the later lookups
      // run.
      id = 2131297066;
      // The generic result is cast to LineChart on assignment, so a view of another class under
      // this ID throws ClassCastException here rather than reaching the missing-view path.
      LineChart chartIncomeTrend = ViewBindings.findChildViewById(rootView, id);
      if (chartIncomeTrend == null) {
        break missingId;
      }

      // Order matters only for the error report. If this view and a later one are both missing,
      // only this one is named, because the first break ends the search.
      id = 2131297112;
      LinearLayout metricActiveMembers = ViewBindings.findChildViewById(rootView, id);
      if (metricActiveMembers == null) {
        break missingId;
      }

      id = 2131297135;
      LinearLayout metricInvitedMembers = ViewBindings.findChildViewById(rootView, id);
      if (metricInvitedMembers == null) {
        break missingId;
      }

      id = 2131297137;
      LinearLayout metricMonthActive = ViewBindings.findChildViewById(rootView, id);
      if (metricMonthActive == null) {
        break missingId;
      }

      id = 2131297149;
      LinearLayout metricPlanActive = ViewBindings.findChildViewById(rootView, id);
      if (metricPlanActive == null) {
        break missingId;
      }

      id = 2131297150;
      LinearLayout metricShareIncome = ViewBindings.findChildViewById(rootView, id);
      if (metricShareIncome == null) {
        break missingId;
      }

      id = 2131297164;
      LinearLayout metricTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (metricTotalIncome == null) {
        break missingId;
      }

      id = 2131297169;
      ConstraintLayout panelCardContribution = ViewBindings.findChildViewById(rootView, id);
      if (panelCardContribution == null) {
        break missingId;
      }

      id = 2131297170;
      ConstraintLayout panelCardIncomeDistribution = ViewBindings.findChildViewById(rootView, id);
      if (panelCardIncomeDistribution == null) {
        break missingId;
      }

      id = 2131297171;
      ConstraintLayout panelCardIncomeTrend = ViewBindings.findChildViewById(rootView, id);
      if (panelCardIncomeTrend == null) {
        break missingId;
      }

      id = 2131297172;
      ConstraintLayout panelCardMembers = ViewBindings.findChildViewById(rootView, id);
      if (panelCardMembers == null) {
        break missingId;
      }

      // Same pattern with a PieChart. The class check on assignment and the null check apply
      // separately, so a wrong type and an absent view fail in different ways.
      id = 2131297387;
      PieChart pieMemberContribution = ViewBindings.findChildViewById(rootView, id);
      if (pieMemberContribution == null) {
        break missingId;
      }

      id = 2131297588;
      RecyclerView rvCardMembersMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardMembersMemberList == null) {
        break missingId;
      }

      id = 2131297596;
      RecyclerView rvRankList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankList == null) {
        break missingId;
      }

      // Found like any other child, so the refresh layout must sit below rootView and cannot be
      // rootView itself.
      id = 2131297754;
      SmartRefreshLayout srlTeamStatistics = ViewBindings.findChildViewById(rootView, id);
      if (srlTeamStatistics == null) {
        break missingId;
      }

      id = 2131297759;
      // This lookup and the other View-typed ones accept any view class, so they can fail only
      // when the ID is absent.
      View sepMembers = ViewBindings.findChildViewById(rootView, id);
      if (sepMembers == null) {
        break missingId;
      }

      id = 2131297760;
      View vLineV = ViewBindings.findChildViewById(rootView, id);
      if (vLineV == null) {
        break missingId;
      }

      id = 2131297761;
      View vLineVActive = ViewBindings.findChildViewById(rootView, id);
      if (vLineVActive == null) {
        break missingId;
      }

      id = 2131297762;
      View vLineVActive2 = ViewBindings.findChildViewById(rootView, id);
      if (vLineVActive2 == null) {
        break missingId;
      }

      id = 2131297923;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297924;
      TextView titleCardContribution = ViewBindings.findChildViewById(rootView, id);
      if (titleCardContribution == null) {
        break missingId;
      }

      // An RTextView lookup, where the assignment cast rejects a plain TextView with this ID.
      id = 2131297925;
      RTextView titleCardIncomeDistribution = ViewBindings.findChildViewById(rootView, id);
      if (titleCardIncomeDistribution == null) {
        break missingId;
      }

      id = 2131298009;
      TextView titleCardIncomeTrend = ViewBindings.findChildViewById(rootView, id);
      if (titleCardIncomeTrend == null) {
        break missingId;
      }

      id = 2131298010;
      TextView titleCardMembers = ViewBindings.findChildViewById(rootView, id);
      if (titleCardMembers == null) {
        break missingId;
      }

      id = 2131298012;
      RTextView titleCardPlanDistribution = ViewBindings.findChildViewById(rootView, id);
      if (titleCardPlanDistribution == null) {
        break missingId;
      }

      id = 2131298019;
      TextView titleCardRankList = ViewBindings.findChildViewById(rootView, id);
      if (titleCardRankList == null) {
        break missingId;
      }

      id = 2131298020;
      TextView tvMetricActiveMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricActiveMembersLabel == null) {
        break missingId;
      }

      id = 2131298021;
      RTextView tvMetricActiveMembersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricActiveMembersValue == null) {
        break missingId;
      }

      id = 2131298031;
      TextView tvMetricActiveMembersYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricActiveMembersYuan == null) {
        break missingId;
      }

      id = 2131298032;
      TextView tvMetricInvitedMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricInvitedMembersLabel == null) {
        break missingId;
      }

      id = 2131298114;
      TextView tvMetricMonthActiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricMonthActiveLabel == null) {
        break missingId;
      }

      id = 2131298138;
      TextView tvMetricPlanActiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricPlanActiveLabel == null) {
        break missingId;
      }

      id = 2131298139;
      TextView tvMetricPlanActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricPlanActiveValue == null) {
        break missingId;
      }

      id = 2131298142;
      RTextView tvMetricShareIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricShareIncomeLabel == null) {
        break missingId;
      }

      id = 2131298144;
      TextView tvMetricShareIncomeYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricShareIncomeYuan == null) {
        break missingId;
      }

      id = 2131298145;
      TextView tvMetricTotalIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricTotalIncomeLabel == null) {
        break missingId;
      }

      id = 2131298175;
      TextView tvMetricTotalIncomeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricTotalIncomeValue == null) {
        break missingId;
      }

      id = 2131298176;
      TextView tvMetricTotalIncomeYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricTotalIncomeYuan == null) {
        break missingId;
      }

      id = 2131298177;
      TextView tvPlanLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanLevel1 == null) {
        break missingId;
      }

      id = 2131298178;
      TextView tvPlanLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanLevel2 == null) {
        break missingId;
      }

      id = 2131298184;
      TextView tvPlanLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanLevel3 == null) {
        break missingId;
      }

      // Last lookup. No binding object exists until this one succeeds, so a failed bind leaves
      // nothing half-built.
      id = 2131298272;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only now, after every lookup has passed, so a root of
      // another type throws ClassCastException here. The arguments are passed by position in the
      // constructor's parameter order.
      return new ActivityTeamStatisticsBinding((ConstraintLayout) rootView, chartIncomeTrend,
          metricActiveMembers, metricInvitedMembers, metricMonthActive, metricPlanActive,
          metricShareIncome, metricTotalIncome, panelCardContribution, panelCardIncomeDistribution,
          panelCardIncomeTrend, panelCardMembers, pieMemberContribution, rvCardMembersMemberList,
          rvRankList, srlTeamStatistics, sepMembers, vLineV, vLineVActive, vLineVActive2, title,
          titleCardContribution, titleCardIncomeDistribution, titleCardIncomeTrend, titleCardMembers,
          titleCardPlanDistribution, titleCardRankList, tvMetricActiveMembersLabel,
          tvMetricActiveMembersValue, tvMetricActiveMembersYuan, tvMetricInvitedMembersLabel,
          tvMetricMonthActiveLabel, tvMetricPlanActiveLabel, tvMetricPlanActiveValue,
          tvMetricShareIncomeLabel, tvMetricShareIncomeYuan, tvMetricTotalIncomeLabel,
          tvMetricTotalIncomeValue, tvMetricTotalIncomeYuan, tvPlanLevel1, tvPlanLevel2, tvPlanLevel3,
          vSeparator);
    }
    // Reached only through a break. getResourceName turns the stored id into a name of the form
    // package:type/entry. The local missingId does not clash with the block label of the same
    // spelling, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, which is unchecked, so callers of bind need no throws
    // clause or catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
