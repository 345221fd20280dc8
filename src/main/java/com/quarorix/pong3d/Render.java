package com.quarorix.pong3d;

import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Render implements GLSurfaceView.Renderer {

	private Game game;

	public float anglex = 30;
	public float angley = 30;
	public float anglez = 0;

	public float newx = 30;
	public float newy = 30;
	public float newz = 0;

	public float rspeed = 10;
	
	//enable blending
	boolean blendingEnabled = false;

	public Render(Game _game) {
		setGame(_game);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearColor(0.01f, 0.01f, 0.01f, 1.0f); // Set color's clear-value to
													// black
		gl.glClearDepthf(1.0f); // Set depth's clear-value to farthest
		gl.glEnable(GL10.GL_DEPTH_TEST); // Enables depth-buffer for hidden
											// surface removal
		gl.glDepthFunc(GL10.GL_LEQUAL); // The type of depth testing to do
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		
		// specify shading models
		gl.glShadeModel(GL10.GL_SMOOTH);
		
		// disable dithering
		gl.glDisable(GL10.GL_DITHER);
		
	}

	// Setup the view port
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		if (height == 0)
			height = 1; // To prevent divide by zero
		float aspect = (float) width / height;

		// Set the view port (display area) to cover the entire window
		gl.glViewport(0, 0, width, height);

		// clip to perspective
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// 45-degree vertical field of view. Near 0.1 and far 100 keep the cube, placed 6 units in,
		// inside the clip range.
		GLU.gluPerspective(gl, 45.0f, aspect, 0.1f, 100.f); 
		
		// Leaves modelview selected so onDrawFrame's transforms do not touch the projection.
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glColor4f(1.0f, 1.0f, 1.0f, 0.5f);

		gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE);        
		
		// reset the view
		gl.glLoadIdentity();
	}

	/**
	 * Game state is updated before clearing and drawing. Lives are drawn after the translate but
	 * before rotateCube, so they do not turn with the cube.
	 */
	public void onDrawFrame(GL10 gl) {
		
		// update 
		game.updateGame();

		// Clear color and depth buffers using clear-value set earlier
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// Blending and depth testing are used exclusively; the blend mode turns the depth test
		// off.
		if(blendingEnabled) {
			// enable blending                  
			gl.glEnable(GL10.GL_BLEND);
			gl.glDisable(GL10.GL_DEPTH_TEST);
		}          
		else {
			// Disable blending and enable depth buffer
			gl.glDisable(GL10.GL_BLEND);
			gl.glEnable(GL10.GL_DEPTH_TEST);
		}

		// blending function      
		gl.glBlendFunc(GL10.GL_SRC_ALPHA_SATURATE,GL10.GL_ONE);                
		// rendering quality hints          
		gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);           
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

		// Reset the model-view matrix
		gl.glLoadIdentity();

		//Move the screen
		gl.glTranslatef(0.0f, 0.0f, -6.0f); // Translate into the screen
		
		// Draw player one's remaining lives
		game.player1.drawlives(gl);
		
		// rotate the cube object along the x and y axis
		rotateCube(gl);
		
		// scale the cube
		gl.glScalef(1.0f, 1.0f, 1.0f);
		
		game.drawGame(gl);
	}
	
	// Rotate the cube to give a 3D affect
	public void rotateCube(GL10 gl) {
		
		// Move the cube
		if (newx >= anglex + rspeed)
			anglex += rspeed;
		if (newy >= angley + rspeed)
			angley += rspeed;
		if (newz >= anglez + rspeed)
			anglez += rspeed;

		if (newx <= anglex - rspeed)
			anglex -= rspeed;
		if (newy <= angley - rspeed)
			angley -= rspeed;
		if (newz <= anglez - rspeed)
			anglez -= rspeed;
		gl.glRotatef(anglex, 1.0f, 0.0f, 0.0f);
		gl.glRotatef(angley, 0.0f, 1.0f, 0.0f);
		gl.glRotatef(anglez, 0.0f, 0.0f, 1.0f);
	}
	
	public Game getGame() {
		return game;
	}

	public void setGame(Game game) {
		this.game = game;
	}
}
