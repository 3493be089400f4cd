/*
 * Robolectric tests for the video grid, which opens only once the user is paid. A tap while unpaid
 * brings the upgrade dialog. Once paid, a Wi-Fi notice shows on the first open but not on later
 * opens. Thumbnails load, and tapping a cell starts a VIEW intent with a vnd.youtube URI.
 * Host.sites() is applied as a rule around each test, and Host.sitesWithoutPosts gives a grid with
 * no cells.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideosTest
{
	@Rule
	public TestRule sites = Host.sites();

	@Test
	public void videosComeWithProShowTheWifiNoticeOnceAndPlayInYouTube()
	{
		Activity home = Host.launch(MainActivity.class);
		Host.tap(home, "Videos");
		assertTrue(Host.show(home).contains("Upgrade to SSB Pro?"));
		Host.tap(home, "No");

		// Paid status is set between the two taps, so the same Videos button now starts the screen
		// instead of the upgrade dialog.
		Host.setPaid(true);
		Activity videos = Host.tap(home, "Videos");
		assertTrue(videos instanceof Videos);
		assertTrue(Host.show(videos).contains("== dialog\nSSB Videos\nWifi connection is recommended for streaming videos\n"));
		Host.tap(videos, "OK");
		assertNull(Host.dialog());
		assertTrue(Host.show(videos).contains("- Screening test explained\n- Group discussion tips\n- Personal interview questions\n"));

		GridView grid = (GridView) videos.findViewById(R.id.video_grid);
		View cell = grid.getAdapter().getView(2, null, grid);
		// Pending work runs before the drawable check, so the image can be set after getView
		// returns.
		Host.idle();
		assertNotNull(((ImageView) cell.findViewById(R.id.grid_image_videos)).getDrawable());
		// Position and id 2 both match the cell built for row 2, the third title.
		grid.performItemClick(cell, 2, 2);
		Intent play = shadowOf(videos).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("vnd.youtube:Intrvw00005", play.getDataString());

		// Finishing and opening again shows that the notice is not repeated: no dialog, just the
		// list.
		videos.finish();
		Activity again = Host.tap(home, "Videos");
		assertNull(Host.dialog());
		assertTrue(Host.show(again).contains("- Group discussion tips\n"));
	}

	@Test
	public void aSiteWithoutVideosShowsAnEmptyGrid() throws Exception
	{
		Activity home = Host.launch(MainActivity.class);
		Host.setPaid(true);
		// It is called after setPaid and before Videos opens, so the grid's adapter is built with
		// zero items.
		Host.sitesWithoutPosts();
		Activity videos = Host.tap(home, "Videos");
		assertEquals(0, ((GridView) videos.findViewById(R.id.video_grid)).getAdapter().getCount());
	}
}
