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

/**
 * Shows one ModelMoreApp per row with its name and a Glide-loaded logo.
 */
public class ListViewAdapter extends BaseAdapter {
	Context AdapterContext;
	List<ModelMoreApp> AdapterList;
	ArrayList<Integer> integers = new ArrayList<Integer>();

	public ListViewAdapter(List<ModelMoreApp> List, Context paramContext) {
		AdapterContext = paramContext;
		AdapterList = List;
	}

	public int getCount() {
		return this.AdapterList.size();
	}

	public Object getItem(int paramInt) {
		return AdapterList.get(paramInt);
	}

	public long getItemId(int paramInt) {
		// The position doubles as the item id, so ids are not stable if the list changes.
		return paramInt;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int paramInt, View paramView,
						ViewGroup paramViewGroup) {
		// Recycled rows are reused; a new row is inflated only when none is supplied.
		if (paramView == null)
			paramView = ((LayoutInflater) AdapterContext
					.getSystemService("layout_inflater")).inflate(
					R.layout.list_item_home, null);

		ImageView logo = (ImageView) paramView.findViewById(R.id.imgLogo);

		TextView name = (TextView) paramView.findViewById(R.id.txtName);

		name.setText(AdapterList.get(paramInt).getName());
		// The placeholder shows while the logo loads, and a recycled row's old image is replaced.
		Glide.with(AdapterContext)
				.load(AdapterList.get(paramInt).getLogo())
				.placeholder(R.mipmap.ic_loading).into(logo);

		return paramView;
	}
}
