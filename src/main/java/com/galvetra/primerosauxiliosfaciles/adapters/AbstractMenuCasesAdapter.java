/*
 * Supplies the case list from AppConstants.CASES to an Android adapter view, showing each case as
 * a 100 by 100 pixel image whose drawable each subclass picks through getImageResource.
 */
package com.galvetra.primerosauxiliosfaciles.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.galvetra.primerosauxiliosfaciles.AppConstants;
import com.galvetra.primerosauxiliosfaciles.models.CaseItem;

public abstract class AbstractMenuCasesAdapter extends BaseAdapter {

	Context context;

	private CaseItem[] cases;

	public AbstractMenuCasesAdapter(Context context) {
		this.context = context;
		this.cases = AppConstants.CASES;
	}

	public int getCount() {
		return cases == null ? 0 : cases.length;
	}

	public CaseItem getItem(int position) {
		return cases[position];
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a fresh ImageView on every call and ignores convertView, so no view is recycled;
	 * position must be below getCount.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imagen = new ImageView(context);
		imagen.setImageResource(getImageResource(getItem(position)));
		imagen.setLayoutParams(new Gallery.LayoutParams(100, 100));
		imagen.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return imagen;
	}

	public abstract int getImageResource(CaseItem item);
}
