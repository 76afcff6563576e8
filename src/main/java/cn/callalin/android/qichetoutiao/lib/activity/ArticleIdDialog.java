/*
 * Lets a user type an article id into a dialog that a long click opens, then opens the article
 * detail screen for that id. The constructor builds the dialog once and sets this object as the
 * positive button listener. onLongClick clears the old text and shows the dialog. onClick parses
 * the text and starts NewsDetailsActivity with the id.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.callalin.android.core.utils.Logger;

class ArticleIdDialog implements DialogInterface.OnClickListener, View.OnLongClickListener {
    final MainActivity activity;
    AlertDialog dialog;
    private EditText input;

    public ArticleIdDialog(MainActivity activity) {
        this.activity = activity;
        this.input = new EditText(this.activity);
        this.dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("请输入");
        builder.setView(this.input);
        builder.setPositiveButton("确定", this);
        builder.setNegativeButton("取消", null);
        this.dialog = builder.create();
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.debug("jdoe", input.getText().toString());
        long articleId;
        try {
            // Long.parseLong rejects empty text, spaces, letters and values outside the long
            // range, so any of these shows the toast and opens no screen; the text "123" opens
            // article 123.
            articleId = Long.parseLong(input.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(activity.getApplicationContext(), "文章ID格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent i = new Intent(activity, NewsDetailsActivity.class);
        i.putExtra("qc_extra_article_id", articleId);
        i.putExtra("qc_extra_comment_count", 0);
        activity.startActivity(i);
    }

    @Override
    public boolean onLongClick(View v) {
        input.getText().clear();
        dialog.show();
        return true;
    }
}
