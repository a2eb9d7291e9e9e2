/*
 * Runs as a started Service that, on each start command, picks a quote and posts it as a
 * notification which opens pagePrincipale. recupererCitation reads two preferences, draws from the
 * copied category database when notif_categorie is on and from favourites when notif_favoris is
 * on, and leaves the result in auteur and description. lancerNotif posts only when both fields are
 * non-empty and then clears them. When both preferences are on, a favourite found later overwrites
 * the category quote.
 */
package com.zenlerel.citation.applicitation;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;

public class Notifier extends Service {

    String auteur = "", description = "";

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        lancerNotif(intent);

        Log.e("ERREUR", "dans le service");

        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not meant to be bound; clients can only start it.
        return null;

    }


    public void recupererCitation() {

        boolean notifFavoris, notifCategorie;

        CreerBDD bdd;



        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);

        // The category source defaults to on and favourites to off when the preferences were never
        // set.
        notifCategorie = SP.getBoolean("notif_categorie", true);

        notifFavoris = SP.getBoolean("notif_favoris", false);


        bdd = new CreerBDD(this, "citations");

        try {

            if (notifCategorie == true) {

                // Copies the asset on first run; openDataBase must follow before any query.
                bdd.createDataBase();

                bdd.openDataBase();

                Cursor curseur;

                curseur = bdd.choixCitationCategorie();

                // Sets the static flag shared by every CreerBDD instance.
                bdd.setNotification();

                curseur.moveToNext();

                // Column 2 is auteur and 1 is description, in the order getRecord requests.
                auteur = curseur.getString(2);

                description = curseur.getString(1);

                curseur.close();

                bdd.close();

            }

            if (notifFavoris == true) {


                CreerFavoris creerFavoris = new CreerFavoris(this);

                Cursor cursor = creerFavoris.citationDuJour();

                // Null means no favourites exist, so any category quote already drawn is kept.
                if (cursor != null) {

                    // citationDuJour has already moved the cursor onto its row.
                    if (!cursor.isAfterLast()) {

                        // Skipped when the draw landed past the last row, again leaving any
                        // category quote in place.
                        description = cursor.getString(1);
                        auteur = cursor.getString(2);

                    }

                    cursor.close();

                }

                creerFavoris.close();
            }


        } catch (SQLException sqle) {

            // A failure is only printed; the fields keep their values, and lancerNotif posts
            // nothing if they are still empty.
            sqle.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void lancerNotif(Intent intent) {


        recupererCitation();

        Calendar calendar = Calendar.getInstance();
        int hours, minutes;

        hours = calendar.get(Calendar.HOUR_OF_DAY);

        minutes = calendar.get(Calendar.MINUTE);


        // Both fields must be non-empty, so no notification appears when no quote was found.
        if (!description.equals("") && !auteur.equals("")) {


            Intent intentActivite = new Intent(this, pagePrincipale.class);

            PendingIntent pending = PendingIntent.getActivity(this, 0, intentActivite, 0);

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(auteur)
                            .setContentText(description)
                            .setContentIntent(pending);

            mBuilder.setAutoCancel(true);

            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Id 0 makes each new notification replace the previous one.
            mNotificationManager.notify(0, mBuilder.build());

            // Cleared so that a later start which finds no quote does not post this one again.
            description = "";
            auteur = "";
        }
    }
}
