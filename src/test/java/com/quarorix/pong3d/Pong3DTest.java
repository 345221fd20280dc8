/*
 * Plays the game screen frame by frame through its renderer on a recording GL10, serving the ball
 * by hand and judging each bounce by the tone that plays: a beep is a paddle's contact and a nack
 * is a miss. A miss on a last life is checked by the screen that opens next.
 */
package com.quarorix.pong3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.ToneGenerator;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToneGenerator;

/** The game screen, played frame by frame through its renderer with a GL10 that records the draws. */
@RunWith(RobolectricTestRunner.class)
public class Pong3DTest {
	private final List<Integer> drawModes = new ArrayList<>();
	/**
	 * A dynamic proxy stands in for GL10: every call answers null, and glDrawArrays also records
	 * its mode, so a frame can be checked by which primitives it drew.
	 */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> {
				if (method.getName().equals("glDrawArrays"))
					drawModes.add((Integer) args[0]);
				return null;
			});
	private Pong3D activity;
	private MyGLSurfaceView view;
	private Game game;
	private Ball ball;

	@Before
	public void openGameScreen() throws Exception {
		activity = Robolectric.buildActivity(Pong3D.class).setup().get();
		view = (MyGLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		game = view.renderer.getGame();
		// Game keeps its ball private, so reflection reads it to serve the ball at a chosen
		// velocity.
		Field ballField = Game.class.getDeclaredField("ball");
		ballField.setAccessible(true);
		ball = (Ball) ballField.get(game);
		// The renderer is prepared by hand, creation first and then a 480 by 800 size, before any
		// frame is drawn.
		view.renderer.onSurfaceCreated(gl, null);
		view.renderer.onSurfaceChanged(gl, 480, 800);
	}

	private void keys(int... keyCodes) {
		for (int keyCode : keyCodes)
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	// Draws frames until the ball meets a wall, and answers the tone that played
	private int playUntilTone() {
		// Stops at the first recorded tone; the 100-frame cap fails a ball that never reaches a
		// wall instead of looping forever.
		for (int frame = 0; ShadowToneGenerator.getPlayedTones().isEmpty(); frame++) {
			assertTrue(frame < 100);
			view.renderer.onDrawFrame(gl);
		}
		return ShadowToneGenerator.getPlayedTones().get(0).type();
	}

	private String nextScreen() {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void frameDrawsCubePaddlesBallAndLivesAndEasesTheView() {
		view.renderer.newx = 50;
		view.renderer.onDrawFrame(gl);
		// Cube.draw is the only GL_LINES draw, and each Paddle.draw is one GL_TRIANGLE_STRIP.
		assertEquals(1, Collections.frequency(drawModes, GL10.GL_LINES));
		// six paddles and two markers for player 1's three lives
		assertEquals(8, Collections.frequency(drawModes, GL10.GL_TRIANGLE_STRIP));
		assertEquals(1, Collections.frequency(drawModes, GL10.GL_TRIANGLE_FAN));
		assertEquals(40, view.renderer.anglex, 0);
	}

	@Test
	public void ballMeetingAPaddleBouncesAndCostsNothing() {
		ball.velocity(0, 0.05f, 0);
		assertEquals(ToneGenerator.TONE_PROP_BEEP, playUntilTone());
		assertTrue(ball.getvy() < 0);
		assertEquals(3, game.player1.getLives());
		assertEquals(3, game.player2.getLives());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void ballOutrunningAPaddleCostsItsOwnerALifeAndIsServedAgain() {
		// paddle 6 follows the ball, but slower than the ball crosses the wall
		ball.velocity(0.06f, 0.08f, 0);
		// Paddle.updatePaddle gains at most FOLLOW_STEP 0.03 on x per frame against the ball's
		// 0.06, so the gap on x widens each frame until checkxyz calls it a miss.
		assertEquals(ToneGenerator.TONE_PROP_NACK, playUntilTone());
		assertEquals(3, game.player1.getLives());
		assertEquals(2, game.player2.getLives());
		assertEquals(0, ball.getY(), 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void keysKeepThePaddleOnItsWall() {
		// Paddle.move clamps the centre to between HALF - 1 and 1 - HALF, that is -0.8 to 0.8, so
		// presses past the edge leave the whole paddle on the wall where the ball can still meet
		// it.
		for (int i = 0; i < 20; i++)
			keys(KeyEvent.KEYCODE_DPAD_LEFT);
		ball.velocity(-0.04f, -0.05f, 0);
		assertEquals(ToneGenerator.TONE_PROP_BEEP, playUntilTone());
	}

	@Test
	public void yLetsPaddle1FollowTheBall() {
		// With following switched on, the paddle that the presses moved aside is drawn back toward
		// the ball before the ball reaches the wall.
		keys(KeyEvent.KEYCODE_Y, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT);
		ball.velocity(0, -0.05f, 0);
		assertEquals(ToneGenerator.TONE_PROP_BEEP, playUntilTone());
	}

	@Test
	public void player1LosingTheLastLifeOpensLoser() {
		game.player1.setLives(1);
		keys(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT);
		ball.velocity(0, -0.05f, 0);
		playUntilTone();
		assertEquals(Loser.class.getName(), nextScreen());
	}

	@Test
	public void player2LosingTheLastLifeOpensWinner() {
		game.player2.setLives(1);
		// T stops paddle 6 following the ball, D moves it off the ball's path
		keys(KeyEvent.KEYCODE_T, KeyEvent.KEYCODE_D, KeyEvent.KEYCODE_D, KeyEvent.KEYCODE_D);
		ball.velocity(0, 0.05f, 0);
		assertEquals(ToneGenerator.TONE_PROP_NACK, playUntilTone());
		assertEquals(Winner.class.getName(), nextScreen());
	}

	@Test
	public void newGameGivesBothPlayersThreeLives() {
		game.player1.setLives(1);
		game.player2.setLives(2);
		game.newGame();
		assertEquals(3, game.player1.getLives());
		assertEquals(3, game.player2.getLives());
	}
}
