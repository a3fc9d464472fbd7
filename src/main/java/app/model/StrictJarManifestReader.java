package app.model;

/**
 * Makes the JSON adapter for a type, or null when the type is not one it handles.
 */
public interface StrictJarManifestReader {
    <T> SignatureNotFoundException<T> create(XmlPullAttributes gson, InputEventReceiver<T> type);
}
