package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest
{
	/**
	 * Starts the site server before each test, stops it after, and restores the "sites" folder
	 * that sitesWithoutPosts may have replaced.
	 */
	@Rule
	public TestRule sites = Host.sites();

	/** Today plus the given days, as the notices write dates. */
	private static String day(int days)
	{
		// Gives the date the given number of days from today in dd/MM/yyyy form; negative values
		// count back, so day(0) is today.
		return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
	}

	@Test
	public void noticesShowTheirDatesAndStatusAndOpenWithColouredText()
	{
		Activity notices = Host.tap(Host.launch(MainActivity.class), "Notifications");
		assertTrue(notices instanceof Notifications);
		String shown = Host.show(notices);
		// A range wholly in the future or wholly past gets no status word.
		assertTrue(shown.contains("- Navy SSR Results From " + day(5) + " - " + day(20) + " (IST)\n"));
		assertTrue(shown.contains("- TES 56 Applications From " + day(-40) + " - " + day(-10) + " (IST)\n"));
		assertTrue(shown.contains("- AFCAT 01/2027 Admit Card From " + day(-3) + " - " + day(10) + " (IST) ACTIVE\n"));
		// A range that ends today is marked LAST DAY rather than ACTIVE.
		assertTrue(shown.contains("- CDS (I) 2027 Online Application From " + day(-20) + " - " + day(0) + " (IST) LAST DAY\n"));
		// A notice with only a start date reads "onwards" with no status, one without "(IST)" is
		// still marked ACTIVE, and a notice without dates shows its title alone.
		assertTrue(shown.contains("- Sports Quota Trials From " + day(-2) + " onwards\n- Agniveer Rally Bhopal From " + day(-1) + " - " + day(1)
				+ " ACTIVE\n- Merit list delayed\n"));
		ListView list = (ListView) notices.findViewById(R.id.notification_list);
		// Scrolling down and back makes the list rebuild or reuse its row views, and the rows must
		// read the same afterwards.
		for (int pixels : new int[] { 1000, -1000 }) {
			list.scrollListBy(pixels);
			Host.idle();
			assertEquals(shown, Host.show(notices));
		}

		// A notice without dates still opens to a title and description.
		Activity delayed = Host.tap(notices, "Merit list delayed");
		assertEquals("Merit list delayed", ((TextView) delayed.findViewById(R.id.topic_title)).getText().toString());
		assertEquals("The merit list of the last SSB batch will be put up next week.", ((TextView) delayed.findViewById(R.id.topic_desc)).getText().toString().trim());

		Activity notice = Host.tap(notices, "CDS (I) 2027 Online Application");
		assertTrue(notice instanceof NotificationDisplay);
		assertEquals("CDS (I) 2027 Online Application", ((TextView) notice.findViewById(R.id.topic_title)).getText().toString());
		Spanned body = (Spanned) ((TextView) notice.findViewById(R.id.topic_desc)).getText();
		assertTrue(body.toString().startsWith("Online applications for the Combined Defence Services"));
		// The marker text must not reach the shown body.
		assertFalse(body.toString().contains("EndofNotification"));
		ForegroundColorSpan[] colours = body.getSpans(0, body.length(), ForegroundColorSpan.class);
		// Exactly one coloured span must be present, and it is red and covers the whole last-date
		// sentence.
		assertEquals(1, colours.length);
		assertEquals(Color.RED, colours[0].getForegroundColor());
		assertEquals("Last date: " + day(0) + ", 6 PM. No application is taken after that.",
				body.subSequence(body.getSpanStart(colours[0]), body.getSpanEnd(colours[0])).toString());
	}

	@Test
	public void sitesNotAnsweringLeaveTheListEmptyAndNoNetworkClosesTheScreen()
	{
		Activity home = Host.launch(MainActivity.class);
		// The server stops after home launches, so the list's fetch fails: a toast, an empty list,
		// and the screen stays open.
		SiteServer.stop();
		Activity notices = Host.tap(home, "Notifications");
		assertEquals("No Internet Access. Please try later.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) notices.findViewById(R.id.notification_list)).getAdapter().getCount());
		assertFalse(notices.isFinishing());

		// With no active default network, the screen shows a different toast and finishes itself.
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		notices = Host.tap(home, "Notifications");
		assertEquals("Not Connected to Network.", ShadowToast.getTextOfLatestToast());
		assertTrue(notices.isFinishing());
	}

	@Test
	public void aNoticeTakenDownMeanwhileAndABoardWithoutNoticesGiveNoCrash() throws Exception
	{
		Activity home = Host.launch(MainActivity.class);
		Activity notices = Host.tap(home, "Notifications");
		// The list was loaded with posts; from here on the sites answer without them, so opening a
		// listed notice fails with the toast, and a reopened list is empty.
		Host.sitesWithoutPosts();
		Host.tap(notices, "Navy SSR Results");
		assertEquals("No Internet Access. Please try later.", ShadowToast.getTextOfLatestToast());
		notices = Host.tap(home, "Notifications");
		assertEquals(0, ((ListView) notices.findViewById(R.id.notification_list)).getAdapter().getCount());
	}
}
