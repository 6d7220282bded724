/*
 * Shows a splash screen with the app name and about text, sized from Vars.txtSize, then after a
 * fixed delay opens the Midrash activity and closes itself.
 */
package com.galtetix.midrash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class Splash extends Activity
{

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		DefaultValues.load(this);
		setContentView(R.layout.splashscreen);

		BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		TextView txtTitle0 = findViewById(R.id.tit0);
		// The title is drawn at twice the base text size used for the about line.
		txtTitle0.setTextSize(Vars.txtSize * 2);
		txtTitle0.setText(R.string.app_name);
		TextView txtTitle1 = findViewById(R.id.tit1);
		txtTitle1.setTextSize(Vars.txtSize);
		txtTitle1.setText(R.string.about1);

		// The Handler posts to the main thread's looper, so the switch runs there after the delay
		// in milliseconds.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{

				// Create an Intent that will start the main activity.
				Intent mainIntent = new Intent(Splash.this, Midrash.class);
				Splash.this.startActivity(mainIntent);
				// Finishing removes the splash from the back stack, so Back from Midrash does not
				// return here.
				Splash.this.finish();
			}
		}, Vars.SPLASH_DISPLAY_LENGHT);

	}
}
