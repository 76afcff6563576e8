/*
 * Works on copies of the account's avatar, gender and nickname, kept in package-visible fields
 * that the listeners given this activity can reach. On leaving, the copies are compared with the
 * AuthManager account to decide whether to prompt. Both dialogs come from one layout through
 * createDialog, and each caller hides the part it does not use. Without a signed-in account the
 * screen closes at once.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.callalin.android.core.app.BaseActivity;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.share.Drawables;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.StyleRes;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account's profile: the avatar (chosen from the grid that a tap on it opens), the
 * nickname and the gender. Leaving with changes asks whether to save them through
 * AuthManager.bindAccountInfo.
 */
public class ActivityAccount extends BaseActivity implements View.OnClickListener {

    /**
     * The avatars the grid offers.
     */
    final List<String> avatarUrls = new ArrayList<String>();
    ImageView avatarView;
    TextView genderView;
    /**
     * The current avatar choice, compared with the account's on leaving.
     */
    String avatarUrl;
    /**
     * "Male" or "Female", as the server names them.
     */
    String gender;
    /**
     * Can be out of date while the user edits; onBackPressed reads it from the text field before
     * comparing.
     */
    String nickname;

    private AccountInfo account;
    private GridView gridView;
    private EditText nicknameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = AuthManager.getInstance().getAccount();
        if (account == null) {
            // Returning before setContentView leaves every view field null.
            finish();
            return;
        }
        setContentView(LayoutRes.activity_account_info);
        ((TextView) findViewById(ViewIds.header_title)).setText("账户信息");
        findViewById(ViewIds.top_back).setOnClickListener(this);
        // Eight numbered avatar URLs fill the list before the grid's adapter is created.
        for (int i = 1; i <= 8; i++) {
            avatarUrls.add("http://images.example/avatar/" + i + ".png");
        }
        avatarUrl = account.getAvatar();
        gender = account.getGender();
        nickname = account.getNickname();

        avatarView = (ImageView) findViewById(ViewIds.iv_head);
        // The default head shows first and stays when the account has no avatar URL; otherwise
        // ImageLoader replaces it once the image loads.
        avatarView.setImageResource(Drawables.login_account_def_head);
        if (StringUtils.isNotEmpty(avatarUrl)) {
            ImageLoader.getInstance().displayImage(avatarUrl, avatarView);
        }
        avatarView.setOnClickListener(this);
        gridView = (GridView) findViewById(ViewIds.grid_view);
        gridView.setAdapter(new AccountImageAdapter(this));
        gridView.setOnItemClickListener(new AccountItemClickListener(this));

        nicknameView = (EditText) findViewById(ViewIds.et_name);
        nicknameView.setText(nickname);
        genderView = (TextView) findViewById(ViewIds.tv_gender);
        // Any value other than "Male", null included, shows the other label.
        genderView.setText("Male".equals(gender) ? "男" : "女");
        findViewById(ViewIds.layout_gender).setOnClickListener(this);
    }

    /**
     * The avatar opens or closes the grid, the gender row its dialog, anything else leaves.
     */
    @Override
    public void onClick(View v) {
        if (v == avatarView) {
            // The grid toggles between VISIBLE and GONE, so it takes no space while closed.
            gridView.setVisibility(gridView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v.getId() == ViewIds.layout_gender) {
            Dialog dialog = createDialog("性别", "取消", "确定");
            RadioGroup group = (RadioGroup) dialog.findViewById(ViewIds.group_gender);
            // The radio button matching the current gender copy is checked in advance; this dialog
            // does not use the tip line.
            group.check("Male".equals(gender) ? ViewIds.btn_nan : ViewIds.btn_nv);
            group.setOnCheckedChangeListener(new GenderCheckedListener(this));
            dialog.findViewById(ViewIds.tv_tip).setVisibility(View.GONE);
            dialog.findViewById(ViewIds.btn_left).setOnClickListener(new DismissDialogListener(this, dialog));
            dialog.findViewById(ViewIds.btn_right).setOnClickListener(new GenderConfirmListener(this, dialog));
            dialog.show();
        } else {
            // Only the top back button reaches this branch, so it shows the same save prompt as
            // the system back key.
            onBackPressed();
        }
    }

    /**
     * Unchanged, the screen closes; changed, a dialog offers to save (BindAccountClickListener) or
     * to leave without saving (DismissAndFinishListener).
     */
    @Override
    public void onBackPressed() {
        // The nickname is trimmed before comparing: a stored "abc" and a typed " abc " count as
        // unchanged.
        nickname = nicknameView.getText().toString().trim();
        if (same(avatarUrl, account.getAvatar()) && same(gender, account.getGender()) && same(nickname, account.getNickname())) {
            finish();
            return;
        }
        Dialog dialog = createDialog("提示", "不保存", "保存");
        // The shared layout's gender group is hidden so that only the tip shows.
        dialog.findViewById(ViewIds.group_gender).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(ViewIds.tv_tip)).setText("资料已修改，是否保存？");
        dialog.findViewById(ViewIds.btn_left).setOnClickListener(new DismissAndFinishListener(this, dialog));
        dialog.findViewById(ViewIds.btn_right).setOnClickListener(new BindAccountClickListener(this, account, dialog));
        dialog.show();
    }

    private Dialog createDialog(String title, String left, String right) {
        // One layout serves both dialogs; callers set the button listeners and hide either the
        // radio group or the tip.
        Dialog dialog = new Dialog(this, StyleRes.AccountDialogNotTitle);
        dialog.setContentView(LayoutRes.account_view_gender);
        ((TextView) dialog.findViewById(ViewIds.dialog_title)).setText(title);
        ((Button) dialog.findViewById(ViewIds.btn_left)).setText(left);
        ((Button) dialog.findViewById(ViewIds.btn_right)).setText(right);
        return dialog;
    }

    private static boolean same(String value, String stored) {
        // Null and empty count as the same, so a value of "" with a stored null matches, but "a"
        // with a stored null does not. A non-empty value is compared exactly, case included.
        return StringUtils.isEmpty(value) ? StringUtils.isEmpty(stored) : value.equals(stored);
    }

    @Override
    public String getStatName() {
        return "账号信息";
    }
}
