/*
 * An activity screen for group statistics that loads one overview response and spreads it over
 * counter labels, a pie chart with a two-column card list, and a line chart of four trend series.
 * The four tab panels redraw the line chart with one series each. Tapping a point on the line
 * chart requests a member ranking table for that date and series type. The lists `dates`, the four
 * value lists, `authInfos` and `tableItems` are shared: the adapters, chart markers and callbacks
 * all read the same list objects, which are refilled in place. Tab state lives only in which
 * indicator view is visible, and `selectedIndex` with `currentType` tie table responses to the
 * point that asked for them.
 */
package com.valsavia.hising.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.StatisticsGroupBean;
import com.valsavia.baselibrary.bean.TableBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.utils.MyMarkerView;
import com.valsavia.baselibrary.utils.MyPieMarkerView;
import com.valsavia.hising.databinding.ActivityTeamStatisticsBinding;
import com.valsavia.hising.ui.adapter.StatisticsPieAdapter;
import com.valsavia.hising.ui.adapter.StatisticsTableAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 企业统计
 */
public class TeamStatisticsActivity extends BaseActivity<ActivityTeamStatisticsBinding> {
    /**
     * Holds the same `authInfos` list object, so refilling that list and calling
     * notifyDataSetChanged is how the cards update.
     */
    public StatisticsPieAdapter pieAdapter;
    /**
     * Backed by `tableItems`. When rows exist, row 0 is a header added by onTableLoaded, not a
     * member.
     */
    public StatisticsTableAdapter tableAdapter;
    /**
     * Palette filled by initColors. onOverviewLoaded indexes it modulo its size, so it must be
     * filled before the overview arrives.
     */
    public List<Integer> colors = new ArrayList<>();
    /**
     * Labels for the x axis, taken from the listen series. A line entry with x = i belongs to
     * dates[i], for every series.
     */
    public List<String> dates = new ArrayList<>();
    /**
     * The four series values. Each is drawn against `dates` by position.
     */
    public List<Integer> listenValues = new ArrayList<>();
    public List<Integer> singValues = new ArrayList<>();
    public List<Integer> collectionValues = new ArrayList<>();
    public List<Integer> cooperateValues = new ArrayList<>();
    public List<StatisticsGroupBean.AuthInfoBean> authInfos = new ArrayList<>();
    public List<TableBean> tableItems = new ArrayList<>();
    /**
     * -1 means no point is selected. It is set by onTrendPointSelected and reset by
     * clearTableData.
     */
    public int selectedIndex = -1;
    /**
     * The start value "0" matches none of the types onTrendPointSelected produces.
     */
    public String currentType = "0"; // 1:听，2：收藏，3：唱，4：合作

    @Override
    public ActivityTeamStatisticsBinding createBinding() {
        return ActivityTeamStatisticsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Runs the base setup before this screen's views are configured.
        super.initView();
        setTitleText(getString(R.string.team_statistics));

        // With fitsSystemWindows(false) and a transparent status bar, content draws under the
        // status bar, so `vSeparator` is sized below to take that space.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();

        // 设置StatusBar的占位条
        ViewGroup.LayoutParams lp = viewBinding.vSeparator.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Makes the placeholder exactly as tall as the status bar.
        lp.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.vSeparator.setLayoutParams(lp);

        // Two vertical columns for the pie cards.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        viewBinding.rvCardMembersMemberList.setLayoutManager(layoutManager);
        // Must exist before onOverviewLoaded calls notifyDataSetChanged on it.
        pieAdapter = new StatisticsPieAdapter(authInfos);
        viewBinding.rvCardMembersMemberList.setAdapter(pieAdapter);

        viewBinding.rvRankList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        // Created here because bindListeners, called below, registers child clicks on this
        // adapter.
        tableAdapter = new StatisticsTableAdapter(tableItems);
        viewBinding.rvRankList.setAdapter(tableAdapter);
        // Stays hidden until onTableLoaded receives a non-empty list.
        viewBinding.rvRankList.setVisibility(View.GONE);
        viewBinding.srlTeamStatistics.setEnableRefresh(false);

        // Order matters here. bindListeners needs `tableAdapter`, and initColors must fill
        // `colors` before loadStatistics' callback assigns card colors.
        bindListeners();
        initColors();
        loadStatistics();
    }

    /**
     * 初始化颜色
     */
    public final void initColors() {
        // Clearing first keeps repeated calls from stacking duplicates. The list always ends with
        // 11 entries.
        this.colors.clear();
        this.colors.add(Color.parseColor("#FF974C"));
        this.colors.add(Color.parseColor("#D4EC59"));
        this.colors.add(Color.parseColor("#FFDC4C"));
        this.colors.add(Color.parseColor("#23C2DB"));
        this.colors.add(Color.parseColor("#A8DFFA"));
        this.colors.add(Color.parseColor("#6D9AE7"));
        this.colors.add(Color.parseColor("#5B6E96"));
        this.colors.add(Color.parseColor("#62D9AD"));
        this.colors.add(Color.parseColor("#6D61E4"));
        this.colors.add(Color.parseColor("#5AAEF3"));
        this.colors.add(Color.parseColor("#84BFDB"));
    }

    /**
     * 折线图的基础设置及选中监听
     */
    public final void setupLineChartBase() {
        viewBinding.incomeTrendChart.setExtraTopOffset(10f);
        viewBinding.incomeTrendChart.setExtraBottomOffset(10f);
        viewBinding.incomeTrendChart.setExtraLeftOffset(0f);
        viewBinding.incomeTrendChart.setExtraRightOffset(10f);

        // set some style to the LineChart
        viewBinding.incomeTrendChart.getLegend().setEnabled(false);   // set false to hide the legend...
        viewBinding.incomeTrendChart.getDescription().setEnabled(false);
        viewBinding.incomeTrendChart.setScaleEnabled(false);
        // Animates both axes over 1000 ms each time chart setup runs.
        viewBinding.incomeTrendChart.animateXY(1000, 1000); // 动画
        viewBinding.incomeTrendChart.setNoDataText(""); // 数据为空的时候显示
        viewBinding.incomeTrendChart.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewBinding.incomeTrendChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // drawTrendChart uses the position i as each entry's x, so the truncated x is
                // directly an index into `dates`.
                int index = (int) e.getX();
                Log.e("slkdjfkasssss", "onValueSelected: " + index);
                onTrendPointSelected(index);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 绑定监听器
     */
    public final void bindListeners() {
        // Each panel switches the line chart to one series: the first to listen, the second to
        // collection, the third to sing, the fourth to cooperate.
        viewBinding.panelCardIncomeTrend.setOnClickListener(view -> onListenTabClicked(view));
        viewBinding.panelCardContribution.setOnClickListener(view -> onCollectionTabClicked(view));
        viewBinding.panelCardMembers.setOnClickListener(view -> onSingTabClicked(view));
        viewBinding.panelCardIncomeDistribution.setOnClickListener(view -> onCooperateTabClicked(view));

        viewBinding.metricMonthActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four metric views open the singer page with keys "1" to "4", read there as
                // `page_type`.
                openSingerPage("1");
            }
        });
        viewBinding.metricInvitedMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSingerPage("2");
            }
        });
        viewBinding.metricTotalIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSingerPage("3");
            }
        });
        viewBinding.metricActiveMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSingerPage("4");
            }
        });
        // Only clicks on this child view reach the listener below.
        tableAdapter.addChildClickViewIds(R.id.statistics_title_member);
        tableAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position 0 is the header row that onTableLoaded inserts, so it never opens a
                // member page.
                if (view.getId() == R.id.statistics_title_member && position > 0) {
                    TableBean item = (TableBean) adapter.getItem(position);
                    openMemberPage(item);
                }
            }
        });
    }

    private void onListenTabClicked(View view) {
        showListenTab();
    }

    private void onCollectionTabClicked(View view) {
        showCollectionTab();
    }

    private void onSingTabClicked(View view) {
        showSingTab();
    }

    private void onCooperateTabClicked(View view) {
        showCooperateTab();
    }

    /**
     * 折线图上的点被选中，请求对应日期和类型的成员排行
     * @param index
     */
    public final void onTrendPointSelected(int index) {
        Map<String, String> map = new HashMap<>();
        // `index` comes from a chart entry's x, which is a position in `dates`.
        map.put("date", dates.get(index));
        // Falls back to "1" if no indicator is visible.
        String type = "1";
        // The visible tab indicator gives the series type. For example, on the sing tab only
        // `vLineVActive2` is visible, so `type` becomes "3".
        if(viewBinding.vLineVActive.getVisibility()== View.VISIBLE){
            type = "1";
        }else if(viewBinding.vLineVActive2.getVisibility() == View.VISIBLE){
            type = "3";
        }else if(viewBinding.sepMembers.getVisibility() == View.VISIBLE){
            type = "2";
        }else if(viewBinding.vLineV.getVisibility() == View.VISIBLE){
            type = "4";
        }
        map.put("type", type);
        // 表格被清空后，再次选中同一点也需要重新请求
        if(selectedIndex == index && currentType.equals(type) && !tableItems.isEmpty()){
            return;
        }
        // Both fields are updated before the request starts, so the callback can compare against
        // the newest selection.
        currentType = type;
        selectedIndex = index;
        final String requestType = type;
        ApiClient.getNewInstance().getAuthGroupTrendTable(map, event ->{
            // 只处理当前选中点和类型对应的结果
            if(selectedIndex != index || !currentType.equals(requestType)){
                return;
            }
            // For example, if point 2 is tapped and then point 4 before the first reply,
            // `selectedIndex` is 4 when point 2's reply arrives, so that reply is dropped.
            onTableLoaded(event);
        });
    }

    // 加载企业看板核心数据
    public final void loadStatistics() {
        // The dialog is dismissed in onOverviewLoaded on both success and failure.
        showProgressDialog();
        ApiClient.getNewInstance().getAuthGroupData(event -> {
            onOverviewLoaded(event);
        });
    }

    // 企业概览数据的回调
    private void onOverviewLoaded(BaseEvent event) {
        // Dismissed before checking the code, so a failed load does not leave the dialog up.
        dismissProgressDialog();
        // Only code 200 fills the screen. Any other code shows the message and closes the
        // activity.
        if(200 == event.code){
            StatisticsGroupBean overview = (StatisticsGroupBean) event.data;
            viewBinding.tvMetricActiveMembersYuan.setText(String.valueOf(overview.overview.member_count));// 企业成员
            viewBinding.tvMetricShareIncomeYuan.setText(String.valueOf(overview.overview.singer_count));// 旗下歌手
            viewBinding.titleCardRankList.setText(String.valueOf(overview.member_statistics.login.member_count));// 登录成员
            viewBinding.tvMetricActiveMembersValue.setText(overview.member_statistics.login.singer_count + "名歌手");// 登陆歌手
            viewBinding.titleCardIncomeTrend.setText(String.valueOf(overview.member_statistics.listen.member_count));// 听歌成员
            viewBinding.titleCardPlanDistribution.setText(overview.member_statistics.listen.singer_count + "名歌手");// 听歌歌手
            viewBinding.tvMetricPlanActiveLabel.setText(String.valueOf(overview.member_statistics.sing.member_count));// 唱歌成员
            viewBinding.tvMetricShareIncomeLabel.setText(overview.member_statistics.sing.singer_count + "名歌手");// 唱歌歌手
            viewBinding.title.setText(String.valueOf(overview.member_statistics.cooperate.member_count));// 合作成员
            viewBinding.titleCardIncomeDistribution.setText(overview.member_statistics.cooperate.singer_count + "名歌手");// 合作歌手
            // Refilled in place, because `pieAdapter` and the pie marker hold this same list.
            authInfos.clear();
            authInfos.addAll(overview.auth_info);
            // 绘制饼状图
            if(authInfos.size() == 0){
                // 展示空页面
                viewBinding.metricPlanActive.setVisibility(View.GONE);
                viewBinding.metricShareIncome.setVisibility(View.VISIBLE);
            }else{
                viewBinding.metricPlanActive.setVisibility(View.VISIBLE);
                viewBinding.metricShareIncome.setVisibility(View.GONE);
                for(int i = 0; i < authInfos.size();i++){
                    StatisticsGroupBean.AuthInfoBean ab = authInfos.get(i);
                    // Colors repeat cyclically. With 11 entries in colors, member 11 gets
                    // colors[0] and member 12 gets colors[1]. colors must not be empty here, which
                    // holds because initColors runs in initView before loadStatistics.
                    ab.color = colors.get(i % colors.size());
                }
                // Called after colors are assigned, so each card shows the color its pie slice
                // will use.
                pieAdapter.notifyDataSetChanged();
                PieData pieData = createPieData();
                setupPieChart(viewBinding.pieMemberContribution, pieData);
            }
            // 添加趋势折线图
            dates.clear();
            // Only the listen series supplies dates. The sing, collection and cooperate values are
            // drawn against these same positions.
            dates.addAll(overview.trend.listen.time);
            listenValues.clear();
            listenValues.addAll(overview.trend.listen.data);
            singValues.clear();
            singValues.addAll(overview.trend.sing.data);
            collectionValues.clear();
            collectionValues.addAll(overview.trend.collection.data);
            cooperateValues.clear();
            cooperateValues.addAll(overview.trend.cooperate.data);
            // Axes, offsets and the selection listener are configured before showListenTab draws
            // data into the chart.
            setupCharts();
            // Draws the listen series and clears the table, unless the listen indicator is already
            // visible, in which case it returns early.
            showListenTab();
        }else{
            ToastUtils.getInstance().show(event.getMessage());
            // Closes the screen, since nothing could be shown.
            finish();
        }

    }

    // 成员排行表格数据的回调
    private void onTableLoaded(BaseEvent event) {
        if(event.code == 200){
            // Cleared before either branch, so an empty result leaves no rows from an earlier
            // point.
            tableItems.clear();
            if(event.data == null || ((List<TableBean>)event.data).size() <= 0){
                viewBinding.rvRankList.setVisibility(View.GONE);
            }else{
                // A header row with id 0 goes first. For example, 5 returned members make 6 rows,
                // and the click handler skips position 0.
                tableItems.add(new TableBean(0L, "用户名","0"));
                tableItems.addAll((List<TableBean>)event.data);
                viewBinding.rvRankList.setVisibility(View.VISIBLE);
            }
            tableAdapter.notifyDataSetChanged();
        }else{
            // On failure the table is hidden, but `tableItems` keeps its old contents.
            ToastUtils.getInstance().show(event.getMessage());
            viewBinding.rvRankList.setVisibility(View.GONE);
        }
    }

    /**
     * 创建饼状图数据
     * @return
     */
    public final PieData createPieData() {
        ArrayList<PieEntry> entries = buildPieEntries();

        PieDataSet set = new PieDataSet(entries, "");
        set.setSliceSpace(0f);
        // Colors are added in `authInfos` order, the same order buildPieEntries uses, so slice i
        // gets authInfos[i].color.
        ArrayList<Integer> clrs = new ArrayList<>();
        for(StatisticsGroupBean.AuthInfoBean bean : authInfos){
            clrs.add(bean.color);
        }
        set.setColors(clrs);
        // A selected slice is pushed out by 3.
        set.setSelectionShift(3f);

        return new PieData(set);
    }

    /**
     * 创建饼状图的数据集合
     */
    public final ArrayList<PieEntry> buildPieEntries() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < authInfos.size(); i++) {
            // The second argument stores i as the entry's data, so slice i can be matched to
            // authInfos[i].
            entries.add(new PieEntry(authInfos.get(i).value, i));
        }
        return entries;
    }

    /**
     * 绘制饼状图
     * @param pieChart
     * @param data
     */
    public final void setupPieChart(PieChart pieChart, PieData data) {
        pieChart.setHoleColor(Color.TRANSPARENT);
        // The hole covers 64 percent of the radius, and the translucent ring reaches 68 percent.
        pieChart.setHoleRadius(64f); // 半径
        pieChart.setTransparentCircleRadius(68f);
        Description desc = new Description();
        desc.setText("");
        pieChart.setNoDataText("");
        pieChart.setDescription(desc);
        pieChart.getDescription().setEnabled(false);

        pieChart.setDrawCenterText(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90);
        pieChart.setRotationEnabled(false);
        // Values are converted to shares of the total and formatted as percentages below. The
        // value text color is transparent, so those labels are not visible on the slices.
        pieChart.setUsePercentValues(true);

        pieChart.setCenterText("");
        pieChart.setCenterTextSize(10f);
        pieChart.setExtraTopOffset(0f);
        pieChart.setExtraBottomOffset(0f);
        pieChart.setExtraLeftOffset(0f);
        pieChart.setExtraRightOffset(0f);

        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextColor(getResources().getColor(R.color.transparent));

        pieChart.setData(data);
        Legend legend = pieChart.getLegend();
        pieChart.getLegend().setEnabled(false);   // NOT SHOW
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(5f);
        //显示图表
        pieChart.animateXY(1000, 1000);

        // The marker receives `authInfos`, the list the slices were built from, to describe a
        // touched slice.
        MyPieMarkerView mv = new MyPieMarkerView(this);
        mv.setDataList(authInfos);
        mv.setChartView(pieChart); // For bounds control
        pieChart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * 打开成员歌曲页面
     * @param item
     */
    public final void openMemberPage(TableBean item) {
        Intent openIntent = new Intent(this, StatisticsActivityActivity.class);
        // Passes the member id, nick name, the selected date and the series type. Table rows only
        // exist after a reply that matched a selected point, and clearTableData empties them
        // whenever `selectedIndex` goes back to -1, so `selectedIndex` is a valid position here.
        openIntent.putExtra("intent_id", String.valueOf(item.id));
        openIntent.putExtra("user_name", item.nick_name);
        openIntent.putExtra("current_date", dates.get(selectedIndex));
        openIntent.putExtra("current_type", currentType);
        startActivity(openIntent);

    }

    /**
     * 打开歌手页面
     * @param tabKey
     */
    public final void openSingerPage(String tabKey) {
        Intent openIntent = new Intent(this, StatisticsSingerActivity.class);
        openIntent.putExtra("page_type", tabKey);
        startActivity(openIntent);
    }

    /**
     *  清除成员排库的内容
     */
    public final void clearTableData() {
        // Passing null removes the chart highlight, so no point appears selected while the table
        // is empty.
        viewBinding.incomeTrendChart.highlightValues(null);
        // After this reset, the next tap on any point, including the same one, sends a request.
        selectedIndex = -1;
        tableItems.clear();
        tableAdapter.notifyDataSetChanged();
        viewBinding.rvRankList.setVisibility(View.GONE);
    }

    /**
     * 收藏的Tab设置数据
     */
    public final void showCollectionTab() {
        // Returning here keeps the current chart and table when this tab is already shown.
        if(viewBinding.sepMembers.getVisibility() == View.VISIBLE){
            return;
        }
        // Each show*Tab method sets all four indicators, so exactly one ends visible.
        // onTrendPointSelected reads that visibility to pick the type.
        viewBinding.tvPlanLevel1.setTextColor(getResources().getColor(R.color.text_color_555));
        viewBinding.vLineVActive.setVisibility(View.INVISIBLE);
        viewBinding.tvMetricTotalIncomeValue.setTextColor(getResources().getColor(R.color.text_color_main));
        viewBinding.sepMembers.setVisibility(View.VISIBLE);
        viewBinding.tvPlanLevel2.setTextColor(getResources().getColor(R.color.text_color_555));
        viewBinding.vLineVActive2.setVisibility(View.INVISIBLE);
        viewBinding.tvMetricTotalIncomeYuan.setTextColor(getResources().getColor(R.color.text_color_555));
        viewBinding.vLineV.setVisibility(View.INVISIBLE);

        drawTrendChart(collectionValues, dates, getString(R.string.stat_collection));
        // The previous table belongs to another type, so it is cleared after the series switches.
        clearTableData();
    }

    /**
     * 合作的Tab设置数据
     */
    public final void showCooperateTab() {
        // Already on the cooperate tab, so there is nothing to change.
        if(viewBinding.vLineV.getVisibility() == View.VISIBLE){
            return;
        }
        viewBinding.tvPlanLevel1.setTextColor(getResources().getColor(R.color.text_color_555));
        viewBinding.vLineVActive.setVisibility(View.INVISIBLE);
        viewBinding.tvMetricTotalIncomeValue.setTextColor(getResources().getColor(R.color.text_color_555));
        viewBinding.sepMembers.setVisibility(View.INVISIBLE);
        viewBinding.tvPlanLevel2.setTextColor(getResources().getColor(R.color.text_color_555));
        viewBinding.vLineVActive2.setVisibility(View.INVISIBLE);
        viewBinding.tvMetricTotalIncomeYuan.setTextColor(getResources().getColor(R.color.text_color_main));
        viewBinding.vLineV.setVisibility(View.VISIBLE);

        drawTrendChart(cooperateValues, dates, getString(R.string.stat_cooperate));
        clearTableData();
    }

    /**
     * 听歌的Tab设置数据
     */
    public final void showListenTab() {
        // Already on the listen tab, so there is nothing to change.
        if(viewBinding.vLineVActive.getVisibility() == View.VISIBLE){
            return;
        }
        viewBinding.tvPlanLevel1.setTextColor(getResources().getColor(R.color.text_color_main));
        viewBinding.vLineVActive.setVisibility(View.VISIBLE);
        viewBinding.tvMetricTotalIncomeValue.setTextColor(getResources().getColor(R.color.text_color_555));
        viewBinding.sepMembers.setVisibility(View.INVISIBLE);
        viewBinding.tvPlanLevel2.setTextColor(getResources().getColor(R.color.text_color_555));
        viewBinding.vLineVActive2.setVisibility(View.INVISIBLE);
        viewBinding.tvMetricTotalIncomeYuan.setTextColor(getResources().getColor(R.color.text_color_555));
        viewBinding.vLineV.setVisibility(View.INVISIBLE);

        drawTrendChart(listenValues, dates, getString(R.string.stat_listen));
        clearTableData();
    }

    /**
     * 唱歌的Tab设置数据
     */
    public final void showSingTab() {
        // Already on the sing tab, so there is nothing to change.
        if(viewBinding.vLineVActive2.getVisibility() == View.VISIBLE){
            return;
        }
        viewBinding.tvPlanLevel1.setTextColor(getResources().getColor(R.color.text_color_555));
        viewBinding.vLineVActive.setVisibility(View.INVISIBLE);
        viewBinding.tvMetricTotalIncomeValue.setTextColor(getResources().getColor(R.color.text_color_555));
        viewBinding.sepMembers.setVisibility(View.INVISIBLE);
        viewBinding.tvPlanLevel2.setTextColor(getResources().getColor(R.color.text_color_main));
        viewBinding.vLineVActive2.setVisibility(View.VISIBLE);
        viewBinding.tvMetricTotalIncomeYuan.setTextColor(getResources().getColor(R.color.text_color_555));
        viewBinding.vLineV.setVisibility(View.INVISIBLE);

        drawTrendChart(singValues, dates, getString(R.string.stat_sing));
        clearTableData();
    }

    /**
     * Builds one line entry per value, with the position as x. For example, values [3, 5] give the
     * points (0, 3) and (1, 5). It also installs a fresh marker for the series.
     */
    public final void drawTrendChart(List<Integer> values, List<String> dates, String suffix) {
        MyMarkerView mv = new MyMarkerView(this);
        // Passes the `dates` field. Every call shown passes that same list as the parameter, so
        // the two are identical.
        mv.setData(values ,this.dates, suffix);
        mv.setChartView(viewBinding.incomeTrendChart); // For bounds control
        viewBinding.incomeTrendChart.setMarker(mv); // Set the mv to the chart
        List<Entry> lineEntries = new ArrayList<Entry>();
        for (int i = 0; i < values.size(); i++) {
            lineEntries.add(new Entry(i, values.get(i)));
        }

        LineDataSet lineDataSet = new LineDataSet(lineEntries, "");
        lineDataSet.setLineWidth(2f);
        lineDataSet.setColor(getResources().getColor(R.color.app_theme_color));

        lineDataSet.setCircleColor(getResources().getColor(R.color.app_theme_color));
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawCircles(true);
        // Highlighting must be enabled for taps to reach onValueSelected and load the table.
        lineDataSet.setHighlightEnabled(true);

        // create a data object with the data sets
        LineData lineData = new LineData(lineDataSet);

        // set data
        viewBinding.incomeTrendChart.setData(lineData);
        // Redraws the chart with the new series.
        viewBinding.incomeTrendChart.invalidate();

    }

    public final void setupCharts() {
        // Axis setup runs before the base setup, which installs the selection listener.
        setupXAxis();
        setupYAxis();
        setupLineChartBase();
    }

    // 设置统计折线图的X轴
    public void setupXAxis() {
        XAxis xAxis = viewBinding.incomeTrendChart.getXAxis();
        // The axis is fixed to indices 0 through 6, with seven labels one unit apart, so each
        // label falls on a whole index.
        xAxis.setAxisMaximum(6);
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10);
        xAxis.setTextColor(getResources().getColor(R.color.text_color_888));
        xAxis.setAxisLineColor(getResources().getColor(R.color.text_color_main_light));
        xAxis.setAxisLineWidth(2f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is turned into an index into `dates`. That string is parsed with
                // the pattern yyyy-MM-dd and shown as MM/dd.
                String date = dates.get((int)value);
                Date timestamp = TimeUtils.parseDate(date, "yyyy-MM-dd");
                return TimeUtils.formatDate(timestamp, "MM/dd");
            }
        });
        xAxis.setLabelCount(7);
        xAxis.setDrawGridLines(false);
    }

    /**
     * 设置统计折线图的Y轴
     */
    public final void setupYAxis() {
        YAxis leftAxis = viewBinding.incomeTrendChart.getAxisLeft();
        YAxis rightAxis = viewBinding.incomeTrendChart.getAxisRight();
        // Only the left axis shows values.
        rightAxis.setEnabled(false);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(getResources().getColor(R.color.text_color_888));
        leftAxis.setTypeface(Typeface.DEFAULT);
        leftAxis.setGridColor(getResources().getColor(R.color.text_color_main_light));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.text_color_main_light));
        leftAxis.setAxisLineWidth(2f);
        // Leaves 1 percent of the range as headroom above the highest value.
        leftAxis.setSpaceTop(1f);
        leftAxis.setLabelCount(7);
    }


}
