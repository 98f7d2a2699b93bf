/*
 * Adapter for HorizontalListView's frame list. It draws one ImageView per overlayModel, showing
 * only the entry's thumb drawable. The frame drawable is read elsewhere through getItem. The list
 * is held by reference, so changes made to it by the caller show up on the next layout.
 */
package com.app.newcurrencyphotoframe.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.newcurrencyphotoframe.Modal.overlayModel;

import java.util.ArrayList;

/**
 * A row of the frame list: the entry's thumbnail.
 */
public class OverlayAdpter extends BaseAdapter {
    private final Context context;
    private final ArrayList<overlayModel> list;

    public OverlayAdpter(Context context, ArrayList<overlayModel> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is not reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view is cast straight to ImageView, because this adapter only ever creates
        // ImageViews. HorizontalListView always passes null, so a new view is made each time.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setImageResource(list.get(position).getThumb());
        return imageView;
    }
}
