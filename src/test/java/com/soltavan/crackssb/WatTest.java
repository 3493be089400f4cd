/*
 * Robolectric tests for the Word Association screens, with the DeviceViewAnimator shadow. The
 * first test reads the tips and the sample set, opens practice and picks the tenth set, then comes
 * back to see an ad countdown. The second drives WatSlideShow by the clock: a countdown of about 4
 * s, then one word every 15 s. Tapping the word pauses, Next and Prev step by hand with toasts at
 * either end, and a "Stop Writing" marker with a buzzer ends the set. hideWindows runs after each
 * test to undo showWindows.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceViewAnimator.class)
public class WatTest
{
	@After
	public void hideWindows()
	{
		Host.hideWindows();
	}

	@Test
	public void watShowsTipsTheSampleAndTenSetsAndAnAdOnComingBack()
	{
		Activity wat = Host.launch(Wat.class);
		String shown = Host.show(wat);
		assertTrue(shown.contains("Word Association Test\nIn WAT you will be shown 60 words"));
		assertTrue(shown.contains("Tips\n\u25cf Try to make positive sentences."));

		String sample = Host.show(Host.tap(wat, "Sample Set"));
		assertTrue(sample.contains("Below is an example set provided for reference."));
		assertTrue(sample.contains("RESPECT: He was respected by his juniors at work."));
		assertTrue(sample.contains("DISLIKE: He disliked rude behaviour."));

		Activity practice = Host.tap(wat, "Practice WAT");
		assertTrue(Host.show(practice).contains("- WAT 1\n- WAT 2\n"));
		// "WAT 10" is the tenth entry, so the watposition extra counts from 0 and gives 9.
		assertEquals(9, Host.tap(practice, "WAT 10").getIntent().getIntExtra("watposition", -1));

		Host.comeBack(wat);
		Host.idle();
		// The countdown reads 4 after returning, and 4 more seconds bring the "Don't show again"
		// choice.
		assertTrue(Host.show(wat).contains("Ad displaying in 4"));
		Host.idleFor(4);
		assertTrue(Host.show(wat).contains("Don't show again"));
	}

	@Test
	public void slideShowCountsDownThenShowsEachWordFifteenSecondsAndStopWriting()
	{
		// Windows are shown so that isShown() can tell the hidden countdown from the visible word.
		Host.showWindows();
		WatSlideShow show = Host.start(WatSlideShow.class, "watposition", 0);
		TextView word = (TextView) show.findViewById(R.id.watwords);
		assertFalse(word.isShown());
		// After 4 s the first word of set 0, SICK, is up, and the word-change clip is loaded.
		Host.idleFor(4);
		assertTrue("the countdown is over", word.isShown());
		assertEquals("SICK", word.getText().toString());
		assertEquals(Host.clip(R.raw.wat_word_change), shadowOf(show.sound).getDataSource());
		MediaPlayer first = show.sound;
		Host.idleFor(14);
		assertEquals("SICK", word.getText().toString());
		// 14 s later the word is still SICK, and by 16 s it is FUTURE: the change falls at 15 s.
		Host.idleFor(2);
		assertEquals("FUTURE", word.getText().toString());
		// The player from the first change has reached END by the time the next word plays.
		assertEquals("the last change's player is freed", State.END, shadowOf(first).getState());

		// Tapping the word pauses the show, so 60 s pass with no change.
		word.performClick();
		Host.idleFor(60);
		assertEquals("paused", "FUTURE", word.getText().toString());
		Host.tap(show, "Next");
		assertEquals("PROBLEM", word.getText().toString());
		Host.tap(show, "Prev");
		Host.tap(show, "Prev");
		assertEquals("SICK", word.getText().toString());
		// Two Prevs go from PROBLEM back to SICK. A third at the first word only raises the "First
		// Slide" toast.
		Host.tap(show, "Prev");
		assertEquals("First Slide", ShadowToast.getTextOfLatestToast());
		Host.tap(show, "Play");
		// Play restarts the timer from SICK, and 15 s later FUTURE is up.
		Host.idleFor(15);
		assertEquals("FUTURE", word.getText().toString());
		// the Home key and back again: the words go on
		Host.comeBack(show);
		Host.idleFor(15);
		assertEquals("PROBLEM", word.getText().toString());

		// 900 s covers the remaining words of the 60 at 15 s each, so the show reaches the marker
		// with the buzzer clip.
		Host.idleFor(60 * 15);
		assertEquals("Stop Writing", word.getText().toString());
		assertEquals(Host.clip(R.raw.buzzer), shadowOf(show.sound).getDataSource());
		word.performClick();
		// The word tap pauses the show again, and Next at the marker only raises "End Of Slide".
		Host.tap(show, "Next");
		assertEquals("End Of Slide", ShadowToast.getTextOfLatestToast());
		// back a word and Next to the marker by hand, then Play: the timed call stays on it
		Host.tap(show, "Prev");
		Host.tap(show, "Next");
		Host.tap(show, "Play");
		Host.idleFor(15);
		assertEquals("Stop Writing", word.getText().toString());
	}
}
