// Stand-in for the ads SDK's listener (com.google.android.gms.ads.AdListener): the callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
