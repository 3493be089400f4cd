/*
 * Checks that the home screen's Psychology entry opens a menu that lists four tests, that each
 * label opens its own screen, and that the Self Description intro marks its advice with a single
 * bold span.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PsychologyTest
{
	@Test
	public void psychologyListsTheFourTestsAndOpensEach()
	{
		Activity home = Host.launch(MainActivity.class);
		assertTrue(Host.show(home).contains("- Psychology\n"));
		Activity menu = Host.tap(home, "Psychology");
		// Each menu entry appears in Host.show as a "- label" line, so one joined string also
		// fixes the order of the entries.
		assertTrue(Host.show(menu).contains("- TAT\n- WAT\n- SRT\n- Self Description\n"));
		assertTrue(Host.tap(menu, "TAT") instanceof tat);
		assertTrue(Host.tap(menu, "WAT") instanceof Wat);
		assertTrue(Host.tap(menu, "SRT") instanceof Srt);
		assertTrue(Host.tap(menu, "Self Description") instanceof Sd);
	}

	@Test
	public void selfDescriptionShowsItsTextWithTheAdviceInBold()
	{
		Activity sd = Host.launch(Sd.class);
		assertTrue(Host.show(sd).contains("Self Description\nHere you will be given 15 minutes"));
		Spanned intro = (Spanned) ((TextView) sd.findViewById(R.id.sdintro)).getText();
		StyleSpan[] bold = intro.getSpans(0, intro.length(), StyleSpan.class);
		// Exactly one StyleSpan must cover the advice; trim allows whitespace at the start of the
		// span, while its end must fall right after the last sentence.
		assertEquals(1, bold.length);
		String boldText = intro.subSequence(intro.getSpanStart(bold[0]), intro.getSpanEnd(bold[0])).toString();
		assertTrue(boldText.trim().startsWith("Please prepare your self description"));
		assertTrue(boldText.endsWith("Write every word truthfully."));
	}
}
