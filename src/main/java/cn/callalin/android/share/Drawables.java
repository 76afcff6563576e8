/*
 * The constants copy the generated drawable ids, so share code can refer to them through this
 * class.
 */
package cn.callalin.android.share;

import cn.callalin.android.qichetoutiao.lib.R;

/**
 * Drawables of the account screens. No number is given for these anywhere, so they are read from
 * the generated R.
 */
public final class Drawables {
    public static final int login_account_def_head = R.drawable.login_account_def_head;
    public static final int send_message_btn_n = R.drawable.send_message_btn_n;
    public static final int send_message_btn_s = R.drawable.send_message_btn_s;
}
