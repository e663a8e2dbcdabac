/*
 * Menu screen like the main one but without the manual button and without music. It opens the
 * intro web view for an unlocked selection in manual mode.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.view.View;

import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.galvetra.primerosauxiliosfaciles.lite.R;

@EActivity(R.layout.menu_activity)
public class MenuFormacionActivity extends AbstractMenuActivity  {

    @AfterViews
    void bindData() {
        btnManual.setVisibility(View.GONE);
        gallery.setAdapter(getAdapter());
        // Selects the first gallery item, which needs a non-empty adapter.
        clickGallery(getAdapter().getItem(0));
    }

    @Override
    public void goToCase() {
        if (!selected.isLocked()) {
            startActivity(IntroWebViewActivity_.intent(this).caseItem(selected).isManual(true)
                    .get());
        }
    }

}
