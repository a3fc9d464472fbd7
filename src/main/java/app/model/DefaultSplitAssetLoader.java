/*
 * Holds a fixed set of settings fields behind read-only getters: an enable switch, a numeric
 * state, bit flags, a ratio, a tag, a label and a list of instances of the same type. One shared
 * default instance is built statically and registered with DdmHandleExit's default-instance
 * registry. dynamicMethod hands out that instance, a fresh instance or an ArtManager depending on
 * an operation code.
 */
package app.model;

public final class DefaultSplitAssetLoader extends DdmHandleExit<DefaultSplitAssetLoader, ArtManager> {
        static final DefaultSplitAssetLoader INSTANCE = new DefaultSplitAssetLoader();
        private boolean enabled;
        private int state;
        private int flags;
        private double ratio;
        /**
         * Filled by the inherited setTextClassifier() at construction and returned as a List by
         * getItems.
         */
        private GestureLibraries<DefaultSplitAssetLoader> items = setTextClassifier();
        private java.lang.String tag = "";
        private java.lang.String label = "";

        @Override
        protected final java.lang.Object dynamicMethod(int i, java.lang.Object obj, java.lang.Object obj2) {
            // Codes are shifted down by one before matching: 1 yields the byte 1, 3 calls write
            // with the shared instance and an object array, 4 a new instance, 5 a new ArtManager,
            // 6 the shared instance, and 2 or any other code yields null.
            int i2 = i - 1;
            if (i2 == 0) {
                return (byte) 1;
            }
            if (i2 == 2) {
                Object[] objArr = new Object[]{
                        "", "", RuntimePermissionPresentationInfo.getFactory(), "", DefaultSplitAssetLoader.class, "", "", "", ""};
                return write(DefaultSplitAssetLoader.INSTANCE, "", objArr);
            }
            if (i2 == 3) {
                return new DefaultSplitAssetLoader();
            }
            if (i2 == 4) {
                return new ArtManager(null);
            }
            if (i2 != 5) {
                return null;
            }
            return DefaultSplitAssetLoader.INSTANCE;
        }

        static {
            // Runs once at class initialization, after INSTANCE is built, because static
            // initializers run in textual order.
            DdmHandleExit.registerDefaultInstance(DefaultSplitAssetLoader.class, DefaultSplitAssetLoader.INSTANCE);
        }
        private DefaultSplitAssetLoader() {
            super();
        }

        public final RuntimePermissionPresentationInfo getState(){
            // A number that fromNumber does not recognize maps to UNKNOWN instead of null.
            RuntimePermissionPresentationInfo tmp = RuntimePermissionPresentationInfo.fromNumber(this.state);
            return (tmp != null) ? tmp : RuntimePermissionPresentationInfo.UNKNOWN;
        }

        public final java.lang.String getTag(){
            return this.tag;
        }

        public final boolean isEnabled(){
            return this.enabled;
        }

        public final boolean hasFlag8(){
            // Each flag test checks one bit of flags; for flags = 12 (bits 4 and 8), hasFlag8 and
            // hasFlag4 are true and hasFlag16 is false.
            return (this.flags & 8) != 0;
        }

        public final boolean hasFlag16(){
            return (this.flags & 16) != 0;
        }

        public final boolean hasFlag4(){
            return (this.flags & 4) != 0;
        }

        public final java.util.List<DefaultSplitAssetLoader> getItems(){
            return this.items;
        }

        public final double getRatio(){
            return this.ratio;
        }

        public final java.lang.String getLabel(){
            return this.label;
        }
}
