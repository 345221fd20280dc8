/*
 * Shows the menu layout with a banner ad and turns screen presses into navigation. A press inside
 * one screen band opens the game activity, and a press inside the band below it runs the sound
 * cleanup and closes the menu.
 */
package com.quarorix.pong3d;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;

import com.zenrelor.lo3abkora2016.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MenuActivity extends Activity {
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		
		AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);

		Thread splashThread = new Thread() {
			@Override
			public void run() {
				int waited = 0;
				while (waited < 1) {
					waited++;
				}

			}
		};
		splashThread.start();


	}
	
	public boolean onTouchEvent(MotionEvent event) {

		// get screen size
		Display display = getWindowManager().getDefaultDisplay();
		int sw = display.getWidth();
		int sh = display.getHeight();
		
		int x = (int) event.getX();
		int y = (int) event.getY();

		int action = event.getAction();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
				
			// Bands are fractions of the display size, so they scale with the screen; on a
			// 1000x2000 display the start band is x 401..799, y 1041..1219.
			if(x > sw * 0.4 && x < sw * 0.8 && y > sh * 0.52 && y < sh * 0.61)
				startgame();
			if (x > sw * 0.4 && x < sw * 0.8 && y > sh * 0.68 && y < sh * 0.77)
				quitgame();
			
			break;
		case MotionEvent.ACTION_UP:
			break;
		}

		// Only ACTION_DOWN acts, and the result comes from the Activity default.
		return super.onTouchEvent(event);
	}
	
	private void startgame(){

		Intent i = new Intent(this, Pong3D.class);
		startActivity(i);

	}
	private void quitgame(){	
		SoundManager.cleanup();
		finish();
	}
}
