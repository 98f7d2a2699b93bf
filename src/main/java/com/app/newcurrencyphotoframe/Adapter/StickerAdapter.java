/*
 * Adapter that turns a list of drawable resource ids into one ImageView per sticker. getItem
 * returns the boxed id itself, so a click handler can read it straight off the adapter. The list
 * is shared by reference with the caller.
 */
package com.app.newcurrencyphotoframe.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A row of the sticker list: the sticker's drawable.
 */
public class StickerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> stickers;

    public StickerAdapter(Context context, ArrayList<Integer> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    public int getCount() {
        return stickers.size();
    }

    public Object getItem(int position) {
        return stickers.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A reused convertView is assumed to be an ImageView, which holds because this adapter makes
     * only those. setImageResource is then fed the id at that position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setImageResource(stickers.get(position));
        return imageView;
    }
}
