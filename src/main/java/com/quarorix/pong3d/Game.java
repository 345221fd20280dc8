package com.quarorix.pong3d;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

public class Game {
	// The game world
	private Cube cube;

	// the game objects
	private Ball ball;
	public Paddle paddle_1;
	public Paddle paddle_2;
	public Paddle paddle_3;
	public Paddle paddle_4;
	public Paddle paddle_5;
	public Paddle paddle_6;
	public Player player1;
	public Player player2;
	
	// Context to start intents
	private Context cxt;
			
	// positions of the ball
	float bx;
	float by;
	float bz;
	
	public Game(Context _c){
		// set Context to start intents
		cxt = _c;
		
		// create cube
		cube = new Cube();
		
		// Setup paddles
		paddle_1 = new Paddle(0.0f,-1.0f,0.0f, 0, 0);
		paddle_2 = new Paddle(0.0f,0.0f,1.0f, 2, 1);
		paddle_3 = new Paddle(1.0f,0.0f,0.0f, 1, 1);
		paddle_4 = new Paddle(-1.0f,0.0f,0.0f, 1, 1);
		paddle_5 = new Paddle(0.0f,0.0f,-1.0f, 2, 1);
		paddle_6 = new Paddle(0.0f,1.0f,0.0f, 0, 1);
		
		// setup players
		player1 = new Player(1);
		player2 = new Player(2);
		
		// Player 1 owns paddles 1, 3 and 5; player 2 owns 2, 4 and 6.
		paddle_1.setPlayer(player1);
		paddle_3.setPlayer(player1);
		paddle_5.setPlayer(player1);
		
		paddle_2.setPlayer(player2);
		paddle_4.setPlayer(player2);
		paddle_6.setPlayer(player2);
		
		// setup ball for serving
		ball = new Ball(0.0f, 0.0f, 0.0f);

	}
	void updateGame(){
		// get ball x, y position
		 float bx = ball.getX();
		 float by = ball.getY();
		 float bz = ball.getZ();

		 // update the paddles
		if(paddle_1.getPaddle_state() == 1){
			paddle_1.updatePaddle(bx,by,bz);
		}
		if(paddle_2.getPaddle_state() == 1){
			paddle_2.updatePaddle(bx,by,bz);
		}
		if(paddle_3.getPaddle_state() == 1){
			paddle_3.updatePaddle(bx,by,bz);
		}
		if(paddle_4.getPaddle_state() == 1){
			paddle_4.updatePaddle(bx,by,bz);
		}
		if(paddle_5.getPaddle_state() == 1){
			paddle_5.updatePaddle(bx,by,bz);
		}
		if(paddle_6.getPaddle_state() == 1){
			paddle_6.updatePaddle(bx,by,bz);
		}
		
		// update the ball and check for collision
		int wall = ball.updateBall();
		
		//if there was a collision check if it was a GAME OVER
		if(wall != -1){
			// False here means neither paddle on the struck axis reported contact; the ball is
			// then re-served while both players have lives, otherwise the survivor goes to
			// endgame.
			if(!ballInPlay(ball.getX(), ball.getY(), ball.getZ(), wall)){
				// check if someone has lost
				if(player1.isAlive() && player2.isAlive()){
					restart();
				}
				else{
					if(player1.isAlive()){
						endgame(player1);
					}
					if(player2.isAlive()){
						endgame(player2);
					}
				}			
			}
		}
	}

	void drawGame(GL10 gl){
		// draw the cube
		cube.draw(gl);
		
		// Draw the paddles
		paddle_1.draw(gl);
		paddle_2.draw(gl);
		paddle_3.draw(gl);
		paddle_4.draw(gl);
		paddle_5.draw(gl);
		paddle_6.draw(gl);
		
		ball.draw(gl);
	}

	private boolean ballInPlay(float _x, float _y, float _z, int wall){
		boolean inPlay = false;
		float _r = ball.getRadius();
		
		// Cases follow Ball.updateBall's codes. The caller filters -1, so that case is not reached
		// from updateGame.
		switch(wall){
		
		
			// Collision along y axis
			case 0:
				if(paddle_1.checkxyz(_x, _y, _z, _r) == true)
					inPlay = true;
				else if(paddle_6.checkxyz(_x, _y, _z, _r) == true)
					inPlay = true;
			break;
			
			// Collision along x axis
			case 1:
				if(paddle_3.checkxyz(_x, _y, _z, _r) == true)
					inPlay = true;
				else if(paddle_4.checkxyz(_x, _y, _z, _r) == true)
					inPlay = true;
				
			break;
			
			// Collision along z axis
			case 2:
				if(paddle_2.checkxyz(_x, _y, _z, _r) == true)
					inPlay = true;
				else if(paddle_5.checkxyz(_x, _y, _z, _r) == true)
					inPlay = true;
			break;
			
			// If there is no collision
			case -1:
				inPlay = true;	
				break;	
		}
		// Sound 1 plays on paddle contact, sound 2 on a miss.
		if(inPlay)
			SoundManager.playSound(1);
		else
			SoundManager.playSound(2);
		return inPlay;
	}
	
	// restart the ball after a score
	public void restart(){
		// reset the ball
		ball.reset();
		ball.serveBall();
	}
	
	// End the game and send the player to the correct screen
	public void endgame(Player winner){
		Intent i;
		// Compared by reference, so only the player1 instance opens the Winner screen.
		if(winner == player1){
			Log.v("Game Over","Win");
			i = new Intent(cxt,Winner.class);
		}
		else{
			Log.v("Game Over","Lose");
			i = new Intent(cxt,Loser.class);			
		}
		cxt.startActivity(i); 					
	}

	public void newGame(){
		restart();
		// Same starting count as the Player constructor.
		player1.setLives(3);
		player2.setLives(3);
	}
}
