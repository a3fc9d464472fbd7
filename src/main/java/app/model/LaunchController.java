/*
 * Handles a launch request bundle: it reads an item id and a registry flag from the bundle, using
 * keys produced by decrypt, and stores the id in the context's id holder, adding it to the id
 * registry when the flag is set. If the registry holds the id, it reflectively calls one read
 * method on the presenter source's wrapper to get an endpoint, then calls a second read on that
 * endpoint with a new NoteItem and NoteList, and gives the view the list items and the returned
 * message. Otherwise it sends an intent whose action also comes from decrypt. decrypt shares
 * static ShiftDecoderState fields, so it works under one lock.
 */
package app.model;

import android.graphics.Color;

public final class LaunchController extends ServiceCallTask {
    private static int counter;
    private static int index = 1;
    private static boolean flag = true;
    /**
     * Lookup table for decrypt: each decoded char is the table entry at a shifted index, minus
     * offset.
     */
    private static char[] table = {};
    /**
     * When true, decrypt reads indices only from its byte array, so the null char and int arrays
     * passed by execute are not touched.
     */
    private static boolean useBytes = true;
    private static int offset = 180;

    /**
     * Both values go to ServiceCallTask, which supplies the context field that execute uses.
     */
    public LaunchController(BundleService context, android.os.Bundle bundle) {
        super(context, bundle);
    }

    @java.lang.Override
    public final void execute(android.os.Bundle bundle) {
        try {
            int i = counter + 1;
            index = i % 128;
            int i2 = i % 2;
            int keyOffset = -16777089 - Color.rgb(0, 0, 0);
            byte[] bArr = {};
            java.lang.Object[] obj = new java.lang.Object[1];
            decrypt(keyOffset, null, bArr, null, obj);
            java.lang.String itemId = bundle.getString(((java.lang.String) obj[0]).intern());
            float complexToFloat = android.util.TypedValue.complexToFloat(0);
            int flagOffset = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            byte[] bArr2 = {};
            java.lang.Object[] obj2 = new java.lang.Object[1];
            decrypt(flagOffset, null, bArr2, null, obj2);
            boolean addToRegistry = bundle.getBoolean(((java.lang.String) obj2[0]).intern());
            // The id is stored before the registry check, so it is recorded even when only the
            // intent is sent.
            this.context.getIdHolder().set(itemId);
            // The char comparison is true exactly when addToRegistry is true.
            if ((addToRegistry ? 'a' : ';') != ';') {
                this.context.getIdRegistry().add(itemId);
            }
            // Which branch runs depends on registry membership, not on the flag alone, so an id
            // already in the registry takes this branch even when the flag is false.
            if (this.context.getIdRegistry().contains(itemId)) {
                Presenter presenter = this.context.getPresenter();
                NoteItem noteItem = new NoteItem();
                noteItem.id = itemId;
                NoteList noteList = new NoteList();
                LocaleContextWrapper wrapper = presenter.source.getWrapper();
                java.lang.Object endpoint;
                try {
                    // Calls a no-argument read on the wrapper through a class resolved at run
                    // time; the object it returns receives the four-argument read below.
                    endpoint = ((java.lang.Class) ClassResolver.resolve(4 - (android.view.ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            693 - android.text.TextUtils.getOffsetBefore("", 0),
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                            .getMethod("read", null)
                            .invoke(wrapper, null);
                } catch (java.lang.Throwable e) {
                    // Method.invoke wraps errors thrown inside the called method, so the cause is
                    // rethrown to surface the real error, and a throwable with no cause is
                    // rethrown unchanged.
                    java.lang.Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
                TitledMessage result;
                try {
                    // The array order must match the looked-up signature: String, two
                    // TitledMessage parameters (here the NoteItem and NoteList), then int.
                    java.lang.Object[] objArr = new java.lang.Object[4];
                    objArr[0] = "";
                    objArr[1] = noteItem;
                    objArr[2] = noteList;
                    objArr[3] = Integer.valueOf(10000);
                    int i3 = android.text.TextUtils.indexOf("", "", 0, 0) + 4;
                    int i4 = 713 - (android.view.ViewConfiguration.getKeyRepeatDelay() >> 16);
                    long uptimeMillis = android.os.SystemClock.uptimeMillis();
                    result = (TitledMessage) ((java.lang.Class) ClassResolver.resolve(i3, i4,
                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 21961)))
                            .getMethod("read", java.lang.String.class, TitledMessage.class, TitledMessage.class, int.class)
                            .invoke(endpoint, objArr);
                } catch (java.lang.Throwable e) {
                    java.lang.Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
                // reset runs before showAppointments, which then gets noteList.items, read after
                // the reflective call had the list, together with the returned message.
                presenter.view.reset();
                presenter.view.showAppointments(noteList.items, result);
                return;
            } else {
                int i5 = (android.view.ViewConfiguration.getScrollBarSize() >> 8) + 127;
                byte[] bArr3 = {};
                java.lang.Object[] obj3 = new java.lang.Object[1];
                decrypt(i5, null, bArr3, null, obj3);
                java.lang.String action = ((java.lang.String) obj3[0]).intern();
                android.content.Intent intent = new android.content.Intent(action);
                BundleService.sendIntent(this.context, intent);
                int i6 = counter + 41;
                index = i6 % 128;
                int i7 = i6 % 2;
            }
        } catch (java.lang.Throwable th) {
            // rethrow lets checked throwables from the reflective calls leave execute, which
            // declares none.
            throw rethrow(th);
        }
    }

    /**
     * Decodes an obfuscated string from the lookup table into objArr[0], reading the
     * indices from whichever of bArr, cArr or iArr the class flags select.
     */
    private static void decrypt(int i, char[] cArr, byte[] bArr, int[] iArr, java.lang.Object[] objArr) {
        // The lock serialises callers, because every call writes the shared position and length
        // fields.
        java.lang.Object obj = ShiftDecoderState.lock;
        java.lang.String decoded;
        synchronized (obj) {
            char[] cArr2 = table;
            int i2 = offset;
            char[] cArr3;
            if (useBytes) {
                cArr3 = new char[bArr.length];
                ShiftDecoderState.length = cArr3.length;
                ShiftDecoderState.position = 0;
                while (ShiftDecoderState.position < ShiftDecoderState.length) {
                    // Indices are taken from the end of the input, so the output is reversed.
                    // Example: with i = 2 and offset 180, a last byte of 5 yields table[7] - 180
                    // as the first char.
                    cArr3[ShiftDecoderState.position] = (char) (cArr2[bArr[ShiftDecoderState.length - 1 - ShiftDecoderState.position] + i] - i2);
                    ShiftDecoderState.position++;
                }
                decoded = new java.lang.String(cArr3);
            } else if (flag) {
                cArr3 = new char[cArr.length];
                ShiftDecoderState.length = cArr3.length;
                ShiftDecoderState.position = 0;
                while (ShiftDecoderState.position < ShiftDecoderState.length) {
                    // The char and int branches subtract i from each index instead of adding it.
                    cArr3[ShiftDecoderState.position] = (char) (cArr2[cArr[ShiftDecoderState.length - 1 - ShiftDecoderState.position] - i] - i2);
                    ShiftDecoderState.position++;
                }
                decoded = new java.lang.String(cArr3);
            } else {
                cArr3 = new char[iArr.length];
                ShiftDecoderState.length = cArr3.length;
                ShiftDecoderState.position = 0;
                while (ShiftDecoderState.position < ShiftDecoderState.length) {
                    cArr3[ShiftDecoderState.position] = (char) (cArr2[iArr[ShiftDecoderState.length - 1 - ShiftDecoderState.position] - i] - i2);
                    ShiftDecoderState.position++;
                }
                decoded = new java.lang.String(cArr3);
            }
        }
        // The result is stored after the lock is released; only the local string is used here.
        objArr[0] = decoded;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged and the
        // RuntimeException return type only lets callers write throw.
        throw (T) th;
    }
}
