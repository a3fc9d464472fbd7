/*
 * Reads a status number from the bundle under a key decoded at run time and wraps it in a
 * CountRecord. A request is then built through two reflective read() calls: first on the handler
 * holder's account key, then on that result with a category string, the record, a PlaceholderDelta
 * and status 12000. The returned entity is queued with requests.begin() followed by
 * requests.send(). decodeString rebuilds strings by walking a source back to front, looking each
 * element up in table and subtracting bias, all under TableDecoderState.lock.
 */
package app.model;

public final class StatusFetchTask extends IntentLauncherTask implements Runnable {
    private static int callCount;
    private static int sequence = 1;

    /**
     * useChars is checked only when useBytes is false; with both true, decodeString always takes
     * the byte branch.
     */
    private static boolean useChars = true;
    private static char[] table = {};

    private static boolean useBytes = true;
    /**
     * Subtracted from each table entry to form the output character.
     */
    private static int bias = 17;

    public StatusFetchTask(final IntentContext context, final android.os.Bundle args) {
        super(context, args);
    }

    @Override
    public final void executeDirect(final android.os.Bundle bundle) {
        int fetchStatus;
        try {
            int offset = 126 - android.os.Process.getGidForName("");
            byte[] seed = {};
            final Object[] out0 = new Object[1];
            // Only the byte source is given, and the null data and indices are never read while
            // useBytes is true.
            decodeString(offset, null, seed, null, out0);
            final String key = (String) out0[0];
            // Bundle.getInt returns 0 when the decoded key is missing.
            fetchStatus = bundle.getInt(key.intern());
            final Integer status = Integer.valueOf(fetchStatus);
            final HandlerHolder models = context.getHandlerHolder();
            final CountRecord update = new CountRecord();
            update.count = status.intValue();
            final PlaceholderDelta filter = new PlaceholderDelta();
            final AccountKey sql = models.event.getAccountKey();
            Object state;
            try {
                // Resolve the target class reflectively and call its read() on the account key
                float groupText = android.util.TypedValue.complexToFloat(0);
                int lookupId = ((groupText > 0.0F ? 1 : (groupText == 0.0F ? 0 : -1)) + 4);
                int methodIndex = (byte) android.view.KeyEvent.getModifierMetaStateMask() + 694;
                long lockStatus = android.os.SystemClock.elapsedRealtime();
                // The lock code is 1 minus the sign of elapsedRealtime(), so it depends on that
                // value staying positive or zero as it is read here.
                char lockCode = (char) (1 - (lockStatus < 0L ? -1 : (lockStatus == 0L ? 0 : 1)));
                java.lang.Class<?> lookupClass = (java.lang.Class<?>) ClassResolver.resolve(lookupId, methodIndex, lockCode);
                java.lang.reflect.Method lookupMethod = lookupClass.getMethod("read", null);
                Object lookupTarget = sql;
                Object[] lookupArgs = null;
                state = lookupMethod.invoke(lookupTarget, lookupArgs);
            } catch (java.lang.Throwable launchError) {
                if (launchError.getCause() != null) {
                    throw launchError.getCause();
                } else
                    throw launchError;
            }
            final BaseJsonEntity note = update;
            final BaseJsonEntity remind = filter;
            final String category = "";
            // fetchStatus is reused as read()'s fourth argument, replacing the status read from
            // the bundle.
            fetchStatus = 12000;
            BaseJsonEntity result;
            try {
                int x = 4 - android.graphics.drawable.Drawable.resolveOpacity(0, 0);
                int y = android.view.Gravity.getAbsoluteGravity(0, 0) + 713;
                char operationName = (char) (21963 + (byte) android.view.KeyEvent.getModifierMetaStateMask());
                java.lang.Class<?> lookupClass = (java.lang.Class<?>) ClassResolver.resolve(x, y, operationName);
                java.lang.reflect.Method lookupMethod = lookupClass.getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class);
                Object lookupTarget = state;
                Object[] lookupArgs = new Object[]{category, note, remind, fetchStatus};
                result = (BaseJsonEntity) lookupMethod.invoke(lookupTarget, lookupArgs);
            } catch (java.lang.Throwable lookupError) {
                if (lookupError.getCause() != null) {
                    // Unwraps InvocationTargetException so the exception from read() itself
                    // propagates.
                    throw lookupError.getCause();
                } else
                    throw lookupError;
            }
            // begin() must come before send() on the same requests object, as in
            // MonthRangeNotifier.
            models.requests.begin();
            models.requests.send(result);
            // Advances sequence modulo 128; for example, callCount 0 gives 107.
            int count = callCount + 107;
            sequence = count % 128;
            boolean remainder = (count % 2) != 0;
        } catch (final java.lang.Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Decodes an obfuscated string from one of the given sources into dest[0]
    private static void decodeString(int key, char[] data, byte[] source, int[] indices, Object[] dest) {
        Object lock = app.model.TableDecoderState.lock;
        // TableDecoderState's length and index are static and shared, so decoding is serialised on
        // its lock.
        synchronized (lock) {
            // table and bias are read once into locals, so all three branches use the same
            // snapshot.
            char[] nibbles = table;
            int bias = StatusFetchTask.bias;
            String decoded;
            if (useBytes) {
                app.model.TableDecoderState.length = source.length;
                char[] buffer = new char[app.model.TableDecoderState.length];
                app.model.TableDecoderState.index = 0;
                while (true) {
                    int current = app.model.TableDecoderState.index;
                    int limit = app.model.TableDecoderState.length;
                    if (current < limit) {
                        // Output position i reads the source from the end; with length 3, i=0
                        // reads source[2] and i=2 reads source[0].
                        int offset = app.model.TableDecoderState.length - 1 - app.model.TableDecoderState.index;
                        byte delta = source[offset];
                        // The byte branch adds the key to a signed byte, while the char and int
                        // branches subtract it; the sum must fall inside table or the lookup
                        // throws.
                        int index = delta + key;
                        char base = nibbles[index];
                        // For example, a table entry of 82 with bias 17 yields character 65.
                        int shifted = base - bias;
                        buffer[app.model.TableDecoderState.index] = (char) shifted;
                        app.model.TableDecoderState.index = current + 1;
                    } else {
                        decoded = new String(buffer);
                        break;
                    }
                }
            } else if (useChars) {
                app.model.TableDecoderState.length = data.length;
                char[] buffer = new char[app.model.TableDecoderState.length];
                app.model.TableDecoderState.index = 0;
                while (true) {
                    int current = app.model.TableDecoderState.index;
                    int limit = app.model.TableDecoderState.length;
                    if (current < limit) {
                        int offset = app.model.TableDecoderState.length - 1 - app.model.TableDecoderState.index;
                        char value = data[offset];
                        // The char value minus the key selects the table entry, so values below
                        // the key give a negative index.
                        int index = value - key;
                        char base = nibbles[index];
                        int shifted = base - bias;
                        buffer[app.model.TableDecoderState.index] = (char) shifted;
                        app.model.TableDecoderState.index = current + 1;
                    } else {
                        decoded = new String(buffer);
                        break;
                    }
                }
            } else {
                app.model.TableDecoderState.length = indices.length;
                char[] buffer = new char[app.model.TableDecoderState.length];
                app.model.TableDecoderState.index = 0;
                while (true) {
                    int current = app.model.TableDecoderState.index;
                    int limit = app.model.TableDecoderState.length;
                    if (current < limit) {
                        int offset = app.model.TableDecoderState.length - 1 - app.model.TableDecoderState.index;
                        int value = indices[offset];
                        int index = value - key;
                        // rotated is the index unchanged, so the int branch differs from the char
                        // branch only in its element type.
                        int rotated = index;
                        char base = nibbles[rotated];
                        int shifted = base - bias;
                        buffer[app.model.TableDecoderState.index] = (char) shifted;
                        app.model.TableDecoderState.index = current + 1;
                    } else {
                        decoded = new String(buffer);
                        break;
                    }
                }
            }
            // The decoded string goes into the caller's one-element array, which serves as the
            // return slot.
            dest[0] = decoded;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes the cast a no-op, so checked exceptions pass through executeDirect without
        // being declared.
        throw (T) throwable;
    }
}
