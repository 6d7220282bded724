/*
 * Checks that settings changed from the reader reach both the next opened text and a fresh start.
 * The test opens a chapter and picks the menu item of order 1 to reach DefaultValues. It ticks
 * invert, picks the second size, then pauses the screen so load runs. A new reader must show white
 * on black at 24sp, and Splash must bring back the same values from storage.
 */
package com.galtetix.midrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DefaultValuesTest {

	@Test
	public void settingsFromReaderApplyToNextTextAndAfterRestart() {
		Vars.invert = false;
		Vars.txtSize = Vars.small;
		TextViewer viewer = TextViewerTest.open("bera", 12, "בראשית");
		viewer.onOptionsItemSelected(TextViewerTest.item(viewer, 1));
		Intent next = shadowOf(viewer).getNextStartedActivity();
		assertEquals(DefaultValues.class.getName(), next.getComponent().getClassName());
		assertTrue(viewer.isFinishing());

		ActivityController<DefaultValues> settings = Robolectric.buildActivity(DefaultValues.class, next).setup();
		((CheckBoxPreference) settings.get().findPreference("invert")).setChecked(true);
		ListPreference size = (ListPreference) settings.get().findPreference("txtSize");
		// The second entry value is the one that load treats as large.
		size.setValue(size.getEntryValues()[1].toString());
		// pause runs DefaultValues.onPause, which copies the new choices into Vars.
		settings.pause().stop().destroy();

		TextViewer reader = TextViewerTest.open("shemc", 10, "בא");
		TextViewerTest.assertColours(reader, Color.WHITE, Color.BLACK);
		float large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, reader.getResources().getDisplayMetrics());
		assertEquals(large, ((TextView) reader.findViewById(R.id.res1)).getTextSize(), 0.01f);

		// Resetting Vars first shows that Splash reads the values back from the stored preferences
		// rather than keeping them in memory.
		Vars.invert = false;
		Vars.txtSize = Vars.small;
		Robolectric.setupActivity(Splash.class);
		assertTrue(Vars.invert);
		assertEquals(Vars.large, Vars.txtSize);
		// Vars fields are static, so they are restored here to let later tests start from the
		// defaults.
		Vars.invert = false;
		Vars.txtSize = Vars.small;
	}
}
