/*
 * Copies a ready-made SQLite quote database from the app's assets into the app's database folder,
 * then opens it read-only and serves rows of its citation table. The constructor fixes DB_PATH,
 * createDataBase copies the asset only when no readable database is found there, and openDataBase
 * sets myDataBase. Every query method reads myDataBase, so openDataBase must run before any of
 * them, and close releases it. The file name is always taken from tableauDB_NAME at index
 * selection. choixAleatoire and notification are static, so the last random draw and the
 * notification flag are shared by every instance.
 */
package com.zenlerel.citation.applicitation;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Random;


public class CreerBDD extends SQLiteOpenHelper {

    /**
     * Shared flag set by setNotification, read by retourNotif and cleared by resetNotification;
     * being static, every instance sees the same value.
     */
    static boolean notification=false;

    /**
     * Last id drawn by choixCitationCategorie, kept static so returnChoixAleatoire reports it from
     * any instance.
     */
    static int choixAleatoire;

    /**
     * The context's own database folder, where the helper creates its file, set by the constructor.
     */
    private static String DB_PATH;

    private static String DB_NAME = "citations";

    /**
     * Indexed by selection; all seven entries name the same asset and file, so any index from 0 to
     * 6 resolves to the same database.
     */
    private static String[] tableauDB_NAME = {"citations", "citations", "citations", "citations", "citations", "citations", "citations"};

    public static String descriptionFavoris;

    public static String auteurFavoris;

    private SQLiteDatabase myDataBase;

    private final Context myContext;

    private int selection = 0;

    /**
     * The parameter names the file this helper manages, and DB_PATH is derived from it; DB_PATH is
     * static, so the last constructed instance sets it for all.
     */
    public CreerBDD(Context context, String DB_NAME) {

        super(context, DB_NAME, null, 1);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }



    public void createDataBase() throws IOException {

        // A missing file and a file that cannot be opened as a database both lead to a fresh copy.
        boolean dbExist = checkDataBase();

        if (!dbExist)
        {
            // Opening through the helper first creates the databases folder and an empty file, so
            // the output stream in copyDataBase has a folder to write into.
            this.getReadableDatabase();

            try {
                copyDataBase();

                // Returns the connection opened above, still cached by the helper while the copy
                // overwrote its file, and closes it.
                this.getReadableDatabase().close();
            } catch (IOException e) {
                // The empty or partly written file is removed, so the next call copies again, and
                // the caller is told that the copy failed.
                Log.e("arret", "erreur copie");
                close();
                myContext.deleteDatabase(tableauDB_NAME[selection]);
                throw e;
            }
        }

    }


    /**
     * Answers only whether the file opens read-only; the handle is closed at once, and any
     * SQLiteException counts as no database.
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_PATH + tableauDB_NAME[selection];
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            Log.e("arret", "pas de base");
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null ? true : false;
    }



    /**
     * Streams the asset into DB_PATH in 1024-byte chunks, replacing whatever file is there.
     */
    private void copyDataBase() throws IOException {

        String outFileName = DB_PATH + tableauDB_NAME[selection];

        // Both streams are closed on every path, an IOException included.
        try (InputStream myInput = myContext.getAssets().open(tableauDB_NAME[selection]);
             OutputStream myOutput = new FileOutputStream(outFileName)) {

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }

    }


    /**
     * Must follow createDataBase, which ensures the file exists; the read-only handle it stores is
     * the one every query method uses.
     */
    public void openDataBase() throws SQLException {
        String myPath = DB_PATH + tableauDB_NAME[selection];
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

    }

    /**
     * Closes the directly opened handle as well as any the helper opened itself.
     */
    @Override
    public synchronized void close() {

        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }

    /**
     * Left empty because the schema arrives with the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
    }

    /**
     * Expects an index from 0 to 6; any other value makes the next lookup in tableauDB_NAME throw.
     */
    public void setSelection(int nombre) {

        selection = nombre;

    }


    /**
     * Returns every column of every row of citation; the caller must close the cursor.
     */
    public Cursor accesAuxInfos() {

        String columnsAccesInfos[] = {"_id", "nom", "prenom"};

        String columnsNomPrenom[] = {"nom", "prenom"};

        Cursor cursor = myDataBase.rawQuery("select * from citation", null);

        return cursor;
    }


    /**
     * The cursor starts before its first row, so callers call moveToNext and then read column 1
     * for description and 2 for auteur, by the order in tableColumns.
     */
    public Cursor getRecord(int identifiant) {

        String id;

        id = String.valueOf(identifiant);

        String[] tableColumns =
                new String[]{"_id", "description", "auteur"};

        String whereClause = "_id = ?";

        String[] whereArgs = new String[]{id};

        Cursor cursor =
                myDataBase.query("citation", tableColumns, whereClause, whereArgs,
                        null, null, null);

        return cursor;
    }


    /**
     * Treats ids as running from 1 to the row count: with 50 rows, nextInt(50) gives 0 to 49, and
     * adding 1 gives an id from 1 to 50. With no rows, nextInt(0) throws IllegalArgumentException.
     */
    public Cursor choixCitationCategorie() {

        Cursor cursor = myDataBase.rawQuery(" select * from citation", null);

        int nombreEnregistrements = cursor.getCount();

        // Only the count is needed, so the full-table cursor is closed before the single-row
        // query.
        cursor.close();

        Random choixRandom = new Random();

        choixAleatoire = choixRandom.nextInt(nombreEnregistrements) + 1;

        // l'identifiant 8 est sauté
        if (choixAleatoire == 8) {

            choixAleatoire++;

        }

        cursor = getRecord(choixAleatoire);


        return cursor;

    }

    public int returnChoixAleatoire() {

        return choixAleatoire;

    }

    public void setNotification()

    {

        this.notification = true;

    }

    public boolean retourNotif() {

        return this.notification;

    }

    public void resetNotification()

    {

        notification = false;

    }
}
