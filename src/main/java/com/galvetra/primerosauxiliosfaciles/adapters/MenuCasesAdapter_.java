/*
 * Subclass of MenuCasesAdapter that can be built only through getInstance_, keeping its own
 * context_ for findViewById.
 */
package com.galvetra.primerosauxiliosfaciles.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class MenuCasesAdapter_
    extends MenuCasesAdapter
{

    private Context context_;

    private MenuCasesAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public void afterSetContentView_() {
    }

    /**
     * Casts context_ to Activity, so the context given must be an Activity.
     */
    public View findViewById(int id) {
        return ((Activity) context_).findViewById(id);
    }

    private void init_() {
    }

    public static MenuCasesAdapter_ getInstance_(Context context) {
        return new MenuCasesAdapter_(context);
    }

    /**
     * Changes only context_; getView keeps using the context given at construction.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
