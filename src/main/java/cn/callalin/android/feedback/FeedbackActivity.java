/*
 * Builds the list from FeedbackDbManager when created and again after each send, joining each
 * feedback and its replies into one text row. Pressing send checks the text, passes it and the
 * contact to FeedbackManager.send, clears the box and redraws the list. The activity keeps no data
 * of its own between redraws.
 */
package cn.callalin.android.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.feedback.entity.FeedbackEntity;
import cn.callalin.android.feedback.entity.ReplysEntity;
import cn.callalin.android.feedback.storage.FeedbackDbManager;
import cn.callalin.android.qichetoutiao.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback screen: the stored feedback, newest first, each followed by its replies, and a box
 * to write new feedback, with a contact field when FeedbackConfig shows it.
 */
public class FeedbackActivity extends Activity implements View.OnClickListener {

    private ListView listView;
    private EditText contentView;
    private EditText contactView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_feedback);
        listView = (ListView) findViewById(R.id.feedback_list);
        contentView = (EditText) findViewById(R.id.et_feedback_content);
        contactView = (EditText) findViewById(R.id.feedback_contact);
        // Only visibility changes here. A hidden contact field is still read on send, which then
        // normally gives an empty contact.
        contactView.setVisibility(FeedbackConfig.getInstance().isShowContact() ? View.VISIBLE : View.GONE);
        findViewById(R.id.feedback_send).setOnClickListener(this);
        showFeedbacks();
    }

    private void showFeedbacks() {
        FeedbackDbManager db = FeedbackDbManager.getInstance();
        List<String> rows = new ArrayList<String>();
        for (FeedbackEntity feedback : db.getFeedbacks()) {
            // Each row is the feedback text, then one line per reply in the form "nickname: text",
            // in the order getReplys returns them.
            StringBuilder row = new StringBuilder(feedback.getContent());
            for (ReplysEntity reply : db.getReplys(feedback.getFeedbackId())) {
                row.append('\n').append(reply.getNickName()).append(": ").append(reply.getContent());
            }
            rows.add(row.toString());
        }
        // A new adapter replaces the whole list each time rather than updating it in place.
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed, so input of only spaces counts as empty and shows the toast without
        // sending anything.
        String content = contentView.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            StringUtils.showToast(getString(R.string.feedback_empty));
            return;
        }
        FeedbackManager.send(content, contactView.getText().toString().trim());
        contentView.setText("");
        StringUtils.showToast(getString(R.string.feedback_sent));
        // Reloads from the database, so the feedback just stored appears in the list.
        showFeedbacks();
    }
}
