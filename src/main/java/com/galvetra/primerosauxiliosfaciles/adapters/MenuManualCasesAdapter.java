/*
 * Shows each case in the menu by the drawable from its getResourceIdManual, with list handling
 * inherited from AbstractMenuCasesAdapter.
 */
package com.galvetra.primerosauxiliosfaciles.adapters;

import android.content.Context;

import com.googlecode.androidannotations.annotations.EBean;
import com.galvetra.primerosauxiliosfaciles.models.CaseItem;

@EBean
public class MenuManualCasesAdapter extends AbstractMenuCasesAdapter {

	public MenuManualCasesAdapter(Context context) {
		super(context);
	}

	@Override
	public int getImageResource(CaseItem item) {
		return item.getResourceIdManual();
	}
}
