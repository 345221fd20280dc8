/*
 * Shows the win layout, which Game.endgame opens when player1 is the winner, and on the first
 * press closes itself and starts the menu activity.
 */
package com.quarorix.pong3d;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.zenrelor.lo3abkora2016.R;

public class Winner extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.win);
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
	/**
	 * A press closes this screen and opens the menu; every touch event is consumed.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			finish();
			Intent i = new Intent(this, MenuActivity.class);
			startActivity(i);
		}
		return true;
	}

}
