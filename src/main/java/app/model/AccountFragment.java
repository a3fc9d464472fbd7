/*
 * Supplies the text and navigation behaviour of an account screen built on BackHandler: subtitle
 * lines, title, whether the close and back buttons show, and what happens on back navigation.
 * newInstance creates the fragment and stores the account number in its screen arguments. On back
 * navigation the fragment writes a boolean flag into the host activity's result extras and then
 * hands over to the superclass. The flag's key comes from decodeString, whose character shift
 * depends on sKey, which the static initializer sets. Many methods also rewrite the shared static
 * fields sCounter and sIndex.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class AccountFragment extends BackHandler {
    /**
     * Most methods rewrite sCounter and sIndex as a sum reduced modulo 128, so each stays within 0
     * to 127 after its first update.
     */
    private static int sCounter = 0;
    private static int sIndex = 1;

    /**
     * decodeString subtracts this from every character. It holds zero until initKey runs from the
     * static initializer.
     */
    private static int sKey;

    /**
     * Each instance owns this map. clearCache empties it when the view is destroyed and does
     * nothing while it is still null.
     */
    private HashMap cache;

    @Override
    public final List<String> getSubtitleLines() {
        // The single subtitle line is the header text followed directly by the resource text, with
        // no separator between them.
        StringBuilder sb = new StringBuilder();
        sb.append(getHeaderText());
        sb.append(textOf(2131887875));
        List<String> singletonList = Collections.singletonList(sb.toString());
        Intrinsics.checkNotNullExpressionValue(singletonList, "");
        int i = sCounter + 25;
        sIndex = i % 128;
        if (i % 2 == 0) {
            return singletonList;
        }
        return singletonList;
    }

    @Override
    public final String getScreenTitle() {
        int i = sCounter + 15;
        sIndex = i % 128;
        String title;
        if (i % 2 == 0) {
            title = stringOf(2131887608);
            Intrinsics.checkNotNullExpressionValue(title, "");
            Object obj = null;
            obj.hashCode();
        } else {
            title = stringOf(2131887608);
            Intrinsics.checkNotNullExpressionValue(title, "");
        }
        int i2 = sIndex + 121;
        sCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return title;
        }
        int i3 = 65 / 0;
        return title;
    }

    @Override
    public final boolean handleNavigateBack() {
        // The host is fetched before the superclass handles the back press, so the result extras
        // are in place before navigation proceeds.
        HostActivity host = getHostActivity();
        Bundle result = new Bundle();
        char[] cArr = {};
        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 27;
        int shift = 118 - TextUtils.indexOf("", '0', 0);
        int rotation = View.getDefaultSize(0, 0) + 14;
        Object[] out = new Object[1];
        // decodeString hands its result back through the one-element array rather than a return
        // value. The interned string becomes the key of the flag stored on the next line.
        decodeString(true, cArr, length, shift, rotation, out);
        result.putBoolean(((String) out[0]).intern(), true);
        host.setResultExtras(result);
        // The superclass's return value is what this method reports as whether the back press was
        // handled.
        boolean handled = super.handleNavigateBack();
        int i = sIndex + 37;
        sCounter = i % 128;
        if (i % 2 != 0) {
            ((AccountFragment) null).superHashCode();
            return handled;
        }
        return handled;
    }

    /**
     * Creates the fragment with an arguments bundle holding accountNumber under
     * "ACCOUNT_NUMBER_EXTRA". A null accountNumber fails the parameter check with an exception
     * before anything is built. Both catch blocks rethrow the exception unchanged.
     */
    public static final AccountFragment newInstance(String accountNumber) {
        try {
            Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
            ScreenFragment fragment = new AccountFragment();
            Bundle arguments = new Bundle();
            try {
                arguments.putString("ACCOUNT_NUMBER_EXTRA", accountNumber);
                fragment.setScreenArguments(arguments);
                Object result = fragment;
                int i = sCounter + 37;
                sIndex = i % 128;
                if (!(i % 2 == 0)) {
                    return (AccountFragment) result;
                }
                Object obj2 = null;
                obj2.hashCode();
                return (AccountFragment) result;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    // Rebuilds a hidden string: shifts every char, optionally rotates by rotation and reverses the result.
    private static void decodeString(boolean reverse, char[] cArr, int length, int shift, int rotation, Object[] objArr) {
        String decoded;
        // Every call reuses DecodeState's shared index and scratch fields, and this lock guards
        // them so concurrent calls cannot interleave their loop counters.
        synchronized (DecodeState.lock) {
            char[] cArr2 = new char[length];

            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = cArr[DecodeState.index];
                // Each output char is input + shift - sKey, wrapping within char. For example, 'a'
                // (97) with shift 50 and sKey 43 gives 104, which is 'h'.
                cArr2[DecodeState.index] = (char) (DecodeState.current + shift);
                cArr2[DecodeState.index] -= sKey;
                DecodeState.index++;
            }
            // The rotation moves the first rotation chars to the end. With length 5, "abcde" and
            // rotation 2, the two copies yield "cdeab". Rotation must not exceed length, or
            // System.arraycopy throws.
            if (rotation > 0) {
                DecodeState.rotate = rotation;
                char[] cArr3 = new char[length];
                System.arraycopy(cArr2, 0, cArr3, 0, length);
                System.arraycopy(cArr3, 0, cArr2, length - DecodeState.rotate, DecodeState.rotate);
                System.arraycopy(cArr3, DecodeState.rotate, cArr2, 0, length - DecodeState.rotate);
            }
            // Reversal runs after rotation, so the example above becomes "baedc".
            if (reverse) {
                char[] cArr4 = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    cArr4[DecodeState.index] = cArr2[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                cArr2 = cArr4;
            }
            decoded = new String(cArr2);
        }

        objArr[0] = decoded;
    }

    static void initKey() {
        // The static initializer calls this, so the key is set before any instance method can
        // reach decodeString.
        sKey = 43;
    }

    /**
     * Empties the instance cache if it exists. A null cache means nothing was ever stored, so
     * there is nothing to clear.
     */
    private void clearCache() {
        int i = sIndex + 105;
        sCounter = i % 128;
        HashMap hashMap;
        if (i % 2 != 0) {
            hashMap = this.cache;
            int i1 = 11 / 0;
            if (hashMap == null) {
                return;
            }
        } else {
            hashMap = this.cache;
            if (hashMap == null) {
                return;
            }
        }
        hashMap.clear();
        int i2 = sIndex + 67;
        sCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onViewDestroyed() {
        int i = sCounter + 113;
        sIndex = i % 128;
        int i2 = i % 2;
        // The superclass teardown runs first, and then the cached entries are dropped so no
        // references outlive the destroyed view.
        super.onViewDestroyed();
        clearCache();
        int i3 = sCounter + 29;
        sIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((AccountFragment) null).superHashCode();
        }
    }

    /**
     * Reports that this screen shows no close button.
     */
    @Override
    public final boolean showsCloseButton() {
        int i = sCounter + 21;
        sIndex = i % 128;
        int i2 = i % 2;
        int i3 = sCounter + 55;
        sIndex = i3 % 128;
        if ((i3 % 2 == 0 ? '(' : '5') != '(') {
            return false;
        }
        try {
            int i4 = 44 / 0;
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reports that this screen shows the back button, whose press reaches handleNavigateBack.
     */
    @Override
    public final boolean showsBackButton() {
        try {
            int i = sIndex + 53;
            sCounter = i % 128;
            int i2 = i % 2;
            int i3 = sIndex + 73;
            sCounter = i3 % 128;
            if ((i3 % 2 != 0 ? '`' : '\b') != '`') {
                return true;
            }
            Object obj = null;
            obj.hashCode();
            return true;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The screen title is the fixed string resource returned here.
     */
    @Override
    public final int getTitleResourceId() {
        int i = sIndex + 61;
        sCounter = i % 128;
        int i2 = i % 2;
        int i3 = sCounter + 25;
        sIndex = i3 % 128;
        if ((i3 % 2 == 0 ? '4' : 26) == '4') {
            Object obj = null;
            obj.hashCode();
            return 2131887767;
        }
        return 2131887767;
    }

    static {
        try {
            // Runs once when the class loads. initKey must come before any decodeString call,
            // because its character loop reads the key.
            AccountFragment.initKey();
            // The Marker is constructed and immediately discarded.
            new AccountFragment.Marker((byte) 0);
            int i = sCounter + 123;
            sIndex = i % 128;
            int i2 = i % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The private no-argument constructor is reached only through the public byte constructor,
     * which ignores its argument.
     */
    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    /**
     * Calls the superclass hashCode directly, so any override in this class is bypassed.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
