package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.time.Instant;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PabtTest
{
	private static Activity pabt()
	{
		Host.setPaid(true);
		return Host.tap(Host.launch(MainActivity.class), "PABT");
	}

	/**
	 * Runs a game screen for the given time as the device's display does: a frame every 16 ms,
	 * the view drawn on each (Robolectric's window draws nothing by itself) on a canvas of its size.
	 */
	private static void play(View game, long millis)
	{
		for (long t = 0; t < millis; t += 16) {
			Canvas screen = new Canvas();
			ShadowLegacyCanvas size = Shadow.extract(screen);
			size.setWidth(game.getWidth());
			size.setHeight(game.getHeight());
			game.draw(screen);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** A finger put down at (x, y), moved by (dx, dy) over 100 ms, and lifted. */
	private static void stroke(View view, float x, float y, float dx, float dy)
	{
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int step = 1; step <= 4; step++)
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + 25 * step,
					step < 4 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x + dx * step / 4, y + dy * step / 4, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/**
	 * The screen's result timer is a java.util.Timer, which runs on the wall clock that
	 * Robolectric does not drive: checks that it is due the given seconds after the screen
	 * started (wall clock), then runs its task in its place.
	 */
	private static void fire(Timer timer, TimerTask task, long started, int seconds)
	{
		long due = task.scheduledExecutionTime() - started;
		assertTrue(due >= seconds * 1000 && due < seconds * 1000 + 20000);
		timer.cancel();
		task.run();
		Host.idle();
	}

	@Test
	public void pabtComesWithProAndOpensItsThreeTests()
	{
		Activity home = Host.launch(MainActivity.class);
		Host.tap(home, "PABT");
		assertTrue(Host.show(home).contains("Upgrade to SSB Pro?"));
		Host.tap(home, "No");

		Activity pabt = pabt();
		assertTrue(Host.show(pabt).contains("- Instrument Battery Test\n- Sensory Motor Apparatus Test\n- Drum Test\n"));
		assertTrue(Host.tap(pabt, "Instrument Battery Test") instanceof Insb);
		assertTrue(Host.tap(pabt, "Sensory Motor Apparatus Test") instanceof SmaIntro);
		assertTrue(Host.tap(pabt, "Drum Test") instanceof DrumTestIntro);
	}

	@Test
	public void insbExplainsTheInstrumentsAndPagesThroughBothTests()
	{
		Activity insb = Host.tap(pabt(), "Instrument Battery Test");
		String shown = Host.show(insb);
		assertTrue(shown.contains("Instrument Battery Test (INSB)"));
		assertTrue(shown.contains("6. Climb and descend indicator"));

		Activity test1 = Host.tap(insb, "Test 1");
		ViewPager readings = (ViewPager) test1.findViewById(R.id.view_pager);
		assertEquals(8, readings.getAdapter().getCount());
		assertTrue(Host.show(test1).contains("Aircraft flying level not banking, airspeed 155"));
		readings.setCurrentItem(7);
		Host.idle();
		assertTrue(Host.show(test1).contains("heading 150 deg south-east"));

		Activity explanation = Host.tap(insb, "Test 2");
		assertTrue(Host.show(explanation).contains("Aircraft heading and position identification test"));
		Activity samples = Host.tap(explanation, "Samples");
		assertEquals(4, ((ViewPager) samples.findViewById(R.id.view_pager)).getAdapter().getCount());

		Activity practice = Host.tap(explanation, "Practice");
		ViewPager questions = (ViewPager) practice.findViewById(R.id.nonverb_view_pager);
		assertEquals(10, questions.getAdapter().getCount());
		Host.tap(practice, "1");
		assertTrue(Host.show(practice).contains("1. Answer\nB\n"));
		Host.tap(practice, "Close");
		questions.setCurrentItem(3);
		Host.idle();
		Host.tap(practice, "4");
		assertTrue(Host.show(practice).contains("4. Answer\nC\n"));
	}

	/** SMA reads System.currentTimeMillis: instrumented, it reads the clock that the test drives. */
	@Test
	@Config(instrumentedPackages = "com.soltavan.crackssb")
	public void smaBallFollowsTheTiltLightsGoBySwipesTheBeepByATapAndTheResultComesAt90s() throws Exception
	{
		Activity intro = Host.tap(pabt(), "Sensory Motor Apparatus Test");
		assertTrue(Host.show(intro).contains("'swipe right' (with your left hand) to put off the RED light and 'swipe left' to put off the YELLOW light"));
		long started = Instant.now().toEpochMilli();
		SMA sma = (SMA) Host.tap(intro, "Start");
		View game = sma.mCustomDrawableView;

		// Tilting one way rolls the ball right and down, tilting back brings it to the corner.
		SensorManager sensors = (SensorManager) sma.getSystemService(Activity.SENSOR_SERVICE);
		SensorEvent tilt = SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION))
				.setValues(new float[] { 0, -20, -20 }).build();
		for (int i = 0; i < 10; i++)
			shadowOf(sensors).sendSensorEventToListeners(tilt);
		assertTrue(sma.xPosition > 0 && sma.yPosition > 0);
		tilt.values[1] = tilt.values[2] = 40;
		for (int i = 0; i < 20; i++)
			shadowOf(sensors).sendSensorEventToListeners(tilt);
		assertEquals(0, sma.xPosition, 0);
		assertEquals(0, sma.yPosition, 0);

		// Both lights are due within 30 s; each goes only by the swipe the intro names for it.
		play(game, 30000);
		assertTrue(sma.circle_drawn_red && sma.circle_drawn_yellow);
		stroke(game, 160, 200, 0, -150);
		stroke(game, 160, 200, 0, 150);
		assertTrue(sma.circle_drawn_red && sma.circle_drawn_yellow);
		stroke(game, 60, 200, 200, 0);
		assertFalse(sma.circle_drawn_red);
		stroke(game, 260, 200, -200, 0);
		assertFalse(sma.circle_drawn_yellow);

		// The beep sounds when its wait ends; a tap stops it.
		beep(sma);
		stroke(game, 160, 200, 0, 0);
		assertEquals(1, sma.beep_count);
		assertFalse(sma.beep_started);
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(sma.beep).getState());

		// The ball stayed out of the square: the test is failed, and no beep comes after it.
		fire(sma.timer, sma.timerTask, started, 90);
		assertTrue(Host.show(sma).contains("FAILED\nSorry, you could not clear. Keep trying.\n"));
		sma.thread.interrupt();
		sma.thread.join();
		assertFalse(sma.beep_started);
	}

	@Test
	public void smaGoesOnAfterComingBackDuringABeep() throws Exception
	{
		long started = Instant.now().toEpochMilli();
		SMA sma = (SMA) Host.tap(Host.tap(pabt(), "Sensory Motor Apparatus Test"), "Start");
		// Left while a beep plays: back again, a tap is no error and the beeps go on.
		beep(sma);
		Host.comeBack(sma);
		stroke(sma.mCustomDrawableView, 160, 200, 0, 0);
		beep(sma);
		// Left again while one plays: the result still comes 90 s after the start.
		Host.comeBack(sma);
		fire(sma.timer, sma.timerTask, started, 90);
		assertTrue(Host.show(sma).contains("FAILED\nSorry, you could not clear. Keep trying.\n"));
	}

	/** Ends SMA's random wait for the next beep, as time would, and checks that the beep plays. */
	private static void beep(SMA sma) throws InterruptedException
	{
		sma.thread.interrupt();
		sma.thread.join();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(sma.beep).getState());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void drumBallGoesToTheHeldHalfScoresOnTheDotsAndTheResultComesAt45s()
	{
		Activity intro = Host.tap(pabt(), "Drum Test");
		assertTrue(Host.show(intro).contains("Tap the left part of the screen to move the white ball towards LEFT"));
		long started = Instant.now().toEpochMilli();
		DrumTest drum = (DrumTest) Host.tap(intro, "Start");
		View game = drum.drumtest;
		long down = SystemClock.uptimeMillis();

		// Held on the right half for 2 s, the ball goes right, onto the first dots' path.
		game.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, game.getWidth() - 10, 400, 0));
		play(game, 2000);
		game.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, game.getWidth() - 10, 400, 0));
		float right = drum.left;
		assertEquals(350 + 125 * 1.3, right, 2);
		play(game, 8000);
		assertEquals(right, drum.left, 0);
		assertTrue(drum.in_count > 0);

		game.dispatchTouchEvent(MotionEvent.obtain(down, down + 10000, MotionEvent.ACTION_DOWN, 10, 400, 0));
		play(game, 1000);
		assertTrue(drum.left < right);

		fire(drum.timer, drum.timerTask, started, 45);
		assertTrue(Host.show(drum).contains("FAILED\nSorry, you could not clear. Keep trying.\n"));
	}

	/** Built here, not through Host, so that the test can close it; pause()...resume() is Host.comeBack. */
	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void drumScoresOnlyDrawnDotsGoesOnAfterComingBackAndStopsTickingWhenClosed()
	{
		long started = Instant.now().toEpochMilli();
		ActivityController<DrumTest> screen = Robolectric.buildActivity(DrumTest.class).setup();
		DrumTest drum = screen.get();
		DrumTest.DrumGame game = drum.drumtest;

		// Left alone, the ball sits where no dot is drawn in the first 11 s.
		play(game, 11000);
		assertEquals(0, drum.in_count);

		// Back from another app, the dots fall again; a result due while away shows on return.
		screen.pause().stop().restart().resume();
		int dy = game.dy;
		play(game, 1000);
		assertTrue(game.dy > dy);
		screen.pause().stop();
		fire(drum.timer, drum.timerTask, started, 45);
		screen.restart().resume();
		assertTrue(Host.show(drum).contains("FAILED\nSorry, you could not clear. Keep trying.\n"));

		screen.pause().stop().destroy();
		assertFalse(game.mHandler.hasCallbacks(game.mTick));
	}

	@Test
	public void scoresAboveTheMarksPass() throws Exception
	{
		Host.prepare();
		long started = Instant.now().toEpochMilli();
		DrumTest drum = Robolectric.buildActivity(DrumTest.class).setup().get();
		drum.in_count = 1001;
		fire(drum.timer, drum.timerTask, started, 45);
		assertTrue(Host.show(drum).contains("CONGRATULATIONS\nYou have Cleared the Drum test.\n"));

		started = Instant.now().toEpochMilli();
		SMA sma = Robolectric.buildActivity(SMA.class).setup().get();
		beep(sma);
		sma.in_count_white = 801;
		fire(sma.timer, sma.timerTask, started, 90);
		assertTrue(Host.show(sma).contains("CONGRATULATIONS\nYou have Cleared the SMA test.\n"));
	}
}
