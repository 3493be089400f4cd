/*
 * Covers the Screening section reached from the home screen: which screen each entry opens when
 * free and when paid, the ad countdown shown on coming back, and the non-verbal puzzle grid with
 * its answer pager. The helpers answer and cell read a puzzle's answer dialog and a grid cell's
 * image. Grid positions are zero-based, so puzzle n sits at position n - 1.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreeningTest
{
	static Activity screening()
	{
		return Host.tap(Host.launch(MainActivity.class), "Screening");
	}

	/** The answer dialog for the page shown: opened by the button that reads the page's number. */
	static String answer(Activity pager, String number)
	{
		// Close dismisses the dialog before returning, so the next call starts with no dialog
		// open; the substring drops the pager screen printed above the dialog.
		String shown = Host.show(Host.tap(pager, number));
		Host.tap(pager, "Close");
		return shown.substring(shown.indexOf("== dialog"));
	}

	static int cell(Activity grid, int position)
	{
		GridView cells = (GridView) grid.findViewById(R.id.grid_view);
		// getView with no recycled view builds the cell afresh, so any position can be checked
		// without scrolling the grid to it.
		ImageView cell = (ImageView) cells.getAdapter().getView(position, null, cells).findViewById(R.id.grid_image);
		return shadowOf(cell.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void screeningOpensItsSectionsAndPaidVerbal()
	{
		Activity screening = screening();
		assertTrue(Host.show(screening).contains("- Verbal\n- Non Verbal\n- PP & DT\n"));
		assertTrue(Host.tap(screening, "Verbal") instanceof Verbal);
		assertTrue(Host.tap(screening, "Non Verbal") instanceof Nonverbal);
		assertTrue(Host.tap(screening, "PP & DT") instanceof Ppdt);

		Host.setPaid(true);
		assertTrue(Host.tap(screening(), "Verbal") instanceof VerbalPaid);
	}

	@Test
	public void comingBackUnpaidCountsDownToTheAdAndOffersRemovingAds()
	{
		Activity screening = screening();
		Host.tap(screening, "PP & DT");
		Host.comeBack(screening);
		Host.idle();
		assertTrue(Host.show(screening).contains("== dialog\nAd displaying in 4\n"));
		// Four seconds on the main looper run the countdown out, after which the confirm button of
		// the remove-ads dialog opens the store page and closes the dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Host.dialog().findViewById(R.id.download_confirm).performClick();
		assertEquals("market://details?id=com.example.partnerapp", shadowOf(screening).getNextStartedActivity().getDataString());
		assertNull(Host.dialog());

		Host.comeBack(screening);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// Ticking Don't show again before Cancel is remembered, so the next return counts down and
		// then shows nothing.
		Host.tap(screening, "Don't show again");
		Host.tap(screening, "Cancel");
		Host.comeBack(screening);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNull(Host.dialog());

		Host.setPaid(true);
		screening = screening();
		Host.comeBack(screening);
		Host.idle();
		assertNull(Host.dialog());
	}

	@Test
	public void freeNonVerbalPracticesTwentyPuzzlesAndOffersPro()
	{
		Activity grid = Host.tap(Host.tap(screening(), "Non Verbal"), "Practice Puzzles");
		assertTrue(grid instanceof PractNonverbal);
		assertEquals(R.drawable.nonver20, cell(grid, 19));
		// In the free grid, positions 0 to 19 hold puzzles 1 to 20, and position 20 already shows
		// the pro placeholder.
		assertEquals(R.drawable.pro_default, cell(grid, 20));

		Activity pager = Host.tapAt(grid, R.id.grid_view, 19);
		assertTrue(pager instanceof PracticeNonVerbalFull);
		assertTrue(answer(pager, "20").contains("20. Answer\nB\n"));
		((ViewPager) pager.findViewById(R.id.nonverb_view_pager)).setCurrentItem(2);
		// After the pager moves to item 2, the button to tap reads 3, the number of the puzzle now
		// shown.
		assertTrue(answer(pager, "3").contains("3. Answer\nA\n"));

		// Position 64 is locked when unpaid; answering No closes the upgrade question, while Yes
		// from position 20 starts SsbPro and finishes the grid.
		Host.tapAt(grid, R.id.grid_view, 64);
		Host.tap(grid, "No");
		assertNull(Host.dialog());
		Host.tapAt(grid, R.id.grid_view, 20);
		assertTrue(Host.tap(grid, "Yes") instanceof SsbPro);
		assertTrue(grid.isFinishing());
	}

	@Test
	public void paidNonVerbalPracticesSixtyFivePuzzles()
	{
		Host.setPaid(true);
		Activity grid = Host.tap(Host.tap(screening(), "Non Verbal"), "Practice Puzzles");
		assertTrue(grid instanceof PractNonverbalPaid);
		assertEquals(R.drawable.nonver65, cell(grid, 64));

		Activity pager = Host.tapAt(grid, R.id.grid_view, 64);
		assertTrue(pager instanceof PractNonverbalFullPaid);
		assertTrue(answer(pager, "65").contains("65. Answer\nA\n"));
	}
}
