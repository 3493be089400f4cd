/*
 * Tests the Situation Reaction Test screens: the menu path to SRT, the sample pager of 60
 * situations, the practice sets and the 30-minute timed practice session. The timing test moves
 * the main looper's clock through Host, pausing, leaving and returning before it runs the clock to
 * the end, and checks the timer bar, the pause dialog and the buzzer along the way. Windows shown
 * for a test are hidden again after it.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.EnumSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SrtTest
{
	@After
	public void hideWindows()
	{
		Host.hideWindows();
	}

	@Test
	public void srtOpensTheSampleSituationsAndEverySet()
	{
		Activity srt = Host.tap(Host.tap(Host.launch(MainActivity.class), "Psychology"), "SRT");
		assertTrue(Host.show(srt).contains("Situation Reaction Test\nIn SRT candidates"));

		Activity sample = Host.tap(srt, "Sample Set");
		ViewPager pager = (ViewPager) sample.findViewById(R.id.view_pager);
		assertEquals(60, pager.getAdapter().getCount());
		assertTrue(Host.show(sample).contains("Your friend need urgent money"));
		assertTrue(Host.show(sample).contains("Return the purse with the help of ID"));
		// The jump is not animated, and idling lets the pager lay out the last page before its
		// text is read.
		pager.setCurrentItem(59, false);
		Host.idle();
		assertTrue(Host.show(sample).contains("call the ambulance, put the injured in it"));

		Activity practice = Host.tap(srt, "Practice SRT");
		assertTrue(Host.show(practice).contains("- SRT 5\n- SRT 6\n"));
		Activity sixth = Host.tap(practice, "SRT 6");
		Host.tap(sixth, "Start");
		assertTrue(Host.show(sixth).contains("60)  Mr. X doesn't agree with points put forward by you"));
	}

	@Test
	public void practiceTimesThirtyMinutesLeavingPausesOutAndThenSaysTimeUp() throws InterruptedException
	{
		Host.showWindows();
		SrtPractice practice = Host.start(SrtPractice.class, "srtposition", 0);
		View bar = practice.findViewById(R.id.timerbar);
		ObservableScrollView scroll = (ObservableScrollView) practice.findViewById(R.id.srtscroll);
		assertFalse(scroll.isShown());
		Host.tap(practice, "Start");
		assertTrue(Host.show(practice).contains("1. He was appointed Capt of basketball team"));
		Host.idleFor(3);
		assertFalse("the bar hides 3 s after start", bar.isShown());
		scroll.scrollTo(0, 400);
		assertTrue("the bar shows on scroll", bar.isShown());
		// and a thread of its own hides it 3 s later, in real time
		for (long end = System.currentTimeMillis() + 10000; bar.isShown() && System.currentTimeMillis() < end; Thread.sleep(100))
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The polling loop gives up after 10 s of wall time and drains 100 ms of the main looper
		// each round, so work posted there in that time runs; the bar must be hidden by the end.
		assertFalse(bar.isShown());

		Host.tap(practice, "Pause");
		assertTrue(Host.show(practice).contains("PAUSED\n[Resume]"));
		Host.idleFor(600);
		Host.tap(practice, "Resume");
		assertNull(Host.dialog());
		// the Home key and back again mid-session
		Host.comeBack(practice);
		// The buzzer field is read by reflection and must be prepared again once the activity
		// returns.
		MediaPlayer buzzer = ReflectionHelpers.getField(practice, "buzzer");
		assertEquals("the buzzer is loaded again", State.PREPARED, shadowOf(buzzer).getState());

		Chronometer timer = (Chronometer) practice.findViewById(R.id.srttimer);
		// Idles to 2 s short of 30 minutes, measured by the chronometer's own elapsed time: with
		// 15 s elapsed it idles 1800 - 2 - 15 = 1783 s, so no dialog shows yet, and 3 s more
		// passes the mark.
		Host.idleFor((int) (30 * 60 - 2 - (SystemClock.elapsedRealtime() - timer.getBase()) / 1000));
		assertNull(Host.dialog());
		Host.idleFor(3);
		String shown = Host.show(practice);
		assertTrue(shown, shown.startsWith("== SrtPractice: Crack SSB\n30:00\n") && shown.contains("TIME UP !\n[OK]"));
		assertEquals(Host.clip(R.raw.buzzer), shadowOf(buzzer).getDataSource());
		// Either state is accepted, because the shadow player may already have finished the clip.
		assertTrue(EnumSet.of(State.STARTED, State.PLAYBACK_COMPLETED).contains(shadowOf(buzzer).getState()));
	}
}
