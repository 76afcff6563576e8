/*
 * Settings screen that lists options for font size, image loading, night mode, cache clearing,
 * feedback, updates and about, and shows their current values. initListeners finds the views,
 * points each row at onClick, fills the font-size and image-mode labels from UserConfig, and
 * attaches a listener to the night-mode checkbox. onClick opens a dialog or another screen for
 * each row. The dialogs pass each choice to a small listener class built with this activity and,
 * for the size and image dialogs, the dialog itself. applyTheme repaints the scroll root and the
 * four option groups for day or night.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppInfo;
import cn.callalin.android.core.config.UpdateManager;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.feedback.FeedbackConfig;
import cn.callalin.android.qichetoutiao.lib.ColorRes;
import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.BoolRes;
import cn.callalin.android.qichetoutiao.lib.ImageDownloadPolicy;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.StringRes;
import cn.callalin.android.qichetoutiao.lib.StyleRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.data.ArticleHelper;

public class SettingActivity extends BaseTitleActivity {
	private View recommendView, aboutView;
	private View fontSizeView;
	private View imageShowModeView;
	private View nightModeView;
	private View feedbackView;
	private View updateView;
	private View recommendAppView;
	private View cleanCacheView;
	private View pushView;
	private View recommendAppLine;
	private LinearLayout laoerLayout;
	/**
	 * The three setting groups and laoerLayout are each repainted by applyLayoutTheme.
	 */
	private LinearLayout settingGroup1;
	private LinearLayout settingGroup2;
	private LinearLayout settingGroup3;
	private ScrollView scrollRoot;

	/**
	 * Label showing the current size (小, 中, 大 or 特大) next to the font-size row.
	 */
	TextView fontSizeText;
	/**
	 * Label showing the current image loading mode next to its row.
	 */
	TextView imageShowTypeText;

	private CheckBox nightModeCheck;
	ArticleHelper settingsHelper;

	/**
	 * Repaints one group: first the group background, then each direct child. A RelativeLayout row
	 * gets a row background and its direct TextView children get the title color; an ImageView
	 * child gets the divider drawable. Only one level of rows is walked, so text nested deeper
	 * keeps its color, and children of other types are left untouched.
	 */
	private void applyLayoutTheme(LinearLayout linearLayout, boolean night) {
		if (night) {
			linearLayout
					.setBackgroundResource(DrawableRes.toutiao__bg_item_list_night);
		} else {
			linearLayout
					.setBackgroundResource(DrawableRes.toutiao__bg_item_list_day);
		}
		for (int index = 0; index < linearLayout.getChildCount(); index++) {
			View view = linearLayout.getChildAt(index);
			if (view instanceof RelativeLayout) {
				if (night) {
					// At night a row uses the same drawable as the group; by day it uses the
					// separate setting-row drawable.
					view.setBackgroundResource(DrawableRes.toutiao__bg_item_list_night);
				} else {
					view.setBackgroundResource(DrawableRes.toutiao__bg_setting_list_day);
				}
				for (int childIndex = 0; childIndex < ((RelativeLayout) view)
						.getChildCount(); childIndex++) {
					View child = ((RelativeLayout) view).getChildAt(childIndex);
					// text views tagged "1" keep their own color
					if (child instanceof TextView
							&& !"1".equals(child.getTag())) {
						if (night) {
							((TextView) child)
									.setTextColor(getResources()
											.getColor(
													ColorRes.news_list_title_text_color_night));
						} else {
							((TextView) child)
									.setTextColor(getResources()
											.getColor(
													ColorRes.news_list_title_text_color_day));
						}
					}
				}
			}
			// A separate if rather than an else, but a child cannot be both a RelativeLayout and
			// an ImageView, so at most one branch applies.
			if (view instanceof ImageView) {
				if (night) {
					view.setBackgroundResource(DrawableRes.toutiao__divider_night);
				} else {
					view.setBackgroundResource(DrawableRes.toutiao__divider);
				}
			}
		}
	}

	final void applyTheme() {
		// Read once so the root, the title area and every group agree even if the setting changes
		// mid-call.
		boolean night = UserConfig.getDetailsNightMode();
		if (night) {
			scrollRoot.setBackgroundResource(DrawableRes.toutiao__bg_item_list_night);
		} else {
			scrollRoot.setBackgroundResource(DrawableRes.toutiao__bg_item_list_day);
		}
		// Hands the flag to the boolean overload before the groups below are repainted.
		applyTheme(night);
		applyLayoutTheme(settingGroup1, night);
		applyLayoutTheme(settingGroup2, night);
		applyLayoutTheme(settingGroup3, night);
		applyLayoutTheme(laoerLayout, night);
	}

	private void onRecommendClick() {

	}

	private void showClearCacheDialog() {
		// Cancel gets DialogDismissListener and confirm gets ClearCacheListener, and both are
		// built with this activity.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("提示");
		dialog.setMessage("将清除您曾经浏览过的文章（包括离线的文章）。" + "确定清除吗？");
		dialog.setNegativeButton("取消",
				new DialogDismissListener(this));
		dialog.setPositiveButton("确定",
				new ClearCacheListener(this));
		dialog.show();
	}

	final void clearCache() {
		// Each call starts a new thread running ClearCacheRunnable with this activity. Calls are
		// not serialized, so two quick calls run two threads at the same time.
		new Thread(new ClearCacheRunnable(this)).start();
	}

	private void showFontSizeDialog() {
		// Each of the four size options and the cancel button gets its own listener, which holds
		// both this activity and this dialog.
		Dialog dialog = new Dialog(this, StyleRes.Theme_Dialog);
		View contentView = View.inflate(this,
				LayoutRes.toutiao__dialog_font_size_setting, null);
		dialog.setContentView(contentView);

		contentView.findViewById(ViewIds.font_small).setOnClickListener(
				new SmallFontListener(this, dialog));

		contentView.findViewById(ViewIds.font_middle).setOnClickListener(
				new MiddleFontListener(this, dialog));

		contentView.findViewById(ViewIds.font_big).setOnClickListener(
				new BigFontListener(this, dialog));

		contentView.findViewById(ViewIds.font_bigger).setOnClickListener(
				new BiggerFontListener(this, dialog));

		contentView.findViewById(ViewIds.cancel).setOnClickListener(
				new DialogCloseListener(this, dialog));

		dialog.show();
	}

	private void showImageModeDialog() {
		// Same pattern as the font dialog: the three modes (none, always, Wi-Fi) and cancel each
		// get a listener that holds the activity and the dialog.
		Dialog dialog = new Dialog(this, StyleRes.Theme_Dialog);
		View contentView = View.inflate(this,
				LayoutRes.toutiao__dialog_image_show_mode_setting, null);
		dialog.setContentView(contentView);
		contentView.findViewById(ViewIds.image_non).setOnClickListener(
				new NoDisplayOption(this, dialog));
		contentView.findViewById(ViewIds.image_always).setOnClickListener(
				new AlwaysDisplayOption(this, dialog));
		contentView.findViewById(ViewIds.image_wifi).setOnClickListener(
				new WifiDisplayOption(this, dialog));
		contentView.findViewById(ViewIds.cancel).setOnClickListener(
				new DialogCancelListener(this, dialog));
		dialog.show();
	}

	@Override
	public void initData() {

	}

	@Override
	public String getStatName() {
		return "设置页面";
	}

	@Override
	public void initListeners() {
		scrollRoot = (ScrollView) findViewById(ViewIds.setting_root);
		laoerLayout = (LinearLayout) findViewById(ViewIds.laoer);
		settingGroup1 = (LinearLayout) findViewById(ViewIds.setting_1);
		settingGroup2 = (LinearLayout) findViewById(ViewIds.setting_2);
		settingGroup3 = (LinearLayout) findViewById(ViewIds.setting_3);

		recommendView = findViewById(ViewIds.setting_recommend);
		cleanCacheView = findViewById(ViewIds.setting_clean_cache);
		fontSizeView = findViewById(ViewIds.setting_font_size);
		imageShowModeView = findViewById(ViewIds.setting_image_show_mode);
		pushView = findViewById(ViewIds.setting_push);
		nightModeView = findViewById(ViewIds.setting_night_mode);
		feedbackView = findViewById(ViewIds.setting_feedback);
		recommendAppView = findViewById(ViewIds.setting_recommend_app);
		recommendAppLine = findViewById(ViewIds.recommend_app_line);
		// The recommended-app row and its divider are made visible only when the showJP flag is
		// true; otherwise they keep the visibility set in the layout.
		if (getResources().getBoolean(BoolRes.showJP)) {
			recommendAppView.setVisibility(View.VISIBLE);
			recommendAppLine.setVisibility(View.VISIBLE);
		}
		updateView = findViewById(ViewIds.setting_update);
		aboutView = findViewById(ViewIds.setting_about);
		nightModeCheck = (CheckBox) findViewById(ViewIds.setting_cb_night);
		fontSizeText = (TextView) findViewById(ViewIds.setting_text_size);
		imageShowTypeText = (TextView) findViewById(ViewIds.setting_image_show_type);

		// this handles every row click through onClick.
		recommendView.setOnClickListener(this);
		cleanCacheView.setOnClickListener(this);
		fontSizeView.setOnClickListener(this);
		imageShowModeView.setOnClickListener(this);
		pushView.setOnClickListener(this);
		nightModeView.setOnClickListener(this);
		feedbackView.setOnClickListener(this);
		recommendAppView.setOnClickListener(this);
		updateView.setOnClickListener(this);
		aboutView.setOnClickListener(this);

		ArticleHelper articleHelper = new ArticleHelper();
		// The style name ends in the size, by day or by night: -small, -middle and -big map to
		// 小, 中 and 大. Any other returned value shows 特大.
		String cssName = articleHelper.getThemeCssName(UserConfig
				.getDetailsNightMode(), UserConfig.getDetailsTextSize());
		if (cssName.endsWith("-small")) {
			fontSizeText.setText("小");
		} else if (cssName.endsWith("-middle")) {
			fontSizeText.setText("中");
		} else if (cssName.endsWith("-big")) {
			fontSizeText.setText("大");
		} else {
			fontSizeText.setText("特大");
		}

		// The stored value is compared with enum ordinals, so reordering ImageDownloadPolicy changes
		// what it means. Any value other than NON or ALWAYS shows the Wi-Fi-only label.
		int imageShowMode = UserConfig.getDetailsImageShowMode();
		if (imageShowMode == ImageDownloadPolicy.NON.ordinal()) {
			imageShowTypeText.setText("不显示");
		} else if (imageShowMode == ImageDownloadPolicy.ALWAYS.ordinal()) {
			imageShowTypeText.setText("一直显示");
		} else {
			imageShowTypeText.setText("只在WIFI下显示");
		}

		// The checked state is set before the listener is attached, so loading the saved value
		// does not fire SettingCheckListener.
		nightModeCheck.setChecked(UserConfig.getDetailsNightMode());
		nightModeCheck
				.setOnCheckedChangeListener(new SettingCheckListener(this));
	}

	@Override
	public void releaseResources() {

	}

	@Override
	public void onClick(View view) {
		if (view == recommendView) {
			onRecommendClick();
		} else if (view == cleanCacheView) {
			showClearCacheDialog();
		} else if (view == fontSizeView) {
			showFontSizeDialog();
		} else if (view == imageShowModeView) {
			showImageModeDialog();
		} else if (view == pushView) {
			// no action
		} else if (view == nightModeView) {
			// no action
		} else if (view == feedbackView) {
			Intent intent = new Intent(this,
					cn.callalin.android.feedback.FeedbackActivity.class);
			// The category and the hidden contact field are put on the shared FeedbackConfig
			// instance before the feedback screen is started.
			FeedbackConfig.getInstance().setCategory(
					getString(StringRes.product_category));
			FeedbackConfig.getInstance().setShowContact(false);
			startActivity(intent);
		} else if (view == recommendAppView) {
			// AppInfo's channel is appended as the query value, so each distribution channel gets
			// its own page address, shown under the given title.
			StringUtils.openUrl(
					this,
					"http://applet.example/product/tuijian.example?qudao="
							+ AppInfo.getChannel(),
					"精品软件推荐");
		} else if (view == updateView) {
			UpdateManager.getInstance().checkUpdate(this, true, false);

		} else if (view == aboutView) {
			startActivity(new Intent(this, AboutActivity.class));
		} else {
			// Views not handled above, such as those owned by the base class, fall through to it.
			super.onClick(view);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.toutiao__activity_setting);
		setTitleText("设置");
		// Created in onCreate, so it exists before any dialog or click can use it.
		settingsHelper = new ArticleHelper();
	}

	String lastSelection = "";

}
