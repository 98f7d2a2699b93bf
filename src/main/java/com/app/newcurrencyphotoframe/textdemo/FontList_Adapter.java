/*
 * Backs an AdapterView with one row per Typeface in the list. Each row shows the same sample text
 * in its own typeface, and the row position also serves as the item id.
 */
package com.app.newcurrencyphotoframe.textdemo;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.newcurrencyphotoframe.R;

import java.util.ArrayList;

public class FontList_Adapter extends BaseAdapter {
	TextView txtFont;
	ArrayList<Typeface> fonts;
	Context context;
	private LayoutInflater inflater;
	private final String text;

	public FontList_Adapter(Context context, ArrayList<Typeface> fonts,
							String text) {
		this.context = context;
		this.fonts = fonts;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.text = text;
	}

	public int getCount() {
		return fonts.size();
	}

	public Object getItem(int position) {
		return fonts.get(position);
	}

	public long getItemId(int position) {
		// Ids are positions, so they change whenever the font list is reordered or edited.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null)
		{
			// A new row is inflated only when no recycled view is passed in, and inflating with a
			// null parent drops the root's layout params.
			convertView=inflater.inflate(R.layout.item_font, null);
		}
		// The field is rebound on every call, so afterwards it points only at the most recently
		// bound row.
		txtFont=(TextView) convertView.findViewById(R.id.menu_item_title);
		txtFont.setText(text);
		txtFont.setTypeface(fonts.get(position));

		System.gc();
		return convertView;
	}
}
