package com.soltavan.crackssb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.UnpaidStore;
import com.google.firebase.StartProvider;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;

import standin.SiteServer;

/**
 * The host's part of running the app under Robolectric, shared by the start example and the
 * tests: what the store and the device give the app, starting screens, tapping by label and
 * reading a screen as text.
 */
public class Host
{
	/** The lifecycle of each screen started since the last launch. */
	private static final Map<Activity, ActivityController<?>> screens = new HashMap<Activity, ActivityController<?>>();

	/**
	 * Does what the device and the store would: the store answers billing calls, unpaid; the
	 * device has the sensors and plays the clips that the screens use, and creates the app's
	 * start-up provider as the app starts (Robolectric does not). Background tasks
	 * (AsyncTask) run as soon as they are started, so a screen's downloads are done when the main
	 * looper next idles.
	 */
	public static void prepare()
	{
		bindStore(new UnpaidStore());
		// PABT: SMA's tilt sensor
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Chat: the Firebase stand-ins start afresh with the app
		Robolectric.setupContentProvider(StartProvider.class);
		// Psychology's picture and word change sounds and buzzer, SMA's beep
		for (int id : new int[] { R.raw.tat_slide_change, R.raw.wat_word_change, R.raw.buzzer, R.raw.beep })
			ShadowMediaPlayer.addMediaInfo(clip(id), new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/** A raw sound of the app, as a media player's data source. */
	public static DataSource clip(int id)
	{
		return DataSource.toDataSource("android.resource://com.soltavan.crackssb/" + id);
	}

	/**
	 * Shows the windows of the screens started from now on, as a device does (a ViewFlipper or a
	 * Chronometer runs only in a shown window): their frames come as the clock moves and draw the
	 * views' animations. A test that calls it calls hideWindows() when it ends.
	 */
	public static void showWindows()
	{
		System.setProperty("robolectric.areWindowsMarkedVisible", "true");
		ShadowChoreographer.setPaused(true);
		ShadowView.setUseRealViewAnimations(true);
	}

	public static void hideWindows()
	{
		System.clearProperty("robolectric.areWindowsMarkedVisible");
		ShadowView.setUseRealViewAnimations(false);
	}

	/**
	 * The outside sites the network screens read, served on this machine by the stand-in server
	 * while a test (or the start example) runs: {@code @Rule public TestRule sites = Host.sites();}
	 */
	public static TestRule sites()
	{
		return new ExternalResource() {
			final String folder = System.getProperty("sites");

			@Override
			protected void before() throws Exception
			{
				SiteServer.start();
			}

			@Override
			protected void after()
			{
				SiteServer.stop();
				System.setProperty("sites", folder);
			}
		};
	}

	/** From now until the test ends, the sites answer as they would with all their posts deleted. */
	public static void sitesWithoutPosts() throws IOException
	{
		Path empty = Files.createTempDirectory("sites");
		try (DirectoryStream<Path> sites = Files.newDirectoryStream(Paths.get(System.getProperty("sites")))) {
			for (Path site : sites)
				Files.copy(site.resolve("site.properties"), Files.createDirectory(empty.resolve(site.getFileName().toString())).resolve("site.properties"));
		}
		System.setProperty("sites", empty.toString());
	}

	/** Binds the given billing service for the store's bind intent, as the store does on a device. */
	public static void bindStore(IInAppBillingService.Stub store)
	{
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		bind.setPackage("com.android.vending");
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				bind, new ComponentName("com.android.vending", "InAppBillingService"), store);
	}

	/** Stores the purchase flag, as only SSB Pro does in the app. */
	public static void setPaid(boolean paid)
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("CrackSSB_paid", Context.MODE_PRIVATE).edit()
				.putBoolean("purchase_status", paid).commit();
	}

	public static Activity launch(Class<? extends Activity> screen)
	{
		prepare();
		screens.clear();
		return start(Robolectric.buildActivity(screen));
	}

	/** Starts a screen with one number in its intent, as the screen before it would. */
	public static <T extends Activity> T start(Class<T> screen, String key, int value)
	{
		prepare();
		screens.clear();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
		T started = screen.cast(start(Robolectric.buildActivity(screen, intent)));
		// a shown window's first frames
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return started;
	}

	/** Starts the screen the given one asked for last, as the system would; null when none. */
	public static Activity follow(Activity from)
	{
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || next.getComponent() == null)
			return null;
		try {
			Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			return start(Robolectric.buildActivity(screen, next));
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Activity start(ActivityController<? extends Activity> screen)
	{
		screens.put(screen.setup().get(), screen);
		return screen.get();
	}

	/** Leaves the screen for another and comes back to it, as the Back key from the other does. */
	public static void comeBack(Activity screen)
	{
		screens.get(screen).pause().stop().restart().resume();
	}

	/** The dialog in front, if one is showing. */
	public static Dialog dialog()
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/**
	 * Taps the list row one of whose texts is the label, or the view whose text is the label, in
	 * the dialog in front or else on the screen, and lets the main looper run. Returns the screen
	 * that is in front afterwards.
	 */
	public static Activity tap(Activity screen, String label)
	{
		Dialog dialog = dialog();
		View root = dialog != null ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
		if (!tapIn(root, label))
			throw new AssertionError("nothing reads \"" + label + "\" on " + screen.getClass().getSimpleName());
		idle();
		Activity next = follow(screen);
		return next != null ? next : screen;
	}

	/** Taps the row or cell at the position of the list or grid with the given id, as tap does. */
	public static Activity tapAt(Activity screen, int listId, int position)
	{
		AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		idle();
		Activity next = follow(screen);
		return next != null ? next : screen;
	}

	public static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Lets the given seconds pass on the main looper's clock, a tenth of a second at a time: in a
	 * longer step a shown window's pending frame would hold the tasks due in it back to its end.
	 */
	public static void idleFor(int seconds)
	{
		for (int step = 0; step < seconds * 10; step++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static boolean tapIn(View view, String label)
	{
		if (view.getVisibility() != View.VISIBLE)
			return false;
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				View row = row(list, i);
				for (String line : text(row).split("\n"))
					if (line.trim().equals(label)) {
						list.performItemClick(row, i, list.getAdapter().getItemId(i));
						return true;
					}
			}
			return false;
		}
		// A check box reports no click listener, yet its tap ticks it.
		if (view instanceof TextView && view.isClickable() && ((TextView) view).getText().toString().trim().equals(label)) {
			view.performClick();
			return true;
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (tapIn(((ViewGroup) view).getChildAt(i), label))
					return true;
		return false;
	}

	/** Row i as the list shows it: the one on screen once laid out, else a new one from the adapter. */
	private static View row(AdapterView<?> list, int i)
	{
		View shown = list.getChildAt(i - list.getFirstVisiblePosition());
		return shown != null ? shown : list.getAdapter().getView(i, null, list);
	}

	/** What a person sees on the screen, and in the dialog in front of it: one line per text. */
	public static String show(Activity screen)
	{
		StringBuilder out = new StringBuilder("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle() + "\n");
		out.append(text(screen.getWindow().getDecorView()));
		Dialog dialog = dialog();
		if (dialog != null)
			out.append("== dialog\n").append(text(dialog.getWindow().getDecorView()));
		return out.toString();
	}

	public static String text(View view)
	{
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out)
	{
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				out.append("- ").append(text(row(list, i)).replace("\n", " ").trim()).append("\n");
		} else if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() > 0)
				out.append(view instanceof android.widget.Button ? "[" + text + "]" : text).append("\n");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), out);
		}
	}
}
