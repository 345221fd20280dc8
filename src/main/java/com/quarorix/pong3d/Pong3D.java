package com.quarorix.pong3d;

import android.app.Activity;
import android.os.Bundle;

// The game screen: the game drawn and played in a GL view.
public class Pong3D extends Activity {
	private MyGLSurfaceView glView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view and the renderer share this one Game.
		Game game = new Game(this);
		glView = new MyGLSurfaceView(this, game, new Render(game));
		setContentView(glView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		glView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}
}
