/*
 * Shadows with no @Implementation methods. Every call on TabHost reaches framework code, and the
 * nested Spec covers TabSpec, which needs its own @Implements.
 */
package com.valravo.kidspoemsfree;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Hands TabHost and TabSpec back to Android's own code, which makes the tab views as a device does. */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup
{
	@Implements(TabHost.TabSpec.class)
	public static class Spec
	{
	}
}
