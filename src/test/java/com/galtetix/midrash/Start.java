/*
 * Runs the launch path as a launcher would. It resolves the launcher intent and shows that
 * activity, then moves the main looper past the splash delay and shows whichever activity the
 * splash started. show builds each activity from the class named in its intent, draws the whole
 * window into a bitmap and saves it.
 */
package com.galtetix.midrash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a launcher does, with Robolectric as its host: the README's start command runs
 * it (the plain test run leaves it out). It writes a PNG of each screen shown under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "splash");
		// Uses the same constant the splash waits on, so the hand-over has fired before the
		// started activity is read; with a shorter wait there would be nothing to show.
		ShadowLooper.idleMainLooper(Vars.SPLASH_DISPLAY_LENGHT, TimeUnit.MILLISECONDS);
		show(shadowOf(splash).getNextStartedActivity(), "main");
	}

	private static Activity show(Intent intent, String name) throws ClassNotFoundException, IOException {
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		View screen = activity.getWindow().getDecorView();
		// setup has already laid the window out, so the decor view has a real width and height;
		// createBitmap rejects a size of zero.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so target must exist there.
		// try-with-resources closes the file even if writing throws.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("In front: " + activity.getClass().getName() + " (target/" + name + ".png)");
		return activity;
	}
}
