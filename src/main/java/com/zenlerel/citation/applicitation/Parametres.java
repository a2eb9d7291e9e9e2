/*
 * Shows the check boxes defined in the preferences XML resource; PreferenceActivity writes each
 * change to the default SharedPreferences on its own.
 */
package com.zenlerel.citation.applicitation;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Sets notif_categorie and notif_favoris, which pagePrincipale and Notifier read from the default
 * SharedPreferences.
 */
public class Parametres extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
