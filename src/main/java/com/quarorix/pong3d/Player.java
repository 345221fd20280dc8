/*
 * Holds one player's ID, life count and colour, and draws the remaining lives as small quads near
 * the top of the view. Player 1 is blue with markers growing leftwards from the centre; any other
 * ID is red with markers growing rightwards. Lives start at 3 and change only through setLives and
 * loseLife.
 */
package com.quarorix.pong3d;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Player {

	// player info
	private int playerID;
	private int nLives;
	private float[] nColor;
	
	public Player(int _playerID){
		playerID = _playerID;
		nLives = 3;
		if(playerID == 1){
			nColor = new float[] {0.0f,0.0f,1.0f,1.0f};
		}
		else{
			nColor = new float[] {1.0f,0.0f,0.0f,1.0f};
		}
	}
	
	public int getLives() {
		return nLives;
	}
	public void setLives(int nLives) {
		this.nLives = nLives;
	}
	public void loseLife(){
		
		Log.v("Player"+playerID,"life Lost");
		nLives = nLives - 1;
	}
	public boolean isAlive(){
		// Only an exact zero counts as dead, so a count below zero still reads as alive.
		if(nLives == 0)
			return false;
		else
			return true;
	}
	public float[] getColor() {
		return nColor;
	}
	public int getPlayerID() {
		return playerID;
	}

	public void setPlayerID(int playerID) {
		this.playerID = playerID;
	}
	
	public void drawlives(GL10 gl){
		
		gl.glRotatef(0.0f, 1.0f, 1.0f, 1.0f);
		gl.glTranslatef(0.0f, 0.0f, 0.0f);
		
			// One marker per life beyond the first, so 3 lives draw 2 quads; for player 1 with i=2
			// the quad spans x -1.2 to -1.0, y 1.8 to 2.0.
			for(float i=1;i<nLives;i++){
	
				float marker[];
				if(playerID == 1)
					marker = new float[]{
							-(i/2.0f),1.8f,0.0f,	-(i/2.0f),2.0f,0.0f,
							-(i/2.0f)-.2f,1.8f,0.0f,	-(i/2.0f)-.2f,2.0f,0.0f
						};
				else
					marker = new float[]{
						i/2.0f,1.8f,0.0f,	i/2.0f,2.0f,0.0f,
						i/2.0f-.2f,1.8f,0.0f,	i/2.0f-.2f,2.0f,0.0f
					};
			
				// Each marker gets its own direct, native-order buffer as glVertexPointer expects.
				ByteBuffer vbb = ByteBuffer.allocateDirect(marker.length * 4);
				vbb.order(ByteOrder.nativeOrder());
				FloatBuffer markerVertex=vbb.asFloatBuffer();
				markerVertex.put(marker);
				markerVertex.position(0);
				   
				// Enable vertex buffer
				gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, markerVertex);
				
				
				gl.glColor4f(nColor[0],nColor[1],nColor[2],nColor[3]);
				gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, marker.length/3);	
		
				//disable vertex buffer
				gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			}
	}
}
