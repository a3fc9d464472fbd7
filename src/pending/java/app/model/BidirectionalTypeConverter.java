/*
 * Factory for FloatEvaluator objects built from five injected CheckedTextView sources: two
 * FloatRange sources, an AnimRes source, a PreferenceActivity source and a PreferenceDataStore
 * source. Each create call asks every source for one value and passes them all into a new
 * FloatEvaluator. Every method other than the constructor and create throws AbstractMethodError
 * when called.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;

import java.util.Iterator;

public final class BidirectionalTypeConverter implements ObjectStreamException.TaskDescription<FloatEvaluator> {
    private final CheckedTextView<PreferenceActivity> activitySource;
    private final CheckedTextView<AnimRes> resSource;
    private final CheckedTextView<FloatRange> rangeSource;
    private final CheckedTextView<FloatRange> rangeSource2;
    private final CheckedTextView<PreferenceDataStore> storeSource;

    /**
     * The parameter order differs from the field order: both range sources come first, matching
     * the argument order that create uses for FloatEvaluator.
     */
    public BidirectionalTypeConverter(CheckedTextView<FloatRange> rangeSource, CheckedTextView<FloatRange> rangeSource2, CheckedTextView<AnimRes> resSource, CheckedTextView<PreferenceActivity> activitySource, CheckedTextView<PreferenceDataStore> storeSource) {
        this.rangeSource = rangeSource;
        this.rangeSource2 = rangeSource2;
        this.resSource = resSource;
        this.activitySource = activitySource;
        this.storeSource = storeSource;
    }

    @Override // app.model.ObjectStreamException.TaskDescription
    public final FloatEvaluator create() {
        // The first range source fills the first FloatEvaluator argument and the second source
        // fills the next one. Swapping them changes which range the evaluator receives in each
        // position.
        FloatRange value = this.rangeSource.provide();
        FloatRange value2 = this.rangeSource2.provide();
        return new FloatEvaluator(value, value2, this.resSource.provide(), this.activitySource.provide(), this.storeSource.provide());
    }

    public void accept(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void sendEvent(String first, String second, Bundle bundle, long value) {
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

    public void put(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        throw new AbstractMethodError();
    }
}
