/*
 * Describes one first-aid case to be listed and opened: a string resource for its name, two
 * resource ids, HTML names built from one id, an expansion folder name and a locked flag.
 * getIntent picks the activity matching the name resource and attaches this object to the intent,
 * which is why the class is Serializable.
 */
package com.galvetra.primerosauxiliosfaciles.models;

import android.content.Context;
import android.content.Intent;

import com.galvetra.primerosauxiliosfaciles.activities.LipothymyActivity_;
import com.galvetra.primerosauxiliosfaciles.activities.RCPSeniorsActivity_;
import com.galvetra.primerosauxiliosfaciles.lite.R;

import java.io.Serializable;

public class CaseItem implements Serializable {

    /**
     * Fixed serial version, so a case passed through an Intent extra is read back against this
     * same class layout.
     */
    private static final long serialVersionUID = 1L;

    private int resourceId;
    private int resourceIdManual;
    private int nameId; // name identifier in string.xml
    private String introHtml;
    private String finalHtml;
    private String folderExpansion;
    private boolean locked;

    public CaseItem(int nameId, int resourceId, int resourceIdManual, String idHtml, String folderExpansion) {
        this(nameId, resourceId, resourceIdManual, idHtml, folderExpansion, false);
    }

    /**
     * No HTML id or expansion folder is passed to the shared constructor, so folderExpansion stays
     * null.
     */
    public CaseItem(int nameId, int resourceId, int resourceIdManual, boolean locked) {
        this(nameId, resourceId, resourceIdManual, null, null, locked);
    }

    private CaseItem(int nameId, int resourceId, int resourceIdManual, String idHtml, String folderExpansion, boolean locked) {
        this.nameId = nameId;
        this.resourceId = resourceId;
        this.resourceIdManual = resourceIdManual;
        // Both HTML names share one base id with different suffixes, e.g. idHtml "abc" gives
        // "abc_INTRO" here and "abc_FINAL" below.
        this.introHtml = idHtml + "_INTRO";
        this.finalHtml = idHtml + "_FINAL";
        this.folderExpansion = folderExpansion;
        this.locked = locked;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceIdManual() {
        return resourceIdManual;
    }

    public void setResourceIdManual(int resourceIdManual) {
        this.resourceIdManual = resourceIdManual;
    }

    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * The parameter is stored as the locked flag, so passing true locks the case.
     */
    public void setLocked(boolean enabled) {
        this.locked = enabled;
    }

    public String getIntroHtml() {
        return introHtml;
    }

    public void setIntroHtml(String introHtml) {
        this.introHtml = introHtml;
    }

    public String getFinalHtml() {
        return finalHtml;
    }

    public void setFinalHtml(String finalHtml) {
        this.finalHtml = finalHtml;
    }

    public String getFolderExpansion() {
        return folderExpansion;
    }

    /**
     * The target activity is chosen by the name resource id, so nameId must be one of the two
     * handled strings; any other value, including one set later through setNameId, throws a
     * RuntimeException.
     */
    public Intent getIntent(Context context){
        Intent result;
        switch (nameId){
            case R.string.case_lipothymy:
                result = LipothymyActivity_.intent(context).casee(this).get();
                break;
            case R.string.case_rcpSeniors:
                result = RCPSeniorsActivity_.intent(context).casee(this).get();
                break;
            default:
                throw new RuntimeException("invalid case");
        }
        return result;
    }
}
