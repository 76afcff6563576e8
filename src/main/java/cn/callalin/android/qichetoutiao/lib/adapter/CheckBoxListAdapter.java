/*
 * Backs a list of StatusInfo entries with one checkbox row each. toggleItem flips an entry's
 * enabled flag in the caller's list and asks the view to redraw. Items are held untyped and cast
 * to StatusInfo at every use, so any other element type throws ClassCastException.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.model.StatusInfo;

import java.util.List;

public class CheckBoxListAdapter extends BaseAdapter {
	private Context context;
	private List items;
	
	public CheckBoxListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}
	
	public void toggleItem(int position) {
		((StatusInfo) items.get(position)).enabled = !((StatusInfo) items.get(position)).enabled;
		notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		// Returns null for every position, so callers read entries from the list they passed in.
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new checkbox is inflated for each row instead of reusing convertView. Its text and
		// checked state come from the entry's name and enabled flag.
		CheckBox box = (CheckBox) View.inflate(context, LayoutRes.toutiao__item_start_gird, null);
		box.setText(((StatusInfo) items.get(position)).name);
		box.setChecked(((StatusInfo) items.get(position)).enabled);
		return box;
	}
}
