package cn.callalin.android.qichetoutiao.lib.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.aa;
import android.support.v4.app.s;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Holds a fixed list of fragments; the list is only set by the two-argument constructor, so the
 * one-argument form leaves it null.
 */
public class FragmentListAdapter extends aa {
	private List fragments;
	private s fragmentManager;
	public FragmentListAdapter(s fm) {
		super(fm);
		this.fragmentManager = fm;
	}
	
	public FragmentListAdapter(s fm, List fragments) {
	    this(fm);
	    this.fragments = fragments;
	}

	@Override
	public Parcelable a() {
		return super.a();
	}

	@Override
	public Fragment a(int position) {
		// Every element must be a Fragment and position must be within the list's range, or the
		// cast or get throws.
		return (Fragment) fragments.get(position);
	}

	@Override
	public Object a(ViewGroup container, int position) {
		return super.a(container, position);
	}

	@Override
	public void a(Parcelable state, ClassLoader loader) {
		super.a(state, loader);
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		super.a(container, position, object);
	}

	@Override
	public boolean a(View view, Object object) {
		return super.a(view, object);
	}

	@Override
	public int b() {
		// Count follows the list's current size.
		return fragments.size();
	}
}
