/*
 * Screen that routes an incoming deep link or a pending payment to another activity and then
 * finishes itself. For deep links, buildString assembles the intent-extra key at runtime from
 * values read from the view configuration, the package name and a string resource. The static
 * counters outerIndex and innerIndex are shared by all instances and advanced modulo 128 by each
 * override.
 */
package app.model;

public class YearPickerView extends WrapperListAdapter {
    private static int outerIndex = 1;
    /**
     * Subtracted from every shifted char in buildString.
     */
    private static int xorKey = 47;
    private static int innerIndex = 0;

    @Override
    protected final void openDeepLink(java.lang.String url) {
        android.content.Intent intent = new android.content.Intent(this, ToggleButton.class);
        // The URL is parsed into a record that travels to ToggleButton as an extra.
        ProfileRecord2 record = app.model.Activity.fromUri(android.net.Uri.parse(url));
        char[] cArr = {};
        // These three values are buildString's output length, per-char offset and rotation count.
        int edgeSlop = (android.view.ViewConfiguration.getEdgeSlop() >> 16) + 37;
        int codePointAt = 14 + getPackageName().codePointAt(16);
        int codePointAt2 = getResources().getString(2131886196).substring(43, 143).codePointAt(2) - 88;
        java.lang.Object[] objArr = new java.lang.Object[1];
        buildString(true, cArr, edgeSlop, codePointAt, codePointAt2, objArr);
        // The built string is interned and used as the key for the record extra.
        intent.putExtra(((java.lang.String) objArr[0]).intern(), record);
        intent.putExtra("EXTRA_ACTIVITY_IDEAL_QR_SCANNED_AFTER_LOGIN", true);
        startActivity(intent);
        finish();
        int i = outerIndex + 43;
        innerIndex = i % 128;
        if (i % 2 != 0) {
        }
    }

    @Override
    protected final void startPendingPayment(PendingPayment listSlice) {
        // The pending payment goes to PaymentRequestLoginActivity under the fixed key below.
        android.content.Intent intent = new android.content.Intent(this, PaymentRequestLoginActivity.class);
        intent.putExtra("ACTION_PENDING_PAYMENT", listSlice);
        startActivity(intent);
        finish();
        int i = outerIndex + 43;
        innerIndex = i % 128;
        if (i % 2 != 0) {
            try {
                ((YearPickerView) null).superHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Shifts each char, rotates the result and optionally reverses it; the string is stored in objArr[0]
    private static void buildString(boolean z, char[] cArr, int i, int i2, int i3, java.lang.Object[] objArr) {
        java.lang.String str;
        // The lock guards the shared static scratch fields in WebChromeClient, so concurrent
        // callers cannot corrupt each other's loop index.
        synchronized (WebChromeClient.LOCK) {
            char[] cArr2 = new char[i];
            WebChromeClient.firstInt = 0;
            while (WebChromeClient.firstInt < i) {
                WebChromeClient.secondInt = cArr[WebChromeClient.firstInt];
                // For example, a char of 97 with i2 = 20 becomes 117, and then 70 after xorKey
                // (47) is subtracted.
                cArr2[WebChromeClient.firstInt] = (char) (WebChromeClient.secondInt + i2);
                cArr2[WebChromeClient.firstInt] = (char) (cArr2[WebChromeClient.firstInt] - xorKey);
                WebChromeClient.firstInt++;
            }
            // This step rotates left by i3, and i3 must not exceed i. For example, with i = 5 and
            // i3 = 2, "abcde" becomes "cdeab".
            if (i3 > 0) {
                WebChromeClient.thirdInt = i3;
                char[] cArr3 = new char[i];
                java.lang.System.arraycopy(cArr2, 0, cArr3, 0, i);
                java.lang.System.arraycopy(cArr3, 0, cArr2, i - WebChromeClient.thirdInt, WebChromeClient.thirdInt);
                java.lang.System.arraycopy(cArr3, WebChromeClient.thirdInt, cArr2, 0, i - WebChromeClient.thirdInt);
            }
            // When z is true, the rotated chars are reversed end to end.
            if (z) {
                char[] cArr4 = new char[i];
                WebChromeClient.firstInt = 0;
                while (WebChromeClient.firstInt < i) {
                    cArr4[WebChromeClient.firstInt] = cArr2[(i - WebChromeClient.firstInt) - 1];
                    WebChromeClient.firstInt++;
                }
                cArr2 = cArr4;
            }
            str = new java.lang.String(cArr2);
        }
        // The result is returned through objArr[0] rather than a return value.
        objArr[0] = str;
    }

    @Override
    protected final int logEventIndex() {
        int i = innerIndex + 69;
        outerIndex = i % 128;
        if ((i % 2 == 0 ? 'E' : '0') != 'E') {
            return 2131887923;
        }
        try {
            ((YearPickerView) null).superHashCode();
            return 2131887923;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean isBackEnabled() {
        try {
            int i = outerIndex + 5;
            innerIndex = i % 128;
            int i2 = innerIndex + 15;
            outerIndex = i2 % 128;
            if (i2 % 2 != 0) {
                return true;
            }
        } catch (Exception e) {
            throw e;
        }
        try {
            int length = ((java.lang.Object[]) null).length;
            return true;
        } catch (Throwable th) {
            throw th;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
