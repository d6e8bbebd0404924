/*
 * Feeds a grid one centred TextView per Phonetic, in list order, showing its getPhoneticContent
 * text. Positions double as item ids, and a recycled cell keeps its gravity and padding and only
 * has its text replaced.
 */
package com.belrivan.phoneticstudy;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid adapter for the home screen: one cell per Phonetic, in list order, showing its symbol.
 */
public class PhoneticAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, so the grid reflects changes to the caller's list only after it is told
	 * the data changed.
	 */
	private ArrayList<Phonetic> phonetics;

	public PhoneticAdapter(Context context, ArrayList<Phonetic> phonetics) {
		this.context = context;
		this.phonetics = phonetics;
	}

	@Override
	public int getCount() {
		return phonetics.size();
	}

	@Override
	public Object getItem(int position) {
		return phonetics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast relies on the grid handing back only cells this adapter built.
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			// Padding is in pixels, top and bottom only.
			cell.setPadding(0, 16, 0, 16);
		}
		cell.setText(phonetics.get(position).getPhoneticContent());
		return cell;
	}
}
