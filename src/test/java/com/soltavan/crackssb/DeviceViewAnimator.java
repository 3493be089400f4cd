package com.soltavan.crackssb;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part for ViewFlipper and ViewAnimator: Robolectric's own shadow swaps the children
 * without their in-animations, so a countdown that waits for those animations to end never ends.
 * This shadow leaves the framework's code in place, as on a device.
 */
@Implements(ViewAnimator.class)
public class DeviceViewAnimator extends ShadowViewGroup
{
}
