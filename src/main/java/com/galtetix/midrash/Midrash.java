/*
 * Lists the parts by title and, when one is picked, fills Vars with that part's raw-resource
 * prefix, its chapter count, its title and chapter 1, then opens TextViewer. The link from title
 * to resources rests on counting. onCreate groups the fields of R.raw by their names without
 * trailing digits. It then walks each book's parts a, b, c, and so on, so that parts lines up
 * index for index with Vars.DATA.
 */
package com.galtetix.midrash;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Vector;

public class Midrash extends ListActivity {

	// R.raw prefixes of the books, in book order.
	private static final String[] BOOKS = {"ber", "shem", "vay", "bam", "dev"};

	// R.raw prefix of each part, in the order of Vars.DATA.
	private Vector<String> parts = new Vector<String>();

	// Chapter count of each R.raw prefix, as R.raw holds them: prefix1, prefix2, ...
	private HashMap<String, Integer> chapters = new HashMap<String, Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Vars.DATA = new String[] {
			"בראשית", "נח", "לך לך", "וירא", "חיי שרה", "תולדות", "ויצא", "וישלח", "וישב", "מקץ", "ויגש", "ויחי",
			"שמות", "וארא", "בא", "בשלח", "יתרו", "משפטים", "תרומה", "תצוה", "כי תשא", "ויקהל", "פקודי",
			"ויקרא", "צו", "שמיני", "תזריע", "מצורע", "אחרי מות", "קדושים", "אמור", "בהר", "בחוקותי",
			"במדבר", "נשא", "בהעלותך", "שלח", "קרח", "חקת", "בלק", "פינחס", "מטות", "מסעי",
			"דברים", "ואתחנן", "עקב", "ראה", "שופטים", "כי תצא", "כי תבוא", "נצבים", "וילך", "האזינו", "וזאת הברכה"};
		for (Field field : R.raw.class.getDeclaredFields()) {
			// Only trailing digits are stripped, so bera12 counts toward bera; a name with no
			// trailing digits becomes its own prefix with a count of 1.
			String prefix = field.getName().replaceAll("\\d+$", "");
			chapters.put(prefix, chapters.containsKey(prefix) ? chapters.get(prefix) + 1 : 1);
		}
		for (String book : BOOKS) {
			// The walk stops at the first missing letter, so a book's parts must be lettered from
			// a with no gap, or every later part shifts against its title.
			for (char part = 'a'; chapters.containsKey(book + part); part++) {
				parts.add(book + part);
			}
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Vars.DATA));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// position indexes both parts and Vars.DATA, which is why the two orders must match.
		Vars.book = parts.get(position);
		Vars.bookchapter = chapters.get(Vars.book);
		Vars.chapCount = 1;
		Vars.PartTitle = Vars.DATA[position];
		startActivity(new Intent(this, TextViewer.class));
	}
}
