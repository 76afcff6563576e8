/*
 * Pages through a caller-supplied list of fragments via FragmentPagerAdapter. The count and each
 * item come straight from that list. The overrides for saving and restoring state, creating and
 * destroying items, and matching views only delegate to the superclass. getCount and getItem need
 * the list, which only the two-argument constructor supplies.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
	private List fragments;
	private FragmentManager fragmentManager;
	public FragmentListAdapter(FragmentManager fm) {
		super(fm);
		this.fragmentManager = fm;
	}
	
	public FragmentListAdapter(FragmentManager fm, List fragments) {
	    this(fm);
	    this.fragments = fragments;
	}

	@Override
	public Parcelable saveState() {
		return super.saveState();
	}

	@Override
	public Fragment getItem(int position) {
		// The list must hold Fragment instances, and position must be in the range [0, size).
		return (Fragment) fragments.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		super.restoreState(state, loader);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return super.isViewFromObject(view, object);
	}

	@Override
	public int getCount() {
		// The count is read live from the list, so changes to the list only reach the pager after
		// notifyDataSetChanged.
		return fragments.size();
	}
}
