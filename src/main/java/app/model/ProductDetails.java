/*
 * Describes a product with text, numbers, a flag and three nested objects, serialized to JSON
 * under keys 3 to 15 and 19 and to a Parcel. JsonCodec handles the nested values: getObject and
 * setObject for bankType and errorCode, and objectFromJson with setModel for callback. The Parcel
 * constructor mirrors the order in writeToParcel field by field, and nested objects are passed as
 * Parcelables.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ProductDetails extends BaseJsonEntity implements Parcelable {
    public BankType  bankType;
    public String    title;
    public String    description;
    public String    imageUrl;
    public String    category;
    public int       priority;
    public String    brand;
    public String    model;
    public int       quantity;
    public boolean   available;
    public String    sku;
    public int       rating;
    public ErrorCode errorCode;
    public Callback2 callback;

    @Override
    public final void parse(JsonCodec jsonCodec) throws JSONException {
        super.parse(jsonCodec);

        // bankType and errorCode are decoded by JsonCodec.getObject with their class, at keys 3
        // and 15.
        bankType  = jsonCodec.getObject(3, BankType.class);
        title     = jsonCodec.json.optString(Integer.toString(4), null);
        description = jsonCodec.json.optString(Integer.toString(5), null);
        imageUrl    = jsonCodec.json.optString(Integer.toString(6), null);
        category    = jsonCodec.json.optString(Integer.toString(7), null);
        // Numeric and boolean keys fall back to 0 or false when absent, so a priority, quantity or
        // rating of 0 looks the same as a missing one.
        priority    = jsonCodec.json.optInt(Integer.toString(8), 0);
        brand       = jsonCodec.json.optString(Integer.toString(9), null);
        model       = jsonCodec.json.optString(Integer.toString(10), null);
        quantity    = jsonCodec.json.optInt(Integer.toString(11), 0);
        available   = jsonCodec.json.optBoolean(Integer.toString(12), false);
        sku         = jsonCodec.json.optString(Integer.toString(13), null);
        rating      = jsonCodec.json.optInt(Integer.toString(14), 0);
        errorCode   = jsonCodec.getObject(15, ErrorCode.class);
        // Key 19 is read as a nested object and converted by objectFromJson. optJSONObject gives
        // null when the key is absent or holds no object.
        callback    = JsonCodec.objectFromJson(jsonCodec.json.optJSONObject(Integer.toString(19)), Callback2.class);
    }

    @Override
    public final void generate(JsonCodec jsonCodec) throws JSONException {
        super.generate(jsonCodec);

        jsonCodec.setObject (3,   bankType);
        if (title != null) {
            jsonCodec.json.put(Integer.toString(4), title);
        }
        if (description != null) {
            jsonCodec.json.put(Integer.toString(5), description);
        }
        if (imageUrl != null) {
            jsonCodec.json.put(Integer.toString(6), imageUrl);
        }
        if (category != null) {
            jsonCodec.json.put(Integer.toString(7), category);
        }
        // The ints and the available flag are written every time. A parsed object without key 8
        // therefore gains "8": 0 when generated.
        jsonCodec.json.put(Integer.toString(8), priority);
        if (brand != null) {
            jsonCodec.json.put(Integer.toString(9), brand);
        }
        if (model != null) {
            jsonCodec.json.put(Integer.toString(10), model);
        }
        jsonCodec.json.put(Integer.toString(11), quantity);
        jsonCodec.json.put(Integer.toString(12), available);
        if (sku != null) {
            jsonCodec.json.put(Integer.toString(13), sku);
        }
        jsonCodec.json.put(Integer.toString(14), rating);
        jsonCodec.setObject (15,  errorCode);
        // callback is written through setModel, the counterpart used here for a nested model read
        // with objectFromJson.
        jsonCodec.setModel  (19,  callback);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The fourteen writes follow field declaration order. The Parcel constructor must read
        // them in the same order, or later fields receive the wrong values.
        dest.writeParcelable(bankType, 0);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(category);
        dest.writeInt(priority);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeInt(quantity);
        // available travels as 1 or 0 and is read back as true only for 1.
        dest.writeInt(available ? 1 : 0);
        dest.writeString(sku);
        dest.writeInt(rating);
        dest.writeParcelable(errorCode, 0);
        dest.writeParcelable(callback, 0);
    }

    public ProductDetails(){}

    public ProductDetails(Parcel in) {
        // Nested Parcelables are read with this class's class loader, which readParcelable uses to
        // find their CREATOR.
        bankType = in.readParcelable(getClass().getClassLoader());
        title    = in.readString();
        description = in.readString();
        imageUrl    = in.readString();
        category    = in.readString();
        priority    = in.readInt();
        brand       = in.readString();
        model       = in.readString();
        quantity    = in.readInt();
        available   = in.readInt() == 1;
        sku         = in.readString();
        rating      = in.readInt();
        errorCode = in.readParcelable(getClass().getClassLoader());
        callback  = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<ProductDetails> CREATOR = new Creator<ProductDetails>() {
        @Override
        public ProductDetails createFromParcel(Parcel in) {
            return new ProductDetails(in);
        }

        @Override
        public ProductDetails[] newArray(int size) {
            return new ProductDetails[size];
        }
    };
}
