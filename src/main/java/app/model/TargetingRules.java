/*
 * Targeting rules made of accepted Authenticator groups (a list of lists) and a flat disallowed
 * list, converted to and from JSON and Android parcels. In JSON, key "1" holds an array of arrays
 * and key "2" a single array, both handled after the JsonMessage base part. The parcel form stores
 * the group count, then each group as a typed list, then the disallowed list, and the Parcel
 * constructor must read them back in exactly that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TargetingRules extends JsonMessage implements Parcelable {
    public static final Parcelable.Creator<TargetingRules> CREATOR = new Parcelable.Creator<TargetingRules>() {
        @Override // android.os.Parcelable.Creator
        public final TargetingRules createFromParcel(Parcel parcel) {
            return new TargetingRules(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final TargetingRules[] newArray(int size) {
            return new TargetingRules[size];
        }
    };
    List<List<Authenticator>> myAccepted;
    List<Authenticator> myDisallowed;

    public List<List<Authenticator>> getAccepted() {
        return myAccepted;
    }

    public void setAccepted(List<List<Authenticator>> accepted) {
        this.myAccepted = accepted;
    }

    public void setDisallowed(List<Authenticator> disallowed) {
        this.myDisallowed = disallowed;
    }

    @Override // app.model.JsonMessage
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        JSONArray array = wrapper.json.optJSONArray(Integer.toString(1));
        // A missing key "1" yields an empty list rather than null, so getAccepted returns a
        // non-null list after parse.
        List accepted = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // getJSONArray throws JSONException if any element of the outer array is not
                // itself an array.
                List group = JsonWrapper.toList(array.getJSONArray(i), Authenticator.class);
                accepted.add(group);
            }
        }
        setAccepted(accepted);
        List disallowed = JsonWrapper.toList(wrapper.json.optJSONArray(Integer.toString(2)), Authenticator.class);
        setDisallowed(disallowed);
    }

    @Override // app.model.JsonMessage
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        List<List<Authenticator>> accepted = this.myAccepted;
        if (accepted != null) {
            List arrays = new ArrayList();
            for (List group : accepted) {
                // Null groups are dropped, so the JSON can hold fewer arrays than the list has
                // entries: [[a], null, [b]] is written as [[a],[b]].
                if (group != null) {
                    arrays.add(JsonWrapper.toJsonArray(group));
                }
            }
            wrapper.json.put(Integer.toString(1), new JSONArray(arrays));
        }
        List<Authenticator> disallowed = this.myDisallowed;
        if (disallowed != null) {
            wrapper.json.put(Integer.toString(2), JsonWrapper.toJsonArray(disallowed));
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A null accepted list writes a count of 0 and no groups, which the Parcel constructor
        // turns into an empty list. For example, [[a,b],[c]] writes 2, then the list a,b, then the
        // list c.
        parcel.writeInt(this.myAccepted == null ? 0 : this.myAccepted.size());
        for (int i = 0; this.myAccepted != null && i < this.myAccepted.size(); i++) {
            // Parcel writes a null group as a -1 length marker, which createTypedArrayList reads
            // back as null.
            parcel.writeTypedList(this.myAccepted.get(i));
        }
        parcel.writeTypedList(this.myDisallowed);
    }

    public TargetingRules() {
    }

    public TargetingRules(Parcel parcel) {
        int partSize = parcel.readInt();
        this.myAccepted = new ArrayList();
        for (int i = 0; i < partSize; i++) {
            this.myAccepted.add(parcel.createTypedArrayList(Authenticator.CREATOR));
        }
        this.myDisallowed = parcel.createTypedArrayList(Authenticator.CREATOR);
    }
}
