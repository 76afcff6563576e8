/*
 * Shows an about screen with the app name, its installed version and a share prompt. onCreate sets
 * the layout and title. initListeners then looks up two text views in that layout, so it needs the
 * layout to be in place first. initData and releaseResources do nothing.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.StringRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;

public class AboutActivity extends BaseTitleActivity {
	private TextView aboutVersionView;
	private TextView descView;

	/**
	 * Looks up the fixed package name with no flags. If that package is not installed, the
	 * exception is printed and an empty string is returned, so the label reads as the app name
	 * followed by just " v".
	 */
	private String getVersionName() {
		PackageManager packageManager = getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo("cn.callalin.android.qichetoutiao", 0);
			if (packageInfo != null) {
				return packageInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public void initData() {
	}

	@Override
	public String getStatName() {
		return "关于页面";
	}

	@Override
	public void initListeners() {
		aboutVersionView = (TextView) this.findViewById(ViewIds.about_version);
		aboutVersionView.setText(getString(StringRes.app_name) + " v" + getVersionName());

		descView = (TextView) this.findViewById(ViewIds.desc);
		// The share prompt breaks onto a second line before the app name.
		descView.setText("扫描二维码，您的朋友也可以\n下载" + getString(StringRes.app_name));
	}

	@Override
	public void releaseResources() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.toutiao__activity_about);
		super.setTitleText("关于");
	}
}
