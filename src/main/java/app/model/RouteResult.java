package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An authentication request as routed to the screen that handles it: the payload, with the server
 * endpoint and TLS certificate of the account's key data.
 */
public final class RouteResult<T extends Parcelable> implements Parcelable {

    public final T payload;
    public final byte[] serverEndpoint;
    public final byte[] tlsCertificate;

    public RouteResult(T payload, byte[] serverEndpoint, byte[] tlsCertificate) {
        this.payload = payload;
        this.serverEndpoint = serverEndpoint;
        this.tlsCertificate = tlsCertificate;
    }

    @SuppressWarnings("unchecked")
    private RouteResult(Parcel in) {
        this.payload = (T) in.readParcelable(RouteResult.class.getClassLoader());
        this.serverEndpoint = in.createByteArray();
        this.tlsCertificate = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(payload, flags);
        dest.writeByteArray(serverEndpoint);
        dest.writeByteArray(tlsCertificate);
    }

    public static final Parcelable.Creator<RouteResult> CREATOR = new Parcelable.Creator<RouteResult>() {
        @Override
        public RouteResult createFromParcel(Parcel source) {
            return new RouteResult(source);
        }

        @Override
        public RouteResult[] newArray(int size) {
            return new RouteResult[size];
        }
    };
}
