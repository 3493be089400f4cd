/*
 * Robolectric tests of the GTO menu and the screens it opens, for unpaid and paid users. Host
 * launches the home list, taps rows by label, reads screen text and switches the paid flag. The
 * sites rule provides the site that paid GPE practice and Lecturate load posts from. The tests
 * cover the ad countdown on returning to the menu, the upgrade offers, and the messages shown when
 * the site doesn't answer, the network is down, or no posts come back.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class GtoMenuTest
{
	/**
	 * One test stops SiteServer and another empties the posts in the middle of the test, so each
	 * test relies on this rule for its starting state.
	 */
	@Rule
	public TestRule sites = Host.sites();

	private static String text(Activity screen, int id)
	{
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The GTO menu, opened from the home screen. */
	private static Activity gto()
	{
		return Host.tap(Host.launch(MainActivity.class), "GTO");
	}

	private static int picture(Activity screen, int id)
	{
		// Returns the drawable resource the view was given, for comparing with R.drawable ids.
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void gtoOpensEachTestAndComingBackUnpaidCountsDownToTheAdAndTheRemoveAdsOffer()
	{
		Activity gto = gto();
		// Host.show lists each row as a dash and its label, one per line, in menu order.
		assertTrue(Host.show(gto).contains("- GD\n- GPE\n- PGT\n- OR\n- HGT\n- Lecturate\n- IO\n- CT\n- FGT\n"));
		String[] rows = { "GD", "GPE", "PGT", "OR", "HGT", "Lecturate", "IO", "CT", "FGT" };
		Class<?>[] screens = { Gd.class, GPE.class, PGT.class, OR.class, HGT.class, Lecturate.class, IO.class, CT.class, FGT.class };
		// Every row opens its own screen class, and the menu stays in front for the next tap.
		for (int i = 0; i < rows.length; i++)
			assertEquals(screens[i], Host.tap(gto, rows[i]).getClass());

		// Coming back unpaid starts the ad countdown at 4. After four seconds of looper time the
		// remove-ads offer is showing.
		Host.comeBack(gto);
		Host.idle();
		assertTrue(Host.show(gto).contains("Ad displaying in 4"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(Host.show(gto).contains("Remove ads"));
		// After Don't show again and Cancel, five seconds pass on the next return with no dialog,
		// so the choice is kept.
		Host.tap(gto, "Don't show again");
		Host.tap(gto, "Cancel");
		Host.comeBack(gto);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(Host.dialog());
	}

	@Test
	public void gpeShowsTheExampleAndTopicsAndPaidGetsMoreFromTheSite()
	{
		Activity gpe = Host.tap(gto(), "GPE");
		assertTrue(Host.show(gpe).contains("Group Planning Exercise\nIn this test you will be shown a model"));
		Activity example = Host.tap(gpe, "Example");
		assertTrue(example instanceof gpeexample);
		assertEquals(R.drawable.gpe3, picture(example, R.id.gpe3));
		assertTrue(text(example, R.id.exnarrative).contains("SOLUTION:\n\nProblem(priority wise):\n1. Medical care to driver and officer"));

		Activity practice = Host.tap(gpe, "Practice");
		// Unpaid practice lists five built-in topics and then a Get more row.
		assertTrue(Host.show(practice).contains("- Volley Ball Championship\n- Picnic\n- River Rafting\n- Hill Expedition\n- Marriage\n[Get more]"));
		Activity topic = Host.tap(practice, "River Rafting");
		assertTrue(topic instanceof GpeShow);
		assertEquals("River Rafting", topic.getTitle());
		assertEquals(R.drawable.gpe4, picture(topic, R.id.gpe3));
		assertTrue(text(topic, R.id.exnarrative).startsWith("You (as many as in the group) have been selected"));

		// Unpaid, Get more offers the upgrade and Yes opens SsbPro.
		Host.tap(practice, "Get more");
		assertTrue(Host.show(practice).contains("Upgrade to SSB Pro?"));
		assertTrue(Host.tap(practice, "Yes") instanceof SsbPro);

		// Paid, Get more appends the site's posts after the five built-in topics, each labelled
		// online.
		Host.setPaid(true);
		practice = Host.tap(gpe, "Practice");
		Host.tap(practice, "Get more");
		assertTrue(Host.show(practice).contains("- Marriage\n- Flood relief online\n- Forest fire online\n- Stranded bus online\n"));
		Activity online = Host.tap(practice, "Forest fire");
		assertTrue(online instanceof GpeShowPaid);
		assertEquals("You are returning from a trek when you see smoke rising over the pine forest above Kalnu village.\n"
				+ "A shepherd tells you his son is still up there with the goats.\nTime now is 1600 hrs. What will you do?",
				text(online, R.id.exnarrative));
		// The picture arrives after the post loads, so pending work runs before the check.
		Host.idle();
		assertNotNull(((ImageView) online.findViewById(R.id.gpe_image)).getDrawable());
	}

	@Test
	public void lecturateOffersTheUpgradeAndPaidReadsTopicsFromTheSite()
	{
		Activity gto = gto();
		Activity lecturate = Host.tap(gto, "Lecturate");
		// The unpaid list has 63 built-in rows, including an intro row and a last row for more
		// current topics.
		assertEquals(63, ((ListView) lecturate.findViewById(R.id.lecturate_list)).getAdapter().getCount());
		assertTrue(Host.show(lecturate).contains("- Lecturette is small talk"));
		assertTrue(Host.show(lecturate).contains("- RTE\n- More Current topics\n"));
		Host.tap(lecturate, "Pollution");
		assertTrue(Host.show(lecturate).contains("Upgrade to SSB Pro?"));
		// No closes the offer without opening anything.
		Host.tap(lecturate, "No");
		assertNull(Host.dialog());

		Host.setPaid(true);
		lecturate = Host.tap(gto, "Lecturate");
		// Paid users get the LecturatePaid class. Its list shows the intro row and then the site's
		// topics, each as a title followed by its categories.
		assertTrue(lecturate instanceof LecturatePaid);
		assertTrue(Host.show(lecturate).contains("Lecturate\n- Lecturette is small talk"));
		assertTrue(Host.show(lecturate).contains("before going to SSB.\n- Cyber security Technology, Current affairs\n"
				+ "- Make in India Economy\n- The Indian Ocean and its strategic value Defence, Geography\n- Artificial intelligence Technology\n"
				+ "- Role of youth in nation building Society\n- Space missions of India Science, Current affairs\n"));
		// A topic opens LecturateDisplay with the post's title, date and description.
		Activity topic = Host.tap(lecturate, "Cyber security");
		assertTrue(topic instanceof LecturateDisplay);
		assertEquals("Cyber security", text(topic, R.id.topic_title));
		assertEquals("June 2, 2025", text(topic, R.id.topic_date));
		assertEquals("Banks, power grids and the armed forces all run on networks that can be attacked from anywhere. "
				+ "Speak of the threats, what the country has done so far, and what each citizen can do.", text(topic, R.id.topic_desc));
		topic = Host.tap(lecturate, "Space missions of India");
		assertEquals("April 14, 2025", text(topic, R.id.topic_date));
	}

	@Test
	public void sitesNotAnsweringAndNoNetworkGiveTheirMessages()
	{
		Activity gto = gto();
		Host.setPaid(true);
		// With the server stopped, Lecturate toasts no access and lists a single row saying so,
		// while GPE practice keeps its five built-in rows.
		SiteServer.stop();
		Activity lecturate = Host.tap(gto, "Lecturate");
		assertEquals("No Internet Access. Please try later.", ShadowToast.getTextOfLatestToast());
		assertTrue(Host.show(lecturate).contains("SSB.\n- No Internet Access\n"));
		Activity practice = Host.tap(Host.tap(gto, "GPE"), "Practice");
		Host.tap(practice, "Get more");
		assertEquals("No Internet Access. Please try later.", ShadowToast.getTextOfLatestToast());
		assertEquals(5, ((ListView) practice.findViewById(R.id.gpelist)).getAdapter().getCount());

		// Once the default network is marked inactive, both screens switch to the not-connected
		// message.
		shadowOf((ConnectivityManager) practice.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		lecturate = Host.tap(gto, "Lecturate");
		assertEquals("Not Connected to Network.", ShadowToast.getTextOfLatestToast());
		assertTrue(Host.show(lecturate).contains("SSB.\n- Please connect to a network\n"));
		practice = Host.tap(Host.tap(gto, "GPE"), "Practice");
		// The reset keeps the check from passing on the toast left by the Lecturate screen just
		// above.
		ShadowToast.reset();
		Host.tap(practice, "Get more");
		assertEquals("Not Connected to Network.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sitesWithoutPostsLeaveTheBuiltInRows() throws Exception
	{
		Activity gto = gto();
		Host.setPaid(true);
		// When the sites answer with no posts, paid Lecturate keeps only its one built-in row and
		// GPE practice its five.
		Host.sitesWithoutPosts();
		Activity lecturate = Host.tap(gto, "Lecturate");
		assertEquals(1, ((ListView) lecturate.findViewById(R.id.lecturate_list)).getAdapter().getCount());
		Activity practice = Host.tap(Host.tap(gto, "GPE"), "Practice");
		Host.tap(practice, "Get more");
		assertEquals(5, ((ListView) practice.findViewById(R.id.gpelist)).getAdapter().getCount());
	}
}
