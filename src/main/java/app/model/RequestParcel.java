package app.model;

/** The parcel a token request carries as its action's callback (ShortcutAction key 3). */
public class RequestParcel extends Callback2 {
}
