/*
 * Hosts the OpenGL surface, hands drawing to the supplied renderer, and maps released keys to
 * paddle commands on the renderer's game. Arrow keys move paddle_1 and W/A/S/D move paddle_6,
 * while T and Y flip the state of paddle_6 and paddle_1 between 0 and 1.
 */
package com.quarorix.pong3d;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;

public class MyGLSurfaceView extends GLSurfaceView {
	Render renderer;

	public MyGLSurfaceView(Context context, Game _game, Render _r) {
		super(context);

		// Set the Renderer for drawing on the GLSurfaceView
		renderer = _r;
		setRenderer(renderer);

		// Make sure keyboard input is directed at this OGLSurfaceView
		requestFocus();
		// Focus is requested so key-up events are delivered to onKeyUp.
		setFocusableInTouchMode(true);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent evt) {
		boolean flag = false;
		
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) { // Left->
			renderer.getGame().paddle_1.moveleft();
			flag = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) { // right->
			renderer.getGame().paddle_1.moveright();
			flag = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) { // Up->
			renderer.getGame().paddle_1.moveup();
			flag = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) { // Down->
			renderer.getGame().paddle_1.movedown();
			flag = true;
		}
		
		
		// A second, separate chain handles the other paddle; a key matching neither chain leaves
		// flag false.
		if (keyCode == KeyEvent.KEYCODE_A) { // A
			renderer.getGame().paddle_6.moveleft();
			flag = true;
		} else if (keyCode == KeyEvent.KEYCODE_D) { // D
			renderer.getGame().paddle_6.moveright();
			flag = true;
		} else if (keyCode == KeyEvent.KEYCODE_W) { // W
			renderer.getGame().paddle_6.moveup();
			flag = true;
		} else if (keyCode == KeyEvent.KEYCODE_S) { // S
			renderer.getGame().paddle_6.movedown();
			flag = true;
		} else if (keyCode == KeyEvent.KEYCODE_T) { // T
			// In state 1, Game.updateGame calls updatePaddle with the ball position every frame;
			// state 0 skips that call.
			if(renderer.getGame().paddle_6.getPaddle_state() == 0){
				renderer.getGame().paddle_6.setPaddle_state(1);
			}
			else{
				renderer.getGame().paddle_6.setPaddle_state(0);
			}
		} else if (keyCode == KeyEvent.KEYCODE_Y) { // Y
			if(renderer.getGame().paddle_1.getPaddle_state() == 0){
				renderer.getGame().paddle_1.setPaddle_state(1);
			}
			else{
				renderer.getGame().paddle_1.setPaddle_state(0);
			}
		}

		// T and Y never set flag, so those toggles return false even though they acted.
		return flag;
	}
}
