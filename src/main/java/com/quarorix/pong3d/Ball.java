package com.quarorix.pong3d;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Ball {
	/**
	 * Static, so every Ball shares one vertex buffer and each constructor replaces it.
	 */
	private static FloatBuffer sphereVertex;
	float mVertices[];
	static float sphere_parms[] = new float[3]; 
	public float mRadius = 0.06f;
	double mStep =25;
	private static double DEG=Math.PI/180.0d;
	int mPoints;
	
	// Ball colors
	private float colors[]={1.0f,1.0f,1.0f,1.0f};
	
	// Ball position
	private	float X; 
	private	float Y; 
	private	float Z; 
	
	// ball velocity
	private float vx = 0.0f;
	private float vy = 0.0f;
	private float vz = 0.0f;
	
	public Ball(float _x, float _y, float _z){
			X=_x;
			Y=_y;
			Z=_z;
		// Initialize the ball
		serveBall();
		
		// will need to dynamically set size later
		ByteBuffer vbb = ByteBuffer.allocateDirect(40000);
		vbb.order(ByteOrder.nativeOrder());
		sphereVertex=vbb.asFloatBuffer();
		
		// Build the ball
		mPoints=build();
		
	}

	public float getRadius(){
		return mRadius;
	}
	public void velocity(float _vx, float _vy, float _vz){
		vx = _vx;
		vy = _vy;
		vz = _vz;
	}
	
	// Throw the ball in a random direction
	public void serveBall(){
		// Reset variables
		X = 0;
		Y = 0;
		Z = 0;
		// Wait one second
		try {
            // Pauses the calling thread for one second before launch; an interrupt only cuts the
            // wait short.
            Thread.sleep(1000);
        }   
        catch(InterruptedException e) {
            /* do nothing */
        }
        // then launch the ball in a random direction
		vx = (float) ((Math.random() - 0.5)/6.25);
		vy = (float) ((Math.random() - 0.5)/6.25);
		vz = (float) ((Math.random() - 0.5)/6.25);
	}
	
	// update the ball position and check for collision
	public int updateBall(){
		// Codes: -1 no wall, 1 x, 0 y, 2 z. If several axes hit in one step, the later check wins
		// (z over y over x).
		int Wall = -1;
		
		X = X + vx;
		Y = Y + vy;
		Z = Z + vz;
		
		//Check for collision in the x direction
		if(X + mRadius >= 1.0 || X - mRadius <= -1.0){
			vx = (float) (vx*-1.0);
			Wall = 1;
		}
		
		//Check for collision in the y direction
		if(Y + mRadius >= 1.0 || Y - mRadius <= -1.0){
			vy = (float) (vy*-1.0);
			Wall = 0;
		}
		
		//Check for collision in the z direction
		if(Z + mRadius >= 1.0 || Z - mRadius <= -1.0){
			vz = (float) (vz*-1.0);
			Wall = 2;
		}
			
		return Wall;
	}
	
	// Draw the ball
	public void draw(GL10 gl)
	{
		// Rebuild the ball
		mPoints = build();
		
		// specify polygon winding routine for front facing                            
		gl.glFrontFace(GL10.GL_CW);
		   
		// Enable vertex buffer
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, sphereVertex);
		
		
		gl.glColor4f(colors[0],colors[1],colors[2],colors[3]);
		gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, mPoints);	
		
		//disable vertex buffer
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
	
	
	/**
	 * With mStep 25, phi runs -180..170 degrees (15 values) and theta 0..175 (8 values): 120
	 * points, 360 floats, 1440 bytes of the 40000 allocated.
	 */
	private int build()
	{
	double phi, theta, delta;
	int    n;

	float x1, y1, z1;

	delta = mStep * DEG;
	n=0;

	for ( phi = -Math.PI ; phi <= Math.PI; phi += delta )
	{
		for ( theta = 0 ; theta <= Math.PI ; theta += delta )
		{
			x1 = (float) (mRadius * Math.sin(phi) * Math.cos(theta)) + X;
			y1 = (float) (mRadius * Math.sin(phi) * Math.sin(theta)) + Y;
			z1 = (float) (mRadius * Math.cos(phi)) + Z;
			
			sphereVertex.put(x1);
			sphereVertex.put(y1);
			sphereVertex.put(z1);
			n++;
		}
	}
	// Rewind so the next build overwrites from the start and glVertexPointer reads from the first
	// vertex.
	sphereVertex.position(0);
	return n;
	}
	
	public void reset(){
		X = 0;
		Y = 0;
		Z = 0;
		vx = 0;
		vy = 0;
		vz = 0;	
	}

	public float getvx() {
		return vx;
	}
	public float getvy() {
		return vy;
	}
	public float getvz() {
		return vz;
	}
	public float getX() {
		return X;
	}
	public float getY() {
		return Y;
	}
	public float getZ() {
		return Z;
	}
}
