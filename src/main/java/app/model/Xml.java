/*
 * Builder that collects serialization settings and registered adapters, then assembles them in
 * create(). Calls to registerTypeAdapter add entries to the serializers list. create() orders the
 * registered entries and appends date adapters chosen from either the pattern or the two style
 * values. It hands the settings, the raw lists and the combined list to a new XmlPullAttributes.
 * Fields left untouched keep the defaults set here.
 */
package app.model;

public final class Xml {
    private java.lang.String pattern;
    private ProtoOutputStream strategy = ProtoOutputStream.write;
    private VerbatimX509Certificate certificate = VerbatimX509Certificate.DEFAULT;
    public FieldNamer namingStrategy = TypedValue.IDENTITY;
    private final java.util.Map<java.lang.reflect.Type, ApkSignatureSchemeV3Verifier<?>> typeAdapters = new java.util.HashMap();
    private final java.util.List<StrictJarManifestReader> serializers = new java.util.ArrayList();
    private final java.util.List<StrictJarManifestReader> deserializers = new java.util.ArrayList();
    private boolean serializeNulls = false;
    private int majorVersion = 2;
    private int minorVersion = 2;
    private boolean complexMapKeys = false;
    private boolean prettyPrinting = false;
    private boolean htmlSafe = true;
    private boolean lenient = false;
    private boolean escapeHtml = false;
    private boolean generateNulls = false;

    public final Xml registerTypeAdapter(java.lang.reflect.Type type, java.lang.Object typeAdapter) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(true);
        // The adapter is cast to SignatureNotFoundException, so passing any other type fails with
        // a ClassCastException. The wrapped entry goes into serializers, never deserializers.
        this.serializers.add(GestureDetector.write(new InputEventReceiver<>(type), (SignatureNotFoundException) typeAdapter));
        return this;
    }

    public final XmlPullAttributes create() {
        // The extra 3 slots hold the three date factories that may be appended below.
        java.util.List arrayList = new java.util.ArrayList(((this.serializers.size() + this.deserializers.size()) + 3));
        arrayList.addAll(this.serializers);
        // Reversing puts the most recently registered serializer first.
        java.util.Collections.reverse(arrayList);
        java.util.List arrayList2 = new java.util.ArrayList(this.deserializers);
        java.util.Collections.reverse(arrayList2);
        // Deserializers, also newest first, follow all serializers in the combined list.
        arrayList.addAll(arrayList2);
        java.lang.String datePattern = this.pattern;
        int dateStyle = this.majorVersion;
        int timeStyle = this.minorVersion;
        TimingLogger defaultDateTypeAdapter;
        TimingLogger defaultDateTypeAdapter2;
        TimingLogger defaultDateTypeAdapter3;
        // A null, empty or whitespace-only pattern falls back to the style values.
        if (datePattern == null || "".equals(datePattern.trim())) {
            // Style-based adapters are only added when both values differ from the default (2)
            if (!(dateStyle == 2 || timeStyle == 2)) {
                defaultDateTypeAdapter = new TimingLogger(java.util.Date.class, dateStyle, timeStyle);
                defaultDateTypeAdapter2 = new TimingLogger(java.sql.Timestamp.class, dateStyle, timeStyle);
                defaultDateTypeAdapter3 = new TimingLogger(java.sql.Date.class, dateStyle, timeStyle);
                arrayList.add(GestureDetector.newFactory(java.util.Date.class, defaultDateTypeAdapter));
                arrayList.add(GestureDetector.newFactory(java.sql.Timestamp.class, defaultDateTypeAdapter2));
                arrayList.add(GestureDetector.newFactory(java.sql.Date.class, defaultDateTypeAdapter3));
            }
        } else {
            // A non-blank pattern wins, and the style values are ignored for these adapters.
            defaultDateTypeAdapter = new TimingLogger(java.util.Date.class, datePattern);
            defaultDateTypeAdapter2 = new TimingLogger(java.sql.Timestamp.class, datePattern);
            defaultDateTypeAdapter3 = new TimingLogger(java.sql.Date.class, datePattern);
            arrayList.add(GestureDetector.newFactory(java.util.Date.class, defaultDateTypeAdapter));
            arrayList.add(GestureDetector.newFactory(java.sql.Timestamp.class, defaultDateTypeAdapter2));
            arrayList.add(GestureDetector.newFactory(java.sql.Date.class, defaultDateTypeAdapter3));
        }
        // The factory list is passed alongside the separate serializer and deserializer lists, so
        // later changes to this builder's lists can affect the result.
        return new XmlPullAttributes(this.strategy, this.namingStrategy, this.typeAdapters, this.serializeNulls, this.complexMapKeys, this.escapeHtml, this.htmlSafe, this.lenient, this.generateNulls, this.prettyPrinting, this.certificate, this.pattern, this.majorVersion, this.minorVersion, this.serializers, this.deserializers, arrayList);
    }
}
