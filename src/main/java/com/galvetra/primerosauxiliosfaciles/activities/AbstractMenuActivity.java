/*
 * Base menu screen built around a gallery of cases. Tapping a gallery item shows that case's
 * picture (or a locked picture) with its name and remembers it in selected; tapping the central
 * image hands control to the subclass through goToCase. The remaining buttons open the store
 * listing, the help page or the manual menu, or hide the offline alert. The gallery adapter is
 * chosen by the concrete subclass, so only MainActivity and MenuFormacionActivity can use the
 * gallery.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.Fullscreen;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.ViewById;
import com.galvetra.primerosauxiliosfaciles.adapters.AbstractMenuCasesAdapter;
import com.galvetra.primerosauxiliosfaciles.adapters.MenuCasesAdapter;
import com.galvetra.primerosauxiliosfaciles.adapters.MenuManualCasesAdapter;
import com.galvetra.primerosauxiliosfaciles.lite.R;
import com.galvetra.primerosauxiliosfaciles.models.CaseItem;

@Fullscreen
@NoTitle
@EActivity(R.layout.menu_activity)
public abstract class AbstractMenuActivity extends Activity {

	@Bean
	MenuCasesAdapter mainAdapter;
	
	@Bean
	MenuManualCasesAdapter manualAdapter;
	
	@ViewById(R.id.gallery)
	Gallery gallery;
	
	@ViewById(R.id.imgCase)
	ImageView picture;
	
	@ViewById(R.id.txtNameCase)
	TextView txtNameCase;
	
	@ViewById(R.id.btnManual)
	RelativeLayout btnManual;
	
	@ViewById(R.id.imgAlert)
	ImageView imgAlert;
	
	@ViewById(R.id.alertMsg)
	RelativeLayout alertMsg;
	
	CaseItem selected = null;
	
	@ItemClick(R.id.gallery)
	void clickGallery(CaseItem item){
		// Locked items show the fixed item_locked picture instead of the adapter's image, but they
		// are still stored in selected below, so goToCase also receives locked items.
		if(item.isLocked())
			picture.setImageResource(R.drawable.item_locked);
		else
			picture.setImageResource(getAdapter().getImageResource(item));
		txtNameCase.setText(item.getNameId());
		selected = item;
	}
	
	/**
	 * Picks the adapter by concrete type: MainActivity gets mainAdapter, MenuFormacionActivity
	 * gets manualAdapter; any other subclass throws a RuntimeException on its first gallery tap.
	 */
	AbstractMenuCasesAdapter getAdapter(){
		AbstractMenuCasesAdapter adapter;
		if(this instanceof MainActivity)
			adapter = mainAdapter;
		else if (this instanceof MenuFormacionActivity)
			adapter = manualAdapter;
		else
			throw new RuntimeException("falta el adapter para esta instancia de AbstractMenuActivity");
		return adapter;
	}
	
	/*
	 * click en imagen central
	 */
	@Click(R.id.imgCase)
	void clickImgCase(){
		goToCase();
	}
	
    /**
     * Called on a tap of the central image; selected is still null if no gallery item has been
     * tapped yet.
     */
    public abstract void goToCase();
	
	/*
	 * click en el botón banner in-app, simplemente redirige al marketDetails
	 */
	@Click(R.id.btnBuy)
	void clickBuy(){
		// Opens the app's store listing through an ACTION_VIEW intent on a market URI.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.galvetra.primerosauxiliosfaciles"));
		startActivity(intent);
	}
	
	@Click(R.id.btn_offline)
	void clickOffline(){
		alertMsg.setVisibility(View.GONE);
	}
	
	@Click(R.id.btnHelp)
	void clickHelp(){
		// Builds a throwaway CaseItem for the help page and sets isHelp, so FinalWebViewActivity
		// hides its navigation and loads the page that this item's getFinalHtml names.
		CaseItem caseItem = new CaseItem(0, 1, 1, "AYUDA", null);
		startActivity(FinalWebViewActivity_.intent(this).caseItem(caseItem).isHelp(true).get());
	}

	//pulsar la imagen o el texto del manual abre el menú de formación
	@Click(R.id.imgManual)
	void clickImgManual(){
		clickManual();
	}
	
	@Click(R.id.txtManual)
	void clickTxtManual(){
		clickManual();
	}
	
	/**
	 * Both the image and the text of the manual entry end up here.
	 */
	void clickManual(){
		//no pasamos ningun extra, en la actividad FORMACION MANUAL
		startActivity(MenuFormacionActivity_.intent(this).get());
	}
}
