/*
 * Empty abstract base parameterized by an XmlRes subtype, with no members.
 */
package app.model;

public abstract class ActivityOptions<R extends XmlRes> {
}
