/*
 * Lists the saved favourites in a full-screen ListView through a SimpleCursorAdapter, and lets the
 * user mark rows, delete the marked rows, empty the whole table, or share a quote. Tapping a row
 * toggles it in elementsAsupprimer and, when marking it, stores its text in textAenvoyerAuteur and
 * textAenvoyerCitation for the share button. After each deletion the old cursor is closed, a new
 * one is queried and a new adapter is set, since the adapter does not requery by itself.
 */
package com.zenlerel.citation.applicitation;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.Vector;


public class Favoris extends Activity {

    /**
     * Built with the activity as context before onCreate runs; the helper opens no database until
     * its first query.
     */
    CreerFavoris favoris = new CreerFavoris(this);

    SimpleCursorAdapter cursorAdapter;

    ListView liste;

    Button boutonVider, boutonSupprimer;

    Vector elementsAsupprimer;

    /**
     * Paired by position with to: auteur fills textAuteur and description fills textDescription,
     * and _id has no view.
     */
    String[] from = new String[]{"auteur", "description", "_id"};

    int[] to = new int[]{R.id.textAuteur, R.id.textDescription};

    Cursor cursor;

    String textAenvoyerAuteur, textAenvoyerCitation;

    Button boutonEnvoyer;


    /**
     * Empty strings mean no quote is chosen, which keeps the share button from sending anything.
     */
    public Favoris() {

        textAenvoyerAuteur = "";
        textAenvoyerCitation = "";

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_favoris);

        boutonVider = (Button) findViewById(R.id.boutonVider);
        boutonSupprimer = (Button) findViewById(R.id.boutonSupprimer);

        boutonEnvoyer = (Button) findViewById(R.id.boutonEnvoyer);

        liste = (ListView) findViewById(R.id.listView);

        cursor = favoris.voirFavoris();

        // Flag 0 turns off automatic requery, so the list only changes when a new cursor and
        // adapter are set.
        cursorAdapter = new SimpleCursorAdapter(this, R.layout.favoris_template, cursor, from, to, 0);

        liste.setAdapter(cursorAdapter);

        // Holds the _id of each marked row as a boxed Integer.
        elementsAsupprimer = new Vector();

        boutonSupprimer.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                int nmax = elementsAsupprimer.size();

                for (int i = 0; i < nmax; i++) {

                    favoris.deleteOneFavoris((int) elementsAsupprimer.get(i));

                }

                // The old cursor is closed before being replaced, so each query leaves no open
                // cursor behind.
                cursor.close();

                cursor = favoris.voirFavoris();

                cursorAdapter = new SimpleCursorAdapter(Favoris.this, R.layout.favoris_template, cursor, from, to, 0);

                liste.setAdapter(cursorAdapter);

            }
        });


        boutonVider.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Removes every favourite, not just the marked ones.
                favoris.viderTableFavoris();

                cursor.close();

                cursor = favoris.voirFavoris();

                cursorAdapter = new SimpleCursorAdapter(Favoris.this, R.layout.favoris_template, cursor, from, to, 0);

                liste.setAdapter(cursorAdapter);

            }
        });


        liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            // For a cursor-backed adapter, id is the row's _id column, which is what getRecord and
            // deleteOneFavoris expect.
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // The cast boxes the id, so contains and removeElement compare by value.
                if (!elementsAsupprimer.contains((int) id)) {

                    elementsAsupprimer.add((int) id);

                    v.setBackgroundColor(Color.LTGRAY);

                    Cursor curs = favoris.getRecord((int) id);


                    // Moves onto the single matching row; column 2 is auteur and 1 is description,
                    // in the order getRecord requests.
                    curs.moveToNext();

                    textAenvoyerAuteur = curs.getString(2);

                    textAenvoyerCitation = curs.getString(1);

                    curs.close();

                } else {

                    // Unmarking clears the text to share, whichever row it came from.
                    v.setBackgroundColor(Color.WHITE);

                    elementsAsupprimer.removeElement((int) id);

                    textAenvoyerAuteur = "";

                    textAenvoyerCitation = "";

                }
            }
        });

        boutonEnvoyer.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // With nothing chosen, no share intent is sent.
                if (!textAenvoyerCitation.equals("")) {

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Shares the quote and its author joined by a full stop.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, textAenvoyerCitation + "." + textAenvoyerAuteur);
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Partager citation"));
                }
            }
        });

        // moveToNext fails only on an empty cursor, which switches the header to an empty-list
        // message.
        if (!cursor.moveToNext()) {

            TextView textFavoris = (TextView) findViewById(R.id.textFavoris);

            textFavoris.setText("Vous n'avez pas encore de favoris");
            textFavoris.setGravity(Gravity.CENTER);
            textFavoris.setTextSize(25);
            textFavoris.setAlpha(0.5F);
        }
    }
}
