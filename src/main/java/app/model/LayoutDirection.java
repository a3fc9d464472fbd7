/*
 * IntProperty with its second type argument fixed to KeyValueSettingObserver.
 */
package app.model;

public interface LayoutDirection<T> extends IntProperty<T, KeyValueSettingObserver> {}
