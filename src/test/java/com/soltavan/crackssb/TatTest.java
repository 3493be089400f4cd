/*
 * Tests the TAT screens: the intro, which leads to the sample and practice sets and shows an ad
 * countdown on coming back, the sample grid, the free and paid practice lists, the splash
 * countdown and the timed slide show. Time moves only through Host's idle calls on the main
 * looper, so each assertion reads the state at an exact second. Practice positions pass on as
 * zero-based pos and poskey extras from the list to the splash and then to the slide show, and
 * windows shown for a test are hidden after it.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceViewAnimator.class)
public class TatTest
{
	@After
	public void hideWindows()
	{
		Host.hideWindows();
	}

	static int picture(ImageView view)
	{
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void tatOpensSampleAndPracticeByPurchaseAndShowsAnAdOnComingBack()
	{
		Activity screen = Host.launch(tat.class);
		String shown = Host.show(screen);
		assertTrue(shown.contains("Thematic Apperception Test\nIn TAT 12 pictures"));
		assertTrue(shown.contains("Tips\n\u25cf TAT is a test of psychology"));
		assertTrue(Host.tap(screen, "Sample Set") instanceof TatSample);
		assertTrue(Host.tap(screen, "Practice TAT") instanceof TatPractice);

		// Coming back unpaid starts a four-second countdown; when it ends, the remove-ads dialog
		// appears, and ticking Don't show again before Cancel is remembered.
		Host.comeBack(screen);
		Host.idle();
		assertTrue(Host.show(screen).contains("Ad displaying in 4"));
		Host.idleFor(4);
		assertTrue(Host.show(screen).contains("Don't show again"));
		Host.tap(screen, "Don't show again");
		Host.tap(screen, "Cancel");
		assertNull(Host.dialog());

		Host.comeBack(screen);
		assertTrue(Host.show(screen).contains("Ad displaying in"));
		Host.idleFor(4);
		assertNull("ticked: the remove-ads dialog shows no more", Host.dialog());
		// left and back twice within the countdown: no countdown dialog stays
		Host.comeBack(screen);
		Host.comeBack(screen);
		Host.idleFor(4);
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			assertFalse(dialog.isShowing());

		Host.setPaid(true);
		screen = Host.launch(tat.class);
		assertTrue(Host.tap(screen, "Practice TAT") instanceof TatPracticePaid);
		Host.comeBack(screen);
		assertNull("no ad when paid", Host.dialog());
	}

	@Test
	public void sampleShowsFourPicturesAndATapOpensThePictureWithItsStory()
	{
		TatSample sample = (TatSample) Host.launch(TatSample.class);
		assertEquals(4, sample.grid.getAdapter().getCount());
		// Position 2 is the third picture, so the screen that opens shows tat3 with its story and
		// analysis.
		sample.grid.performItemClick(null, 2, 2);
		Activity full = Host.follow(sample);
		assertEquals(R.drawable.tat3, picture((ImageView) full.findViewById(R.id.tatsampleimage)));
		String shown = Host.show(full);
		assertTrue(shown.contains("Rahul enjoys playing sports"));
		assertTrue(shown.contains("This story reflects team management"));
	}

	@Test
	public void practiceOpensSixSetsFreeAndTenPaid()
	{
		Activity practice = Host.launch(TatPractice.class);
		String shown = Host.show(practice);
		assertTrue(shown.contains("- TAT 6\n- More TAT's\n"));
		Activity splash = Host.tap(practice, "TAT 3");
		assertTrue(splash instanceof TatSplash);
		// TAT 3 passes pos 2 and TAT 10 passes 9: the extra is the list position, counted from
		// zero.
		assertEquals(2, splash.getIntent().getIntExtra("pos", -1));

		Host.tap(practice, "More TAT's");
		assertTrue(Host.show(practice).contains("Upgrade to SSB Pro?"));
		assertTrue(Host.tap(practice, "Yes") instanceof SsbPro);

		Host.setPaid(true);
		Activity paid = Host.launch(TatPracticePaid.class);
		assertTrue(Host.show(paid).contains("- TAT 10\n"));
		assertEquals(9, Host.tap(paid, "TAT 10").getIntent().getIntExtra("pos", -1));
	}

	@Test
	public void splashCountsDownThenOpensTheSlideShowForTheSet()
	{
		Host.showWindows();
		TatSplash splash = Host.start(TatSplash.class, "pos", 4);
		ViewFlipper timer = splash.timer;
		// The flipper moves one child per second, or at once on a click, so it goes 0, then 1,
		// then 2 on the click, then 3; one second after child 3 the slide show starts, with the
		// same pos passed as poskey.
		assertEquals(0, timer.getDisplayedChild());
		Host.idleFor(1);
		assertEquals(1, timer.getDisplayedChild());
		timer.performClick();
		assertEquals(2, timer.getDisplayedChild());
		Host.idleFor(1);
		assertEquals(3, timer.getDisplayedChild());
		assertNull(shadowOf(splash).getNextStartedActivity());
		Host.idleFor(1);
		Intent show = shadowOf(splash).getNextStartedActivity();
		assertEquals(TatSlideShow.class.getName(), show.getComponent().getClassName());
		assertEquals(4, show.getIntExtra("poskey", -1));
	}

	@Test
	public void slideShowTimesPicturesAndWritingPausesStepsAndEndsWithTheBuzzer()
	{
		// Each picture stays for 30 s and the writing image then stays for 240 s, so the next
		// picture arrives 270 s after the one before it.
		TatSlideShow show = Host.start(TatSlideShow.class, "poskey", 1);
		ImageView slide = (ImageView) show.findViewById(R.id.tatslide);
		assertEquals(R.drawable.tatb1, picture(slide));
		assertEquals(Host.clip(R.raw.tat_slide_change), shadowOf(show.sound).getDataSource());
		Host.idleFor(29);
		assertEquals(R.drawable.tatb1, picture(slide));
		Host.idleFor(1);
		assertEquals(R.drawable.writingimage, picture(slide));
		Host.idleFor(240);
		assertEquals(R.drawable.tatb2, picture(slide));

		// A tap on the slide pauses the show and brings up the action bar: 600 s later the same
		// picture is still shown, Next and Prev step by hand, and Prev at the first slide shows a
		// toast.
		slide.performClick();
		assertEquals(View.VISIBLE, show.findViewById(R.id.actionbar).getVisibility());
		Host.idleFor(600);
		assertEquals("paused", R.drawable.tatb2, picture(slide));
		Host.tap(show, "Next");
		assertEquals(R.drawable.tatb3, picture(slide));
		Host.tap(show, "Prev");
		Host.tap(show, "Prev");
		assertEquals(R.drawable.tatb1, picture(slide));
		Host.tap(show, "Prev");
		assertEquals("First Slide", ShadowToast.getTextOfLatestToast());
		Host.tap(show, "Play");
		assertFalse(show.findViewById(R.id.actionbar).isShown());
		// Play hides the bar and resumes the slides: 5 s later the writing image is up, and 5 s
		// after coming back the next picture shows.
		Host.idleFor(5);
		assertEquals(R.drawable.writingimage, picture(slide));
		// the Home key and back again: the slides go on, as after Play
		Host.comeBack(show);
		Host.idleFor(5);
		assertEquals(R.drawable.tatb2, picture(slide));

		// 12 × 270 s outlasts the rest of the set, which ends on the stop-writing image with the
		// buzzer loaded; Next past the end gives a toast.
		Host.idleFor(12 * 270);
		assertEquals(R.drawable.stopwriting, picture(slide));
		assertEquals(Host.clip(R.raw.buzzer), shadowOf(show.sound).getDataSource());
		slide.performClick();
		Host.tap(show, "Next");
		assertEquals("End Of Slide", ShadowToast.getTextOfLatestToast());
	}
}
