/*
 * A RecyclerView adapter that shows a list of ModelMoreApp entries as rows of list_item_back, each
 * with the entry's name and a logo loaded by Glide. Tapping a row passes that entry's package name
 * to Utils.GoToApp with the stored context. The list is read at bind and click time, and the item
 * count follows its current size.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter_home_back extends RecyclerView.Adapter<ListViewAdapter_home_back.ViewHolder> {
    List<ModelMoreApp> AdapterList;
    Context AdapterContext;
    Preferences preferences;

    ArrayList<Integer> integers = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgApp;
        final TextView lblAppName;

        public ViewHolder(View itemView) {
            super(itemView);
            imgApp = (ImageView) itemView.findViewById(R.id.app_logo);
            lblAppName = (TextView) itemView.findViewById(R.id.tv_appname);
        }
    }

    /**
     * The list is stored as given, not copied, so the caller's later changes to it show up in the
     * rows once the adapter is notified.
     */
    public ListViewAdapter_home_back(List<ModelMoreApp> list, Context context) {
        this.AdapterContext = context;
        this.AdapterList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_back, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.lblAppName.setText(AdapterList.get(position).getName());
        // getLogo's value goes to Glide as is, and the ic_loading placeholder fills the ImageView
        // until the load finishes.
        Glide.with(AdapterContext).load(AdapterList.get(position).getLogo()).placeholder(R.mipmap.ic_loading).into(holder.imgApp);

        // A new listener is set on every bind, so a recycled row always opens the entry it is
        // bound to now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.GoToApp(AdapterContext, AdapterList.get(position).getPackage_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        return AdapterList.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it follows a row's place in the list rather than the
        // entry in it.
        return i;
    }
}
