/*
 * Adapts a list of ModelMoreApp entries for a list view, one row per entry showing its name and a
 * logo. getView reuses a recycled row when one is given, inflates list_item_home only when none
 * is, then sets the name and has Glide load the logo with a loading placeholder. Item ids are just
 * the positions.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter extends BaseAdapter {
	Context AdapterContext;
	List<ModelMoreApp> AdapterList;
	ArrayList<Integer> integers = new ArrayList<Integer>();

	public ListViewAdapter(List<ModelMoreApp> list, Context context) {
		AdapterContext = context;
		AdapterList = list;
	}

	public int getCount() {
		return this.AdapterList.size();
	}

	public Object getItem(int position) {
		return AdapterList.get(position);
	}

	public long getItemId(int position) {
		// The row position serves as the id, so ids change when the list changes.
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView,
						ViewGroup parent) {
		// Inflates a new row only when the list view has none to recycle; a recycled row keeps its
		// earlier view tree.
		if (convertView == null)
			convertView = ((LayoutInflater) AdapterContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.list_item_home, null);

		ImageView logo = convertView.findViewById(R.id.imgLogo);

		TextView name = convertView.findViewById(R.id.txtName);

		name.setText(AdapterList.get(position).getName());
		// Loads the logo on every bind, so a recycled row shows the placeholder instead of its old
		// image while the new one loads.
		Glide.with(AdapterContext)
				.load(AdapterList.get(position).getLogo())
				.placeholder(R.mipmap.ic_loading).into(logo);

		return convertView;
	}
}
