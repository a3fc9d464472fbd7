package app.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;

import java.security.KeyStore;

public abstract class KeyStoreWrapper implements StoredKeyHandle {
    public static char[] pairTable;
    public static boolean decodeFromBytes;
    public static boolean decodeFromChars;
    public static int indexedShift;
    public static char[] indexedTable;
    public static char pairGridWidth;
    private static int branchSeed;
    protected static final String primaryText;
    protected static final String secondaryText;
    private static int branchState;
    private String alias;

    static {
        branchState = 1;
        initTables();
        int offset = (android.view.ViewConfiguration.getLongPressTimeout() >> 16) + 127;
        byte[] bytes = {};
        Object[] out = new Object[1];
        decodeIndexed(offset, null, bytes, null, out);
        primaryText = ((String) out[0]).intern();
        int secondOffset = 127 - android.view.KeyEvent.getDeadChar(0, 0);
        byte[] secondBytes = {};
        Object[] secondOut = new Object[1];
        decodeIndexed(secondOffset, null, secondBytes, null, secondOut);
        secondaryText = ((String) secondOut[0]).intern();
        PointF.length(0.0F, 0.0F);
        int next = branchSeed + 101;
        branchState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * @param alias the entry name this wrapper works on
     */
    public KeyStoreWrapper(String alias) {
        try {
            this.alias = alias;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public boolean write() {
        try {
            int next = branchState + 31;
            branchSeed = next % 128;
            int nextParity = next % 2;
            KeyStore store = loadKeyStore();
            String name = alias;
            int round = branchSeed + 5;
            branchState = round % 128;
            int roundParity = round % 2;
            try {
                Object[] args = {name};
                float minVolume = AudioTrack.getMinVolume();
                byte pairKey = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 90);
                char[] chars = {};
                int count = 22 - (android.view.ViewConfiguration.getTouchSlop() >> 8);
                Object[] classOut = new Object[1];
                decodePairs(pairKey, chars, count, classOut);
                Class<?> owner = Class.forName(((String) classOut[0]).intern());
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                byte nameKey = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 27);
                char[] nameChars = {};
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int nameCount = 13 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                Object[] nameOut = new Object[1];
                decodePairs(nameKey, nameChars, nameCount, nameOut);
                return (Boolean) owner.getMethod(((String) nameOut[0]).intern(), String.class)
                        .invoke(store, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Obtains the key store through reflection and loads it with a null argument.
     *
     * @return the loaded {@link KeyStore}
     */
    protected KeyStore loadKeyStore() {
        try {
            int next = branchSeed + 91;
            branchState = next % 128;
            int nextParity = next % 2;
            int typeOffset = (android.view.ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
            byte[] typeBytes = {};
            Object[] typeOut = new Object[1];
            decodeIndexed(typeOffset, null, typeBytes, null, typeOut);
            String type = ((String) typeOut[0]).intern();
            int round = branchSeed + 123;
            branchState = round % 128;
            int roundParity = round % 2;
            KeyStore store;
            try {
                Object[] args = {type};
                byte pairKey = (byte) (90 - (android.view.ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                char[] chars = {};
                int count = android.text.TextUtils.getCapsMode("", 0, 0) + 22;
                Object[] classOut = new Object[1];
                decodePairs(pairKey, chars, count, classOut);
                Class<?> owner = Class.forName(((String) classOut[0]).intern());
                int nameOffset = AndroidCharacter.getMirror('0') + 79;
                byte[] nameBytes = {};
                Object[] nameOut = new Object[1];
                decodeIndexed(nameOffset, null, nameBytes, null, nameOut);
                store = (KeyStore) owner.getMethod(((String) nameOut[0]).intern(), String.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = {null};
                byte pairKey = (byte) (android.view.View.MeasureSpec.getSize(0) + 90);
                char[] chars = {};
                long packedPositionForChild = android.widget.ExpandableListView.getPackedPositionForChild(0, 0);
                int count = 21 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                Object[] classOut = new Object[1];
                decodePairs(pairKey, chars, count, classOut);
                Class<?> owner = Class.forName(((String) classOut[0]).intern());
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                byte nameKey = (byte) (84
                        - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                char[] nameChars = {};
                int nameCount = (android.view.ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4;
                Object[] nameOut = new Object[1];
                decodePairs(nameKey, nameChars, nameCount, nameOut);
                String methodName = ((String) nameOut[0]).intern();
                Class[] paramTypes = new Class[1];
                int paramOffset = android.graphics.drawable.Drawable.resolveOpacity(0, 0) + 127;
                byte[] paramBytes = {};
                Object[] paramOut = new Object[1];
                decodeIndexed(paramOffset, null, paramBytes, null, paramOut);
                paramTypes[0] = Class.forName(((String) paramOut[0]).intern());
                owner.getMethod(methodName, paramTypes).invoke(store, args);
                return store;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Looks up the key stored under the alias, with a null password.
     *
     * @return the key, or null if the store has none
     */
    protected java.security.Key getKey() {
        try {
            int next = branchState + 93;
            branchSeed = next % 128;
            int nextParity = next % 2;
            KeyStore store = loadKeyStore();
            String name = alias;
            int round = branchState + 109;
            branchSeed = round % 128;
            int roundParity = round % 2;
            java.security.Key key;
            try {
                Object[] args = new Object[2];
                args[1] = null;
                args[0] = name;
                float complexToFraction = android.util.TypedValue.complexToFraction(0, 0.0F, 0.0F);
                byte pairKey = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 90);
                char[] chars = {};
                float complexToFloat = android.util.TypedValue.complexToFloat(0);
                int count = 22 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] classOut = new Object[1];
                decodePairs(pairKey, chars, count, classOut);
                Class<?> owner = Class.forName(((String) classOut[0]).intern());
                byte nameKey = (byte) (56 - android.text.TextUtils.indexOf("", '0'));
                char[] nameChars = {};
                int nameCount = 5 - android.widget.ExpandableListView.getPackedPositionChild(0L);
                Object[] nameOut = new Object[1];
                decodePairs(nameKey, nameChars, nameCount, nameOut);
                key = (java.security.Key) owner.getMethod(((String) nameOut[0]).intern(), String.class,
                        char[].class).invoke(store, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int turn = branchSeed + 51;
            branchState = turn % 128;
            int turnParity = turn % 2;
            return key;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void read() {
        try {
            int next = branchState + 7;
            branchSeed = next % 128;
            KeyStore store;
            String name;
            if ((next % 2 != 0 ? 35 : 44) != 35) {
                store = loadKeyStore();
                name = alias;
            } else {
                store = loadKeyStore();
                name = alias;
                try {
                    int quotient = 79 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int round = branchSeed + 5;
            branchState = round % 128;
            int roundParity = round % 2;
            try {
                Object[] args = {name};
                byte pairKey = (byte) ((android.os.Process.myTid() >> 22) + 90);
                char[] chars = {};
                int count = 22 - Color.green(0);
                Object[] classOut = new Object[1];
                decodePairs(pairKey, chars, count, classOut);
                Class<?> owner = Class.forName(((String) classOut[0]).intern());
                byte nameKey = (byte) (android.text.TextUtils.getTrimmedLength("") + 84);
                char[] nameChars = {};
                int nameCount = (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11;
                Object[] nameOut = new Object[1];
                decodePairs(nameKey, nameChars, nameCount, nameOut);
                owner.getMethod(((String) nameOut[0]).intern(), String.class).invoke(store, args);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getAlias() {
        int next = branchSeed + 109;
        branchState = next % 128;
        String value;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            value = readAlias();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = readAlias();
        }
        int round = branchSeed + 41;
        branchState = round % 128;
        if ((round % 2 == 0 ? 3 : 42) != 3) {
            return value;
        }
        try {
            int quotient = 57 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the alias.
     *
     * @return the alias
     */
    protected String readAlias() {
        int next = branchSeed + 101;
        branchState = next % 128;
        int nextParity = next % 2;
        int zero = 0;
        String value;
        if ((nextParity == 0 ? 0 : 1) != 0) {
            try {
                value = alias;
            } catch (Exception e) {
                throw e;
            }
        } else {
            try {
                value = alias;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int round = branchState + 7;
        branchSeed = round % 128;
        if ((round % 2 != 0 ? 1 : zero) != 0) {
            try {
                int length = ((Object[]) null).length;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Checks the stored key through a chain of reflective calls.
     *
     * @return the result of the last call, false on a security or I/O error
     */
    protected boolean checkKey() {
        try {
            int next = branchState + 83;
            branchSeed = next % 128;
            int nextParity = next % 2;
            boolean result = false;
            java.security.Key key;
            Object encoded;
            String argument;
            Exception error;
            try {
                key = getKey();
                try {
                    byte pairKey = (byte) (85 - android.widget.ExpandableListView.getPackedPositionType(0L));
                    char[] chars = {};
                    int count = 22 - (android.view.ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] classOut = new Object[1];
                    decodePairs(pairKey, chars, count, classOut);
                    Class<?> owner = Class.forName(((String) classOut[0]).intern());
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int nameOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
                    byte[] nameBytes = {};
                    Object[] nameOut = new Object[1];
                    decodeIndexed(nameOffset, null, nameBytes, null, nameOut);
                    encoded = owner.getMethod(((String) nameOut[0]).intern(), null).invoke(key, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                argument = getFactoryArgument();
            } catch (java.security.GeneralSecurityException | java.io.IOException e) {
                error = e;
                return result;
            }
            int round = branchSeed + 75;
            branchState = round % 128;
            int roundParity = round % 2;
            Object created;
            try {
                Object[] args = new Object[2];
                args[1] = argument;
                args[0] = encoded;
                int classOffset = android.text.TextUtils.indexOf("", "", 0) + 127;
                byte[] classBytes = {};
                Object[] classOut = new Object[1];
                decodeIndexed(classOffset, null, classBytes, null, classOut);
                Class<?> owner = Class.forName(((String) classOut[0]).intern());
                int nameOffset = ImageFormat.getBitsPerPixel(0) + 128;
                byte[] nameBytes = {};
                Object[] nameOut = new Object[1];
                decodeIndexed(nameOffset, null, nameBytes, null, nameOut);
                created = owner.getMethod(((String) nameOut[0]).intern(), String.class, String.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (java.security.GeneralSecurityException | java.io.IOException failure) {
                    error = failure;
                    return result;
                }
            }
            Class derivedType;
            try {
                // lets the compiler accept the checked exceptions caught below
                if (false) {
                    throw (java.security.GeneralSecurityException) null;
                }
                if (false) {
                    throw (java.io.IOException) null;
                }
                byte pairKey = (byte) ((android.view.ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29);
                char[] chars = {};
                float scrollFriction = android.view.ViewConfiguration.getScrollFriction();
                int count = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 32;
                Object[] classOut = new Object[1];
                decodePairs(pairKey, chars, count, classOut);
                derivedType = Class.forName(((String) classOut[0]).intern());
            } catch (java.security.GeneralSecurityException | java.io.IOException e) {
                error = e;
                return result;
            }
            int turn = branchSeed + 59;
            branchState = turn % 128;
            int turnParity = turn % 2;
            Object derived;
            try {
                Object[] args = new Object[2];
                args[1] = derivedType;
                args[0] = key;
                int classOffset = android.text.TextUtils.getTrimmedLength("") + 127;
                byte[] classBytes = {};
                Object[] classOut = new Object[1];
                decodeIndexed(classOffset, null, classBytes, null, classOut);
                Class<?> owner = Class.forName(((String) classOut[0]).intern());
                byte nameKey = (byte) (android.view.KeyEvent.getDeadChar(0, 0) + 42);
                char[] nameChars = {};
                int nameCount = 10 - (android.view.ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] nameOut = new Object[1];
                decodePairs(nameKey, nameChars, nameCount, nameOut);
                String methodName = ((String) nameOut[0]).intern();
                Class[] paramTypes = new Class[2];
                byte paramKey = (byte) (android.view.View.resolveSizeAndState(0, 0, 0) + 85);
                char[] paramChars = {};
                int paramCount = 22 - android.text.TextUtils.getCapsMode("", 0, 0);
                Object[] paramOut = new Object[1];
                decodePairs(paramKey, paramChars, paramCount, paramOut);
                paramTypes[0] = Class.forName(((String) paramOut[0]).intern());
                paramTypes[1] = Class.class;
                derived = owner.getMethod(methodName, paramTypes).invoke(created, args);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (java.security.GeneralSecurityException | java.io.IOException failure) {
                    error = failure;
                    return result;
                }
            }
            int pass = branchSeed + 89;
            branchState = pass % 128;
            int passParity = pass % 2;
            try {
                long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                byte pairKey = (byte) (30 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                char[] chars = {};
                int count = 32 - ImageFormat.getBitsPerPixel(0);
                Object[] classOut = new Object[1];
                decodePairs(pairKey, chars, count, classOut);
                Class<?> owner = Class.forName(((String) classOut[0]).intern());
                int nameOffset = ImageFormat.getBitsPerPixel(0) + 128;
                byte[] nameBytes = {};
                Object[] nameOut = new Object[1];
                decodeIndexed(nameOffset, null, nameBytes, null, nameOut);
                result = (Boolean) owner.getMethod(((String) nameOut[0]).intern(), null).invoke(derived, null);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (java.security.GeneralSecurityException | java.io.IOException failure) {
                    error = failure;
                }
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Like checkKey, with other reflective lookups.
     *
     * @return the result of the last call, false on a security or I/O error
     */
    protected boolean checkKeyAlt() {
        try {
            int next = branchSeed + 37;
            branchState = next % 128;
            int nextParity = next % 2;
            boolean result = false;
            java.security.Key key;
            Object encoded;
            String argument;
            Exception error;
            try {
                key = getKey();
                try {
                    int classOffset = android.text.TextUtils.indexOf("", "", 0, 0) + 127;
                    byte[] classBytes = {};
                    Object[] classOut = new Object[1];
                    decodeIndexed(classOffset, null, classBytes, null, classOut);
                    Class<?> owner = Class.forName(((String) classOut[0]).intern());
                    int nameOffset = Color.argb(0, 0, 0, 0) + 127;
                    byte[] nameBytes = {};
                    Object[] nameOut = new Object[1];
                    decodeIndexed(nameOffset, null, nameBytes, null, nameOut);
                    encoded = owner.getMethod(((String) nameOut[0]).intern(), null).invoke(key, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                argument = getFactoryArgument();
            } catch (java.security.GeneralSecurityException | java.io.IOException e) {
                error = e;
                return result;
            }
            int round = branchSeed + 57;
            branchState = round % 128;
            int roundParity = round % 2;
            Object created;
            try {
                Object[] args = new Object[2];
                args[1] = argument;
                args[0] = encoded;
                byte pairKey = (byte) (72 - ImageFormat.getBitsPerPixel(0));
                char[] chars = {};
                int count = android.view.Gravity.getAbsoluteGravity(0, 0) + 24;
                Object[] classOut = new Object[1];
                decodePairs(pairKey, chars, count, classOut);
                Class<?> owner = Class.forName(((String) classOut[0]).intern());
                int nameOffset = (android.view.ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
                byte[] nameBytes = {};
                Object[] nameOut = new Object[1];
                decodeIndexed(nameOffset, null, nameBytes, null, nameOut);
                created = owner.getMethod(((String) nameOut[0]).intern(), String.class, String.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (java.security.GeneralSecurityException | java.io.IOException failure) {
                    error = failure;
                    return result;
                }
            }
            Class derivedType;
            try {
                // lets the compiler accept the checked exceptions caught below
                if (false) {
                    throw (java.security.GeneralSecurityException) null;
                }
                if (false) {
                    throw (java.io.IOException) null;
                }
                byte pairKey = (byte) ((android.view.ViewConfiguration.getEdgeSlop() >> 16) + 29);
                char[] chars = {};
                long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                int count = 34 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] classOut = new Object[1];
                decodePairs(pairKey, chars, count, classOut);
                derivedType = Class.forName(((String) classOut[0]).intern());
            } catch (java.security.GeneralSecurityException | java.io.IOException e) {
                error = e;
                return result;
            }
            int turn = branchState + 3;
            branchSeed = turn % 128;
            int turnParity = turn % 2;
            Object derived;
            try {
                Object[] args = new Object[2];
                args[1] = derivedType;
                args[0] = key;
                byte pairKey = (byte) (android.view.View.MeasureSpec.getMode(0) + 73);
                char[] chars = {};
                long globalActionKeyTimeout = android.view.ViewConfiguration.getGlobalActionKeyTimeout();
                int count = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 23;
                Object[] classOut = new Object[1];
                decodePairs(pairKey, chars, count, classOut);
                Class<?> owner = Class.forName(((String) classOut[0]).intern());
                long zoomControlsTimeout = android.view.ViewConfiguration.getZoomControlsTimeout();
                byte nameKey = (byte) (43 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                char[] nameChars = {};
                int nameCount = android.widget.ExpandableListView.getPackedPositionType(0L) + 10;
                Object[] nameOut = new Object[1];
                decodePairs(nameKey, nameChars, nameCount, nameOut);
                String methodName = ((String) nameOut[0]).intern();
                Class[] paramTypes = new Class[2];
                int paramOffset = Color.green(0) + 127;
                byte[] paramBytes = {};
                Object[] paramOut = new Object[1];
                decodeIndexed(paramOffset, null, paramBytes, null, paramOut);
                paramTypes[0] = Class.forName(((String) paramOut[0]).intern());
                paramTypes[1] = Class.class;
                derived = owner.getMethod(methodName, paramTypes).invoke(created, args);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (java.security.GeneralSecurityException | java.io.IOException failure) {
                    error = failure;
                    return result;
                }
            }
            int pass = branchState + 49;
            branchSeed = pass % 128;
            int passParity = pass % 2;
            try {
                float length = PointF.length(0.0F, 0.0F);
                byte pairKey = (byte) (29 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                char[] chars = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int count = 34 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                Object[] classOut = new Object[1];
                decodePairs(pairKey, chars, count, classOut);
                Class<?> owner = Class.forName(((String) classOut[0]).intern());
                int nameOffset = android.text.TextUtils.indexOf("", "") + 127;
                byte[] nameBytes = {};
                Object[] nameOut = new Object[1];
                decodeIndexed(nameOffset, null, nameBytes, null, nameOut);
                result = (Boolean) owner.getMethod(((String) nameOut[0]).intern(), null).invoke(derived, null);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (java.security.GeneralSecurityException | java.io.IOException failure) {
                    error = failure;
                }
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        int next = branchSeed + 43;
        branchState = next % 128;
        int nextParity = next % 2;
        try {
            parcel.writeString(alias);
        } catch (Exception e) {
            throw e;
        }
        try {
            int round = branchState + 35;
            branchSeed = round % 128;
            int roundParity = round % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Used for the parcel.
     */
    public KeyStoreWrapper(android.os.Parcel parcel) {
        this(parcel.readString());
    }

    /**
     * Decodes a string from character pairs looked up in {@link #pairTable}, then xors every char.
     */
    private static void decodePairs(byte pairKey, char[] chars, int count, Object[] out) {
        String text;
        synchronized (PairCipherState.lock) {
            char[] table = pairTable;
            char width = pairGridWidth;
            char[] decoded = new char[count];
            int pairedCount;
            if (count % 2 != 0) {
                pairedCount = count - 1;
                decoded[pairedCount] = (char) (chars[pairedCount] - pairKey);
            } else {
                pairedCount = count;
            }
            if (pairedCount > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < pairedCount) {
                    PairCipherState.first = chars[PairCipherState.index];
                    PairCipherState.second = chars[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - pairKey);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - pairKey);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / width;
                        PairCipherState.firstColumn = PairCipherState.first % width;
                        PairCipherState.secondRow = PairCipherState.second / width;
                        PairCipherState.secondColumn = PairCipherState.second % width;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + width - 1) % width;
                            PairCipherState.secondRow = (PairCipherState.secondRow + width - 1) % width;
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + width - 1) % width;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + width - 1) % width;
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.firstColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            for (int position = 0; position < count; position++) {
                decoded[position] ^= 0x359a;
            }
            text = new String(decoded);
        }
        out[0] = text;
    }

    /**
     * Decodes a string by reading indices backwards and looking them up in {@link #indexedTable}.
     */
    private static void decodeIndexed(int offset, char[] chars, byte[] bytes, int[] ints, Object[] out) {
        Object lock = IndexCipherState.lock;
        String fromByteText;
        fromBytes: {
            String fromCharText;
            fromChars: {
                String fromIntText;
                synchronized (lock) {
                    char[] table = indexedTable;
                    int shift = indexedShift;
                    if (decodeFromBytes) {
                        char[] decoded = new char[IndexCipherState.length = bytes.length];
                        IndexCipherState.index = 0;
                        while (IndexCipherState.index < IndexCipherState.length) {
                            decoded[IndexCipherState.index] = (char) (table[bytes[IndexCipherState.length
                                    - 1 - IndexCipherState.index] + offset] - shift);
                            IndexCipherState.index++;
                        }
                        fromByteText = new String(decoded);
                        break fromBytes;
                    }
                    if (decodeFromChars) {
                        char[] decoded = new char[IndexCipherState.length = chars.length];
                        IndexCipherState.index = 0;
                        while (IndexCipherState.index < IndexCipherState.length) {
                            decoded[IndexCipherState.index] = (char) (table[chars[IndexCipherState.length
                                    - 1 - IndexCipherState.index] - offset] - shift);
                            IndexCipherState.index++;
                        }
                        fromCharText = new String(decoded);
                        break fromChars;
                    }
                    char[] decoded = new char[IndexCipherState.length = ints.length];
                    IndexCipherState.index = 0;
                    while (IndexCipherState.index < IndexCipherState.length) {
                        decoded[IndexCipherState.index] = (char) (table[ints[IndexCipherState.length
                                - 1 - IndexCipherState.index] - offset] - shift);
                        IndexCipherState.index++;
                    }
                    fromIntText = new String(decoded);
                }
                out[0] = fromIntText;
                return;
            }
            out[0] = fromCharText;
            return;
        }
        out[0] = fromByteText;
    }

    static void initTables() {
        pairGridWidth = '\u0006';
        pairTable = new char[]{};
        decodeFromChars = true;
        indexedTable = new char[]{};
        decodeFromBytes = true;
        indexedShift = 37;
    }

    /**
     * @return the second argument passed to the reflective factory call in the key checks
     */
    protected String getFactoryArgument() {
        int next = branchState + 37;
        branchSeed = next % 128;
        int nextParity = next % 2;
        int offset = (android.os.Process.myTid() >> 22) + 127;
        byte[] bytes = {};
        Object[] out = new Object[1];
        decodeIndexed(offset, null, bytes, null, out);
        String value = ((String) out[0]).intern();
        int round = branchState + 33;
        branchSeed = round % 128;
        if ((round % 2 != 0 ? 0 : 1) != 0) {
            return value;
        }
        try {
            int quotient = 56 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    // The key checks of AuthenticatorKey: whether the store holds the key, and removing it.
    public boolean hasKey() {
        return write();
    }

    public void removeKey() {
        read();
    }

    @Override
    public int describeContents() {
        int next = branchState + 33;
        branchSeed = next % 128;
        if (next % 2 != 0) {}
        return 0;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
            throws T {
        throw (T) thrown;
    }
}
