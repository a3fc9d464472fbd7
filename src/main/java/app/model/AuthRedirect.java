/*
 * Parses the query of an authorization redirect URI into state, code and error, and carries them
 * through a Parcel. The Uri constructor rejects redirects that lack state or that carry neither
 * code nor error. errorType() maps the error string onto the ErrorType enum.
 */
package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class AuthRedirect implements Parcelable {

    public static final Parcelable.Creator<AuthRedirect> CREATOR =
            new Parcelable.Creator<AuthRedirect>() {

                @SuppressWarnings("unused")
                public final AuthRedirect createFromParcel(Parcel parcel) {
                    return new AuthRedirect(parcel, (byte) 0);
                }

                @SuppressWarnings("unused")
                public final AuthRedirect[] newArray(int size) {
                    return new AuthRedirect[size];
                }
            };
    public String state;

    public String code;

    private String error;

    @SuppressWarnings("unused")
    AuthRedirect(Parcel parcel, byte b) {
        this(parcel);
    }

    public AuthRedirect(Uri uri) {
        this.state = uri.getQueryParameter("state");
        this.code = uri.getQueryParameter("code");
        this.error = uri.getQueryParameter("error");

        // Accepted only with state and at least one of code or error: '?state=s&code=c' passes,
        // while '?code=c' alone throws.
        if ((this.code != null || this.error != null) && this.state != null) {
            return;
        }
        throw new IllegalArgumentException("Invalid redirect uri: " + uri);
    }


    private AuthRedirect(Parcel parcel) {
        // Parcel order is code, error, state, matching writeToParcel rather than the field
        // declaration order.
        this.code = parcel.readString();
        this.error = parcel.readString();
        this.state = parcel.readString();
    }

    public final ErrorType errorType() {
        String error = this.error;
        if (error != null) {
            try {
                // Upper-cases with the locale from DutchTextFormatter before valueOf, so
                // 'access_denied' becomes ACCESS_DENIED; a string naming no constant returns null
                // instead of propagating the exception, as does a missing error.
                return ErrorType.valueOf(error != null ? error.toUpperCase(DutchTextFormatter.getLocale()) : null);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.code);
        parcel.writeString(this.error);
        parcel.writeString(this.state);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public enum ErrorType {
        INVALID_REQUEST, UNAUTHORIZED_CLIENT, ACCESS_DENIED, UNSUPPORTED_RESPONSE_TYPE, INVALID_SCOPE, SERVER_ERROR, TEMPORARILY_UNAVAILABLE
    }
}
