package com.quarorix.pong3d;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Cube {
	// The 12 edges of the cube from -1 to 1 on each axis, two vertices each
	private FloatBuffer cubeVertex;
	private float colors[]={1.0f,1.0f,1.0f,1.0f};

	public Cube(){
		// Twelve edges of two vertices make 24 vertices of 3 floats at 4 bytes each, so 288 bytes
		// in the native order GL reads.
		ByteBuffer vbb = ByteBuffer.allocateDirect(24 * 3 * 4);
		vbb.order(ByteOrder.nativeOrder());
		cubeVertex=vbb.asFloatBuffer();

		// Along each axis a, one edge at each of the four corners of the other two axes
		for(int a = 0; a < 3; a++){
			for(int c = 0; c < 4; c++){
				for(int end = -1; end <= 1; end += 2){
					float p[] = new float[3];
					p[a] = end;
					// Bit 0 of c gives -1 or 1 here, and bit 1 gives it below, since c & 2 is 0 or
					// 2.
					p[(a + 1) % 3] = (c & 1) * 2 - 1;
					p[(a + 2) % 3] = (c & 2) - 1;
					cubeVertex.put(p);
				}
			}
		}
		// Rewind so GL reads from the first vertex.
		cubeVertex.position(0);
	}

	public void draw(GL10 gl){
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cubeVertex);

		gl.glColor4f(colors[0],colors[1],colors[2],colors[3]);
		gl.glDrawArrays(GL10.GL_LINES, 0, 24);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
