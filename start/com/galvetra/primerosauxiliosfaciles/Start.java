package com.galvetra.primerosauxiliosfaciles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.Helpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric plays the Android host. It delivers the expansion file named by
 * -Dexpansion=PATH (if any) where the store puts it, launches the manifest's launcher activity,
 * follows the activity that the app starts next, and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the device's shared storage, whose obb folder the store delivers to
        ShadowEnvironment.addExternalDir("storage");
        String expansion = System.getProperty("expansion", "");
        if (!expansion.isEmpty()) {
            AppConstants.XAPKFile main = AppConstants.xAPKS[0];
            File delivered = new File(context.getObbDir(),
                    Helpers.getExpansionAPKFileName(context, main.mIsMain, main.mFileVersion));
            Files.copy(Paths.get(expansion), delivered.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = launch(intent);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null)
            activity = launch(next);
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
