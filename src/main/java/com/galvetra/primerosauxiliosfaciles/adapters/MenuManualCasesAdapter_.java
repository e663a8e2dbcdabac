/*
 * Subclass of MenuManualCasesAdapter that can be built only through getInstance_, keeping its own
 * context_ for findViewById.
 */
package com.galvetra.primerosauxiliosfaciles.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class MenuManualCasesAdapter_
    extends MenuManualCasesAdapter
{

    private Context context_;

    private MenuManualCasesAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public void afterSetContentView_() {
    }

    /**
     * Casts context_ to Activity, so the context given must be an Activity or this throws
     * ClassCastException.
     */
    public View findViewById(int id) {
        return ((Activity) context_).findViewById(id);
    }

    private void init_() {
    }

    public static MenuManualCasesAdapter_ getInstance_(Context context) {
        return new MenuManualCasesAdapter_(context);
    }

    /**
     * Changes only context_; getView keeps the context given at construction.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
