/*
 * Shared singleton ValueLookup that answers null for every section and key.
 */
package app.model;

final class EmptyValueLookup implements ValueLookup {
	static final ValueLookup INSTANCE = new EmptyValueLookup();

	private EmptyValueLookup() {
	}

	@Override
	public final String lookup(String section, String key) {
		return null;
	}
}
