/*
 * Fills the rows of a list, such as a select dialog, with text and puts the drawable at the same
 * index of icons at each row's left side.
 */
package com.norvivo.sunflower;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomAdaptor extends ArrayAdapter<String> {
	private final Integer[] icons;

	public CustomAdaptor(Context context, String[] items, Integer[] icons) {
		super(context, android.R.layout.select_dialog_item, android.R.id.text1, items);
		this.icons = icons;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView)super.getView(position, convertView, parent);
		row.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
		// The gap is 16 dp turned into pixels, so at density 2.0 it is 32 px.
		row.setCompoundDrawablePadding((int)(16 * getContext().getResources().getDisplayMetrics().density));
		return row;
	}
}
