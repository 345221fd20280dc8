package com.quarorix.pong3d;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Paddle {
	// Half the side of the square paddle
	private static final float HALF = 0.2f;
	// How far a key moves the paddle, and how far it follows the ball in one frame
	private static final float KEY_STEP = 0.1f;
	private static final float FOLLOW_STEP = 0.03f;

	// Centre on its wall as x, y, z
	private float pos[];
	// Index in pos of the wall's normal, and of the wall's two axes
	private int w;
	private int u;
	private int v;
	// 1 follows the ball, 0 waits for the keys
	private int paddle_state;
	private Player player;
	private FloatBuffer paddleVertex;

	public Paddle(float _x, float _y, float _z, int axis, int state){
		pos = new float[]{_x, _y, _z};
		// axis is Ball.updateBall's wall code: 0 y, 1 x, 2 z. The y walls move along x and z.
		w = axis == 0 ? 1 : axis == 1 ? 0 : 2;
		// u and v are the two axes other than w: w 0 gives z and y, 1 gives x and z, 2 gives x and
		// y.
		u = w == 0 ? 2 : 0;
		v = w == 1 ? 2 : 1;
		paddle_state = state;

		// Four corners of 3 floats at 4 bytes each, so 48 bytes.
		ByteBuffer vbb = ByteBuffer.allocateDirect(12 * 4);
		vbb.order(ByteOrder.nativeOrder());
		paddleVertex=vbb.asFloatBuffer();
	}

	public void setPlayer(Player player) {
		this.player = player;
	}
	public int getPaddle_state() {
		return paddle_state;
	}
	public void setPaddle_state(int paddle_state) {
		this.paddle_state = paddle_state;
	}

	// Move along axis i, keeping the whole paddle on its wall
	private void move(int i, float d){
		// With HALF 0.2 the centre stays within -0.8 to 0.8, so the edges never pass the cube's
		// ±1.
		pos[i] = Math.max(HALF - 1, Math.min(1 - HALF, pos[i] + d));
	}

	// Follow the ball, at most FOLLOW_STEP on each axis per frame
	public void updatePaddle(float bx, float by, float bz){
		float b[] = {bx, by, bz};
		// The step toward the ball is clamped to ±0.03, so a ball 0.5 away still moves the paddle
		// only 0.03.
		move(u, Math.max(-FOLLOW_STEP, Math.min(FOLLOW_STEP, b[u] - pos[u])));
		move(v, Math.max(-FOLLOW_STEP, Math.min(FOLLOW_STEP, b[v] - pos[v])));
	}

	public void moveleft(){
		move(u, -KEY_STEP);
	}
	public void moveright(){
		move(u, KEY_STEP);
	}
	// Up is away from the viewer: -z on the y walls, +y on the others
	public void moveup(){
		move(v, w == 1 ? -KEY_STEP : KEY_STEP);
	}
	public void movedown(){
		move(v, w == 1 ? KEY_STEP : -KEY_STEP);
	}

	/**
	 * The ball of radius r has struck a wall of this paddle's axis. At the opposite wall this
	 * answers false and takes nothing; at its own wall it is contact when the ball is within the
	 * paddle, else a miss that costs the owner a life.
	 */
	public boolean checkxyz(float _x, float _y, float _z, float _r){
		float b[] = {_x, _y, _z};
		// Signs that differ, or a zero, mean the ball is at the other wall of this axis.
		if(b[w] * pos[w] <= 0)
			return false;
		// The radius widens the hit square: with r 0.1 the ball counts within 0.3 of the centre on
		// each axis.
		if(Math.abs(b[u] - pos[u]) <= HALF + _r && Math.abs(b[v] - pos[v]) <= HALF + _r)
			return true;
		// setPlayer must come before a miss or a draw, or player is null here.
		player.loseLife();
		return false;
	}

	// A solid square on its wall, in the owner's colour
	public void draw(GL10 gl){
		for(int i = 0; i < 4; i++){
			// Work on a copy so pos itself is not shifted.
			float corner[] = pos.clone();
			// The corners go (-,-), (-,+), (+,-), (+,+), the zigzag order a triangle strip needs
			// to fill a square.
			corner[u] += i < 2 ? -HALF : HALF;
			corner[v] += i % 2 == 0 ? -HALF : HALF;
			paddleVertex.put(corner);
		}
		// The four puts fill all 12 floats. Rewinding lets GL read them and the next draw
		// overwrite them from the start.
		paddleVertex.position(0);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, paddleVertex);

		float color[] = player.getColor();
		gl.glColor4f(color[0],color[1],color[2],color[3]);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
