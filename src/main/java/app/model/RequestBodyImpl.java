/*
 * A Parcelable record that adds no fields of its own. JSON parsing, JSON generation and parcel
 * writing all pass straight to DecimalRecord3. CREATOR rebuilds instances through the Parcel
 * constructor, so DecimalRecord3's reading constructor has to consume exactly what its
 * writeToParcel writes.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class RequestBodyImpl extends DecimalRecord3 implements Parcelable {

    @Override
    public final void parse(JsonWrapper jsonWrapper) throws JSONException {
        super.parse(jsonWrapper);
    }

    @Override
    public final void generate(JsonWrapper jsonWrapper) throws JSONException {
        super.generate(jsonWrapper);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel is flagged as carrying no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    //从Parcel中创建实体
    public static final Creator<RequestBodyImpl> CREATOR = new Creator<RequestBodyImpl>() {
        //从Parcel中创建实体
        @Override
        public RequestBodyImpl createFromParcel(Parcel in) {
            // Reads fields in the same order that writeToParcel wrote them, through the superclass
            // constructor.
            return new RequestBodyImpl(in);
        }
        //创建实体类数组
        @Override
        public RequestBodyImpl[] newArray(int size) {
            return new RequestBodyImpl[size];
        }
    };

    public RequestBodyImpl() {
    }

    public RequestBodyImpl(Parcel in) {
        super(in);
    }
}
