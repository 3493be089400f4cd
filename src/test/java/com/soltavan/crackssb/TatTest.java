package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceViewAnimator.class)
public class TatTest
{
	/**
	 * As on a device, the screens started from now on are shown (a ViewFlipper flips only in a
	 * shown window) and their frames come as the clock moves.
	 */
	static void showWindows()
	{
		System.setProperty("robolectric.areWindowsMarkedVisible", "true");
		ShadowChoreographer.setPaused(true);
	}

	@After
	public void hideWindows()
	{
		System.clearProperty("robolectric.areWindowsMarkedVisible");
	}

	static void wait(int seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static int picture(ImageView view)
	{
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static DataSource clip(int id)
	{
		return DataSource.toDataSource("android.resource://com.soltavan.crackssb/" + id);
	}

	static <T extends Activity> T start(Class<T> screen, String key, int value)
	{
		Host.prepare();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void tatOpensSampleAndPracticeByPurchaseAndShowsAnAdOnComingBack()
	{
		Host.prepare();
		ActivityController<tat> controller = Robolectric.buildActivity(tat.class).setup();
		tat screen = controller.get();
		String shown = Host.show(screen);
		assertTrue(shown.contains("Thematic Apperception Test\nIn TAT 12 pictures"));
		assertTrue(shown.contains("Tips\n\u25cf TAT is a test of psychology"));
		assertTrue(Host.tap(screen, "Sample Set") instanceof TatSample);
		assertTrue(Host.tap(screen, "Practice TAT") instanceof TatPractice);

		controller.pause().stop().restart().start().resume();
		Host.idle();
		assertTrue(Host.show(screen).contains("Ad displaying in 4"));
		wait(4);
		assertTrue(Host.show(screen).contains("Don't show again"));
		Host.tap(screen, "Don't show again");
		Host.tap(screen, "Cancel");
		assertNull(Host.dialog());

		controller.pause().stop().restart().start().resume();
		assertTrue(Host.show(screen).contains("Ad displaying in"));
		wait(4);
		assertNull("ticked: the remove-ads dialog shows no more", Host.dialog());

		Host.setPaid(true);
		controller = Robolectric.buildActivity(tat.class).setup();
		assertTrue(Host.tap(controller.get(), "Practice TAT") instanceof TatPracticePaid);
		controller.pause().stop().restart().start().resume();
		assertNull("no ad when paid", Host.dialog());
	}

	@Test
	public void sampleShowsFourPicturesAndATapOpensThePictureWithItsStory()
	{
		TatSample sample = (TatSample) Host.launch(TatSample.class);
		assertEquals(4, sample.grid.getAdapter().getCount());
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
		showWindows();
		TatSplash splash = start(TatSplash.class, "pos", 4);
		ViewFlipper timer = splash.timer;
		assertEquals(0, timer.getDisplayedChild());
		// it starts flipping with the window's first frame
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		wait(1);
		assertEquals(1, timer.getDisplayedChild());
		timer.performClick();
		assertEquals(2, timer.getDisplayedChild());
		wait(1);
		assertEquals(3, timer.getDisplayedChild());
		assertNull(shadowOf(splash).getNextStartedActivity());
		wait(1);
		Intent show = shadowOf(splash).getNextStartedActivity();
		assertEquals(TatSlideShow.class.getName(), show.getComponent().getClassName());
		assertEquals(4, show.getIntExtra("poskey", -1));
	}

	@Test
	public void slideShowTimesPicturesAndWritingPausesStepsAndEndsWithTheBuzzer()
	{
		TatSlideShow show = start(TatSlideShow.class, "poskey", 1);
		ImageView slide = (ImageView) show.findViewById(R.id.tatslide);
		assertEquals(R.drawable.tatb1, picture(slide));
		assertEquals(clip(R.raw.tat_slide_change), shadowOf(show.sound).getDataSource());
		wait(29);
		assertEquals(R.drawable.tatb1, picture(slide));
		wait(1);
		assertEquals(R.drawable.writingimage, picture(slide));
		wait(240);
		assertEquals(R.drawable.tatb2, picture(slide));

		slide.performClick();
		assertEquals(View.VISIBLE, show.findViewById(R.id.actionbar).getVisibility());
		wait(600);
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
		wait(5);
		assertEquals(R.drawable.writingimage, picture(slide));

		wait(12 * 270);
		assertEquals(R.drawable.stopwriting, picture(slide));
		assertEquals(clip(R.raw.buzzer), shadowOf(show.sound).getDataSource());
		slide.performClick();
		Host.tap(show, "Next");
		assertEquals("End Of Slide", ShadowToast.getTextOfLatestToast());
	}
}
