/*
 * Checks that Splash shows the app name and the about text, then, once its delay has passed,
 * starts Midrash and finishes itself.
 */
package com.galtetix.midrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void showsNameAndAboutThenHandsOverToMidrash() {
		Splash splash = Robolectric.setupActivity(Splash.class);
		assertEquals(splash.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.tit0)).getText().toString());
		assertEquals(splash.getString(R.string.about1), ((TextView) splash.findViewById(R.id.tit1)).getText().toString());

		// Moving the main looper 2.5 seconds forward fires the delayed hand-over. The test depends
		// on the splash delay being no longer than that.
		ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Midrash.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
