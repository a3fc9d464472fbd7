/*
 * Builds the message step of a signing flow and handles incoming intents by dispatching an event
 * handler. buildArguments turns the route result into an ActionSession and passes its signing
 * message to a new SigningFragment2 through that fragment's arguments. The handler reads an int
 * from the intent under a key built at run time and looks up pincode values with it. If the
 * current step is a PinCodeFragment it shows one value there, and in every case it then calls
 * proceed().
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SigningFragment extends BaseSigningFragment {
    private java.util.HashMap cache;

    @Override
    protected final BaseFragment buildArguments(ParcelableWrapper<RoutePayload> routeResult, AuthenticatorType authenticatorType, boolean showDigipassOption, boolean hasStepUp) {
        Intrinsics.checkNotNullParameter(routeResult, "");
        ActionSession actionSession = new ActionSession(requireHostContext(), routeResult);
        SigningFragment2.Companion companion = SigningFragment2.Companion;
        java.lang.String message = actionSession.getSigningMessage();
        Intrinsics.checkNotNullExpressionValue(message, "");
        Intrinsics.checkNotNullParameter(message, "");
        SigningFragment2 signingMessageFragment = new SigningFragment2();
        android.os.Bundle bundle = new android.os.Bundle();
        // The message reaches SigningFragment2 only through its arguments bundle, under the
        // "SIGNING_MESSAGE" key.
        bundle.putString("SIGNING_MESSAGE", message);
        signingMessageFragment.setArguments(bundle);
        return (BaseFragment) signingMessageFragment;
    }

    @Override
    protected final void handleIntent(android.content.Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "");
        // Captured so that the anonymous handler can call back into this fragment.
        SigningFragment fragment = this;
        EventDispatcher.Handler handler = new EventDispatcher.Handler() {
            // Static fields shared by every handler instance: charBase, lengthBias and indexBase
            // feed decode, and byteData is its input table, with shortData read only when byteData
            // is null. stateA and stateB are counters advanced on each handle call.
            private static int charBase = -1527203693;
            private static int stateB = 1;
            private static int lengthBias = 20;
            private static short[] shortData;
            private static int indexBase = 597094329;
            private static int stateA;
            private static byte[] byteData = {-67, 73, -78, 90, -79, -65, 65, -66, -79, 92, -78, -76, -64, 72, 79, -70, -79,
                    80, 74, -92, 83, 68, 66, -81, 0};

            @Override
            public final void handle(ActionEvent actionEvent) {
                // Advances the shared counters, setting stateB to (stateA + 89) mod 128.
                int next = stateA + 89;
                stateB = next % 128;
                int parity = next % 2;
                android.content.Intent sourceIntent = intent;
                int seed = 1527203761 - android.widget.ExpandableListView.getPackedPositionChild(0L);
                long packedPosition = android.widget.ExpandableListView.getPackedPositionForGroup(0);
                int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 597094329;
                short shift = (short) (-1 - (android.os.Process.myPid() >> 22));
                int length = 4 - android.text.TextUtils.indexOf("", '0', 0, 0);
                byte mask = (byte) (android.text.TextUtils.indexOf("", '0', 0, 0) - 66);
                java.lang.Object[] result = new java.lang.Object[1];
                // decode writes its string into result[0]. The interned string then becomes the
                // extra key, and -1 is used when the intent lacks that key.
                decode(seed, offset, shift, length, mask, result);
                int index = sourceIntent.getIntExtra(((java.lang.String) result[0]).intern(), -1);
                Intrinsics.checkNotNullExpressionValue(actionEvent, "");
                // The values array must hold an element at the index the branch picks, 1 or 0, or
                // the access throws.
                java.lang.String[] values = actionEvent.getStore().readValues(index, "pincode");
                BaseFragment current = fragment.getCurrentStepFragment();
                // True only when the current step is a PinCodeFragment; any other step skips the
                // display update.
                if ((current instanceof PinCodeFragment ? 75 : 32) != 32) {
                    int branch = stateB + 65;
                    stateA = branch % 128;
                    PinCodeFragment pinFragment;
                    java.lang.String code;
                    // On the first call stateA is 0, so stateB becomes 89 and branch becomes 154,
                    // and stateA becomes 26. Since 154 is even, this branch runs with values[1]
                    // and a 5-char buffer; an odd branch takes values[0] with a 2-char buffer.
                    if ((branch % 2 != 0 ? 0 : 1) != 0) {
                        pinFragment = (PinCodeFragment) current;
                        code = values[1];
                        Intrinsics.checkNotNullExpressionValue(code, "");
                        Intrinsics.checkNotNullParameter(code, "");
                        pinFragment.codeBuffer = new char[5];
                    } else {
                        pinFragment = (PinCodeFragment) current;
                        code = values[0];
                        Intrinsics.checkNotNullExpressionValue(code, "");
                        Intrinsics.checkNotNullParameter(code, "");
                        pinFragment.codeBuffer = new char[2];
                    }
                    pinFragment.showCode(code, 2131099816);
                    pinFragment.refreshDisplay();
                }
                // Runs for every event, whether or not a code was shown.
                fragment.proceed();
            }

            // Rebuilds an obfuscated string constant from the encoded data.
            private static void decode(int seed, int offset, short shift, int length, byte mask, java.lang.Object[] out) {
                java.lang.String decoded;
                synchronized (DecoderState.lock) {
                    java.lang.StringBuilder builder = new java.lang.StringBuilder();
                    int count = length + lengthBias;
                    int lengthFromData;
                    if (count == -1) {
                        lengthFromData = 1;
                    } else {
                        lengthFromData = 0;
                    }
                    if (lengthFromData != 0) {
                        if (byteData != null) {
                            count = (byte) (byteData[indexBase + offset] + lengthBias);
                        } else {
                            count = (short) (shortData[indexBase + offset] + lengthBias);
                        }
                    }
                    // A count of 0 or less produces an empty string.
                    if (count > 0) {
                        DecoderState.index = offset + count - 2 + indexBase
                                + (lengthFromData != 0 ? 1 : 0);
                        // The first character is seed + charBase. Each later character adds
                        // ((entry + shift) XOR mask) to the previous one, reading entries backward
                        // from the computed start index.
                        DecoderState.current = (char) (seed + charBase);
                        builder.append(DecoderState.current);
                        DecoderState.previous = DecoderState.current;
                        DecoderState.position = 1;
                        while (DecoderState.position < count) {
                            if (byteData != null) {
                                byte value = byteData[DecoderState.index--];
                                DecoderState.current = (char) (DecoderState.previous + ((byte) (value + shift) ^ mask));
                            } else {
                                short value = shortData[DecoderState.index--];
                                DecoderState.current = (char) (DecoderState.previous + ((short) (value + shift) ^ mask));
                            }
                            builder.append(DecoderState.current);
                            DecoderState.previous = DecoderState.current;
                            DecoderState.position++;
                        }
                    }
                    decoded = builder.toString();
                }
                out[0] = decoded;
            }
        };
        // Hands the handler to the application's event dispatcher, which supplies the ActionEvent
        // it handles.
        AppComponents.getEventDispatcher().dispatch(handler);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        java.util.HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    protected final boolean isCancelable() {
        return false;
    }
}
