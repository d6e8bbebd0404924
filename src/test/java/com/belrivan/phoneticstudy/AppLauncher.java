package com.belrivan.phoneticstudy;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, which stands in for the phone, and prints what the home screen
 * shows. Run with: mvn -q test -Dtest=AppLauncher (surefire's default run skips this class).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() {
		// setup() runs create, start and resume, so both grids have their adapters.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		print(home, "Vowels", R.id.yuanyin_gridview);
		print(home, "Consonants", R.id.fuyin_gridview);
	}

	private static void print(MainActivity home, String title, int gridId) {
		GridView grid = home.findViewById(gridId);
		StringBuilder line = new StringBuilder(title + ":");
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// A null convertView builds a fresh cell per position, so every item prints whether or
			// not the grid laid it out.
			line.append(' ').append(((TextView) grid.getAdapter().getView(i, null, grid)).getText());
		}
		System.out.println(line);
	}
}
