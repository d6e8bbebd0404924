/*
 * Drives the study screen through Robolectric, opening it each time from the intent a home-screen
 * tap sends. It then checks the shown text and the sound the MediaPlayer is on. It also checks the
 * word picture, how next and previous step through the table and stop at its ends, tapping word
 * regions, and the player's stop and release as the activity closes.
 */
package com.belrivan.phoneticstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PhoneticStudyActivityTest {

	private MediaPlayer player;
	private ActivityController<PhoneticStudyActivity> controller;
	private PhoneticStudyActivity activity;

	@Before
	public void tellSoundLengths() {
		// Every sound source is given a 1000 ms duration and no preparation delay, so the shadow
		// player can prepare it at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Keeps the most recently created MediaPlayer, which every sound assertion reads.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
	}

	@Test
	public void studyScreenShowsTheTappedRow() {
		open(R.id.yuanyin_gridview, 2);
		assertEquals("[\u0254:] Tip: long aw, lips rounded, as in door", text());
		assertPlaying(R.raw.snd0301);
		MyImageView picture = activity.findViewById(R.id.word_study);
		// The picture is expected at 275 by 68 px, and the tap x positions below are in these
		// pixels.
		assertEquals(275, picture.getDrawable().getIntrinsicWidth());
		assertEquals(68, picture.getDrawable().getIntrinsicHeight());
		assertEquals(275, picture.invBitmap.getWidth());
	}

	@Test
	public void nextAndPreviousStepThroughTheTableAndStopAtItsEnds() {
		open(R.id.yuanyin_gridview, 0);
		assertFalse(activity.findViewById(R.id.previewBtn).isEnabled());
		activity.findViewById(R.id.nextBtn).performClick();
		assertTrue(text().startsWith("[\u0259:] "));
		assertPlaying(R.raw.snd0201);
		activity.findViewById(R.id.previewBtn).performClick();
		assertTrue(text().startsWith("[i:] "));
		assertPlaying(R.raw.snd0101);
		assertFalse(activity.findViewById(R.id.previewBtn).isEnabled());

		// Reassigns controller and activity, so the asserts that follow read the consonant screen
		// at its last row, 27 of 28.
		open(R.id.fuyin_gridview, 27);
		assertEquals("[j] Tip: tongue near the palate, then a glide, as in yes", text());
		assertFalse(activity.findViewById(R.id.nextBtn).isEnabled());
		assertTrue(activity.findViewById(R.id.previewBtn).isEnabled());
	}

	@Test
	public void tappingAWordRegionHighlightsItAndPlaysItsWord() {
		open(R.id.fuyin_gridview, 0);
		MyImageView picture = activity.findViewById(R.id.word_study);
		// Checked first because the tap coordinates assume the view is laid out at the picture's
		// own width.
		assertEquals(275, picture.getWidth());

		// Between regions 0 and 1: not consumed, nothing highlighted or played.
		assertFalse(tap(picture, 50));
		assertFalse(picture.isShow);
		// The symbol's own sound must still be the source, so a miss changes nothing.
		assertPlaying(R.raw.snd2101);

		// Each x falls near the middle of one of five regions about 59 px apart. Region i must set
		// index i and play words[i], the sounds that follow the symbol's snd2101.
		int[] centres = {20, 79, 137, 196, 255};
		int[] words = {R.raw.snd2102, R.raw.snd2103, R.raw.snd2104, R.raw.snd2105, R.raw.snd2106};
		for (int i = 0; i < centres.length; i++) {
			assertTrue(tap(picture, centres[i]));
			assertTrue(picture.isShow);
			assertEquals(i, picture.index);
			assertPlaying(words[i]);
		}
	}

	@Test
	public void playButtonPlaysTheSymbolAgainAfterAWord() {
		open(R.id.fuyin_gridview, 0);
		// x 137 falls in the middle region, index 2, whose word is snd2104.
		tap(activity.findViewById(R.id.word_study), 137);
		assertPlaying(R.raw.snd2104);
		activity.findViewById(R.id.playBtn).performClick();
		assertPlaying(R.raw.snd2101);
	}

	@Test
	public void leavingStopsTheSoundAndClosingReleasesThePlayer() {
		open(R.id.yuanyin_gridview, 0);
		// Pausing and then stopping must leave the player STOPPED.
		controller.pause().stop();
		assertEquals(State.STOPPED, shadowOf(player).getState());
		controller.destroy();
		// END is the shadow's state once the player has been released.
		assertEquals(State.END, shadowOf(player).getState());
	}

	/** Opens the study screen from the intent that tapping the home screen's cell sends. */
	private void open(int gridId, int position) {
		// A fresh home screen each call, so open can be used more than once in a test.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = home.findViewById(gridId);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		// setup() runs the activity through create, start and resume with the started intent, as a
		// real launch would.
		controller = Robolectric.buildActivity(PhoneticStudyActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		activity = controller.get();
	}

	private String text() {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	private static boolean tap(MyImageView picture, float x) {
		// Sends only ACTION_DOWN at y 34, half the 68 px height, and returns whether the picture
		// consumed it.
		return picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 34, 0));
	}

	private void assertPlaying(int soundId) {
		// The activity must set the data source through an android.resource URI with this package
		// and the raw id, or the compared sources differ.
		assertEquals(DataSource.toDataSource(activity,
				Uri.parse("android.resource://com.belrivan.phoneticstudy/" + soundId)),
				shadowOf(player).getDataSource());
		// Being prepared is not enough; the player must be playing.
		assertTrue(player.isPlaying());
	}
}
