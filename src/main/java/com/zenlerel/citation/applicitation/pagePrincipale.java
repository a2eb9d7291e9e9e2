/*
 * Shows one quote at a time from a local database and lets the user step forward, step back or
 * jump to a random record, using buttons or horizontal swipes, and save or share the current one.
 * The current record id is kept in identifiant, and every navigation path reads columns 1 and 2 of
 * that record into description and textAuteur, which favourites and sharing then reuse. Each
 * navigation also raises a shared click counter that afficherPub uses to decide when to show an
 * interstitial ad. onCreate binds the views, opens the database, loads the starting record and
 * sets up the repeating notification alarm through notificationAlarme.
 */
package com.zenlerel.citation.applicitation;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Random;

public class pagePrincipale extends Activity {

	// Déclaration des objets qui seont nécessaires aux fonctions
	TextView citation;
	TextView auteur;
	CreerBDD mabase;
	ImageView boutonPrecedent, boutonSuivant, boutonFavoris, boutonPartager,
			imageFond, boutonAleatoire;
	AlarmManager alarm;
	LinearLayout layout;
	RelativeLayout relativeLayout;
	String description;
	String textAuteur;
	String deviceid;
	/**
	 * Id of the record on screen; it starts at 1 unless onCreate takes one from the notification,
	 * and navigation keeps it between 1 and idMax while stepping over 8.
	 */
	int identifiant = 1;
	/**
	 * Highest record id reachable; citationSuivante stops here and choixAleatoire draws from 1 to
	 * this value.
	 */
	private int idMax = 147;
	/**
	 * x1 holds the X position of ACTION_DOWN and x2 that of ACTION_UP, compared on release to pick
	 * a direction.
	 */
	float x1, x2;
	float MIN_DISTANCE = 50;
	int periodeNotif;
	
	InterstitialAd mInterstitialAd;
	AdRequest adRequest;
	/**
	 * Navigation counter for ads; it starts at 1, every navigation adds one before afficherPub
	 * checks it, and afficherPub puts it back to 1 after showing an ad.
	 */
	int compteursCliques = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// instanciations des attributs correspondants aux views identifiées
		setContentView(R.layout.activity_page_principale);
		imageFond = (ImageView) findViewById(R.id.imageView);
		imageFond.setBackgroundResource(R.drawable.fond);
		layout = (LinearLayout) findViewById(R.id.layoutText);
		relativeLayout = (RelativeLayout) findViewById(R.id.layoutGeneral);
		auteur = (TextView) findViewById(R.id.textDescription);
		citation = (TextView) findViewById(R.id.textCitation);
		boutonPrecedent = (ImageView) findViewById(R.id.boutonPrecedent);
		boutonSuivant = (ImageView) findViewById(R.id.boutonSuivant);
		boutonFavoris = (ImageView) findViewById(R.id.boutonFavoris);
		boutonPartager = (ImageView) findViewById(R.id.boutonPartager);
		boutonAleatoire = (ImageView) findViewById(R.id.boutonAleatoire);

		boutonPrecedent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pressed image and the normal image are both set inside this one click
				// handler, around the navigation call.
				boutonPrecedent.setImageResource(R.drawable.gaucheun);
				citationPrecedente();
				boutonPrecedent.setImageResource(R.drawable.gauche);
			}
		});

		boutonSuivant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boutonSuivant.setImageResource(R.drawable.droiteun);
				citationSuivante();
				boutonSuivant.setImageResource(R.drawable.droite);
			}
		});

		boutonFavoris.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boutonFavoris.setImageResource(R.drawable.favorisun);
				// Opens the favourites database just for this insert and closes it straight after;
				// the saved text is whatever the last navigation loaded.
				CreerFavoris creerFavoris = new CreerFavoris(getBaseContext());
				SQLiteDatabase db = creerFavoris.getWritableDatabase();
				creerFavoris.ajouterFavoris(db,description,textAuteur);
				creerFavoris.close();
				Toast.makeText(pagePrincipale.this,
						"Votre favoris a bien eté ajouté", Toast.LENGTH_SHORT)
						.show();
				boutonFavoris.setImageResource(R.drawable.favoris);
			}
		});

		boutonPartager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boutonPartager.setImageResource(R.drawable.partagerun);
				partager();
				boutonPartager.setImageResource(R.drawable.partager);
			}
		});

		boutonFavoris.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the click listener set above still receive the tap.
				return false;
			}
		});

		boutonAleatoire.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				choixAleatoire();
			}
		});

		relativeLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					x1 = event.getX();
					break;
				case MotionEvent.ACTION_UP:
					x2 = event.getX();
					float deltaX = x2 - x1;
					// Only a rightward drag of more than 50 pixels goes back; a left swipe, a
					// short drag or a plain tap all advance, e.g. down at 100 and up at 130 gives
					// 30 and shows the next quote.
					if (deltaX > MIN_DISTANCE)
						citationPrecedente();
					else
						citationSuivante();
					break;
				default:
					break;
				}

				// Returning true on ACTION_DOWN keeps the rest of the gesture, including
				// ACTION_UP, coming to this listener.
				return true;
			}
		});
		
		//on récupere les préférences
		try {
			SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
			boolean notifCategorie = SP.getBoolean("notif_categorie", true);
			boolean notifFavoris = SP.getBoolean("notif_favoris", false);
			String catNotif = SP.getString("choix_categorie", "humour");

		} catch (Exception e) {
			String msgErreur = e.getMessage();
			Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
		

		mabase = new CreerBDD(this, "citations");

		// Defaults to 0 when the launching intent carries no such extra; the value goes to
		// setSelection.
		int nombre = getIntent().getIntExtra("choix_utilisateur", 0);
		//on verifie qu'il y a bien une alarme de notification
		if (mabase.retourNotif()) {
			// When retourNotif reports a notification, the starting record comes from
			// returnChoixAleatoire instead of 1; this check runs before resetNotification is
			// called at the end of onCreate.
			identifiant = mabase.returnChoixAleatoire();
		}
		//nouvelle valeur des notifications
		mabase.setSelection(nombre);

		try {
			mabase.createDataBase();
			mabase.openDataBase();
			Cursor cursor = mabase.getRecord(identifiant);
			// moveToNext puts the cursor on the first row; on an empty result isAfterLast is true
			// and both text fields keep their previous values.
			cursor.moveToNext();
			if (!cursor.isAfterLast()) {
				// Column 2 holds the author and column 1 the quote text; every navigation method
				// reads the same columns.
				textAuteur = cursor.getString(2);
				description = cursor.getString(1);
			}
			cursor.close();

			auteur.setText(textAuteur);
			citation.setText(description);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		
		// Schedules or cancels the notification alarm according to the current preferences, before
		// the notification state is reset.
		notificationAlarme();
		mabase.resetNotification();
		
		// Création de l'annonceur 
	    this.mInterstitialAd = new InterstitialAd(this);
	 
	    // Définition de l'ID de l'unité d'annonce
	    this.mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	 
	    // Création d'une requête pour la publicité
	    this.adRequest = new AdRequest.Builder().build();
	 
	    // Chargement de la publicité
	    this.mInterstitialAd.loadAd(this.adRequest);
	 
	    
	} // oncreate final

	/**
	 * Advances to the next record and does nothing at idMax; from 7 it lands on 9 because 8 is
	 * skipped.
	 */
	public void citationSuivante() {
		// on vérifie les compteurs de cliques pour afficher une pub si besoin
		compteursCliques++;
		
		afficherPub();
		boutonSuivant.setAnimation(AnimationUtils.loadAnimation(this,
				R.anim.bouton_click));
		if (identifiant != idMax) {
			layout.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.slide_out_left));
			layout.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.slide_in_right));
			identifiant++;
			if (identifiant == 8) {
				identifiant++;
			}

			Cursor cursor = mabase.getRecord(identifiant);
			cursor.moveToNext();

			textAuteur = cursor.getString(2);
			description = cursor.getString(1);
			cursor.close();
			auteur.setText(textAuteur);
			citation.setText(description);
		}
	}

	/**
	 * Mirror of citationSuivante: it steps down, does nothing at 1, and from 9 lands on 7 because
	 * 8 is skipped.
	 */
	public void citationPrecedente() {
		// on vérifie les compteurs de cliques pour afficher une pub si besoin
		compteursCliques++;
		
		afficherPub();
		boutonPrecedent.setAnimation(AnimationUtils.loadAnimation(this,
				R.anim.bouton_click));
		if (identifiant != 1) {
			layout.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.slide_out_right));
			layout.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.slide_in_left));
			identifiant--;
			if (identifiant == 8) {
				identifiant--;
			}

			Cursor cursor = mabase.getRecord(identifiant);
			cursor.moveToNext();

			textAuteur = cursor.getString(2);
			description = cursor.getString(1);
			cursor.close();
			auteur.setText(textAuteur);
			citation.setText(description);

		}
	}

	public void mettreAjourPreferences() {
		SharedPreferences SP = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		boolean notifCategorie = SP.getBoolean("notif_categorie", true);
		boolean notifFavoris = SP.getBoolean("notif_favoris", false);
	}

	/**
	 * Keeps one repeating alarm that starts the Notifier service. With both notification
	 * preferences off, it cancels the alarm and empties the notif table. Otherwise it schedules
	 * only when that table is empty, and it inserts a row first, so later calls leave the existing
	 * alarm alone.
	 */
	public void notificationAlarme() {
		SharedPreferences SP = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		boolean notifCategorie = SP.getBoolean("notif_categorie", true);
		boolean notifFavoris = SP.getBoolean("notif_favoris", false);
		alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent intent = new Intent(this, Notifier.class);
		// The same intent with request code 0 gives an equal PendingIntent on each call, which is
		// what lets cancel match the alarm set on an earlier launch.
		PendingIntent alarmIntent = PendingIntent.getService(this, 0, intent, 0);

		GestionFavoris gestionFavoris = new GestionFavoris(this);
		if (!notifCategorie && !notifFavoris) {
			alarm.cancel(alarmIntent);
			SQLiteDatabase dbcursor = gestionFavoris.getWritableDatabase();
			dbcursor.delete("notif", null, null);

		} else {
			SQLiteDatabase dbcursor = gestionFavoris.getReadableDatabase();
			Cursor cursor = gestionFavoris.recupererValeurs(dbcursor);

			if (!cursor.moveToNext()) {
				gestionFavoris
						.ajouterDansLaTable(gestionFavoris.getWritableDatabase());

				Calendar calendar = Calendar.getInstance();

				calendar.setTimeInMillis(System.currentTimeMillis());

				// defini au matin a 8h30
				calendar.set(Calendar.HOUR_OF_DAY, 8);
				calendar.set(Calendar.MINUTE, 30);

				long wakeup = calendar.getTimeInMillis();

				// If 8:30 today has already passed, the first trigger moves to tomorrow: at 10:00
				// it becomes 8:30 the next day, then repeats every twelve hours, so also at 20:30.
				if (calendar.getTimeInMillis() < Calendar.getInstance()
						.getTimeInMillis())
					wakeup = calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY;

				alarm.setRepeating(AlarmManager.RTC_WAKEUP, wakeup,
						AlarmManager.INTERVAL_HALF_DAY, alarmIntent);
			}
			cursor.close();
		}
		gestionFavoris.close();

	}

	public void partager() {
		boutonPartager.setAnimation(AnimationUtils.loadAnimation(this,
				R.anim.bouton_click));
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		// The quote and the author are joined with a dot, e.g. quote "A" by author "B" is shared
		// as "A.B".
		String partageCitation = description + "." + textAuteur;
		sendIntent.putExtra(Intent.EXTRA_TEXT, partageCitation);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Partager citation"));
	}

	//fonction du choix aléatoire
	public void choixAleatoire() {
		//on vérifie les compteurs de cliques pour afficher une pub si besoin
		compteursCliques++;
		
		afficherPub();
		boutonAleatoire.setAnimation(AnimationUtils.loadAnimation(this,
				R.anim.bouton_click));
		Random random = new Random();
		// nextInt(147) gives 0 to 146, so the id ranges from 1 to 147; a draw of 8 becomes 9,
		// which makes 9 twice as likely as any other id.
		identifiant = random.nextInt(idMax)+1;
		//on verifie que l'on renvoie pas la citation ayant pour identifiant 8
		if(identifiant==8)
		{
			identifiant=9;
		}
		Cursor cursor = mabase.getRecord(identifiant);
		cursor.moveToNext();
		textAuteur = cursor.getString(2);
		description = cursor.getString(1);
		cursor.close();
		auteur.setText(textAuteur);
		citation.setText(description);
	}
	
	/**
	 * Shows the interstitial once the counter reaches 7, which is the sixth navigation after a
	 * reset. If the ad has not loaded yet, the counter keeps growing and the ad shows on the first
	 * navigation after it loads.
	 */
	public void afficherPub(){
		if (compteursCliques >=7 && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			requestNewInterstitial();
			compteursCliques=1;
		}	
	}
	
	/**
	 * Replaces the ad just shown with a new InterstitialAd object and starts loading it, so
	 * afficherPub has another ad to show once the counter fills again.
	 */
	private void requestNewInterstitial() {
	    mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    // Création d'une requête pour la publicité
		adRequest = new AdRequest.Builder().build();
	 
	    // Chargement de la publicité
	    this.mInterstitialAd.loadAd(adRequest);
	}

}
