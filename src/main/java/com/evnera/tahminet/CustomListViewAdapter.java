/*
 * Binds RowItem rows into list_item views for the question list and, on each row's play icon,
 * opens SoruActivity at that row's level or shows a locked-level toast. Unlock state comes from
 * cevapArr, a per-question answered flag indexed like the rows, so a row is playable when it is
 * row zero or the row above it is answered.
 */
package com.evnera.tahminet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class CustomListViewAdapter extends ArrayAdapter<RowItem> {

    Context context;
    /**
     * Answered flags shared with the caller; index i must line up with row i for the unlock check
     * to be correct.
     */
    ArrayList<Boolean> cevapArrThis;

    public CustomListViewAdapter(Context context, int resourceId,
                                 List<RowItem> items, ArrayList<Boolean> cevapArr) {
        super(context, resourceId, items);
        this.cevapArrThis=cevapArr;
        this.context = context;
    }

    /**
     * Caches the four child views in the row's tag so recycled rows skip findViewById.
     */
    private class ViewHolder {
        ImageView imageView;
        ImageView imageView2;
        TextView txtTitle;
        TextView txtSubTitle;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        RowItem rowItem = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is null only for a new row; otherwise the list hands back a recycled view
        // whose holder was already stored in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item, null);
            holder = new ViewHolder();
            holder.txtTitle = convertView.findViewById(R.id.title);
            holder.imageView = convertView.findViewById(R.id.icon);
            holder.imageView2 = convertView.findViewById(R.id.delete);
            holder.txtSubTitle=convertView.findViewById(R.id.subtitle);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.txtTitle.setText(rowItem.getTitle());
        holder.txtSubTitle.setText(rowItem.getSubtitle());
        holder.imageView.setImageResource(rowItem.getImageId());
        // getDesc supplies a drawable resource id, used here for the play icon rather than as
        // text.
        holder.imageView2.setImageResource(rowItem.getDesc());

        holder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context loc = MyApp.getContext();
                // A level is open when it is the first one or the previous one is answered
                if(position == 0 || cevapArrThis.get(position - 1)) {
                    SoruListesiActivity.fa.finish();
                    Intent go = new Intent(loc, SoruActivity.class);
                    // NEW_TASK is needed because the start comes from the application Context, not
                    // from an activity.
                    go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    go.putExtra("seviye", position);
                    loc.startActivity(go);
                }
                else{
                    Toast.makeText(loc,"Henüz Bu Seviyeye Erişemediniz.",Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }
}
