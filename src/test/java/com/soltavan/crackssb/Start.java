package com.soltavan.crackssb;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Start example, not a test: Robolectric, as the host, starts the launcher and prints what the
 * screen shows. -Dtap=A,B taps each label in turn and prints the screen after each tap. The
 * stand-in sites serve the network screens.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Rule
	public TestRule sites = Host.sites();

	@Test
	public void start()
	{
		Activity screen = Host.launch(MainActivity.class);
		System.out.print(Host.show(screen));
		for (String label : System.getProperty("tap", "").split(",")) {
			if (label.trim().isEmpty())
				continue;
			System.out.println(">> tap " + label.trim());
			screen = Host.tap(screen, label.trim());
			System.out.print(Host.show(screen));
		}
	}
}
