/*
 * Tests the favourites screen under Robolectric, filling it through the main screen's favourite
 * and next buttons so that quotes 1 to 3 are stored. Helpers open the screen, touch a row to
 * toggle its selection, read a row's text and catch the intent that sending starts. Each test
 * starts from an empty store, as sansFavoriAfficheLeMessage relies on.
 */
package com.zenlerel.citation.applicitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavorisTest {

    /** Adds quotes 1 to 3 with the main screen's favourite button, then opens the favourites. */
    static Favoris ouvrirAvecTroisFavoris() {
        pagePrincipale principale = PagePrincipaleTest.ouvrir();
        // Each pass stores the quote on screen before moving on, so quotes 1, 2 and 3 are added
        // and the page is left on quote 4, which is not stored.
        for (int i = 0; i < 3; i++) {
            principale.boutonFavoris.performClick();
            principale.boutonSuivant.performClick();
        }
        return ouvrir();
    }

    static Favoris ouvrir() {
        Favoris favoris = Robolectric.buildActivity(Favoris.class).setup().get();
        // Runs what the activity posted to the main looper while starting, so that posted work has
        // run before a test reads the list.
        shadowOf(Looper.getMainLooper()).idle();
        return favoris;
    }

    /**
     * Returns the touched row so callers can check its background, which
     * secondToucherDeselectionne expects light grey once selected and white once cleared.
     */
    static View toucher(Favoris favoris, int position) {
        shadowOf(favoris.liste).performItemClick(position);
        return favoris.liste.getChildAt(position);
    }

    static String texte(ListView liste, int position, int id) {
        return ((TextView) liste.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Gives null when the click started no activity, as happens when no row is selected.
     */
    static Intent partage(Favoris favoris) {
        favoris.boutonEnvoyer.performClick();
        return shadowOf(favoris).getNextStartedActivity();
    }

    @Test
    public void sansFavoriAfficheLeMessage() {
        Favoris favoris = ouvrir();
        assertEquals("Vous n'avez pas encore de favoris",
                ((TextView) favoris.findViewById(R.id.textFavoris)).getText().toString());
        assertEquals(0, favoris.liste.getCount());
    }

    @Test
    public void listeChaqueFavori() {
        Favoris favoris = ouvrirAvecTroisFavoris();
        assertEquals(3, favoris.liste.getCount());
        assertEquals("Auteur 2", texte(favoris.liste, 1, R.id.textAuteur));
        assertEquals("Citation numéro 2", texte(favoris.liste, 1, R.id.textDescription));
        // The empty-list message is cleared once favourites exist, and position 1 holding quote 2
        // shows that rows keep the order in which they were added.
        assertEquals("", ((TextView) favoris.findViewById(R.id.textFavoris)).getText().toString());
    }

    @Test
    public void supprimerEnleveLaSelection() {
        Favoris favoris = ouvrirAvecTroisFavoris();
        // Rows 0 and 2 hold quotes 1 and 3, so deleting them leaves quote 2 alone at position 0.
        toucher(favoris, 0);
        toucher(favoris, 2);
        favoris.boutonSupprimer.performClick();
        // Lets posted work finish so the list reflects the deletion before it is counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, favoris.liste.getCount());
        assertEquals("Auteur 2", texte(favoris.liste, 0, R.id.textAuteur));
    }

    @Test
    public void secondToucherDeselectionne() {
        Favoris favoris = ouvrirAvecTroisFavoris();
        assertEquals(Color.LTGRAY, ((ColorDrawable) toucher(favoris, 1).getBackground()).getColor());
        // The second touch on the same row clears it, so the delete below removes nothing and
        // sending starts nothing.
        assertEquals(Color.WHITE, ((ColorDrawable) toucher(favoris, 1).getBackground()).getColor());

        favoris.boutonSupprimer.performClick();
        assertEquals(3, favoris.liste.getCount());
        assertNull(partage(favoris));
    }

    @Test
    public void viderEnleveTout() {
        Favoris favoris = ouvrirAvecTroisFavoris();
        favoris.boutonVider.performClick();
        assertEquals(0, favoris.liste.getCount());
        // Checks the stored table through the screen's CreerFavoris, not only the rows the list
        // shows.
        assertEquals(0, favoris.favoris.voirFavoris().getCount());
    }

    @Test
    public void envoyerPartageLaDerniereSelection() {
        Favoris favoris = ouvrirAvecTroisFavoris();
        assertNull(partage(favoris));

        // With rows 0 and 2 selected, only the last touched row is shared: quote 3 and its author
        // joined by a dot with no space.
        toucher(favoris, 0);
        toucher(favoris, 2);
        Intent choix = partage(favoris);
        // The send intent arrives wrapped in a chooser, under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
        Intent envoi = choix.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envoi.getAction());
        assertEquals("Citation numéro 3.Auteur 3", envoi.getStringExtra(Intent.EXTRA_TEXT));
    }
}
