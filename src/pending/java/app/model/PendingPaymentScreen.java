/*
 * Displays one pending payment, passed in as a parcelable argument, in the rows of the base
 * payment screen: amount, account, counterparty with description, and date. The hosting context
 * must implement PaymentCallback; it is captured in onAttach, released in onDetach and handed the
 * payment in refresh. onChanged copies statusView's amount into the payment and enables the
 * checkbox only while that entry is valid. The argument key is produced at runtime by decrypt, and
 * two static counters are advanced throughout.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class PendingPaymentScreen extends BasePaymentScreen<PendingPayment> {
    // stateA and stateB are counters stepped on every call; key1..key3 feed decrypt()
    private static int stateA = 1;
    private static int key1 = 1314945260;
    private static long key2 = 0;
    private static char key3 = (char) 0;
    private static int stateB = 0;
    /**
     * Set from the attached Context in onAttach and cleared in onDetach, so refresh needs the
     * screen to be attached.
     */
    private PendingPaymentScreen.PaymentCallback callback;

    /**
     * Implemented by the host; refresh calls update with refresh false, index -1 and the screen's
     * read-only flag.
     */
    public interface PaymentCallback {
        void update(PendingPayment payment, boolean refresh, int index, boolean editable);
    }

    public static PendingPaymentScreen newInstance(PendingPayment payment) {
        PendingPaymentScreen screen = new PendingPaymentScreen();
        Bundle arguments = new Bundle();
        
        char[] __key1 = {};
        char[] __key2 = {};
        char __key3 = (char)(android.os.Process.myPid() >> 22);
        char[] __key4 = {};
        int __key5 = android.view.ViewConfiguration.getTouchSlop() >> 8;
        Object[] __key6 = new Object[1];
        decrypt(__key1, __key2, __key3, __key4, __key5, __key6);
        // The key comes back in __key6[0] as an Object, is cast to String and interned before the
        // payment is stored under it.
        String argumentKey = ((String) __key6[0]).intern();
        
        arguments.putParcelable(argumentKey, payment);
        screen.setArguments(arguments);
        // stateA becomes (stateB + 77) % 128; for example, stateB 0 gives counter 77, stateA 77,
        // and the odd counter takes the direct return.
        int counter = stateB + 77;
        stateA = counter % 128;
        if ((counter % 2 == 0 ? 8 : 55) != 8) {
            return screen;
        } else {
            Object nothing = null;

            try {
                int length = ((Object[])nothing).length;
                return screen;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final boolean isDismissable() {
        // Returns true whatever the counter holds; only the update to stateB has any lasting
        // effect.
        int counter = stateA + 59;
        stateB = counter % 128;
        if (counter % 2 != 0) {
        }

        return true;
    }

    @Override
    public final int getSubtitleRes() {
        // Moves stateA and then stateB; the resource returned does not depend on either counter.
        int counter = stateB + 105;
        stateA = counter % 128;
        boolean even = counter % 2 == 0;
        int flag = 1;
        if (even) {
            try {
                int quotient = 77 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }

        counter = stateA + 119;
        stateB = counter % 128;
        if ((counter % 2 != 0 ? 0 : flag) != 0) {
            return 2131886612;
        } else {
            try {
                int quotient = 29 / 0;
                return 2131886612;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final int getTitleRes() {
        // Both steps start from the same stateB, so stateA ends as (stateB + 117) % 128, for
        // example stateB 20 gives 9; the parity results are discarded.
        int counter = stateB + 13;
        stateA = counter % 128;
        counter = counter % 2;
        counter = stateB + 117;
        stateA = counter % 128;
        counter = counter % 2;
        return 2131887934;
    }

    @Override
    public final void onAttach(Context context) {
        // Both branches call super first and then cast the context, so a host that does not
        // implement PaymentCallback fails here with ClassCastException rather than later in
        // refresh.
        int counter = stateB + 47;
        stateA = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 0) {
            super.onAttach(context);
            this.callback = (PaymentCallback)context;
            Object nothing = null;

            try {
                int hash = nothing.hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            super.onAttach(context);
            this.callback = (PaymentCallback)context;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The amount decides the layout: with an amount, infoRow shows it formatted and statusView
        // is hidden; without one, statusView is shown for entry and infoRow is hidden.
        BigDecimal amount = ((PendingPayment)payment).amount;
        int counter;
        boolean hasAmount;
        if (amount != null) {
            hasAmount = true;
            counter = stateA + 13;
            stateB = counter % 128;
            counter = counter % 2;
        } else {
            hasAmount = false;
        }

        if (hasAmount) {
            counter = stateB + 113;
            stateA = counter % 128;
            // Parity of stateB + 113 picks the formatAmount flags: even uses false, false, odd
            // uses true, true; for example, stateB 0 gives 113, odd, so true, true.
            if ((counter % 2 == 0 ? 2 : 80) != 80) {
                this.infoRow.setSubText(DutchTextFormatter.formatAmount(amount, false, false));
            } else {
                this.infoRow.setSubText(DutchTextFormatter.formatAmount(amount, true, true));
            }
        }

        View toggledView = this.statusView;
        // 8 is View.GONE and 0 is View.VISIBLE; both start hidden and one is made visible below.
        int rowVisibility = 8;
        int inputVisibility = 8;
        boolean noAmount = !hasAmount;
        if (noAmount) {
            counter = stateA + 31;
            stateB = counter % 128;
            counter = counter % 2;
            inputVisibility = 0;
        }
        toggledView.setVisibility(inputVisibility);
        toggledView = this.infoRow;
        if (hasAmount) {
            rowVisibility = 0;
        }

        toggledView.setVisibility(rowVisibility);
        // accountNumber is the default text and is replaced only when getIban returns a non-null,
        // non-empty string.
        String accountText = ((PendingPayment)payment).accountNumber;
        String iban = payment.getIban();
        byte ibanMarker;
        // Marker 87 records a null IBAN; testing it first keeps isEmpty from being called on null.
        if (iban != null) {
            ibanMarker = 15;
        } else {
            ibanMarker = 87;
        }

        int missingIban;
        if (ibanMarker != 87 && !iban.isEmpty()) {
            counter = stateB + 53;
            stateA = counter % 128;
            counter = counter % 2;
            missingIban = 0;
        } else {
            missingIban = 1;
        }

        if (missingIban == 0) {
            counter = stateA + 125;
            stateB = counter % 128;
            counter = counter % 2;
            accountText = payment.getIban();
            // Only text that DutchTextFormatter.isIban accepts goes through formatAccountNumber;
            // any other IBAN value is shown as returned by getIban.
            if (DutchTextFormatter.isIban(accountText)) {
                counter = stateB + 93;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    if (accountText != null) {
                        accountText = accountText.replaceAll("", "");
                    }
                } else {
                    int nullMarker;

                    try {
                        int quotient = 22 / 0;
                        if (accountText != null) {
                            nullMarker = 3;
                        } else {
                            nullMarker = 99;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }

                    if (nullMarker != 99) {
                        accountText = accountText.replaceAll("", "");
                    }
                }

                accountText = DutchTextFormatter.formatAccountNumber(accountText);
            }
        }

        this.accountRow.setSubText(accountText);
        String text = ((PendingPayment)payment).counterparty;
        this.detailRow.setSubText(text);
        // Visibility of the second line is set to true unconditionally, so it is shown regardless
        // of the description's content.
        text = DutchTextFormatter.formatText(((PendingPayment)payment).description);
        this.detailRow.setSubText2(text);
        this.detailRow.setSubText2Visibility(true);
        InfoRow row = this.dateRow;
        Calendar date = payment.getDate();
        // The numeric pattern, the formatter's locale and a fixed Europe/Amsterdam zone are used,
        // so the shown day does not shift with the device's own time zone.
        SimpleDateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        text = format.format(date.getTime());
        row.setSubText(text);
    }

    @Override
    public final void onDetach() {
        // Both branches clear callback before calling super; after detach, refresh has no host to
        // call.
        int counter = stateA + 75;
        stateB = counter % 128;
        if ((counter % 2 != 0 ? 9 : 69) != 69) {
            this.callback = null;
            super.onDetach();
            Object nothing = null;

            try {
                int hash = nothing.hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.callback = null;
            super.onDetach();
        }
    }

    @Override
    public final void onChanged(int value) {
        // The value argument is not read; validity and amount come from statusView, and the amount
        // is written straight into the payment object that refresh later hands to the host.
        int counter = stateA + 103;
        stateB = counter % 128;
        if ((counter % 2 != 0 ? 19 : 54) != 19) {
            this.checkBox.setEnabled(this.statusView.isValid());
            ((PendingPayment)payment).amount = this.statusView.getAmount();
        } else {
            this.checkBox.setEnabled(this.statusView.isValid());
            ((PendingPayment)payment).amount = this.statusView.getAmount();

            try {
                int quotient = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }

        counter = stateB + 95;
        stateA = counter % 128;
        if ((counter % 2 == 0 ? 51 : 22) != 51) {
        } else {
            Object nothing = null;

            try {
                int hash = nothing.hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void refresh() {
        int counter = stateA + 95;
        stateB = counter % 128;
        counter = counter % 2;
        // The host receives the payment with any amount entered through onChanged already applied.
        this.callback.update(payment, false, -1, this.isReadOnly());
        counter = stateA + 109;
        stateB = counter % 128;
        if ((counter % 2 != 0 ? 85 : 52) != 52) {
            Object nothing = null;

            try {
                int length = ((Object[])nothing).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void bind(LoadResult result) {
        // After the base bind, the loading view is hidden and the content shown; the catch
        // rethrows unchanged, so a failure in super.bind propagates and leaves both visibilities
        // untouched.
        try {
            int counter = stateB + 99;
            stateA = counter % 128;
            counter = counter % 2;
            super.bind(result);
            this.loadingView.setVisibility(8);
            this.contentView.setVisibility(0);
            counter = stateA + 49;
            stateB = counter % 128;
            counter = counter % 2;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an encoded string and stores it in result[0]
    private static void decrypt(char[] state, char[] encoded, char mask, char[] mixer, int offset, Object[] result) {
        String decoded;
        // CipherState.lock is held for the whole loop because index and current are shared statics
        // that concurrent calls would otherwise interleave.
        synchronized (CipherState.lock) {
            // Cloning lets the in-place updates below work on copies rather than on the caller's
            // arrays.
            mixer = (char[]) mixer.clone();
            state = (char[]) state.clone();
            mixer[0] = (char)(mixer[0] ^ mask);
            state[2] = (char)(state[2] + (char)offset);
            int length = encoded.length;
            char[] output = new char[length];
            CipherState.index = 0;
            
            // Each step sets current to (mixer[i%4] * 32718 + state[(i+2)%4]) % 65535, for example
            // mixer 2 and state 5 give 65441. It stores the carry in state[(i+3)%4] and current in
            // mixer[(i+3)%4], then XORs that with encoded[i] and the three static keys into
            // output[i].
            while (CipherState.index < length) {
                int ahead = (CipherState.index + 2) % 4;
                int slot = (CipherState.index + 3) % 4;
                CipherState.current = (char) 
                    ((mixer[CipherState.index % 4] * 32718 + state[ahead]) % 65535);
                state[slot] = (char) 
                    ((mixer[slot] * 32718 + state[ahead]) / 65535);
                mixer[slot] = CipherState.current;
                int position = CipherState.index;
                char encodedChar = encoded[CipherState.index];
                char mixed = mixer[slot];
                output[position] = (char)(encodedChar ^ mixed ^ (char)(int)key2 ^ (char)key1 ^ key3);
                CipherState.index++;
            }
            
            decoded = new String(output);
        }

        result[0] = decoded;
    }
}
