/*
 * A message with no fields of its own: JSON parsing and generation pass straight to TitledMessage,
 * and its parcel form is empty. The creator reads nothing back and builds a new object with the
 * byte constructor, so whatever TitledMessage holds does not cross a parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class EmptyMessage extends TitledMessage implements Parcelable {
    @Override // app.model.TitledMessage
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
    }

    @Override // app.model.TitledMessage
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
    }

    public EmptyMessage() {
    }

    /**
     * The byte argument is ignored, and this constructor does the same as the no-argument one.
     */
    public EmptyMessage(byte b) {
    }

    public static final Parcelable.Creator<EmptyMessage> CREATOR = new Parcelable.Creator<EmptyMessage>() {
        @Override // android.os.Parcelable.Creator
        public EmptyMessage createFromParcel(Parcel parcel) {
            // Nothing is written to the parcel, so nothing is read back.
            return new EmptyMessage((byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public EmptyMessage[] newArray(int i) {
            return new EmptyMessage[i];
        }
    };
}
