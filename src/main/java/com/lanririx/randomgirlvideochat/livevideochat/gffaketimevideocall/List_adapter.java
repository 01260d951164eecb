/*
 * An ArrayAdapter over five parallel string lists (id, name, number, image path, video path),
 * where one index means one saved entry. Only id_list goes to ArrayAdapter, so the row count
 * follows its size and the other four lists must be at least as long. getView fills rows that keep
 * a View_holder in their tag and shows the name, the number and the image file. The delete icon
 * opens a dialog whose confirm button removes the database row and the same index from every list,
 * then installs a new adapter on the ListView kept in Model_data. The lists are shared by
 * reference with whoever built the adapter.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class List_adapter extends ArrayAdapter<String> {
    ArrayList<String> id_list = new ArrayList<String>();
    ArrayList<String> name_list = new ArrayList<String>();
    ArrayList<String> number_list = new ArrayList<String>();
    ArrayList<String> image_list = new ArrayList<String>();
    ArrayList<String> video_list = new ArrayList<String>();
    private Context context;


    /**
     * list_item only goes to ArrayAdapter, because getView always inflates
     * adapter_show_schedule_history itself.
     */
    public List_adapter(Context context, int list_item, ArrayList<String> id_list, ArrayList<String> name_list, ArrayList<String> number_list, ArrayList<String> image_list, ArrayList<String> video_list) {
        super(context, list_item, id_list);
        this.context = context;
        this.id_list = id_list;
        this.name_list = name_list;
        this.number_list = number_list;
        this.image_list = image_list;
        this.video_list = video_list;
    }

    /**
     * The dialog has no title and can be cancelled. The textView1 view confirms the delete, and
     * TextView01 only closes the dialog.
     */
    public void open_dialog(final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_record_delete_option);
        dialog.setCancelable(true);
        // With a transparent window background, only the layout's own drawing is visible around
        // the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView textView = (TextView) dialog.findViewById(R.id.TextView01);
        dialog.findViewById(R.id.textView1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The database row is keyed by the id_list value. The same index is then
                // removed from all five lists so they stay aligned.
                DataBase_helper dataBaseHelper = new DataBase_helper(v.getContext());
                String id = id_list.get(position);
                dataBaseHelper.delete_caller(id);
                id_list.remove(position);
                name_list.remove(position);
                number_list.remove(position);
                image_list.remove(position);
                video_list.remove(position);
                // A new adapter is built over the same lists and set on the ListView stored in
                // Model_data. That ListView must already have been registered through
                // setlist.
                final List_adapter adapter2 = new List_adapter(v.getContext(), 0, id_list, name_list, number_list, image_list, video_list);
                Model_data.getdata().getlist().setAdapter(adapter2);
                adapter2.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public int getViewTypeCount() {
        // Three view types, all built from the same layout, mean a row view is recycled only among
        // positions with the same remainder mod 3.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, positions 1, 4 and 7 all get type 1.
        return position % 3;
    }

    public View getView(final int position, View convertview, ViewGroup parent) {
        View row = convertview;
        View_holder v1;
        // findViewById runs only when a row is first inflated. Recycled rows get their views back
        // from the holder in the tag.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.adapter_show_schedule_history, parent, false);
            v1 = new View_holder();
            v1.img = (ImageView) row.findViewById(R.id.img);
            v1.delete = (ImageView) row.findViewById(R.id.delete);
            v1.name = (TextView) row.findViewById(R.id.name);
            v1.number = (TextView) row.findViewById(R.id.number);
            row.setTag(v1);
        } else {
            v1 = (View_holder) row.getTag();
        }
        String name = name_list.get(position);
        String number = number_list.get(position);
        String img = image_list.get(position);
        v1.name.setText(name);
        v1.number.setText(number);
        // image_list holds a file path. If the file is missing, the row shows the new_user
        // drawable.
        File file = new File(img);
        if (file.exists()) {
            // Any exception from the Glide call is swallowed, and the view keeps whatever image it
            // had.
            try {
                Glide.with(context).load(image_list.get(position)).into(v1.img);
            } catch (Exception e) {
            }
        } else {
            // A load still pending for the row this view showed before must not replace it.
            Glide.with(context).clear(v1.img);
            v1.img.setImageResource(R.drawable.new_user);
        }
        // The listener keeps this bind's position, and the dialog deletes that index.
        v1.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_dialog(position);
            }
        });

        return row;
    }

    /**
     * Holds the four child views of a row so getView does not look them up again.
     */
    static class View_holder {
        TextView name;
        TextView number;
        ImageView img, delete;
    }
}
