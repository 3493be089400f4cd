/*
 * Robolectric tests that launch screens through Host, read their text, and open a picture grid
 * from a button. Tapping a grid cell opens a pager screen, and the tests check which drawable that
 * pager shows after synthetic swipes and a pinch. The helpers build touch sequences by hand and
 * draw frames by hand. The pager only settles on a page as frames are drawn and the main looper's
 * clock moves.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GtoTest
{
	/**
	 * Taps the screen's pictures button, checks how many pictures the grid holds and taps the one
	 * at the position; returns the pager screen that opens.
	 */
	private static Activity openPicture(Activity screen, String button, int count, int position)
	{
		// Host.tap fails if no view reads the label, runs the looper, and returns the screen the
		// tap started, or the same screen when none was started.
		Activity gridScreen = Host.tap(screen, button);
		GridView grid = (GridView) gridScreen.findViewById(R.id.grid_view);
		// The count must match before the tap, so a position past count - 1 is caught as a wrong
		// grid rather than a missing page.
		assertEquals(count, grid.getAdapter().getCount());
		// A null view is allowed here: performItemClick hands the position straight to the grid's
		// item click listener.
		grid.performItemClick(null, position, 0);
		// Runs what the click posted, so the started intent is recorded before follow reads it.
		Host.idle();
		// The pager screen is built with the very intent the grid started, so whatever the grid
		// put in it reaches the pager.
		return Host.follow(gridScreen);
	}

	/** The drawable of the page that the pager shows. */
	private static int shown(Activity pagerScreen)
	{
		ViewPager pager = (ViewPager) pagerScreen.findViewById(R.id.view_pager);
		// The pager keeps the current page and its neighbours as children, so more than one child
		// can be present.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// With pages laid side by side one width apart, page 5 of a 320-pixel pager with no
			// margin sits at left 1600 and is the one shown when scrollX is 1600.
			if (page.getLeft() == pager.getScrollX())
				return shadowOf(((ImageView) page).getDrawable()).getCreatedFromResId();
		}
		// Reached when the scroll rests between page edges, for example while a swipe has not
		// settled.
		throw new AssertionError("no page in view");
	}

	/** A touch event of fingers at the given x, y pairs; the first finger's id is 0. */
	private static MotionEvent fingers(long t, int action, float... xy)
	{
		// xy holds x, y pairs, so two fingers take four floats; an odd trailing value is dropped
		// by the integer division.
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
			at[i].pressure = 1;
		}
		// Arguments after the coordinates are meta state 0, button state 0, x and y precision 1,
		// device 0, edge flags 0, source 0 and flags 0; down and event time are both t.
		return MotionEvent.obtain(t, t, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** Two fingers spread apart across the middle of the pager. */
	private static void pinchOut(Activity pagerScreen)
	{
		View pager = pagerScreen.findViewById(R.id.view_pager);
		float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_DOWN, x - 20, y));
		// The pointer index 1 is shifted into the action, so this down belongs to the second
		// finger, which arrives 20 pixels right of centre.
		pager.dispatchTouchEvent(fingers(t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20, y, x + 20, y));
		// Each of the eight steps moves both fingers 10 pixels outward, taking them from 40 pixels
		// apart to 200 apart at x - 100 and x + 100.
		for (int i = 1; i <= 8; i++)
			pager.dispatchTouchEvent(fingers(t + 10 + 10 * i, MotionEvent.ACTION_MOVE, x - 20 - 10 * i, y, x + 20 + 10 * i, y));
		// The second finger lifts first, at the final spread, and the first finger lifts 10 ms
		// later.
		pager.dispatchTouchEvent(fingers(t + 100, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 100, y, x + 100, y));
		pager.dispatchTouchEvent(fingers(t + 110, MotionEvent.ACTION_UP, x - 100, y));
		Host.idle();
	}

	/**
	 * One finger drags across the pager from one x to another, as a swipe; then the screen is
	 * drawn frame by frame for a second, as a display would, so the pager settles on its page.
	 */
	private static void swipe(Activity pagerScreen, float fromX, float toX)
	{
		View pager = pagerScreen.findViewById(R.id.view_pager);
		float y = pager.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		// Ten moves 10 ms apart: for a 320-pixel pager, going from 288 to 32 steps 25.6 pixels per
		// move, a fast enough drag to turn a page.
		for (int i = 1; i <= 10; i++)
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, y, 0));
		View screen = pagerScreen.getWindow().getDecorView();
		// The canvas is the size of the window's root view, so drawing it draws the whole screen,
		// pager included.
		Canvas display = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
		// Sixty frames of 16 ms come to 960 ms, about the second the docs above promise.
		for (int frame = 0; frame < 60; frame++) {
			screen.draw(display);
			// Advancing the clock between draws lets the pager's scroll animation move on at each
			// frame.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	@Test
	public void textScreensShowTheirHeadingAndText()
	{
		// show writes one line per visible text, so a heading and the text below it appear as
		// consecutive lines.
		String gd = Host.show(Host.launch(Gd.class));
		assertTrue(gd.contains("Group Discussion\n\n\nThis is the first test of Day 1 GTO."));
		assertTrue(gd.contains("● Is china a threat to India?"));
		assertTrue(Host.show(Host.launch(HGT.class)).contains("Half Group Task\nHalf Group Task (HGT) is another"));
		assertTrue(Host.show(Host.launch(CT.class)).contains("Command Task\n In this task you are made the commander"));
		assertTrue(Host.show(Host.launch(FGT.class)).contains("Final Group Task\nFinal Group Task (FGT) is the last task"));
	}

	@Test
	public void pgtPicturesOpenThePagerAtThePictureAndSwipesTurnIt()
	{
		Activity pgt = Host.launch(PGT.class);
		assertTrue(Host.show(pgt).contains("Progressive Group Task\nThis is a outdoor task"));
		// Position 5 counts from 0, so it is the sixth picture, pgt6.
		Activity full = openPicture(pgt, "PGT Pictures", 38, 5);
		assertTrue(full instanceof FullImagePgt);
		assertEquals(R.drawable.pgt6, shown(full));
		int width = full.findViewById(R.id.view_pager).getWidth();
		// A right-to-left drag turns to the next page.
		swipe(full, width * 0.9f, width * 0.1f);
		assertEquals(R.drawable.pgt7, shown(full));
		// Two left-to-right drags go back two pages, from pgt7 through pgt6 to pgt5.
		swipe(full, width * 0.1f, width * 0.9f);
		swipe(full, width * 0.1f, width * 0.9f);
		assertEquals(R.drawable.pgt5, shown(full));
	}

	@Test
	public void aPinchedPictureZoomsAndPansInsteadOfTurningThePage()
	{
		Activity full = openPicture(Host.launch(PGT.class), "PGT Pictures", 38, 5);
		pinchOut(full);
		int width = full.findViewById(R.id.view_pager).getWidth();
		// After the pinch, the same drag that turned the page before must leave it on pgt6.
		swipe(full, width * 0.9f, width * 0.1f);
		assertEquals(R.drawable.pgt6, shown(full));
	}

	@Test
	public void orObstaclePicturesOpenThePagerAtTheObstacle()
	{
		Activity or = Host.launch(OR.class);
		String text = Host.show(or);
		assertTrue(text.contains("Obstacle Race\nIn this task 3-4 groups"));
		assertTrue(text.contains("which is called a snake."));
		// Position 2 is the third obstacle; the pager then has the same 6 pages as the grid.
		Activity full = openPicture(or, "Obstacle Pictures", 6, 2);
		assertTrue(full instanceof FullImageOr);
		assertEquals(R.drawable.or3, shown(full));
		assertEquals(6, ((ViewPager) full.findViewById(R.id.view_pager)).getAdapter().getCount());
	}

	@Test
	public void ioObstaclePicturesOpenThePagerAtTheObstacle()
	{
		Activity io = Host.launch(IO.class);
		assertTrue(Host.show(io).contains("Individual Obstacles\nIndividual Obstetrical are the set to 10 Obstacles"));
		// Position 9 is the last of the 10 cells.
		Activity full = openPicture(io, "Obstacle Pictures", 10, 9);
		assertTrue(full instanceof FullImageIo);
		assertEquals(R.drawable.io10, shown(full));
	}
}
