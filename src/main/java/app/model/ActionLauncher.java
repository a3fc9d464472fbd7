/*
 * Handles a request by first reading a boolean flag from the bundle under a key produced by
 * decode. If the flag is false and the context's session is not valid, it launches an Intent whose
 * action is another decoded string, then returns. Otherwise it takes the next message from the
 * event gateway's source and calls a no-argument read on it by reflection to get a target object.
 * It then calls a four-argument read on that target with an AccountMessage request and a
 * UnionEntity, resets the gateway's handler, and passes it unionEntity.status with the response.
 * Any throwable is rethrown unchecked through sneakyThrow.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.model.WebSettings;

public final class ActionLauncher extends ServiceCallTask {
    /**
     * One of four 16-bit key words mixed into every decode round: key2 and key3 update the second
     * char of a pair, key0 and key1 the first.
     */
    private static char key0 = '\u0ef0';
    private static char key3 = '\uec29';
    /**
     * Counter that execute updates modulo 128 together with stepBase, so both stay between 0 and
     * 127.
     */
    private static int stepCount;
    private static int stepBase = 1;
    private static char key1 = '\u2440';
    private static char key2 = '\u8f23';

    public ActionLauncher(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            int firstKeyLength = KeyEvent.normalizeMetaState(0) + 27;
            char[] firstKey = {};
            Object[] firstResult = new Object[1];
            decode(firstKeyLength, firstKey, firstResult);
            // Bundle.getBoolean returns false when the key is absent, so a missing flag leads into
            // the session check.
            boolean skipCheck = bundle.getBoolean(((String) firstResult[0]).intern());
            boolean sessionValid = this.context.getSession().isValid();
            // True only when the flag is false; with the flag set, execution goes straight to
            // sending the request whatever the session state.
            if ((!skipCheck ? 0 : 1) != 1) {
                int step = stepCount + 77;
                stepBase = step % 128;
                int stepParity = step % 2;
                if (!sessionValid) {
                    int secondKeyLength = 63 - KeyEvent.getDeadChar(0, 0);
                    char[] secondKey = {};
                    Object[] secondResult = new Object[1];
                    decode(secondKeyLength, secondKey, secondResult);
                    String action = ((String) secondResult[0]).intern();
                    Intent intent = new Intent(action);
                    IntentContext.launch(this.context, intent);
                    int returnStep = stepBase + 23;
                    stepCount = returnStep % 128;
                    if ((returnStep % 2 != 0 ? 31 : 94) != 94) {
                        try {
                            int trap = 36 / 0;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return;
                }
            }
            EventGateway eventSender = this.context.getEventSender();
            AccountMessage accountMessage = new AccountMessage();
            UnionEntity unionEntity = new UnionEntity();
            // This message is the receiver of the reflective no-argument read below, whose result
            // becomes the target of the four-argument read.
            AbstractImmutableMessage message = eventSender.messageSource.nextMessage();
            Object factory;
            try {
                int lookupSize = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
                long threadTime = SystemClock.currentThreadTimeMillis();
                // Any thread time of zero or more makes the comparison yield 1, so the middle
                // argument is 693; Color.rgb(0, 0, 0) is -16777216, which makes the char argument
                // 0.
                factory = ((Class) WebSettings.write(lookupSize,
                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 692,
                        (char) (-16777216 - Color.rgb(0, 0, 0)))).getMethod("read", null).invoke(message, null);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException; rethrowing the cause surfaces the original exception,
                // and a throwable with no cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            AbstractMessage response;
            try {
                // Slots follow the parameter list String, AbstractMessage, AbstractMessage, int;
                // invoke unboxes the boxed 10000 for the int parameter.
                Object[] arguments = new Object[4];
                arguments[3] = 10000;
                arguments[2] = unionEntity;
                arguments[1] = accountMessage;
                arguments[0] = "";
                // Shifting right by 16 turns any ViewConfiguration value below 65536 into 0,
                // leaving the arguments 4, 713 and (char) 21962.
                response = (AbstractMessage) ((Class) WebSettings.write(4
                        - (ViewConfiguration.getPressedStateDuration() >> 16),
                        713 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21962)))
                        .getMethod("read", String.class, AbstractMessage.class, AbstractMessage.class, int.class)
                        .invoke(factory, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The handler is reset before it gets the result, and unionEntity.status is read only
            // after invoke returns, so it holds whatever the call stored there.
            eventSender.handler.reset();
            eventSender.handler.handleResult(unionEntity.status, response);
        } catch (Throwable error) {
            // sneakyThrow never returns; the throw keyword only gives the compiler a terminating
            // statement.
            throw sneakyThrow(error);
        }
    }

    // Decodes the char pairs with a TEA-style cipher into a string of the given length.
    private static void decode(int length, char[] encoded, Object[] result) {
        String decoded;
        // The loop index is a static field of UrlInterceptRegistry, so holding this lock keeps
        // concurrent decodes from moving each other's index.
        synchronized (UrlInterceptRegistry.lock) {
            char[] output = new char[encoded.length];
            UrlInterceptRegistry.index = 0;
            char[] pair = new char[2];
            // Chars are taken two at a time, so the encoded array must have an even length.
            while (UrlInterceptRegistry.index < encoded.length) {
                pair[0] = encoded[UrlInterceptRegistry.index];
                pair[1] = encoded[UrlInterceptRegistry.index + 1];
                // Each of the 16 rounds subtracts, and sum drops by 40503 after every round;
                // compound assignment on char wraps each result modulo 65536.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Addition binds tighter than XOR, so this reads as (pair[0] + sum) ^
                    // ((pair[0] << 4) + key2) ^ ((pair[0] >>> 5) + key3).
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key2 ^ (pair[0] >>> 5) + key3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key0 ^ (pair[1] >>> 5) + key1;
                    sum -= 40503;
                }
                output[UrlInterceptRegistry.index] = pair[0];
                output[UrlInterceptRegistry.index + 1] = pair[1];
                UrlInterceptRegistry.index += 2;
            }
            // length may not exceed the decoded array; a smaller value drops the trailing chars.
            decoded = new String(output, 0, length);
        }
        result[0] = decoded;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable passes through without any
        // throws clause at the caller.
        throw (T) thrown;
    }
}
