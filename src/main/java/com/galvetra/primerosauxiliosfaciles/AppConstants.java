/*
 * Holds the app-wide constants and small static helpers: intent-extra keys, the fixed list of
 * cases shown in the menus, the descriptors of the expansion files, and utilities for images and
 * streams. Utils.setImage reads a path out of the expansion archive through APKExpansionSupport,
 * turns it into a Drawable and always closes the stream through IOHelper.
 * Utils.expansionFilesDelivered walks xAPKS and asks the downloader Helpers whether each described
 * file exists with the expected name and size.
 */
package com.galvetra.primerosauxiliosfaciles;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.vending.expansion.downloader.Helpers;
import com.galvetra.primerosauxiliosfaciles.libraries.zipfile.APKExpansionSupport;
import com.galvetra.primerosauxiliosfaciles.lite.R;
import com.galvetra.primerosauxiliosfaciles.models.CaseItem;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class AppConstants {

	public static final String HTML_INTRO = "_INTRO";
	public static final String HTML_FINAL = "_FINAL";
	public static final String EXTRA_CASE = "case";
	/**
	 * Read by AbstractWebViewActivity to decide whether Next opens the final page or the case
	 * itself; IS_HELP makes FinalWebViewActivity hide its back, share and bar views.
	 */
	public static final String IS_MANUAL = "is_manual";
	public static final String IS_HELP = "is_help";
	
	/**
	 * Thirteen entries in menu order; the first two use the constructor that takes two extra
	 * strings, the other eleven the one that takes a boolean flag.
	 */
	public static final CaseItem[] CASES = new CaseItem[] { 
		new CaseItem(R.string.case_lipothymy, R.drawable.item_lipothymy_small, R.drawable.item_man_lipothymy, "1_lipotimia", "1_lipotimia"), 
		new CaseItem(R.string.case_rcpSeniors, R.drawable.item_rcp_seniors, R.drawable.item_man_rcp_seniors, "3_parada_cardiorrespiratoria", "3_parada_cardiorrespiratoria"), 
		new CaseItem(R.string.case_choking, R.drawable.item_choking, R.drawable.item_man_choking, true),
		new CaseItem(R.string.case_pas, R.drawable.item_pas, R.drawable.item_man_pas, true),
		new CaseItem(R.string.case_rcpJuniors, R.drawable.item_rcp_juniors, R.drawable.item_man_rcp_juniors, true),
		new CaseItem(R.string.case_burns, R.drawable.item_burns, R.drawable.item_man_burns, true),
		new CaseItem(R.string.case_chokingJuniors, R.drawable.item_choking_juniors, R.drawable.item_man_choking_juniors, true),
		new CaseItem(R.string.case_woundsBleeding, R.drawable.item_wounds_bleeding, R.drawable.item_man_wounds_bleeding, true),
		new CaseItem(R.string.case_bumps, R.drawable.item_bumps, R.drawable.item_man_bumps, true),
		new CaseItem(R.string.case_first_aid_kit, R.drawable.item_first_aid_kit, R.drawable.item_man_first_aid_kit, true),
		new CaseItem(R.string.case_nosebleed, R.drawable.item_nosebleed, R.drawable.item_man_nosebleed, true),
		new CaseItem(R.string.case_epilepsy, R.drawable.item_epilepsy, R.drawable.item_man_epilepsy, true),
			new CaseItem(R.string.case_defibrillation, R.drawable.item_defibrillation, R.drawable.item_man_defibrillation, true)
	};

	//extensiones supported
	public static enum Extensiones{png, jpg, mp4, wav}
	
	//////////////////////// EXPANSION FILES //////////////////////////
	
	public static final long MAIN_SIZE = 168420348L;
	/**
	 * MAIN_VERSION and MAIN_SIZE feed the single XAPKFile below, so a delivered main file must
	 * match this version's file name and this exact byte size to count as present.
	 */
	public static final int MAIN_VERSION = 13021201;

	// one XAPKFile for each expansion file
	public static final XAPKFile[] xAPKS = { new XAPKFile( true, MAIN_VERSION, MAIN_SIZE) };

	/**
	 * Immutable description of one expansion file: whether it is the main one, its version and its
	 * expected size.
	 */
	public static class XAPKFile {
		public final boolean mIsMain;
		public final int mFileVersion;
		public final long mFileSize;

		XAPKFile(boolean isMain, int fileVersion, long fileSize) {
			mIsMain = isMain;
			mFileVersion = fileVersion;
			mFileSize = fileSize;
		}
	}
	
	//////////////////////// END EXPANSION FILES //////////////////////////
	
	/**
	 * Simple Utils methods for android
	 */
	public static class Utils{
		
		/**
		 * Blocks the calling thread for the given milliseconds; an interruption is printed and
		 * swallowed, so the caller simply continues early.
		 */
		public static void sleep(int time){
			try {
				Thread.sleep(time);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * The image path is resolved inside the expansion archive, e.g. a folder name plus
		 * "/name.png" as the case activity builds it; the finally block closes the stream even if
		 * decoding throws, and IOHelper.close ignores a null stream.
		 */
		public static void setImage(Context context, ImageView view, final String imgPath){
			InputStream ims = null;
			try {
				ims = APKExpansionSupport.getInputStream(context, imgPath);
				Drawable  d = Drawable.createFromStream(ims, null);
				view.setImageDrawable(d);
			} finally {
				IOHelper.close(ims);
			}
		}
		
		/**
		 * Stops at the first described file that is missing or has the wrong size and returns
		 * false; with the single entry in xAPKS only the main file is checked.
		 */
		public static boolean expansionFilesDelivered (Context context) {			
			for (XAPKFile xf : xAPKS) {
				String fileName = Helpers.getExpansionAPKFileName(context, xf.mIsMain, xf.mFileVersion);
				if (!Helpers.doesFileExist(context, fileName, xf.mFileSize, false))
					return false;
			}
			return true;
		}
		
	}
	
	/**
	 * IO Simple methods to close streams quietly
	 */
	public static class IOHelper{
		
		/**
		 * close AssetFileDescriptors with just dependence of OS layer (only android.jar)
		 * 
		 * @param file all types of Assets
		 */
		public static void close(AssetFileDescriptor file){
			// A null descriptor is ignored, and a failing close is logged rather than rethrown.
			if (file != null){
				try {
					file.close();
				} catch (IOException e){
					logIOError(e);
				}
			}
		}
		
		/**
		 * close Closeable with just dependence of OS layer (only android.jar)
		 */
		public static void close(Closeable resource){
			if (resource != null){
				try {
					resource.close();
				} catch (IOException e){
					logIOError(e);
				}
			}
		}
		
		/**
		 * Every failed close ends here as a warning tagged IOHelper; no exception leaves the close
		 * methods.
		 */
		private static void logIOError(IOException e) {
			Log.w("IOHelper", String.format("close quietly (no too much, review it please) IOException: %s", e));
		}
	}
	
}
