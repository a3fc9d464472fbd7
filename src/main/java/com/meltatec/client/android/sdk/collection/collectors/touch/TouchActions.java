/*
 * Maps an Android MotionEvent to one of the TouchActions constants by its masked action code,
 * exposed through the singleton Companion instance.
 */
package com.meltatec.client.android.sdk.collection.collectors.touch;

import android.view.MotionEvent;

public enum TouchActions {
    TOUCH_START,
    TOUCH_MOVE,
    TOUCH_END,
    TOUCH_CANCEL,
    POINTER_DOWN,
    POINTER_UP,
    UNSUPPORTED;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final TouchActions getAction(MotionEvent motionEvent) {
            // getActionMasked strips the pointer-index bits, so down and up events for extra
            // pointers still reach cases 5 and 6; any code not listed, such as 4, yields
            // UNSUPPORTED.
            switch(motionEvent.getActionMasked()) {
                case 0:
                    return TouchActions.TOUCH_START;
                case 1:
                    return TouchActions.TOUCH_END;
                case 2:
                    return TouchActions.TOUCH_MOVE;
                case 3:
                    return TouchActions.TOUCH_CANCEL;
                case 5:
                    return TouchActions.POINTER_DOWN;
                case 6:
                    return TouchActions.POINTER_UP;
                default:
                    return TouchActions.UNSUPPORTED;
            }
        }
    }
}
