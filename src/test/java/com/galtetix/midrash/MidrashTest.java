/*
 * Checks that the main list holds all 54 titles, and that picking one sets Vars for its first
 * chapter and opens TextViewer.
 */
package com.galtetix.midrash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MidrashTest {

	@Test
	public void choosingAPartOpensItsFirstChapter() {
		// Starting from chapter 3 shows that the click resets chapCount to 1.
		Vars.chapCount = 3;
		Midrash midrash = Robolectric.setupActivity(Midrash.class);
		assertEquals(54, midrash.getListAdapter().getCount());

		// The last part, so every book's parts before it must line up with their titles.
		midrash.getListView().performItemClick(null, 53, 53);
		Intent next = shadowOf(midrash).getNextStartedActivity();
		assertEquals(TextViewer.class.getName(), next.getComponent().getClassName());
		assertEquals("devk", Vars.book);
		// Five is the number of devk resources that Midrash counted in R.raw.
		assertEquals(Integer.valueOf(5), Vars.bookchapter);
		assertEquals(Integer.valueOf(1), Vars.chapCount);
		assertEquals("וזאת הברכה", Vars.PartTitle);
	}
}
