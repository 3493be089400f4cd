/*
 * Robolectric tests that drive the free and paid verbal screens through the list's adapter and the
 * dialogs it opens. answer() builds a fresh row view for a position, clicks its answer button,
 * takes the text from Host.show, closes the dialog and checks that none is left, so every call
 * leaves the screen ready for the next one. Row 0 holds the introduction, so question n sits at
 * row n.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerbalTest
{
	/** Taps the answer button of the question's row and returns what the answer dialog shows. */
	static String answer(Activity screen, int question)
	{
		ListView list = (ListView) screen.findViewById(R.id.verbal_list);
		// A null convertView makes the adapter build a new row bound to this position.
		list.getAdapter().getView(question, null, list).findViewById(R.id.verbal_answer).performClick();
		String shown = Host.show(screen);
		Host.tap(screen, "Close");
		assertNull(Host.dialog());
		// Host.show must have printed a "== dialog" section: otherwise indexOf gives -1 and
		// substring throws. Dropping the text before it means the checks can't match the list's
		// own rows.
		return shown.substring(shown.indexOf("== dialog"));
	}

	@Test
	public void freeVerbalAnswersTwentyQuestionsAndOffersPro()
	{
		Activity verbal = Host.launch(Verbal.class);
		String shown = Host.show(verbal);
		assertTrue(shown.startsWith("== Verbal: Crack SSB\n- This tes usually involve grammar"));
		assertTrue(shown.contains("- 20. If '+' means '*'"));
		assertTrue(shown.contains("None of these [Answer]\n- More questions with SSB Pro\n"));
		assertTrue(answer(verbal, 1).contains("1. Answer\nC. Woman\n"));
		assertTrue(answer(verbal, 20).contains("20. Answer\nC. 36\n"));

		ListView list = (ListView) verbal.findViewById(R.id.verbal_list);
		// Row 21 comes after the twenty questions and is the Pro offer. The row itself is clicked,
		// not an answer button; "No" must leave no dialog before the second try.
		list.getAdapter().getView(21, null, list).performClick();
		Host.tap(verbal, "No");
		assertNull(Host.dialog());
		list.getAdapter().getView(21, null, list).performClick();
		assertTrue(Host.tap(verbal, "Yes") instanceof SsbPro);
		assertTrue(verbal.isFinishing());
	}

	@Test
	public void paidVerbalExplainsSixtyFiveAnswers()
	{
		Activity verbal = Host.launch(VerbalPaid.class);
		ListView list = (ListView) verbal.findViewById(R.id.verbal_list);
		// 66 rows are the introduction plus 65 questions, with no Pro row.
		assertEquals(66, list.getCount());
		assertFalse(Host.show(verbal).contains("SSB Pro"));
		assertTrue(answer(verbal, 23).contains("23. Answer\nD. Insipid (others are characterstics of taste"));
		assertTrue(answer(verbal, 65).contains("65. Answer\n(b,d) are exact opposites.\n"));
	}
}
