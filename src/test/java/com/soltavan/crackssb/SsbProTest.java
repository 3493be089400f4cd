/*
 * Tests SSB Pro purchasing and what it unlocks: the Conference entry, offered until the user pays,
 * the Pro feature screen, and activation through a billing service bound in the test. PaidStore
 * answers the in-app billing calls with a success code, one product and a buy intent, and proWith
 * binds a store before the Pro screen opens. paid reads the stored purchase flag, which the
 * purchase tests check after their steps.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SsbProTest
{
	/** A store, in the tests only, where the user owns SSB Pro or can buy it. */
	static class PaidStore extends IInAppBillingService.Stub
	{
		/**
		 * When true, getPurchases lists the Pro product as already bought; when false, both lists
		 * are empty.
		 */
		boolean owned;

		PaidStore(boolean owned) { this.owned = owned; }

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String token)
		{
			Bundle answer = new Bundle();
			// RESPONSE_CODE 0 is the billing API's success code; the purchase list and the data
			// list hold the same entries.
			answer.putInt("RESPONSE_CODE", 0);
			ArrayList<String> skus = new ArrayList<String>();
			if (owned)
				skus.add("com.soltavan.crackssbpro");
			answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
			answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(skus));
			return answer;
		}

		@Override
		public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus)
		{
			Bundle answer = new Bundle();
			answer.putInt("RESPONSE_CODE", 0);
			answer.putStringArrayList("DETAILS_LIST", new ArrayList<String>(Arrays.asList(
					"{\"productId\":\"com.soltavan.crackssbpro\",\"price\":\"1.00\"}")));
			return answer;
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload)
		{
			Bundle answer = new Bundle();
			answer.putInt("RESPONSE_CODE", 0);
			// FLAG_IMMUTABLE is set because newer Android versions reject a PendingIntent created
			// without a mutability flag.
			answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
					new Intent("buy"), PendingIntent.FLAG_IMMUTABLE));
			return answer;
		}
	}

	private static boolean paid()
	{
		// Reads the preference in which the app stores the purchase; it is false until something
		// writes it.
		return RuntimeEnvironment.getApplication().getSharedPreferences("CrackSSB_paid", Context.MODE_PRIVATE)
				.getBoolean("purchase_status", false);
	}

	/** SSB Pro opened from the home screen, with the given store bound. */
	private static Activity proWith(IInAppBillingService.Stub store)
	{
		Activity home = Host.launch(MainActivity.class);
		// The store is bound after home starts and before the tap, so the SsbPro screen the tap
		// opens can reach it.
		Host.bindStore(store);
		return Host.tap(home, "SSB Pro");
	}

	@Test
	public void conferenceIsOfferedWithProAndShownWhenPaid()
	{
		Activity home = Host.launch(MainActivity.class);
		Activity same = Host.tap(home, "Conference");
		// When unpaid, the tap starts nothing: home stays on top with an upgrade dialog, which No
		// dismisses.
		assertTrue(Host.show(same).contains("== dialog"));
		Host.tap(home, "No");
		assertNull(Host.dialog());

		Host.tap(home, "Conference");
		assertTrue(Host.tap(home, "Yes") instanceof SsbPro);

		Host.setPaid(true);
		Activity conference = Host.tap(home, "Conference");
		assertTrue(conference instanceof Conference);
		assertTrue(Host.show(conference).contains("General Question:"));
	}

	@Test
	public void proScreenShowsFeaturesInPortraitAndTheUnpaidStoreSellsNothing()
	{
		Activity pro = Host.tap(Host.launch(MainActivity.class), "SSB Pro");
		String shown = Host.show(pro);
		assertTrue(shown.contains("10. Includes Conference."));
		assertTrue(shown.contains("worth every penny"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, pro.getRequestedOrientation());

		// No store is bound here, so buying neither activates Pro nor closes the screen.
		Host.tap(pro, "Buy SSB Pro");
		assertFalse(paid());
		assertFalse(pro.isFinishing());
	}

	@Test
	public void anOwnedProIsActivated()
	{
		Activity pro = proWith(new PaidStore(true));
		Host.tap(pro, "Buy SSB Pro");
		assertEquals("You have already purchased this item. Pro features are now activated.", ShadowToast.getTextOfLatestToast());
		assertTrue(paid());
	}

	@Test
	public void aPurchaseResultActivatesProAndBadDataIsReported()
	{
		SsbPro pro = (SsbPro) proWith(new PaidStore(false));
		Host.tap(pro, "Buy SSB Pro");
		assertFalse(paid());

		// Request code 1001 with RESULT_OK takes the purchase result path: data that is not JSON
		// is reported by a toast and leaves Pro unpaid, while JSON naming the Pro product
		// activates it.
		pro.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "not json"));
		assertEquals("Failed to parse purchase data.", ShadowToast.getTextOfLatestToast());
		assertFalse(paid());

		pro.onActivityResult(1001, Activity.RESULT_OK,
				new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"com.soltavan.crackssbpro\"}"));
		assertEquals("Pro features are now activated.", ShadowToast.getTextOfLatestToast());
		assertTrue(paid());
	}
}
