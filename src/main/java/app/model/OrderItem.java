package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class OrderItem extends TitledMessage implements Parcelable {
    public String title;
    public String subtitle;
    public PlatformKind platform;
    public Invoice invoice;
    public String description;
    public String note;

    // JSON fields are keyed by their numeric index.
    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // Missing keys read back as null, which matches generate skipping null strings, so a round
        // trip keeps nulls instead of turning them into empty text.
        this.title = wrapper.json.optString("3", null);
        this.subtitle = wrapper.json.optString("4", null);
        this.platform = wrapper.optTyped(5, PlatformKind.class);
        // optJSONObject gives null when key 6 is absent or not an object.
        this.invoice = JsonWrapper.fromJson(wrapper.json
                .optJSONObject("6"), Invoice.class);
        this.description = wrapper.json.optString("7", null);
        this.note = wrapper.json.optString("8", null);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // Null strings are left out rather than written, so parse later sees the key as absent.
        if (this.title != null) {
            wrapper.json.put("3", this.title);
        }
        if (this.subtitle != null) {
            wrapper.json.put("4", this.subtitle);
        }
        wrapper.putTyped(5, this.platform);
        wrapper.putObject(6, this.invoice);
        if (this.description != null) {
            wrapper.json.put("7", this.description);
        }
        if (this.note != null) {
            wrapper.json.put("8", this.note);
        }
    }

    public OrderItem() {
    }

    /**
     * Reads must follow the exact order writeToParcel uses. Reordering either side shifts every
     * later field.
     */
    public OrderItem(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.platform = in.readParcelable(OrderItem.class.getClassLoader());
        this.invoice = in.readParcelable(OrderItem.class.getClassLoader());
        this.description = in.readString();
        this.note = in.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout that OrderItem(Parcel) reads back.
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeParcelable(this.platform, 0);
        dest.writeParcelable(this.invoice, 0);
        dest.writeString(this.description);
        dest.writeString(this.note);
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
