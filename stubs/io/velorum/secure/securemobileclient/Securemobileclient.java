// Stand-in for io.velorum.secure.securemobileclient.Securemobileclient, the package class of the
// velorum secure mobile client (not served by any registry); only the members the app calls.
package io.velorum.secure.securemobileclient;

public abstract class Securemobileclient {
    private Securemobileclient() {
    }

    public static Headers newHeaders() {
        return new Headers();
    }
}
