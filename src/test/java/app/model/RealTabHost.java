package app.model;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Listed in robolectric.properties: Android's own TabHost code runs in place of Robolectric's stand-in, which stacks
 * the tab labels in the host without a tab row and gives them no taps.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Likewise for the tab specs, whose stand-in keeps the label away from Android's TabHost. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
