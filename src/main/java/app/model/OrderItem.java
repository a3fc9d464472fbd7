/*
 * Maps an order line item, with brand, model, platform, money, extra and stored-value data, to and
 * from a keyed JSON object and an Android Parcel. parse and generate first delegate to the
 * superclass and then handle keys "3" to "8". The Parcel constructor and writeToParcel handle only
 * this class's six fields, in one shared order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class OrderItem extends TitledMessage implements Parcelable {
    public String brand;
    public String model;
    public PlatformKind platform;
    public Invoice money;
    public String extra;
    public String storedValue;

    // JSON fields are keyed by their numeric index.
    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // optString with a null fallback leaves a field null when its key is absent, and generate
        // skips null strings, so a missing string stays missing after a parse-generate round trip.
        this.brand = wrapper.json.optString("3", null);
        this.model = wrapper.json.optString("4", null);
        this.platform = wrapper.optTyped(5, PlatformKind.class);
        this.money = JsonWrapper.fromJson(wrapper.json
                .optJSONObject("6"), Invoice.class);
        this.extra = wrapper.json.optString("7", null);
        this.storedValue = wrapper.json.optString("8", null);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        if (this.brand != null) {
            wrapper.json.put("3", this.brand);
        }
        if (this.model != null) {
            wrapper.json.put("4", this.model);
        }
        // Unlike the string fields, platform and money are passed to the wrapper helpers without a
        // null check here.
        wrapper.putTyped(5, this.platform);
        wrapper.putObject(6, this.money);
        if (this.extra != null) {
            wrapper.json.put("7", this.extra);
        }
        if (this.storedValue != null) {
            wrapper.json.put("8", this.storedValue);
        }
    }

    public OrderItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field.
     */
    public OrderItem(Parcel in) {
        this.brand = in.readString();
        this.model = in.readString();
        this.platform = in.readParcelable(OrderItem.class.getClassLoader());
        this.money = in.readParcelable(OrderItem.class.getClassLoader());
        this.extra = in.readString();
        this.storedValue = in.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brand);
        dest.writeString(this.model);
        dest.writeParcelable(this.platform, 0);
        dest.writeParcelable(this.money, 0);
        dest.writeString(this.extra);
        dest.writeString(this.storedValue);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel source) {
            return new OrderItem(source);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };
}
