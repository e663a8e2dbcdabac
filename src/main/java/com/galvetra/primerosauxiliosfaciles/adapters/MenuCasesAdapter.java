/*
 * Shows each case in the menu by the drawable from its getResourceId, reusing all list and view
 * handling from AbstractMenuCasesAdapter.
 */
package com.galvetra.primerosauxiliosfaciles.adapters;

import android.content.Context;

import com.googlecode.androidannotations.annotations.EBean;
import com.galvetra.primerosauxiliosfaciles.models.CaseItem;

/**
 * Adapter for the cases menu.
 */
@EBean
public class MenuCasesAdapter extends AbstractMenuCasesAdapter {

	public MenuCasesAdapter(Context context) {
		super(context);
	}

	@Override
	public int getImageResource(CaseItem item) {
		return item.getResourceId();
	}
}
