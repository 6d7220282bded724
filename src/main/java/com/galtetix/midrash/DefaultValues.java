/*
 * Shows the settings from R.xml.default_values and, whenever the screen pauses, copies the stored
 * choices into the static fields of Vars, so a change is in force before the next screen reads
 * Vars.
 */
package com.galtetix.midrash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class DefaultValues extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.default_values);
	}

	@Override
	protected void onPause() {
		super.onPause();
		load(this);
	}

	// Reads the saved choices into Vars, where Splash and TextViewer read them.
	static void load(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String[] sizes = context.getResources().getStringArray(R.array.ListItems1);
		Vars.invert = prefs.getBoolean("invert", false);
		// The stored txtSize counts as large only when it equals the second entry of ListItems1.
		// Anything else gives small, including no stored value, which falls back to the first
		// entry.
		Vars.txtSize = sizes[1].equals(prefs.getString("txtSize", sizes[0])) ? Vars.large : Vars.small;
	}
}
