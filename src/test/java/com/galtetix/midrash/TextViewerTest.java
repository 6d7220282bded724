/*
 * Drives TextViewer through its public entry points. open fills Vars as the main list would and
 * builds the activity, and the helpers read the text view res1 and its colours. The tests check
 * that a chapter's text and title appear in the colours Vars.invert picks. They also check that
 * the arrow buttons move between chapters and stop at both ends, that back finishes, and that the
 * menu item of order 0 shows the about dialog.
 */
package com.galtetix.midrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TextViewerTest {

	// Sets Vars as the main list does when a part is chosen, then opens the reader.
	static TextViewer open(String book, int chapters, String title) {
		Vars.book = book;
		Vars.bookchapter = chapters;
		Vars.chapCount = 1;
		Vars.PartTitle = title;
		return Robolectric.setupActivity(TextViewer.class);
	}

	static String text(TextViewer viewer) {
		return ((TextView) viewer.findViewById(R.id.res1)).getText().toString();
	}

	/**
	 * The background is read as a ColorDrawable, so this fails with a cast error if TextViewer
	 * sets any other kind of background.
	 */
	static void assertColours(TextViewer viewer, int text, int background) {
		TextView res1 = (TextView) viewer.findViewById(R.id.res1);
		assertEquals(text, res1.getCurrentTextColor());
		assertEquals(background, ((ColorDrawable) res1.getBackground()).getColor());
	}

	@Test
	public void chapterOpensWithTitleInChosenColours() {
		Vars.invert = false;
		TextViewer viewer = open("shemc", 10, "בא");
		// Text tagged shemc1 shows that chapter 1 of the chosen part was loaded.
		assertTrue(text(viewer).contains("shemc1 א\n"));
		assertTrue(text(viewer).contains("shemc1 ב\n"));
		assertEquals("בא", ((TextView) viewer.findViewById(R.id.tit1)).getText().toString());
		assertColours(viewer, Color.BLACK, Color.WHITE);

		// open builds a new activity, so the new invert value is read when it is created.
		Vars.invert = true;
		assertColours(open("shemc", 10, "בא"), Color.WHITE, Color.BLACK);
		// Vars is static and shared with the other tests, so it is reset here.
		Vars.invert = false;
	}

	@Test
	public void leftAndRightWalkChaptersAndStopAtBothEndsBackFinishes() {
		TextViewer viewer = open("berk", 2, "ויגש");
		// right steps down toward chapter 1; at chapter 1 it leaves chapCount and the text
		// unchanged.
		viewer.findViewById(R.id.right).performClick();
		assertEquals(Integer.valueOf(1), Vars.chapCount);
		assertTrue(text(viewer).contains("berk1 א"));

		viewer.findViewById(R.id.left).performClick();
		assertTrue(text(viewer).contains("berk2 א"));
		// With 2 chapters, chapter 2 is the upper end, so pressing left here changes nothing.
		viewer.findViewById(R.id.left).performClick();
		assertEquals(Integer.valueOf(2), Vars.chapCount);
		assertTrue(text(viewer).contains("berk2 א"));

		// From the upper end, right steps back down, here from 2 to 1.
		viewer.findViewById(R.id.right).performClick();
		assertTrue(text(viewer).contains("berk1 א"));

		viewer.findViewById(R.id.back).performClick();
		assertTrue(viewer.isFinishing());
	}

	// The menu item of the given order, as TextViewer inflates it.
	static MenuItem item(TextViewer viewer, int order) {
		// Inflating into a RoboMenu gives the real menu items without showing a menu. Matching on
		// order keeps the lookup independent of item ids and positions.
		Menu menu = new RoboMenu(viewer);
		viewer.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getOrder() == order) {
				return menu.getItem(i);
			}
		}
		throw new AssertionError("no menu item of order " + order);
	}

	@Test
	public void menuOrderZeroShowsAbout() {
		TextViewer viewer = open("bera", 12, "בראשית");
		viewer.onOptionsItemSelected(item(viewer, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(Vars.Titl1, Shadows.shadowOf(dialog).getTitle().toString());
		assertEquals(viewer.getString(R.string.about), Shadows.shadowOf(dialog).getMessage().toString());
	}
}
