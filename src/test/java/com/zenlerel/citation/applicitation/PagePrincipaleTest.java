/*
 * Tests the main screen under Robolectric: the starting quote, the 8:30 alarm, next and previous
 * navigation by button and by swipe, random choice, adding a favourite, sharing, and when an
 * interstitial ad shows. Quotes run from 1 to 147 as "Citation numéro n" by "Auteur n", and the
 * tests expect id 8 to be skipped. Some tests write identifiant directly to jump near the ends,
 * and ads are counted through the log lines the stub InterstitialAd writes under its own tag.
 */
package com.zenlerel.citation.applicitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagePrincipaleTest {

    static pagePrincipale ouvrir() {
        return Robolectric.buildActivity(pagePrincipale.class).setup().get();
    }

    static String texte(pagePrincipale activite, int id) {
        return ((TextView) activite.findViewById(id)).getText().toString();
    }

    static void assertCitation(pagePrincipale activite, int identifiant) {
        assertEquals("Citation numéro " + identifiant, texte(activite, R.id.textCitation));
        assertEquals("Auteur " + identifiant, texte(activite, R.id.textDescription));
    }

    /**
     * Sends a down event at x=de and an up event at x=a on the same row, 100 ms later.
     * suivantSauteLId8EtSArreteA147 expects both 400 to 100 and 200 to 200 to move forward, and
     * precedentSauteLId8EtSArreteA1 expects 100 to 200 to move back.
     */
    static void glisser(pagePrincipale activite, float de, float a) {
        long t = SystemClock.uptimeMillis();
        activite.relativeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, de, 300, 0));
        activite.relativeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, a, 300, 0));
    }

    @Test
    public void ouvertureAfficheLaCitation1EtRegleLAlarmeDe8h30() {
        // Taken before opening so the trigger can be bounded from below: it must fall within the
        // next day, at 8:30 local time, and repeat every half day.
        long avant = System.currentTimeMillis();
        pagePrincipale activite = ouvrir();

        assertCitation(activite, 1);
        AlarmManager alarme = (AlarmManager) activite.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> alarmes = shadowOf(alarme).getScheduledAlarms();
        assertEquals(1, alarmes.size());
        ShadowAlarmManager.ScheduledAlarm prevue = alarmes.get(0);
        assertEquals(AlarmManager.INTERVAL_HALF_DAY, prevue.getIntervalMs());
        assertTrue(prevue.getTriggerAtMs() >= avant && prevue.getTriggerAtMs() <= avant + AlarmManager.INTERVAL_DAY);
        Calendar reveil = Calendar.getInstance();
        reveil.setTimeInMillis(prevue.getTriggerAtMs());
        assertEquals(8, reveil.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, reveil.get(Calendar.MINUTE));
        // The alarm's pending intent must start Notifier, which NotifierTest replays.
        assertEquals(Notifier.class.getName(),
                shadowOf(prevue.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void suivantSauteLId8EtSArreteA147() {
        pagePrincipale activite = ouvrir();
        activite.boutonSuivant.performClick();
        assertCitation(activite, 2);
        glisser(activite, 400, 100);
        assertCitation(activite, 3);
        // A touch with no horizontal movement still counts as next, so quote 3 becomes 4.
        glisser(activite, 200, 200);
        assertCitation(activite, 4);
        for (int i = 0; i < 3; i++) {
            activite.boutonSuivant.performClick();
        }
        assertCitation(activite, 7);
        // From 7 the next quote is 9, skipping 8.
        activite.boutonSuivant.performClick();
        assertCitation(activite, 9);

        // Writing the field jumps straight to 146; the first click reaches 147 and the second
        // stays there, at the upper bound.
        activite.identifiant = 146;
        activite.boutonSuivant.performClick();
        activite.boutonSuivant.performClick();
        assertCitation(activite, 147);
    }

    @Test
    public void precedentSauteLId8EtSArreteA1() {
        pagePrincipale activite = ouvrir();
        // At quote 1, previous stays on 1.
        activite.boutonPrecedent.performClick();
        assertCitation(activite, 1);

        activite.identifiant = 10;
        activite.boutonPrecedent.performClick();
        assertCitation(activite, 9);
        // From 9 a rightward swipe goes back to 7, skipping 8.
        glisser(activite, 100, 200);
        assertCitation(activite, 7);
    }

    @Test
    public void aleatoireAfficheLaLigneTiree() {
        pagePrincipale activite = ouvrir();
        activite.boutonAleatoire.performClick();
        // The drawn id must lie in 1 to 147 and never be 8, and the screen must show that quote.
        assertTrue(activite.identifiant >= 1 && activite.identifiant <= 147 && activite.identifiant != 8);
        assertCitation(activite, activite.identifiant);
    }

    @Test
    public void favoriAjouteLaCitationAffichee() {
        pagePrincipale activite = ouvrir();
        activite.boutonSuivant.performClick();
        activite.boutonFavoris.performClick();

        assertEquals("Votre favoris a bien eté ajouté", ShadowToast.getTextOfLatestToast());
        Cursor favoris = new CreerFavoris(RuntimeEnvironment.getApplication()).voirFavoris();
        assertEquals(1, favoris.getCount());
        favoris.moveToFirst();
        // Column 1 of the favourites cursor holds the quote and column 2 the author; the quote
        // shown on screen, 2, is what was stored.
        assertEquals("Citation numéro 2", favoris.getString(1));
        assertEquals("Auteur 2", favoris.getString(2));
    }

    @Test
    public void partagerEnvoieCitationPointAuteur() {
        pagePrincipale activite = ouvrir();
        activite.boutonPartager.performClick();

        Intent choix = shadowOf(activite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
        Intent envoi = choix.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envoi.getAction());
        // The share text is the quote and the author joined by a dot with no space, sent inside a
        // chooser.
        assertEquals("Citation numéro 1.Auteur 1", envoi.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pubAfficheeALaSixiemeNavigation() {
        pagePrincipale activite = ouvrir();
        for (int i = 0; i < 5; i++) {
            activite.boutonSuivant.performClick();
        }
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
        activite.boutonSuivant.performClick();
        // The sixth navigation shows the first ad. Five previous clicks and one random pick make
        // six more and show the second ad, so every kind of navigation counts toward the six.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        for (int i = 0; i < 5; i++) {
            activite.boutonPrecedent.performClick();
        }
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        activite.boutonAleatoire.performClick();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
