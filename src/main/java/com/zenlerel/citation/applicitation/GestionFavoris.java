/*
 * Manages a database named notif with one table of a single text column. ajouterDansLaTable
 * inserts a row holding "on" and recupererValeurs returns all rows, both through a handle the
 * caller supplies; the caller must pass a writable one to insert and must close the returned
 * cursor.
 */
package com.zenlerel.citation.applicitation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GestionFavoris extends SQLiteOpenHelper {

    public GestionFavoris(Context contexte) {

        super(contexte, "notif", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("create table notif(contenu text);");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
    }

    public void ajouterDansLaTable(SQLiteDatabase db) {

        ContentValues valeurs = new ContentValues();

        valeurs.put("contenu", "on");

        db.insert("notif", null, valeurs);

    }

    public Cursor recupererValeurs(SQLiteDatabase db) {

        Cursor cursor;

        cursor = db.query("notif", null, null, null, null, null, null, null);

        return cursor;
    }
}
