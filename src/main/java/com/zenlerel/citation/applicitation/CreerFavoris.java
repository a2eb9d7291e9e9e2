/*
 * Keeps the user's favourite quotes in a database named favoris, which the helper creates itself
 * with one table of the same name holding an autoincrement _id, description and auteur. Each
 * method obtains its connection through the helper, except ajouterFavoris, which writes through
 * the handle the caller passes in. Callers can add, fetch one row by id, list all rows, delete one
 * or all rows, and draw a random favourite.
 */
package com.zenlerel.citation.applicitation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Random;


public class CreerFavoris extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "favoris";


    public CreerFavoris(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // Runs only when the file does not exist yet; the table name reuses DATABASE_NAME, so the
        // file and its table are both favoris.
        db.execSQL("create table " + DATABASE_NAME + "(_id integer primary key autoincrement, description text, auteur text)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
    }

    /**
     * The caller must pass a writable handle for this database, since the insert goes through it.
     */
    public void ajouterFavoris(SQLiteDatabase db, String citation, String auteur) {

        ContentValues valeurs = new ContentValues();

        valeurs.put("description", citation);

        valeurs.put("auteur", auteur);

        db.insert(DATABASE_NAME, null, valeurs);

    }

    /**
     * The returned cursor starts before its single matching row and must be closed by the caller;
     * column 1 is description and 2 is auteur.
     */
    public Cursor getRecord(int identifiant) {

        String id;

        id = String.valueOf(identifiant);

        String[] tableColumns =
                new String[]{"_id", "description", "auteur"};

        String whereClause = "_id = ?";

        String[] whereArgs = new String[]{id};

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor =
                db.query(DATABASE_NAME, tableColumns, whereClause, whereArgs,
                        null, null, null);

        return cursor;
    }


    /**
     * Returns null when the table is empty. Otherwise it draws a row position from 1 to the row
     * count, so with 3 rows the position is 1, 2 or 3, whatever ids deletions have left. The
     * returned cursor is already moved onto that row, or past the end if the draw passes the last
     * row.
     */
    public Cursor citationDuJour() {

        SQLiteDatabase db=this.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from favoris", null);

        Cursor curseurRetour =null;

        int nombreEnregistrements = cursor.getCount();

        int choixAleatoire;

        if(nombreEnregistrements!=0) {

            // With a single row the position is always 1, so no Random is needed.
            if (nombreEnregistrements == 1) {

                choixAleatoire = 1;

            } else {

                Random choixRandom = new Random();

                choixAleatoire = choixRandom.nextInt(nombreEnregistrements) + 1;

            }


            // la position 8 est sautée
            if (choixAleatoire == 8) {

                choixAleatoire++;

            }

            // Not closed here because it is handed back; the caller owns it and must close it.
            curseurRetour = cursor;

            curseurRetour.moveToPosition(choixAleatoire - 1);


        } else {

            // Closed at once because null is returned and nobody else can reach it.
            cursor.close();

        }

        return curseurRetour;

    }

    public void viderTableFavoris() {

        SQLiteDatabase db=this.getReadableDatabase();

        // A null where clause removes every row; with AUTOINCREMENT, new rows do not reuse the
        // removed ids.
        db.delete(DATABASE_NAME, null, null);

    }

    public Cursor voirFavoris()

    {

        SQLiteDatabase db=this.getReadableDatabase();

        // The caller owns the returned cursor and must close it.
        Cursor curs = db.rawQuery("select * from " +DATABASE_NAME, null);

        return curs;

    }

    public void deleteOneFavoris(int _id)

    { SQLiteDatabase db=this.getReadableDatabase();

        String tableauArgs[] = new String[1];

        tableauArgs[0]=String.valueOf(_id);

        // An id with no matching row deletes nothing.
        db.delete(DATABASE_NAME, "_id=?", tableauArgs);

    }


}
