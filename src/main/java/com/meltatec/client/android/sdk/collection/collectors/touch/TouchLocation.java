/*
 * Mutable pair of integer touch coordinates; either coordinate can be changed after it is made.
 */
package com.meltatec.client.android.sdk.collection.collectors.touch;

public final class TouchLocation {
    private int x;
    private int y;

    public TouchLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getX() {
        return x;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final int getY() {
        return y;
    }

    public final void setY(int y) {
        this.y = y;
    }
}
