/*
 * Robolectric tests of the Introduction list opened from the home screen, and of the screens its
 * rows lead to. The unpaid and paid cases share one stored flag that Host.setPaid writes. Each
 * call to introduction() relaunches from home, so the stored flag is read afresh. One test uses
 * Host.comeBack and the looper clock to step a countdown, an ad and a remove-ads dialog, whose
 * choices are stored in the same preferences.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntroductionTest
{
	private static void wait(int ms)
	{
		// Advances the main looper's clock and runs every task due within it, so a one-second
		// countdown moves one step per 1000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static Activity introduction()
	{
		// Host.launch clears the tracked screens and prepares the host, so each call starts from a
		// fresh home screen.
		return Host.tap(Host.launch(MainActivity.class), "Introduction");
	}

	@Test
	public void introductionRowsOpenFreeScreensWithBannerAndPaidScreensWhenPaid()
	{
		Activity intro = introduction();
		// Rows appear as "- " lines in adapter order, so this checks the order as well as the
		// labels.
		assertTrue(Host.show(intro).contains("- Selection Centers\n- Schedule\n- OLQ's\n- PIQ\n"));
		assertEquals(View.VISIBLE, intro.findViewById(R.id.adView).getVisibility());
		assertTrue(Host.tap(intro, "Selection Centers") instanceof Centers);
		assertTrue(Host.tap(intro, "Schedule") instanceof Schedule);
		assertTrue(Host.tap(intro, "OLQ's") instanceof Olq);
		assertTrue(Host.tap(intro, "PIQ") instanceof Piqlout);

		// Stored before the relaunch, which the assertions below expect to hide the banner and
		// swap the screens.
		Host.setPaid(true);
		intro = introduction();
		assertEquals(View.GONE, intro.findViewById(R.id.adView).getVisibility());
		assertTrue(Host.tap(intro, "Selection Centers") instanceof CentersPaid);
		assertTrue(Host.tap(intro, "PIQ") instanceof PiqloutPaid);
	}

	@Test
	public void comingBackCountsDownShowsTheAdThenOffersToRemoveAdsUntilTicked()
	{
		Activity intro = introduction();
		Host.tap(intro, "Schedule");
		// Schedule is tapped only to leave the screen; comeBack runs pause, stop, restart and
		// resume on Introduction as a Back press would, and idle runs what resume posted.
		Host.comeBack(intro);
		Host.idle();
		assertTrue(Host.show(intro).contains("Ad displaying in 4"));
		wait(1000);
		assertTrue(Host.show(intro).contains("Ad displaying in 3"));
		// Three more seconds after "3" bring the countdown past its end, when the remove-ads
		// dialog shows.
		wait(3000);
		assertTrue(Host.show(intro).contains("Remove ads"));

		Host.dialog().findViewById(R.id.download_confirm).performClick();
		// The confirm button starts a view intent for the store link and closes the dialog.
		assertEquals("market://details?id=com.example.companion", shadowOf(intro).getNextStartedActivity().getDataString());
		assertNull(Host.dialog());

		Host.comeBack(intro);
		wait(4000);
		// With checks on, an intent that no activity resolves makes the start fail, so the
		// Download tap ends in the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Host.tap(intro, "Download");
		assertEquals("Could not launch market", ShadowToast.getTextOfLatestToast());

		Host.comeBack(intro);
		wait(4000);
		// Ticking the box and then cancelling stores the "downloader" flag, and the later comeBack
		// then brings no dialog.
		Host.tap(intro, "Don't show again");
		Host.tap(intro, "Cancel");
		assertNull(Host.dialog());
		assertTrue(intro.getSharedPreferences("CrackSSB_paid", Context.MODE_PRIVATE).getBoolean("downloader", false));

		Host.comeBack(intro);
		wait(4000);
		assertNull(Host.dialog());
	}

	@Test
	public void centersRowsUnfoldAndFoldTheirCentresOverTheAnimation()
	{
		Activity centers = Host.tap(introduction(), "Selection Centers");
		assertFalse(Host.show(centers).contains("Allahabad"));

		long start = SystemClock.uptimeMillis();
		Host.tap(centers, "ARMY");
		// The clock moved at least 200 ms during the tap, so the unfold ran over time rather than
		// at once.
		assertTrue(SystemClock.uptimeMillis() - start >= 200);
		String shown = Host.show(centers);
		// show flattens each row to one line, so the centre's name and SSB numbers read as one
		// string.
		assertTrue(shown.contains("- ARMY Allahabad    11,14,18,19,34"));
		assertFalse(shown.contains("NSB Coimbatore"));
		ListView list = (ListView) centers.findViewById(R.id.centers_list);
		View army = list.getChildAt(0).findViewById(R.id.ssb_centers);
		// Once unfolded, the centre list is back to WRAP_CONTENT height rather than a fixed
		// animated one.
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, army.getLayoutParams().height);

		Host.tap(centers, "ARMY");
		assertEquals(View.GONE, army.getVisibility());

		Host.setPaid(true);
		Activity paid = Host.tap(introduction(), "Selection Centers");
		Host.tap(paid, "ARMY");
		shown = Host.show(paid);
		assertTrue(shown.contains("Allahabad (Selection Center East)  SSB:   11,14,18,19,34  Ph #   0532-2422680"));
		assertTrue(shown.contains("e-mail   sce-ald-army@nic.in"));
	}

	@Test
	public void scheduleButtonsOpenTheirDaysUntilOk()
	{
		Activity schedule = Host.tap(introduction(), "Schedule");
		// Each entry holds the button label, the heading the dialog starts with, and a phrase its
		// body contains.
		String[][] days = { { "Day 1: Screening", "Screening", "Intelligence test followed by PP & DT" },
				{ "Day 2: Psychology", "Psychology", "TAT, WAT, SRT and Self Description" },
				{ "Day 3 and 4: Group Testing", "Group Testing", "group tests for two days" },
				{ "Day 5: Conference", "Conference", "results are announced by afternoon" },
				{ "Medicals", "Medicals", "within 45 days" } };
		for (String[] day : days) {
			Host.tap(schedule, day[0]);
			// show puts the dialog's text after "== dialog\n", so part 1 is the dialog alone.
			String dialog = Host.show(schedule).split("== dialog\n")[1];
			assertTrue(dialog.startsWith(day[1] + "\n"));
			assertTrue(dialog.contains(day[2]));
			// OK must close the dialog, or the next tap would search the dialog instead of the
			// screen.
			Host.tap(schedule, "OK");
			assertNull(Host.dialog());
		}
	}

	@Test
	public void olqShowsTheFifteenQualities()
	{
		String shown = Host.show(Host.tap(introduction(), "OLQ's"));
		assertTrue(shown.contains("1. Initiative\nAn officer will always initiate a work"));
		assertTrue(shown.contains("8. Understanding Humans\nUnderstanding other humans"));
		assertTrue(shown.contains("15. Physical Fitness\nLife in Indian Army"));
		assertTrue(shown.contains("as well as physical health."));
	}

	private static int picture(Activity piq)
	{
		// The resource id the ImageView's drawable was made from, as Robolectric's drawable shadow
		// records it.
		return shadowOf(((ImageView) piq.findViewById(R.id.imageview)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void piqTurnsBetweenItsPagesAndOnlyPaidDownloadsThem()
	{
		Activity piq = Host.tap(introduction(), "PIQ");
		assertEquals(R.drawable.piq1, picture(piq));
		assertFalse(Host.show(piq).contains("[Download]"));
		Host.tap(piq, "Next");
		assertEquals(R.drawable.piq2, picture(piq));
		Host.tap(piq, "Prev");
		assertEquals(R.drawable.piq1, picture(piq));
		assertTrue(Host.show(piq).contains("[Next]"));

		Host.setPaid(true);
		Activity paid = Host.tap(introduction(), "PIQ");
		Host.tap(paid, "Next");
		// On its second page the paid screen has no Download button either; Download is tapped
		// only after going back to the first page.
		assertFalse(Host.show(paid).contains("[Download]"));
		Host.tap(paid, "Prev");
		Host.tap(paid, "Download");
		assertEquals("Saved to Download", ShadowToast.getTextOfLatestToast());
		File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		// A non-zero length shows that each page was written to the public Downloads folder as a
		// PNG file.
		assertTrue(new File(downloads, "piq1.PNG").length() > 0);
		assertTrue(new File(downloads, "piq2.PNG").length() > 0);
	}
}
