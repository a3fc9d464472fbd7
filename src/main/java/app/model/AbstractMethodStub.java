/*
 * Gives every method of CompositeContract.Methods (parcel, value, key/value, event, key-data and
 * iterator methods) a body that throws AbstractMethodError, so the type can be built but any call
 * on it stops the caller.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;

import java.util.Iterator;

// Placeholder implementation; every member fails when called.
final class AbstractMethodStub implements CompositeContract.Methods {

    /**
     * AbstractMethodError is an Error, not an Exception, so a catch (Exception) around these calls
     * does not catch it; the throw comes before any argument is used, so null arguments change
     * nothing.
     */
    public int describeContents() {
        throw new AbstractMethodError();
    }

    public void writeToParcel(Parcel dest, int flags) {
        throw new AbstractMethodError();
    }

    public Object value() {
        throw new AbstractMethodError();
    }

    public void accept(Object key, Object value) {
        throw new AbstractMethodError();
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        throw new AbstractMethodError();
    }

    public byte[] getEncoded() {
        throw new AbstractMethodError();
    }

    public String getAlgorithm() {
        throw new AbstractMethodError();
    }

    public String getFormat() {
        throw new AbstractMethodError();
    }

    public Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void apply(Object key, Object value) {
        throw new AbstractMethodError();
    }
}
