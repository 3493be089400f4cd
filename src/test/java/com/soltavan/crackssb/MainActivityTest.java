/*
 * Robolectric test of the home screen, which lists its sections in order, and of the Interview
 * row. That row opens a text screen whose bold spans must cover its headings exactly.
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
public class MainActivityTest
{
	@Test
	public void homeListsSectionsAndInterviewOpensItsText()
	{
		Activity home = Host.launch(MainActivity.class);
		// Row labels are joined in adapter order, so this also fixes the order of the sections.
		assertTrue(Host.show(home).contains("- Introduction\n- Screening\n- Psychology\n- GTO\n- Interview\n- Conference\n"
				+ "- PABT\n- Videos\n- Notifications\n- Chat\n- SSB Pro\n"));

		Activity interview = Host.tap(home, "Interview");
		assertTrue(interview instanceof Interview);
		String shown = Host.show(interview);
		assertTrue(shown.contains("Personal Interview"));
		assertTrue(shown.contains("GOOD LUCK"));
		// the headings the fixed offsets make bold
		Spanned text = (Spanned) ((TextView) interview.findViewById(R.id.pgtintro)).getText();
		StringBuilder bold = new StringBuilder();
		// Each bold span's text is trimmed and joined with '|' in the order getSpans returns, so
		// both the headings and that order are checked.
		for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class))
			bold.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim()).append('|');
		assertEquals("TIPS:|Procedure:|Questions:|GOOD LUCK|", bold.toString());
	}
}
