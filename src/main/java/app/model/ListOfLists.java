/*
 * Binds InputEventReceiver's type parameter to a list of lists of Authenticator, adding no
 * members.
 */
package app.model;

import java.util.List;

public final class ListOfLists extends InputEventReceiver<List<List<Authenticator>>> {
}
