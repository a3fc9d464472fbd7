/*
 * A final record with no fields that extends BaseJsonEntity directly: parse and generate only call
 * the base, and writeToParcel writes nothing. Because the parcel stays empty, the Creator returns
 * a fresh instance through the byte constructor without reading from it.
 */
package app.model;

public final class EmptyRecord5 extends BaseJsonEntity implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<EmptyRecord5> CREATOR = new android.os.Parcelable.Creator<EmptyRecord5>() {
        @Override // android.os.Parcelable.Creator
        public final EmptyRecord5 createFromParcel(android.os.Parcel parcel) {
            return new EmptyRecord5((byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final EmptyRecord5[] newArray(int size) {
            return new EmptyRecord5[size];
        }
    };

    @Override
    public final void parse(JsonCodec codec) throws org.json.JSONException {
        super.parse(codec);
    }

    @Override
    public final void generate(JsonCodec codec) throws org.json.JSONException {
        super.generate(codec);
    }

    public EmptyRecord5() {
    }

    /**
     * The byte argument only tells this overload apart from the no-argument one; it is ignored.
     */
    public EmptyRecord5(byte ignored) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
    }
}
