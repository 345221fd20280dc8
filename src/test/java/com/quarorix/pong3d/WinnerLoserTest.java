/*
 * Opens the win and lose screens in turn and taps each once. It checks that the tap closes the
 * screen and starts the menu exactly once, and that the two screens show differently coloured
 * shapes.
 */
package com.quarorix.pong3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WinnerLoserTest {

	// Opens the screen, taps it once (press, move, release) and answers the colour of the shape it
	// showed
	private int touchClosesAndOpensMenu(Class<? extends Winner> screen) {
		Winner activity = Robolectric.buildActivity(screen).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 12, 10, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 12, 10, 0));
		assertTrue(activity.isFinishing());
		assertEquals(MenuActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity takes the intent off the queue, so a null here proves the three
		// events of one tap started only one menu.
		assertNull(shadowOf(activity).getNextStartedActivity());
		return ((ColorDrawable) layout.getChildAt(0).getBackground()).getColor();
	}

	@Test
	public void winnerAndLoserShowTheirOwnShapeAndReturnToTheMenu() {
		// Different colours show that Loser displays the lose layout rather than Winner's screen.
		assertNotEquals(touchClosesAndOpensMenu(Winner.class), touchClosesAndOpensMenu(Loser.class));
	}
}
