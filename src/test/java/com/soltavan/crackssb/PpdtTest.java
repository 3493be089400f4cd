/*
 * Drives the PP & DT screens under Robolectric: the explanation screen, the free and paid sample
 * grids and the full-picture pager they open. Grid tests go through cell, which taps a cell and
 * checks that the pager starts at that position, and page, which reads the resource a pager page
 * was built from. Tests that cover the paid branch call Host.setPaid(true) and then launch or
 * build their screen again, so the new screen reads the paid state.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PpdtTest
{
	/** The drawable shown by the pager's page at the position. */
	static int page(ViewPager pager, int position)
	{
		// Asking the adapter for the item builds the page for any position, not only the pages the
		// pager has already laid out around its current item.
		ImageView page = (ImageView) pager.getAdapter().instantiateItem(pager, position);
		// The drawable shadow records the resource id the drawable was created from, so results
		// compare directly with R.drawable constants.
		return shadowOf(page.getDrawable()).getCreatedFromResId();
	}

	/** The full picture screen the grid cell opens, checked to start at that cell. */
	static Activity cell(Activity grid, int position)
	{
		Activity full = Host.tapAt(grid, R.id.grid_view, position);
		assertTrue(full instanceof FullImageActivity);
		assertEquals(position, ((ViewPager) full.findViewById(R.id.view_pager)).getCurrentItem());
		return full;
	}

	@Test
	public void ppdtExplainsTheTestAndOpensTheSamplesForFreeOrPaid()
	{
		Activity ppdt = Host.launch(Ppdt.class);
		String shown = Host.show(ppdt);
		assertTrue(shown.contains("In this test candidates are shown a picture"));
		assertTrue(shown.contains("PP & DT is the most important test in Screening."));
		assertTrue(shown.contains("Dr sita works in the institute of medical science."));
		assertTrue(shown.contains("Here the story is divided into 3 parts"));
		assertTrue(Host.tap(ppdt, "Sample Pictures") instanceof Ppdtsample);

		// A new Ppdt is launched after the flag changes, and its sample button must now lead to
		// the paid grid.
		Host.setPaid(true);
		assertTrue(Host.tap(Host.launch(Ppdt.class), "Sample Pictures") instanceof PpdtsamplePaid);
	}

	@Test
	public void freeSamplesOpenSevenPicturesAndOfferPro()
	{
		Activity samples = Host.launch(Ppdtsample.class);
		assertEquals(15, ((GridView) samples.findViewById(R.id.grid_view)).getCount());
		cell(samples, 0);
		cell(samples, 6);
		// Cell 7 is the first past the seven free pictures: the tap starts nothing, so tapAt
		// returns the grid itself, and answering No to the upgrade question leaves no dialog.
		assertTrue(Host.tapAt(samples, R.id.grid_view, 7) == samples);
		Host.tap(samples, "No");
		assertNull(Host.dialog());
		Host.tapAt(samples, R.id.grid_view, 14);
		assertTrue(Host.tap(samples, "Yes") instanceof SsbPro);
		assertTrue(samples.isFinishing());
	}

	@Test
	public void paidSamplesOpenAllFifteenPictures()
	{
		Host.setPaid(true);
		Activity samples = Host.launch(PpdtsamplePaid.class);
		assertEquals(15, ((GridView) samples.findViewById(R.id.grid_view)).getCount());
		ViewPager pager = (ViewPager) cell(samples, 14).findViewById(R.id.view_pager);
		assertEquals(R.drawable.ppdt_tat_8, page(pager, 14));
	}

	@Test
	public void fullPictureShowsProPlaceholdersUntilPaid()
	{
		// The id extra is the zero-based page the pager opens at; 9 is past the seven free
		// pictures, so unpaid it shows the pro placeholder while page 6 shows its own picture.
		Intent at = new Intent().putExtra("id", 9);
		ViewPager pager = (ViewPager) Robolectric.buildActivity(FullImageActivity.class, at).setup().get().findViewById(R.id.view_pager);
		assertEquals(Color.BLACK, ((ColorDrawable) pager.getBackground()).getColor());
		assertEquals(9, pager.getCurrentItem());
		assertEquals(R.drawable.pro_default, page(pager, 9));
		assertEquals(R.drawable.ppdt7, page(pager, 6));

		Host.setPaid(true);
		pager = (ViewPager) Robolectric.buildActivity(FullImageActivity.class, at).setup().get().findViewById(R.id.view_pager);
		assertEquals(R.drawable.ppdt_tat_3, page(pager, 9));
	}
}
