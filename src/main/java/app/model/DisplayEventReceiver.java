/*
 * Supplies adapters for Map-typed targets, building one per request from a key adapter, a value
 * adapter and a map constructor taken from the verifier. Writing has three shapes. If asArray is
 * false, it writes an object whose names come from String.valueOf of each key. If asArray is true,
 * it first turns every key into a tree. It then writes an array of [key, value] pairs if any key
 * tree is complex; otherwise it writes an object whose names come from primitive key trees.
 * Reading accepts either the array-of-pairs or the object shape, whatever asArray is. It fills a
 * fresh map and rejects repeated keys.
 */
package app.model;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public final class DisplayEventReceiver implements StrictJarManifestReader {
    private final StrictJarVerifier verifier;
    /**
     * Chooses the write shape only; readValue decides its shape from the next token.
     */
    final boolean asArray;

    public DisplayEventReceiver(StrictJarVerifier verifier, boolean asArray) {
        this.verifier = verifier;
        this.asArray = asArray;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> SignatureNotFoundException<T> create(XmlPullAttributes attributes, InputEventReceiver<T> receiver) {
        var type = receiver.type;
        // Non-Map raw types get null instead of an adapter.
        var isMap = Map.class.isAssignableFrom(receiver.rawType);
        if (!isMap) {
            return null;
        }

        // Index 0 holds the key type and index 1 the value type.
        var keyAndValueTypes = ProtoParseException.mapKeyAndValueTypes(type,
                ProtoParseException.rawTypeOf(type));
        var keyType = keyAndValueTypes[0];
        // Boolean and boolean keys use the shared GestureDetector.BOOLEAN_KEY_ADAPTER instead of
        // an adapter looked up from attributes.
        SignatureNotFoundException keyAdapter = keyType != boolean.class && keyType != Boolean.class
                ? attributes.getAdapter(new InputEventReceiver(keyAndValueTypes[0]))
                : GestureDetector.BOOLEAN_KEY_ADAPTER;
        SignatureNotFoundException valueAdapter = attributes.getAdapter(new InputEventReceiver(keyAndValueTypes[1]));
        // Supplies the empty map that each readValue call fills.
        AccessibilityIterators constructor = verifier.forType(receiver);

        return new Application(attributes, keyAndValueTypes[0], keyAdapter, keyAndValueTypes[1], valueAdapter, constructor);
    }

    final class Application<K, V> extends SignatureNotFoundException<Map<K, V>> {
        private final SignatureNotFoundException<K> keyAdapter;
        private final SignatureNotFoundException<V> valueAdapter;
        private final AccessibilityIterators<? extends Map<K, V>> mapFactory;

        public Application(XmlPullAttributes gson, Type keyType, SignatureNotFoundException<K> keyAdapter, Type valueType, SignatureNotFoundException<V> valueAdapter, AccessibilityIterators<? extends Map<K, V>> mapFactory) {
            // Each adapter is wrapped together with its declared type before use.
            this.keyAdapter = new InflateException<>(gson, keyAdapter, keyType);
            this.valueAdapter = new InflateException<>(gson, valueAdapter, valueType);
            this.mapFactory = mapFactory;
        }

        @Override
        public void writeValue(InputChannel out, Map<K, V> map) throws IOException {
            // A null map is written as a null value, not as an empty object.
            if (map == null) {
                out.nullValue();
                return;
            }

            // In this shape the key adapter is not used: a key of 7 becomes the name "7" and a
            // null key the name "null".
            if (!DisplayEventReceiver.this.asArray) {
                out.beginObject();
                for (var entry : map.entrySet()) {
                    out.name(String.valueOf(entry.getKey()));
                    valueAdapter.writeValue(out, entry.getValue());
                }
                out.endObject();
                return;
            }

            // Every key is converted before anything is written, because the choice between the
            // array and object shape depends on all keys; the two lists stay parallel by index.
            var jsonKeys = new ArrayList<ByteBufferFactory>(map.size());
            var jsonValues = new ArrayList<V>(map.size());
            var complexKey = false;
            for (var entry : map.entrySet()) {
                var jsonKey = keyAdapter.toTree(entry.getKey());
                jsonKeys.add(jsonKey);
                jsonValues.add(entry.getValue());
                // The or-assignment keeps the flag set once any key tree is an
                // ApkSignatureVerifier or ApkSigningBlockUtils instance.
                complexKey |= jsonKey instanceof ApkSignatureVerifier || jsonKey instanceof ApkSigningBlockUtils;
            }

            if (complexKey) {
                // Keys that are not primitives are written as [key, value] pairs in an array.
                out.beginArray();
                for (int i = 0, size = jsonKeys.size(); i < size; i++) {
                    out.beginArray();
                    // The key is already a tree here, so it goes through
                    // GestureDetector.ELEMENT_ADAPTER rather than keyAdapter.
                    GestureDetector.ELEMENT_ADAPTER.writeValue(out, jsonKeys.get(i));
                    valueAdapter.writeValue(out, jsonValues.get(i));
                    out.endArray();
                }
                out.endArray();
            } else {
                out.beginObject();
                for (int i = 0, size = jsonKeys.size(); i < size; i++) {
                    var keyElement = jsonKeys.get(i);
                    String stringKey;
                    // Primitive keys become names by kind: a number 2.5 gives "2.5", true gives
                    // "true", and a string is used unchanged.
                    if (keyElement instanceof PrimitiveValue) {
                        PrimitiveValue keyElem = keyElement.asPrimitive();
                        if (keyElem.value instanceof Number) {
                            stringKey = String.valueOf(keyElem.getAsNumber());
                        } else if (keyElem.value instanceof Boolean) {
                            stringKey = Boolean.toString(keyElem.getAsBoolean());
                        } else if (keyElem.value instanceof String) {
                            stringKey = keyElem.getAsString();
                        } else {
                            throw new AssertionError();
                        }
                    } else if (keyElement instanceof ByteBufferDataSource) {
                        stringKey = "null";
                    } else {
                        // Any other tree kind throws here.
                        throw new AssertionError();
                    }
                    out.name(stringKey);
                    valueAdapter.writeValue(out, jsonValues.get(i));
                }
                out.endObject();
            }
        }


        @Override
        public Map<K, V> readValue(InputEventSender in) {
            var peek = in.peek();
            // The null token is consumed so the reader stays positioned after it.
            if (peek == InputEventConsistencyVerifier.NULL) {
                in.nextNull();
                return null;
            }

            Map<K, V> map = mapFactory.construct();
            K key;

            // The shape is chosen by peeking: an array means [key, value] pairs, and anything else
            // is read as an object.
            if (peek == InputEventConsistencyVerifier.BEGIN_ARRAY) {
                in.beginArray();
                while (in.hasNext()) {
                    in.beginArray();
                    key = keyAdapter.readValue(in);
                    // put returns the earlier value, so a repeated key raises JsonSyntaxError only
                    // when its earlier value was non-null.
                    V replaced = map.put(key, valueAdapter.readValue(in));
                    if (replaced != null) {
                        throw new JsonSyntaxError("duplicate key: " + key);
                    }
                    in.endArray();
                }
                in.endArray();
            } else {
                in.beginObject();
                while (in.hasNext()) {
                    // In the object shape this call comes before each key read; the array shape
                    // needs no such step because its keys are ordinary elements.
                    EncodedBuffer.instance.promoteNameToValue(in);
                    key = keyAdapter.readValue(in);
                    V replaced = map.put(key, valueAdapter.readValue(in));
                    if (replaced != null) {
                        throw new JsonSyntaxError("duplicate key: " + key);
                    }
                }
                in.endObject();
            }

            return map;
        }
    }
}
