package app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for BCD SEPA transfer payloads, bank payment links and QR rendering.
 */
public abstract class SepaPayment {
    private static final ErrorCorrectionLevel ENCODING;

    private static final List<String> ALLOWED_BANKS;

    static {
        ENCODING = ErrorCorrectionLevel.M;
        ALLOWED_BANKS = Arrays.asList("northfund", "eastfund", "westfund");
    }

    private static Bitmap createQrCode(Context context, String str) {
        Map hashMap = new HashMap();
        hashMap.put(EncodeHintType.ERROR_CORRECTION, ENCODING);
        new SpellCheckerSession();
        Bitmap bitmap = null;
        try {
            // QR code size dimension resource
            int dimension = (int) context.getResources().getDimension(2131165642);
            BitMatrix matrix = SpellCheckerSession.read(str, BarcodeFormat.QR_CODE, dimension, dimension, hashMap);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Dark modules become opaque black (0xFF000000) and the rest white (-1); RGB_565 is
            // enough because no alpha is needed.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int i = 0; i < width; i++) {
                for (int i2 = 0; i2 < height; i2++) {
                    bitmap.setPixel(i, i2, matrix.get(i, i2) ? -16777216 : -1);
                }
            }
        } catch (WriterException e) {
            // On encoding failure the content is logged and null is returned.
            ErrorReporter.getInstance().core.set("content", str);
            ErrorReporter.getInstance().report(e);
        }
        return bitmap;
    }

    /**
     * True only for a non-empty string beginning with BCD; nothing else is checked.
     */
    public static boolean isBcdCode(String str) {
        return (str == null || str.isEmpty()) ? false : str.startsWith("BCD");
    }

    /**
     * Accepts only https links with host services.<bank>.nl, where bank is in ALLOWED_BANKS, and
     * path exactly /online/betaalverzoek/.
     */
    public static boolean isPaymentUrl(Context context, String str) {
        boolean prefixMatches = false;
        if (str == null || str.isEmpty()) {
            return false;
        }
        Uri parse = Uri.parse(str);
        String scheme = parse.getScheme();
        boolean equals = scheme != null ? scheme.equals("https") : false;
        if (equals) {
            String host = parse.getHost();
            String[] split = host != null ? host.split("\\.") : new String[0];
            boolean isDutch;
            if (split.length == 3) {
                isDutch = "nl".equals(split[2]);
                equals = ALLOWED_BANKS.contains(split[1]);
                prefixMatches = "services.westfund.example".split("\\.")[0].equals(split[0]);
            } else {
                equals = false;
                isDutch = false;
            }
            equals = isDutch && equals && prefixMatches;
            if (equals) {
                return parse.getPath().equals("/online/betaalverzoek/");
            }
        }
        return false;
    }

    // Validates the lines of a BCD (SEPA credit transfer) QR payload
    public static boolean isValid(String str) {
        // CRLF is the separator if it appears anywhere, else LF; limit -1 keeps trailing empty
        // lines.
        String[] split = str.contains("\r\n") ? str.split("\r\n", -1) : str.split("\n", -1);
        // A payload must have 10 to 12 lines; anything else is invalid.
        if (split.length >= 10 && split.length <= 12) {
            boolean equals = "BCD".equals(split[0]);
            boolean versionValid = "002".equals(split[1]);
            String str2 = split[2];
            boolean encodingValid;
            if (PhoneNumbers.isDigits(str2)) {
                int parseInt = Integer.parseInt(str2);
                // The character-set code must be 1 through 8.
                encodingValid = parseInt > 0 && parseInt < 9;
            } else {
                encodingValid = false;
            }
            boolean equals2 = "SCT".equals(split[3]);
            String bic = split[4];
            // The BIC may be empty; otherwise it must be 8 or 11 characters.
            boolean bicValid = (bic == null || bic.isEmpty()) || bic.length() == 8 || bic.length() == 11;
            String name = split[5];
            boolean nameValid = !(name == null || name.isEmpty()) && name.length() <= 70;
            String iban = split[6];
            boolean ibanValid = !(iban == null || iban.isEmpty()) && iban.length() <= 34;
            String amount = split[7];
            boolean amountValid;
            if (amount == null || amount.isEmpty()) {
                amountValid = true;
            } else {
                // The amount may be empty; otherwise it is EUR plus 1 to 12 characters parsing to
                // a value above zero, e.g. EUR12.50.
                boolean startsWith = amount.startsWith("EUR");
                boolean valueValid;
                if (amount.length() > 3) {
                    String value = amount.substring(3);
                    BigDecimal decimal = PhoneNumbers.parseDecimal(value);
                    boolean positive = decimal != null && decimal.compareTo(BigDecimal.ZERO) == 1;
                    valueValid = value.length() > 0 && value.length() <= 12 && positive;
                } else {
                    valueValid = false;
                }
                amountValid = startsWith && valueValid;
            }
            boolean purposeValid = split[8].length() <= 4;
            boolean referenceValid = split[9].length() <= 35;
            boolean singleRemittance;
            boolean textValid;
            boolean infoValid;
            // With 10 lines the reference is mandatory; with 11 or 12 lines the text line and the
            // optional 70-character information line are checked.
            if (split.length == 10) {
                String reference = split[9];
                singleRemittance = !(reference == null || reference.isEmpty());
                infoValid = true;
                textValid = true;
            } else {
                String reference = split[9];
                boolean hasReference = !(reference == null || reference.isEmpty());
                String text = split[10];
                // exactly one of reference and remittance text must be present
                singleRemittance = hasReference ^ !(text == null || text.isEmpty());
                textValid = split[10].length() <= 140;
                infoValid = !(split.length == 12 && split[11].length() > 70);
            }
            if (equals && versionValid && encodingValid && equals2 && bicValid && nameValid && ibanValid
                    && amountValid && purposeValid && referenceValid && textValid && infoValid && singleRemittance) {
                return true;
            }
        }
        return false;
    }

    public static String normalize(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        String[] split = str.contains("\r\n") ? str.split("\r\n", -1) : str.split("\n", -1);
        for (int i = 0; i < split.length; i++) {
            String str2 = split[i];
            if (i == 5) {
                TextPatterns.Kind activity = TextPatterns.Kind.CREDITOR_NAME;
                if (str2 != null) {
                    // NFD splits accents off, so é becomes e; then matches of the CREDITOR_NAME
                    // pattern are deleted.
                    str2 = Normalizer.normalize(str2, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(activity.toString(), "");
                }
            }
            if (i == 9) {
                TextPatterns.Kind activity = TextPatterns.Kind.ADVANCED;
                if (str2 != null) {
                    str2 = Normalizer.normalize(str2, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(activity.toString(), "");
                }
            }
            if (i == 10) {
                TextPatterns.Kind activity = TextPatterns.Kind.ADVANCED;
                if (str2 != null) {
                    str2 = Normalizer.normalize(str2, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(activity.toString(), "");
                }
            }
            stringBuilder.append(str2);
            if (i != split.length - 1) {
                stringBuilder.append(str.contains("\r\n") ? "\r\n" : "\n");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns null outside 10 to 12 lines; field lengths are not checked here.
     */
    public static PendingPayment parse(String str) {
        String[] split = str.contains("\r\n") ? str.split("\r\n", -1) : str.split("\n", -1);
        if (split.length < 10 || split.length > 12) {
            return null;
        }
        PendingPayment pendingPayment = new PendingPayment();
        pendingPayment.iban = split[6];
        pendingPayment.bic = split[4];
        String str2 = split[7];
        // Drops the three-character currency prefix before parsing.
        pendingPayment.amount = (str2 == null || str2.isEmpty()) ? null : PhoneNumbers.parseDecimal(str2.substring(3));
        str2 = split[9];
        String str3 = "";
        if (split.length != 10) {
            str3 = split[10];
        }
        // An empty reference falls back to the text line, which is empty for 10-line payloads.
        if (str2 == null || str2.isEmpty()) {
            str2 = str3;
        }
        pendingPayment.reference = str2;
        pendingPayment.date = DateUtils.currentCalendar();
        pendingPayment.type = PaymentType.REGULAR;
        // When PrintJobInfo.Application.isValidBsn accepts the reference, the payment becomes ACCEPTGIRO
        // and the reference moves to original.
        if (PrintJobInfo.Application.isValidBsn(str2)) {
            pendingPayment.type = PaymentType.ACCEPTGIRO;
            pendingPayment.reference = null;
            pendingPayment.original = str2;
        }
        return pendingPayment;
    }

    public static final class QrCodeTask extends AsyncTask {
        /**
         * Held weakly so a pending task does not keep the context alive.
         */
        private WeakReference<Context> contextRef;
        private Callback listener;

        @Override
        protected final Object doInBackground(Object[] params) {
            String[] strings = (String[]) params;
            Context context = contextRef.get();
            if (context == null) {
                return null;
            }
            return SepaPayment.createQrCode(context, strings[0]);
        }

        @Override
        protected final void onPostExecute(Object result) {
            // Runs on the UI thread; the bitmap is null when encoding failed.
            Bitmap bitmap = (Bitmap) result;
            listener.showQrCode(bitmap);
        }

        public QrCodeTask(Context context, Callback listener) {
            contextRef = new WeakReference<>(context);
            this.listener = listener;
        }

        public interface Callback {
            void showQrCode(Bitmap bitmap);
        }
    }
}
