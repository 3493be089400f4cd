package com.soltavan.crackssb;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void homeListsSectionsAndInterviewOpensItsText()
	{
		Activity home = Host.launch(MainActivity.class);
		assertTrue(Host.show(home).contains("- Introduction\n- Screening\n- Psychology\n- GTO\n- Interview\n- Conference\n"
				+ "- PABT\n- Videos\n- Notifications\n- Chat\n- SSB Pro\n"));

		Activity interview = Host.tap(home, "Interview");
		assertTrue(interview instanceof Interview);
		String shown = Host.show(interview);
		assertTrue(shown.contains("Personal Interview"));
		assertTrue(shown.contains("GOOD LUCK"));
	}
}
