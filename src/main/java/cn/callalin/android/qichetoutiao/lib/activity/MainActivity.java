/*
 * Runs the app's main news screen: a horizontal row of category tabs above a ViewPager of
 * NewsListFragment pages, plus a sliding side menu with tools, an offline download toggle and a
 * night mode switch. categoryList, the tab views in channelContainer and channelList are kept
 * index-aligned, so tab i, page i and category i always describe the same category, and
 * selectedIndex points into all three. initData loads the categories, registers a broadcast
 * receiver and a content observer, and records screen metrics. initListeners then builds tabs and
 * pages from whatever categoryList already holds. onResume re-applies the day or night theme, and
 * onDestroy unregisters what initData registered.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.core.manager.LaunchManager;
import cn.callalin.android.core.manager.StartupManager;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.AppConfig;
import cn.callalin.android.qichetoutiao.lib.R;
import cn.callalin.android.qichetoutiao.lib.adapter.ArticlePagerAdapter;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.article.ScreenUtils;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.entity.EventEntity;
import cn.callalin.android.qichetoutiao.lib.data.ArticleHelper;
import cn.callalin.android.qichetoutiao.lib.data.OfflineManager;
import cn.callalin.android.qichetoutiao.lib.model.KeyValueEntry;
import cn.callalin.android.qichetoutiao.lib.news.NewsListFragment;
import cn.callalin.android.qichetoutiao.lib.view.SlidingMenuController;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面.
 */
public class MainActivity extends BaseTitleActivity {
    /**
     * CategoryEntity items in display order; their order decides the order of the tabs and of the
     * pager pages.
     */
    private List categoryList = new ArrayList();
    ViewPager mainViewPager;
    private HorizontalScrollView channelScrollView;
    LinearLayout channelContainer;
    private ImageView btnEditChannel;
    private SlidingMenu slidingMenu;
    private Button btnSetting;
    Button btnOffline;
    CheckBox cbNightMode;
    /**
     * One NewsListFragment per category, in categoryList order. The pager adapter receives this
     * same list object, so any change to it must be followed by notifyDataSetChanged.
     */
    List channelList = new ArrayList();
    private int channelItemWidth;
    private LinearLayout slidingItemContainer;
    /**
     * Fallback icons for sliding menu entries, indexed by the entry's position in the loaded data,
     * so the fallback covers positions 0 to 4.
     */
    private int[] icons = {R.drawable.toutiao__ic_youhui, R.drawable.toutiao__ic_calculator, R.drawable.toutiao__ic_necessary, R.drawable.toutiao__ic_car_group, R.drawable.toutiao__ic_god_sword};

    ProgressBar downloadProgressBar;
    TextView percent;

    Handler handler = new ProgressHandler(this);

    /**
     * Linear scan that returns the first fragment with the given category id, or null when none
     * matches.
     */
    NewsListFragment findChannelById(long id) {
        for (NewsListFragment fragment : (List<NewsListFragment>) channelList) {
            if (fragment.getCategoryId() == id) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Public so onActivityResult can call onPageSelected on it directly to sync the selection
     * after channel editing.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    /**
     * Only the tab at position ends up selected; every other tab is cleared. position must be a
     * valid tab index, because that child is passed to scrollToView.
     */
    void selectCategory(int position) {
        selectedIndex = position;
        int childCount = channelContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = channelContainer.getChildAt(i);
            child.setSelected(i == position);
        }
        scrollToView(channelContainer.getChildAt(selectedIndex));
    }

    /**
     * The category is removed and the tab row rebuilt before the fragment leaves channelList, so
     * the tabs already reflect the new list when the adapter is notified.
     */
    void removeChannel(long categoryId, NewsListFragment channel) {
        removeCategory(categoryId);
        refreshChannelTabs();

        channelList.remove(channel);
        pagerAdapter.notifyDataSetChanged();
        // Removing the last channel while it is selected keeps the selection on the new last one.
        selectedIndex = Math.min(selectedIndex, channelList.size() - 1);
    }

    /**
     * Appends to both categoryList and channelList, so the new category gets the same last index
     * in the tabs and the pages.
     */
    void addCategory(CategoryEntity category) {
        categoryList.add(category);
        refreshChannelTabs();

        addChannel(category.getCategoryId());
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Centres the tab in the scroll view. Example: screenWidth 1080, tab left 900 and width 160
     * gives 900 + 80 - 540 = 440. Negative or too-large values are clamped by HorizontalScrollView
     * to its scroll range. The measured width is only valid after layout.
     */
    void scrollToView(View childView) {
        int childWidth = childView.getMeasuredWidth();
        int left = childView.getLeft();
        int posX = left + childWidth / 2 - screenWidth / 2;
        Logger.debug("Devon", "childWidth = " + childWidth + "  childLeft = " + left + "  posX = " + posX);
        channelScrollView.smoothScrollTo(posX, 0);
    }

    /**
     * An unknown id makes findCategoryById return null, and ArrayList.remove(null) then leaves the
     * list unchanged.
     */
    private void removeCategory(long categoryId) {
        CategoryEntity category = findCategoryById(categoryId);
        categoryList.remove(category);
    }

    private void addChannel(long categoryId) {
        NewsListFragment fragment = new NewsListFragment();
        fragment.setCategoryId(categoryId);
        channelList.add(fragment);
    }

    /**
     * Returns the first category with a matching id, or null.
     */
    private CategoryEntity findCategoryById(long categoryId) {
        for (int i = 0; i < categoryList.size(); i++) {
            CategoryEntity categoryEntity = (CategoryEntity) categoryList.get(i);
            if (categoryEntity.getCategoryId() == categoryId) {
                return (CategoryEntity) categoryList.get(i);
            }
        }

        return null;
    }

    /**
     * Current page and tab index; it starts at 0, the first tab.
     */
    int selectedIndex;
    private ArticlePagerAdapter pagerAdapter;

    /**
     * Returns 0 for an unknown id, so a missing category falls back to the first tab, the same
     * result as a real match at index 0.
     */
    private int indexOfCategory(long categoryId) {
        for (int i = 0; i < categoryList.size(); i++) {
            CategoryEntity categoryEntity = (CategoryEntity) categoryList.get(i);
            if (categoryEntity.getCategoryId() == categoryId) {
                return i;
            }
        }

        return 0;
    }

    /**
     * selectedIndex must be within channelList.
     */
    private void refreshCurrentChannel() {
        NewsListFragment channel = (NewsListFragment) channelList.get(selectedIndex);
        channel.onRefresh();
    }

    private ImageView topLoadingIcon;

    private ChannelEditReceiver channelEditReceiver;
    private ContentChangeObserver contentObserver;
    private ProgressBar loadingProgress;
    private View topRefreshView;
    private ImageView topTitleIcon;
    private View titleBar;
    private View categoryLine;

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime;
    /**
     * Set when an offline download starts. While true, the back key asks for confirmation and the
     * offline button either cancels or refuses.
     */
    boolean offlineInProgress;

    /**
     * The receiver and observer registered here are unregistered in onDestroy. Categories are
     * loaded last so that initListeners can build tabs from them.
     */
    @Override
    public void initData() {
        AppConfig.screenWidth = ScreenUtils.getScreenWidth(this);
        AppConfig.screenDensity = ScreenUtils.getScreenDensity(this);

        StartupManager.getInstance().init(this);

        LaunchManager.getInstance().start(this, false, false);

        channelEditReceiver = new ChannelEditReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.callalin.android.qichetoutiao.EDIT_CHANNEL");
        registerReceiver(channelEditReceiver, filter);


        contentObserver = new ContentChangeObserver(this, null);
        Uri uri = Uri.parse("content://cn.callalin.android.qichetoutiao.event");
        // notifyForDescendants is true, so changes to URIs below this one are reported too.
        getContentResolver().registerContentObserver(uri, true, contentObserver);

        screenWidth = ScreenUtils.getScreenWidth(this);
        // For example, a 1080 px screen gives 154 px.
        channelItemWidth = screenWidth / 7;

        loadCategories();
    }

    /**
     * Appends without clearing, so it must run only once; reloadCategories is the clearing
     * variant.
     */
    private void loadCategories() {
        List<CategoryEntity> categoriesByMine = QicheDao.getInstance().getCategoriesByMine(0);
        categoryList.addAll(categoriesByMine);
    }

    /**
     * Rebuilds everything from the database: the tab row, new fragment instances and the adapter.
     * selectedIndex is left unchanged.
     */
    final void reloadCategories() {
        categoryList.clear();
        List<CategoryEntity> typeEntities = QicheDao.getInstance().getCategoriesByMine(0);
        categoryList.addAll(typeEntities);

        refreshChannelTabs();
        rebuildChannels();
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Serializes the recorded events to a JSON array string.
     */
    final String buildEventJson() {
        List<EventEntity> events = QicheDao.getInstance().getEvents();
        JSONArray array = new JSONArray();
        try {
            for (EventEntity event : events) {
                JSONObject object = new JSONObject();
                object.put("articleId", event.getArticleId());
                object.put("actionType", event.getActionType());
                object.put("duration", event.getDuration());
                object.put("timestamp", event.getTimestamp());
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("Devon", array.toString());
        return array.toString();
    }

    @Override
    public String getStatName() {
        return "主页面";
    }

    /**
     * Order matters: views are looked up first, refreshChannelTabs needs channelContainer, and
     * setupViewPager creates pagerAdapter, which applyTheme and addCategory use later.
     */
    @Override
    public void initListeners() {
        titleBar = findViewById(R.id.title_bar);
        topRefreshView = findViewById(R.id.top_refresh);
        topLoadingIcon = (ImageView) findViewById(R.id.top_loading);
        topTitleIcon = (ImageView) findViewById(R.id.main_top_title);
        loadingProgress = (ProgressBar) findViewById(R.id.loading);
        leftButton = (ImageButton) findViewById(R.id.main_btn_left);
        rightImageButton = (ImageButton) findViewById(R.id.main_btn_right);
        btnEditChannel = (ImageView) findViewById(R.id.main_btn_edit_channel);


        topRefreshView.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
        btnEditChannel.setOnClickListener(this);
        // A long press opens a separate dialog; a normal click opens channel editing.
        btnEditChannel.setOnLongClickListener(new ArticleIdDialog(this));

        channelScrollView = (HorizontalScrollView) findViewById(R.id.main_scroll_my_channel);
        channelContainer = (LinearLayout) findViewById(R.id.main_channel_content);
        categoryLine = findViewById(R.id.category_line);

        if (UserConfig.getDetailsNightMode()){
            categoryLine.setVisibility(View.GONE);
        }

        initViews();
        refreshChannelTabs();
        setupViewPager();
    }

    private ImageButton leftButton;
    private ImageButton rightImageButton;

    /**
     * Channels are rebuilt before the adapter is created, so the adapter starts with one page per
     * category. It shares the channelList object.
     */
    private void setupViewPager() {
        rebuildChannels();

        mainViewPager = (ViewPager) findViewById(R.id.main_viewpager);
        mainViewPager.setOnPageChangeListener(pageChangeListener);

        pagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), channelList);
        mainViewPager.setAdapter(pagerAdapter);

    }

    /**
     * Requires setupViewPager to have run, because pagerAdapter is used first. The CSS copied at
     * the end depends on both the night mode flag and the text size setting.
     */
    final void applyTheme() {
        final boolean isNightMode = UserConfig.getDetailsNightMode();

        pagerAdapter.refreshPages();
        updateTabTextColors();

        if (isNightMode) {
            channelContainer.setBackgroundResource(R.color.bg_category_night);
            categoryLine.setVisibility(View.GONE);
            btnEditChannel.setBackgroundResource(R.color.bg_category_night);
            titleBar.setBackgroundResource(R.drawable.toutiao__bg_title_bar_night);
            channelScrollView.setBackgroundResource(R.color.bg_category_night);
            topTitleIcon.setImageResource(R.drawable.toutiao__ic_title_text_night);
            leftButton.setImageResource(R.drawable.toutiao__ic_left_more_night);
            topLoadingIcon.setImageResource(R.drawable.toutiao__ic_refresh_night);
        } else {
            channelContainer.setBackgroundResource(R.color.bg_category_day);
            categoryLine.setVisibility(View.VISIBLE);
            btnEditChannel.setBackgroundResource(R.color.bg_category_day);
            titleBar.setBackgroundResource(R.drawable.toutiao__bg_title_bar);
            channelScrollView.setBackgroundResource(R.color.bg_category_day);
            topTitleIcon.setImageResource(R.drawable.toutiao__ic_title_text);
            leftButton.setImageResource(R.drawable.toutiao__ic_left_more);
            topLoadingIcon.setImageResource(R.drawable.toutiao__ic_refresh);
        }

        ArticleHelper articleHelper = new ArticleHelper();
        String cssFileName = articleHelper.getThemeCssName(isNightMode, UserConfig.getDetailsTextSize());
        articleHelper.copyCssFromAssets(this, cssFileName);
    }

    /**
     * Casts every child to TextView, which holds because refreshChannelTabs only adds inflated
     * TextView tabs.
     */
    private void updateTabTextColors() {
        int tabCount = channelContainer.getChildCount();
        boolean isNightMode = UserConfig.getDetailsNightMode();

        ColorStateList nightColors = getResources().getColorStateList(R.color.category_scroll_text_color_night);
        ColorStateList dayColors = getResources().getColorStateList(R.color.category_scroll_text_color_day);

        for (int i = 0; i < tabCount; i++) {
            TextView tab = (TextView) channelContainer.getChildAt(i);
            if (isNightMode) {
                tab.setTextColor(nightColors);
                tab.setBackgroundResource(R.drawable.toutiao__channel_item_bg_night);
            } else {
                tab.setTextColor(dayColors);
                tab.setBackgroundResource(R.drawable.toutiao__channel_item_bg);
            }

        }

    }

    /**
     * Discards and re-inflates all tabs. Each tab's id is its index, and the one at selectedIndex
     * is marked selected. All tabs share one params object with 5 px margins. Colours are set
     * separately, by updateTabTextColors.
     */
    private void refreshChannelTabs() {
        channelContainer.removeAllViews();
        int count = categoryList.size();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 5;
        params.rightMargin = 5;

        for (int i = 0; i < count; i++) {
            TextView buttonTab = (TextView) View.inflate(this, R.layout.toutiao__item_main_channel, null);
            buttonTab.setId(i);
            buttonTab.setText(((CategoryEntity) categoryList.get(i)).getCategoryName());
            if (selectedIndex == i) {
                buttonTab.setSelected(true);
            }
            buttonTab.setOnClickListener(new TabClickListener(this));
            channelContainer.addView(buttonTab, i, params);
        }
    }

    /**
     * Creates fresh fragments for every category, and the old instances are dropped from the list.
     */
    private void rebuildChannels() {
        channelList.clear();

        for (CategoryEntity category : (List<CategoryEntity>) categoryList) {
            addChannel(category.getCategoryId());
        }
    }

    /**
     * For each banner entry, the key is an image URL, or empty or "null" to use icons[i]. The
     * value is the title and is also passed with the tag to the click listener. An entry titled
     * "司机必备" is built but only added when the showSJ resource is true. Hidden entries still
     * consume an icons index.
     */
    private void buildSlidingMenu() {
        slidingItemContainer.removeAllViews();
        ArticleHelper articleHelper = new ArticleHelper();
        List<KeyValueEntry> data = articleHelper.loadBannerList();

        final boolean showSJ = getResources().getBoolean(R.bool.showSJ);

        for (int i = 0; i < data.size(); i++) {
            final KeyValueEntry dataItem = data.get(i);
            View view = View.inflate(this, R.layout.toutiao__item_sliding_menu, null);
            view.setOnClickListener(new ToolbarClickListener(this, dataItem.getValue(), dataItem.getTag()));
            ImageView imageView = (ImageView) view.findViewById(R.id.sliding_item_icon);
            TextView textView = (TextView) view.findViewById(R.id.sliding_item_title);
            if (StringUtils.isEmpty(dataItem.getKey()) || "null".equals(dataItem.getKey())) {
                imageView.setImageResource(icons[i]);
            } else {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(dataItem.getKey(), imageView);
            }
            textView.setText(dataItem.getValue());
            if (!"司机必备".equals(dataItem.getValue()) || showSJ) {
                slidingItemContainer.addView(view);
            }
        }
    }

    /**
     * The button's tag is a Boolean, and true means the button currently offers cancel. initViews
     * sets it to false, so it is never null here. Cancelling only raises
     * AppConfig.offlineCancelled and resets the UI, and offlineInProgress is left as it is.
     */
    final void toggleOffline() {
        final boolean offersCancel = (Boolean) btnOffline.getTag();
        if (offersCancel && offlineInProgress) {
            AppConfig.offlineCancelled = true;

            downloadProgressBar.setVisibility(View.INVISIBLE);
            downloadProgressBar.setProgress(0);

            btnOffline.setText("离线");
            btnOffline.setTag(false);

            NewsUtils.sendToutiaoClick(this, "左侧工具栏10-取消离线");
        } else if (offlineInProgress) {
            showToastLater("您的操作太频繁了，请歇一会儿再来吧。");
        } else {
            btnOffline.setText("取消离线");
            btnOffline.setTag(true);

            startOfflineDownload();
            NewsUtils.sendToutiaoClick(this, "左侧工具栏9-离线");
        }
    }

    /**
     * Shown instead of toggling when the network is not wifi; its listeners decide what happens
     * next.
     */
    private void showMobileWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您当前处于移动网络，离线会消耗较多流量。");
        builder.setNegativeButton("多谢提醒", new DismissClickListener(this));
        builder.setPositiveButton("我是土豪", new ConfirmClickListener(this));
        builder.show();
    }

    /**
     * The flag is set before the thread starts, so a quick second press already sees the download
     * as running.
     */
    private void startOfflineDownload() {
        offlineInProgress = true;

        OfflineManager downloader = new OfflineManager();

        Toast.makeText(this, "将离线您所选频道的最新内容", Toast.LENGTH_SHORT).show();

        downloadProgressBar.setVisibility(View.VISIBLE);
        percent.setVisibility(View.VISIBLE);

        new Thread(new OfflineDownloadTask(this, downloader)).start();
    }

    /**
     * Sets up the sliding menu, the offline controls and the night mode checkbox. The progress bar
     * is given a width of screen width minus dip2px(90) and a height of dip2px(2). The checkbox
     * text only changes here for night mode; onResume sets both texts.
     */
    protected void initViews() {
        slidingMenu = new SlidingMenuController(this).createMenu();

        slidingItemContainer = (LinearLayout) findViewById(R.id.sliding_item_content);

        btnSetting = (Button) findViewById(R.id.btn_setting);
        btnOffline = (Button) findViewById(R.id.btn_offline);
        cbNightMode = (CheckBox) findViewById(R.id.cb_night_mode);

        downloadProgressBar = (ProgressBar) findViewById(R.id.download_item_pb);
        percent = (TextView) findViewById(R.id.percent);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(this) - StringUtils.dip2px(90), StringUtils.dip2px(2));
        downloadProgressBar.setLayoutParams(params);

        btnSetting.setOnClickListener(this);
        btnOffline.setOnClickListener(this);

        buildSlidingMenu();
        btnOffline.setTag(false);
        boolean nightMode= UserConfig.getDetailsNightMode();

        cbNightMode.setChecked(nightMode);
        if (nightMode){
            cbNightMode.setText("日间");
        }
        cbNightMode.setOnCheckedChangeListener(new NightModeListener(this));
    }

    /**
     * The spinner and the refresh icon are shown alternately, never together.
     */
    public void hideLoading() {
        loadingProgress.setVisibility(View.GONE);
        topLoadingIcon.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        loadingProgress.setVisibility(View.VISIBLE);
        topLoadingIcon.setVisibility(View.GONE);
    }

    /**
     * Request code 7 matches openChannelEdit. The returned category id defaults to 0, and
     * indexOfCategory maps an unknown id to index 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 7) {
            channelContainer.requestLayout();

            long id = data.getLongExtra("qc_extra_category_id", 0);
            int index = indexOfCategory(id);
            pageChangeListener.onPageSelected(index);
        }
    }

    @Override
    public void releaseResources() {
    }

    /**
     * For the offline button, a missing network only shows a toast, and a non-wifi network shows
     * the mobile warning. Only wifi reaches toggleOffline directly. A refresh click shows the
     * spinner at once.
     */
    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            if (slidingMenu.isMenuShowing()) {
                slidingMenu.showContent();
            } else {
                slidingMenu.showMenu();
            }
            NewsUtils.sendToutiaoClick(this, "顶部栏-左侧工具按钮");
        } else if (v == rightImageButton) {
            // the right button has no action on this screen
        } else if (v == topRefreshView) {
            refreshCurrentChannel();

            loadingProgress.setVisibility(View.VISIBLE);
            topLoadingIcon.setVisibility(View.GONE);
            NewsUtils.sendToutiaoClick(this, "顶部栏-汽车头条-刷新按钮");
        } else if (v == btnEditChannel) {
            openChannelEdit();
            NewsUtils.sendToutiaoClick(this, "导航条_加号");
        } else if (v == btnSetting) {
            openSettings();
            NewsUtils.sendToutiaoClick(this, "左侧工具栏-设置");
        } else if (v == btnOffline) {
            if (!StringUtils.isNetworkAvailable()) {
                showToastLater("没网！也想离线？这招我还没学会呢。");
                return;
            }
            if (!"wifi".equals(StringUtils.getNetworkType())) {
                showMobileWarning();
                return;
            }

            toggleOffline();
        } else {
            super.onClick(v);
        }
    }

    private int screenWidth;

    private void openSettings() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    private void openChannelEdit() {
        Intent intent = new Intent(this, ChannelEditActivity.class);
        startActivityForResult(intent, 7);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseBaseLayout(false);
        setContentView(R.layout.toutiao__activity_main);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(channelEditReceiver);
        getContentResolver().unregisterContentObserver(contentObserver);
    }

    /**
     * 显示离线确认退出的对话框.
     */
    private void showOfflineExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("正在离线中，确定退出吗？");
        builder.setNegativeButton("取消", new CancelClickListener(this));
        builder.setPositiveButton("确定", new ExitClickListener(this));
        builder.show();
    }

    /**
     * Returns true for the menu and back keys, so their default handling never runs. Example: the
     * first back press at 10000 ms, with lastBackPressTime 0, shows the hint and stores 10000. A
     * press at 11500 ms is 1500 ms later, within 2000, so the activity finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // the menu key is consumed without action
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (slidingMenu.isMenuShowing() || slidingMenu.isSecondaryMenuShowing()) {
                slidingMenu.showContent();
            } else if (offlineInProgress) {
                showOfflineExitDialog();
            } else {
                long time = System.currentTimeMillis();
                if (time - lastBackPressTime > 2000) {
                    showToastLater("再按一次退出汽车头条");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    /**
     * The theme is re-applied on every resume, so changes made elsewhere, such as in settings,
     * take effect on return. The checkbox state and text are synced both ways.
     */
    @Override
    protected void onResume() {
        super.onResume();

        applyTheme();
        boolean isNightMode = UserConfig.getDetailsNightMode();
        cbNightMode.setChecked(isNightMode);
        if(isNightMode){
            cbNightMode.setText("日间");
        }else{
            cbNightMode.setText("夜间");
        }

    }
}
