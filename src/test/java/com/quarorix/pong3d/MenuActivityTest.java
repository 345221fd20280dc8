/*
 * Checks the launcher's menu screen by touching it at fractions of the display size. Touches
 * outside the two buttons do nothing. A touch on Start opens the game screen while the menu stays
 * open, and a touch on Quit finishes the menu.
 */
package com.quarorix.pong3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Display;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	private void touch(MenuActivity menu, double fx, double fy) {
		Display display = menu.getWindowManager().getDefaultDisplay();
		// Only a press is sent, with no move or release, so these touches count only if the menu
		// reacts to ACTION_DOWN.
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				(float) (fx * display.getWidth()), (float) (fy * display.getHeight()), 0));
	}

	@Test
	public void launcherMenuStartsTheGameAndQuits() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zenrelor.lo3abkora2016");
		// The launch intent must name MenuActivity, so the test starts from the same entry the
		// launcher uses.
		assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();

		// Above Start, between Start and Quit, and left of Start: nothing happens
		touch(menu, 0.6, 0.4);
		touch(menu, 0.6, 0.65);
		touch(menu, 0.3, 0.56);
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());

		touch(menu, 0.6, 0.56);
		assertEquals(Pong3D.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertFalse(menu.isFinishing());

		touch(menu, 0.6, 0.72);
		assertTrue(menu.isFinishing());
	}
}
