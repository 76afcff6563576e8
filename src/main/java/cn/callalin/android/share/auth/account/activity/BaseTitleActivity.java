/*
 * Base activity that puts a title bar with back and right buttons above a content area and sends
 * every setContentView call from subclasses into that area. onCreate installs the frame, finds the
 * bar's views and registers this activity as their click listener. Subclasses must therefore
 * implement onClick, and must call setContentView only after super.onCreate has run.
 */
package cn.callalin.android.share.auth.account.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.app.BaseFragmentActivity;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.share.LayoutRes;

/**
 * 带标题栏的Activity基类，子类的内容视图被放入标题栏下方的内容区域。
 */
public abstract class BaseTitleActivity extends BaseFragmentActivity implements View.OnClickListener {

    private LinearLayout contentLayout;
    private ImageButton backButton;
    protected Button rightButton;
    protected TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Goes to the parent so that the frame itself is not redirected into contentLayout.
        super.setContentView(LayoutRes.activity_abs);

        contentLayout = (LinearLayout)findViewById(ViewIds.abstract_layout_content);
        backButton = (ImageButton)findViewById(ViewIds.btn_title_bar_back);
        rightButton = (Button)findViewById(ViewIds.btn_title_bar_right);
        titleView = (TextView)findViewById(ViewIds.tv_title_bar_text);

        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflates against contentLayout without attaching, so the root's layout parameters are
        // built for a LinearLayout, then adds the view. Repeated calls stack views rather than
        // replace them.
        View v = LayoutInflater.from(this).inflate(layoutResId, contentLayout, false);
        contentLayout.addView(v);
    }

    @Override
    public void setContentView(View view) {
        contentLayout.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentLayout.addView(view, params);
    }

}
