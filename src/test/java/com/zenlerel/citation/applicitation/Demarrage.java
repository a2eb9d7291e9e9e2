/*
 * Resolves the app's launcher activity from the manifest, starts it through its full lifecycle
 * under Robolectric and prints the description and quote text views joined by a colon.
 */
package com.zenlerel.citation.applicitation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, with Robolectric as its host, and prints the quote on screen.
 * Surefire's default run skips it; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Demarrage {

    @Test
    public void demarrer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Gives null when the manifest declares no launcher activity, and the next line then fails
        // with a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> classe =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views
        // already hold the first screen's text when they are read.
        Activity activite = Robolectric.buildActivity(classe, intent).setup().get();
        System.out.println(((TextView) activite.findViewById(R.id.textDescription)).getText() + " : "
                + ((TextView) activite.findViewById(R.id.textCitation)).getText());
    }
}
