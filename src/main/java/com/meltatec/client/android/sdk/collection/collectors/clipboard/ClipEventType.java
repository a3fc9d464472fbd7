/*
 * Maps an Android menu item to a clipboard event kind, through one shared Companion instance.
 */
package com.meltatec.client.android.sdk.collection.collectors.clipboard;

import android.view.MenuItem;

/**
 * Constant order fixes each ordinal (COPY 0, PASTE 1, CUT 2, UNKNOWN 3), which serialized models
 * send, so reordering changes their output.
 */
public enum ClipEventType {
    COPY,
    PASTE,
    CUT,
    UNKNOWN;
    
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Any id other than the system cut, copy or paste id yields UNKNOWN.
         */
        public final ClipEventType getEventType(MenuItem menu) {
            switch (menu.getItemId()) {
                case android.R.id.cut:
                    return ClipEventType.CUT;
                case android.R.id.copy:
                    return ClipEventType.COPY;
                case android.R.id.paste:
                    return ClipEventType.PASTE;
                default:
                    return ClipEventType.UNKNOWN;
            }
        }
    }
}
