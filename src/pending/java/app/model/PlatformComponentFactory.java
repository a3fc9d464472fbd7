/*
 * Builds a PlatformComponent from four providers, choosing the Lollipop implementation on API 21
 * and later and the pre-Lollipop one otherwise. Each call to provide asks every provider for a
 * value, including the ones that only one branch uses. Every other public method throws
 * AbstractMethodError.
 */
package app.model;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import androidx.annotation.NonNull;
import java.util.Iterator;

public final class PlatformComponentFactory implements Bindings.Factory<PlatformComponent> {

    @NonNull
    private final ValueProvider<Context> contextProvider;
    @NonNull
    private final ValueProvider<ComponentConfig> colorProvider;
    @NonNull
    private final ValueProvider<ComponentStore> arrayProvider;
    /**
     * Used only on the pre-Lollipop branch, though provide still calls it on every build.
     */
    @NonNull
    private final ValueProvider<LegacySupport> rangeProvider;

    public PlatformComponentFactory(@NonNull ValueProvider<Context> contextProvider, @NonNull ValueProvider<ComponentConfig> colorProvider, @NonNull ValueProvider<ComponentStore> arrayProvider, @NonNull ValueProvider<LegacySupport> rangeProvider) {
        this.contextProvider = contextProvider;
        this.colorProvider = colorProvider;
        this.arrayProvider = arrayProvider;
        this.rangeProvider = rangeProvider;
    }

    @NonNull
    @Override
    public final PlatformComponent provide() {
        Context c = contextProvider.provide();
        ComponentConfig cr = colorProvider.provide();
        final ComponentStore as = arrayProvider.provide();
        LegacySupport ra = rangeProvider.provide();
        // VERSION_CODES.LOLLIPOP is 21; the pre-Lollipop component also receives the LegacySupport
        // value, while the Lollipop one does not.
        return Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ? new LollipopComponent(c, cr, as) :
                new PreLollipopComponent(c, cr, ra, as);
    }

    // Not supported by this factory.
    public void accept(Object p0, Object p1) {
        // Any call fails at once with an Error rather than an exception, so catch (Exception)
        // blocks do not stop it.
        throw new AbstractMethodError();
    }

    public void logEvent(String p0, String p1, Bundle p2, long p3) {
        throw new AbstractMethodError();
    }

    public int describeContents() {
        throw new AbstractMethodError();
    }

    public String getAlgorithm() {
        throw new AbstractMethodError();
    }

    public byte[] getEncoded() {
        throw new AbstractMethodError();
    }

    public String getFormat() {
        throw new AbstractMethodError();
    }

    public Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void put(Object p0, Object p1) {
        throw new AbstractMethodError();
    }

    public void writeToParcel(Parcel p0, int p1) {
        throw new AbstractMethodError();
    }
}
