/*
 * Checks through Robolectric that the home screen's two grids show MainActivity's vowel and
 * consonant tables cell by cell. It also checks that tapping a cell starts PhoneticStudyActivity
 * with the grid's type (0 for vowels, 1 for consonants) and the tapped position as extras. JUnit
 * builds a new instance for each test method, so each test gets a freshly set-up activity.
 */
package com.belrivan.phoneticstudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void homeScreenListsVowelsAndConsonantsInTableOrder() {
		// The first and last cells are pinned as literals, so a reordered or shortened table fails
		// even though the loop below compares against that same table.
		assertCells(R.id.yuanyin_gridview, MainActivity.yuanYinTbl, 20, "[i:]", "[\u028a\u0259]");
		assertCells(R.id.fuyin_gridview, MainActivity.fuYinTbl, 28, "[p]", "[j]");
	}

	@Test
	public void tappingACellOpensTheStudyScreenOnItsRow() {
		assertTapOpens(R.id.yuanyin_gridview, 3, 0);
		assertTapOpens(R.id.fuyin_gridview, 27, 1);
	}

	private void assertCells(int gridId, Phonetic[] table, int count, String first, String last) {
		GridView grid = activity.findViewById(gridId);
		ListAdapter adapter = grid.getAdapter();
		assertEquals(count, adapter.getCount());
		assertEquals(first, cellText(grid, 0));
		assertEquals(last, cellText(grid, count - 1));
		for (int i = 0; i < count; i++) {
			assertEquals(table[i].getPhoneticContent(), cellText(grid, i));
		}
	}

	private static String cellText(GridView grid, int position) {
		// A null convertView makes the adapter build a new cell, so the text comes from getView
		// itself and not from a recycled view.
		return ((TextView) grid.getAdapter().getView(position, null, grid)).getText().toString();
	}

	private void assertTapOpens(int gridId, int position, int type) {
		GridView grid = activity.findViewById(gridId);
		// The id passed equals the position, matching the adapter's getItemId.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PhoneticStudyActivity.class.getName(), intent.getComponent().getClassName());
		// A -1 default makes a missing extra fail as a mismatch rather than pass as 0.
		assertEquals(type, intent.getIntExtra("type", -1));
		assertEquals(position, intent.getIntExtra("position", -1));
	}
}
