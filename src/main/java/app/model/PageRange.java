package app.model;

/**
 * Callback that receives a MultiSelectListPreference carrying results of type TResult.
 */
interface PageRange<TResult> {
	void accept(MultiSelectListPreference<TResult> multiSelectListPreference);
}
