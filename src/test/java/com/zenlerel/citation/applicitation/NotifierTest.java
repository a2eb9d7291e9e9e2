/*
 * Tests the notification path: opening the main screen sets an alarm aimed at Notifier, and
 * notifier() replays that alarm's saved intent into the service and returns the single
 * notification it posted. cocher flips the notif_categorie and notif_favoris check boxes through
 * the settings screen, so the next opening of the main screen and the next Notifier run read the
 * new values. alarmes and marqueurs count scheduled alarms and rows of GestionFavoris, which the
 * tests expect to move together between zero and one.
 */
package com.zenlerel.citation.applicitation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotifierTest {

    static Context contexte() {
        return RuntimeEnvironment.getApplication();
    }

    static ShadowAlarmManager alarme() {
        return shadowOf((AlarmManager) contexte().getSystemService(Context.ALARM_SERVICE));
    }

    /** Opens the main screen, then starts Notifier with the intent of the alarm that it set. */
    static Notification notifier() {
        PagePrincipaleTest.ouvrir();
        // Gives null if the main screen set no alarm, which makes this line throw.
        Intent intent = shadowOf(alarme().getNextScheduledAlarm().operation).getSavedIntent();
        // Calls onStartCommand with flags 0 and start id 1, as if the alarm had fired.
        Robolectric.buildService(Notifier.class, intent).create().startCommand(0, 1);
        List<Notification> notifications = shadowOf((NotificationManager)
                contexte().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Fails unless this run posted exactly one notification.
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }

    static void cocher(String cle, boolean coche) {
        // Builds the settings screen so its CheckBoxPreference saves the change to the default
        // SharedPreferences, where the main screen and Notifier read it.
        Parametres parametres = Robolectric.buildActivity(Parametres.class).setup().get();
        ((CheckBoxPreference) parametres.findPreference(cle)).setChecked(coche);
    }

    static int alarmes() {
        return alarme().getScheduledAlarms().size();
    }

    static int marqueurs() {
        GestionFavoris gestion = new GestionFavoris(contexte());
        return gestion.recupererValeurs(gestion.getReadableDatabase()).getCount();
    }

    @Test
    public void notificationDeLaCitationTireeOuvreLEcranSurElle() {
        Notification notification = notifier();
        // Notifier leaves the id it drew in CreerBDD.choixAleatoire; the notification and the
        // screen opened by tapping it must both show that quote.
        int tiree = CreerBDD.choixAleatoire;
        assertEquals("Auteur " + tiree, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Citation numéro " + tiree, notification.extras.getString(Notification.EXTRA_TEXT));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(pagePrincipale.class.getName(), tap.getComponent().getClassName());
        pagePrincipale activite = Robolectric.buildActivity(pagePrincipale.class, tap).setup().get();
        PagePrincipaleTest.assertCitation(activite, tiree);
    }

    @Test
    public void favoriNotifieQuandSeulesLesFavorisSontCoches() {
        PagePrincipaleTest.ouvrir().boutonFavoris.performClick();
        cocher("notif_categorie", false);
        // The main screen opened on quote 1, so the only favourite is quote 1, and that is what
        // gets notified.
        cocher("notif_favoris", true);

        Notification notification = notifier();
        assertEquals("Auteur 1", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Citation numéro 1", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void favoriNotifieApresSuppressionDuPremier() {
        pagePrincipale principale = PagePrincipaleTest.ouvrir();
        principale.boutonFavoris.performClick();
        principale.boutonSuivant.performClick();
        principale.boutonFavoris.performClick();
        Favoris favoris = FavorisTest.ouvrir();
        // Favourites are quotes 1 and 2; deleting row 0 leaves quote 2, so the notified favourite
        // comes from the rows still stored.
        FavorisTest.toucher(favoris, 0);
        favoris.boutonSupprimer.performClick();
        cocher("notif_categorie", false);
        cocher("notif_favoris", true);

        assertEquals("Citation numéro 2", notifier().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void optionsDecocheesAnnulentLAlarmeEtUneRecocheeLaRegle() {
        PagePrincipaleTest.ouvrir();
        cocher("notif_categorie", false);
        PagePrincipaleTest.ouvrir();
        // Zero alarms with only notif_categorie unchecked means notif_favoris starts unchecked;
        // checking it again brings back one alarm and one marker row.
        assertEquals(0, alarmes());
        assertEquals(0, marqueurs());

        cocher("notif_favoris", true);
        PagePrincipaleTest.ouvrir();
        assertEquals(1, alarmes());
        assertEquals(1, marqueurs());
    }

    @Test
    public void secondeOuvertureNAjoutePasDeMarqueur() {
        PagePrincipaleTest.ouvrir();
        PagePrincipaleTest.ouvrir();
        // Reopening keeps one alarm and does not store a second marker row.
        assertEquals(1, alarmes());
        assertEquals(1, marqueurs());
    }
}
