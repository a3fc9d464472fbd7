/*
 * A ValueHolder specialised to a list of strings, adding no members.
 */
package app.model;

import java.util.List;

public final class StringList extends ValueHolder<List<String>> {

}
