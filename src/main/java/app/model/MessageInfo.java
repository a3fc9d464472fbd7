/*
 * Holds one message's nine values (texts, a TextSpan and an int of flags) as public final fields,
 * so an instance cannot change after construction.
 */
package app.model;

public final class MessageInfo {
	public final java.lang.String action;
	public final java.lang.String code;
	public final int flags;
	public final java.lang.String message;
	public final java.lang.String name;
	public final TextSpan span;
	public final java.lang.String title;
	public final java.lang.String url;
	public final java.lang.String description;

	/**
	 * Parameter order differs from field order: callers pass name, description, code, message,
	 * span, url, title, action, then flags.
	 */
	public MessageInfo( java.lang.String name, java.lang.String description, java.lang.String code, java.lang.String message, TextSpan span, java.lang.String url, java.lang.String title, java.lang.String action, int flags ) {
		this.name = name;
		this.description = description;
		this.code = code;
		this.message = message;
		this.span = span;
		this.url = url;
		this.title = title;
		this.action = action;
		this.flags = flags;

	}
}
