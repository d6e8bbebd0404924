package com.belrivan.phoneticstudy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays a GIF from a raw resource with android.graphics.Movie, sized to the movie. Where Movie
 * cannot decode the resource (as under Robolectric) the view is empty and draws nothing.
 */
public class GifView extends View {

	/**
	 * Null until a movie is set, or when Movie.decodeStream cannot decode it; every method then
	 * measures or draws as empty.
	 */
	private Movie movie = null;
	private long movieStart = 0;

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Movie draws only on a software canvas.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public void setMovieResource(int id) {
		movie = Movie.decodeStream(getResources().openRawResource(id));
		// Restarting the clock makes a newly set movie begin at its first frame.
		movieStart = SystemClock.uptimeMillis();
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie == null) {
			setMeasuredDimension(0, 0);
		} else {
			setMeasuredDimension(movie.width(), movie.height());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) {
			return;
		}
		int duration = movie.duration();
		// Elapsed time modulo duration loops the animation: 2500 ms into a 1000 ms movie shows
		// time 500. A zero duration would divide by zero, so it stays on time 0.
		movie.setTime(duration == 0 ? 0 : (int) ((SystemClock.uptimeMillis() - movieStart) % duration));
		movie.draw(canvas, 0, 0);
		// Keeps drawing the next frame while the view is shown.
		invalidate();
	}
}
