/*
 * Stateless singleton whose write ignores its argument and only calls Formatter.access$300.
 */
package app.model;

public final class PackedIntVector implements MutableChar.TaskDescription {
	public static final PackedIntVector INSTANCE = new PackedIntVector();

	private PackedIntVector() {
	}

	@Override
	public final void write(MutableFloat mutableFloat) {
		Formatter.access$300();
	}
}
