/*
 * Decodes a bundle key with a pair-wise grid cipher, reads the caption stored under it, and passes
 * a CaptionedAttachment plus a new Referral through a method reached by reflection from the
 * presenter's client key. execute clears the context session before building the request.
 * Afterwards it opens the presenter's session and sends the referral's attachment together with
 * the returned entity. decode locks UserPackage.Keep because its loop index and working values are
 * static fields of UserPackage, not locals, so concurrent decodes would overwrite each other's
 * state.
 */
package app.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import app.model.UserPackage;
import app.model.WebSettings;

public final class CipherStringHandler extends ServiceCallTask {

    /**
     * counter is never written in this class, so every successful execute stores the same value
     * into lastIndex: (1 + 121) % 128 = 122.
     */
    private static int counter = 1;
    private static int lastIndex = 0;

    /**
     * multiplier is the width of the square lookup grid, and alphabet is that grid read row by
     * row. The cell at row r and column c is alphabet[r * multiplier + c].
     */
    private static char multiplier = 4;
    private static char[] alphabet = new char[]{};

    public CipherStringHandler(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public void execute(Bundle bundle) {
        try {
            Object[] string = new Object[1];
            // The decoded key, interned, names the bundle entry whose string becomes the caption.
            decode((byte) (7 + (ViewConfiguration.getPressedStateDuration() >> 16)), new char[]{},
                    39 - (ViewConfiguration.getPressedStateDuration() >> 16), string);
            String text = bundle.getString(((String) string[0]).intern());
            Attachment attachment = new Attachment();
            attachment.flag = true;
            attachment.level = Level3.HOOFDINKOMEN;
            attachment.kind = -1;
            this.context.getSession().clear();
            Presenter presenter = this.context.getPresenter();
            CaptionedAttachment captionedAttachment = new CaptionedAttachment();
            captionedAttachment.caption = text;
            captionedAttachment.attachment = attachment;
            Referral referral = new Referral();
            ClientKey clientKey = presenter.client.getKey();
            Object invoke;
            try {
                Method method = ((Class<?>) WebSettings.write(TextUtils.getOffsetAfter("", 0) + 4,
                        (byte) KeyEvent.getModifierMetaStateMask() + 694,
                        (char) TextUtils.indexOf("", "", 0))).getMethod("read");
                invoke = method.invoke(clientKey);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseJsonEntity result;
            try {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Method method2 = ((Class<?>) WebSettings.write(
                        4 - (packedPositionForGroup < 0 ? -1 : (packedPositionForGroup == 0 ? 0 : 1)),
                        (ViewConfiguration.getTapTimeout() >> 16) + 713,
                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 21962)
                )).getMethod("read",
                        String.class,
                        BaseJsonEntity.class,
                        BaseJsonEntity.class,
                        Integer.TYPE
                );
                // The referral is the second entity of the call, and its attachment field is what
                // gets sent at the end.
                result = (BaseJsonEntity) method2.invoke(
                        invoke,
                        "",
                        captionedAttachment,
                        referral,
                        10000
                );
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            presenter.session.open();
            presenter.session.send(referral.attachment, result);
            // This runs only when nothing above threw.
            lastIndex = (counter + 121) % 128;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Decodes an obfuscated string constant of the given length into outStringA[0].
    private static void decode(byte key, char[] input, int length, Object[] outStringA) {
        String decoded;
        synchronized (UserPackage.Keep) {
            int pairLength, firstIndex, secondIndex;
            char[] map = CipherStringHandler.alphabet;
            char mul = CipherStringHandler.multiplier;
            char[] out = new char[length];
            // With an odd length, the last character has no partner, so it is decoded alone by
            // subtracting key and left out of the pair loop. Example: length 5 gives pairLength 4
            // and out[4] = input[4] - key.
            if (length % 2 != 0) {
                pairLength = length - 1;
                out[pairLength] = (char) (input[pairLength] - key);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                UserPackage.ComponentActivity$2 = 0;
                while (UserPackage.ComponentActivity$2 < pairLength) {
                    UserPackage.write = input[UserPackage.ComponentActivity$2];
                    UserPackage.RemoteActionCompatParcelizer = input[UserPackage.ComponentActivity$2 + 1];
                    // When both characters of a pair are equal, each is shifted down by key
                    // instead of going through the grid.
                    if (UserPackage.write == UserPackage.RemoteActionCompatParcelizer) {
                        out[UserPackage.ComponentActivity$2] = (char) (UserPackage.write - key);
                        out[UserPackage.ComponentActivity$2 + 1] = (char) (UserPackage.RemoteActionCompatParcelizer - key);
                    } else {
                        // Each character is split into a row (the quotient) and a column (the
                        // remainder) of the multiplier-wide grid. With multiplier 4, character 9
                        // gives row 2 and column 1.
                        UserPackage.read = UserPackage.write / mul;
                        UserPackage.setHasDecor = UserPackage.write % mul;
                        UserPackage.IconCompatParcelizer = UserPackage.RemoteActionCompatParcelizer / mul;
                        UserPackage.ComponentActivity$3 = UserPackage.RemoteActionCompatParcelizer % mul;
                        // Same column: both rows step back one and wrap, so row 0 becomes row
                        // multiplier - 1. With multiplier 4, rows 0 and 3 become 3 and 2, and the
                        // columns stay as they are.
                        if (UserPackage.setHasDecor == UserPackage.ComponentActivity$3) {
                            UserPackage.read = ((UserPackage.read + mul) - 1) % mul;
                            UserPackage.IconCompatParcelizer = ((UserPackage.IconCompatParcelizer + mul) - 1) % mul;
                            firstIndex = (UserPackage.read * mul) + UserPackage.setHasDecor;
                            secondIndex = (mul * UserPackage.IconCompatParcelizer) + UserPackage.ComponentActivity$3;
                            out[UserPackage.ComponentActivity$2] = map[firstIndex];
                            out[UserPackage.ComponentActivity$2 + 1] = map[secondIndex];
                        } else if (UserPackage.read == UserPackage.IconCompatParcelizer) {
                            // Same row: both columns step back one with the same wrap, and the
                            // rows stay as they are.
                            UserPackage.setHasDecor = ((UserPackage.setHasDecor + mul) - 1) % mul;
                            UserPackage.ComponentActivity$3 = ((UserPackage.ComponentActivity$3 + mul) - 1) % mul;
                            firstIndex = (UserPackage.read * mul) + UserPackage.setHasDecor;
                            secondIndex = (mul * UserPackage.IconCompatParcelizer) + UserPackage.ComponentActivity$3;
                            out[UserPackage.ComponentActivity$2] = map[firstIndex];
                            out[UserPackage.ComponentActivity$2 + 1] = map[secondIndex];
                        } else {
                            // Different row and column: the two characters swap columns and keep
                            // their rows, so each takes the opposite corner of their rectangle.
                            firstIndex = (UserPackage.read * mul) + UserPackage.ComponentActivity$3;
                            secondIndex = (mul * UserPackage.IconCompatParcelizer) + UserPackage.setHasDecor;
                            out[UserPackage.ComponentActivity$2] = map[firstIndex];
                            out[UserPackage.ComponentActivity$2 + 1] = map[secondIndex];
                        }
                    }
                    UserPackage.ComponentActivity$2 += 2;
                }
            }
            // Every output character is XORed with 0x359a as the last step, including the unpaired
            // trailing one.
            for (int i = 0; i < length; i++) {
                out[i] ^= 0x359a;
            }
            decoded = new String(out);
        }
        // The result is stored after the lock is released, and the caller reads it from index 0.
        outStringA[0] = decoded;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates as is.
        throw (T) thrown;
    }

}
