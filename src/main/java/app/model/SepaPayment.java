/*
 * Handles SEPA credit-transfer payloads and payment links. It checks whether a string is a BCD
 * payload or an accepted https payment URL, validates the BCD line layout, strips diacritics and
 * pattern matches from the free-text lines, and turns a payload into a PendingPayment. Each
 * payload method splits on CRLF when it is present and otherwise on LF. QrCodeTask renders a
 * payload to a QR bitmap in the background and hands the result to a listener.
 */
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

public abstract class SepaPayment {
    /**
     * Medium error correction, passed as the hint for every QR code that is generated.
     */
    private static final ErrorCorrectionLevel ENCODING;

    private static final List<String> ALLOWED_BANKS;

    static {
        ENCODING = ErrorCorrectionLevel.M;
        // The middle host labels accepted in payment URLs, such as eastfund in
        // services.eastfund.nl.
        ALLOWED_BANKS = Arrays.asList("northfund", "eastfund", "westfund");
    }

    /**
     * Returns null when encoding throws WriterException; the failing content is recorded on the
     * error reporter before the exception is reported.
     */
    private static Bitmap createQrCode(Context context, String content) {
        Map hashMap = new HashMap();
        hashMap.put(EncodeHintType.ERROR_CORRECTION, ENCODING);
        new SpellCheckerSession();
        Bitmap bitmap = null;
        try {
            // QR code size dimension resource
            int dimension = (int) context.getResources().getDimension(2131165642);
            // Encodes the content as QR_CODE with equal width and height and the error-correction
            // hint.
            BitMatrix matrix = SpellCheckerSession.read(content, BarcodeFormat.QR_CODE, dimension, dimension, hashMap);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Set modules become opaque black and clear ones become white.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? -16777216 : -1);
                }
            }
        } catch (WriterException e) {
            ErrorReporter.getInstance().core.set("content", content);
            ErrorReporter.getInstance().report(e);
        }
        return bitmap;
    }

    public static boolean isBcdCode(String payload) {
        return (payload == null || payload.isEmpty()) ? false : payload.startsWith("BCD");
    }

    public static boolean isPaymentUrl(Context context, String url) {
        boolean prefixMatches = false;
        if (url == null || url.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        boolean matches = scheme != null ? scheme.equals("https") : false;
        if (matches) {
            String host = uri.getHost();
            String[] hostParts = host != null ? host.split("\\.") : new String[0];
            boolean isDutch;
            if (hostParts.length == 3) {
                isDutch = "nl".equals(hostParts[2]);
                matches = ALLOWED_BANKS.contains(hostParts[1]);
                // Only the first label of the literal, services, is compared.
                prefixMatches = "services.westfund.example".split("\\.")[0].equals(hostParts[0]);
            } else {
                matches = false;
                isDutch = false;
            }
            matches = isDutch && matches && prefixMatches;
            if (matches) {
                return uri.getPath().equals("/online/betaalverzoek/");
            }
        }
        return false;
    }

    // Validates the lines of a BCD (SEPA credit transfer) QR payload
    public static boolean isValid(String payload) {
        // The limit of -1 keeps trailing empty strings, so a payload ending in a newline has one
        // more line.
        String[] lines = payload.contains("\r\n") ? payload.split("\r\n", -1) : payload.split("\n", -1);
        // Ten lines is the minimum layout; the lines at index 10 and 11 hold the remittance text
        // and extra information.
        if (lines.length >= 10 && lines.length <= 12) {
            boolean headerValid = "BCD".equals(lines[0]);
            boolean versionValid = "002".equals(lines[1]);
            String encoding = lines[2];
            boolean encodingValid;
            if (PhoneNumbers.isDigits(encoding)) {
                int encodingCode = Integer.parseInt(encoding);
                // The encoding code must be a digit string whose value is from 1 to 8.
                encodingValid = encodingCode > 0 && encodingCode < 9;
            } else {
                encodingValid = false;
            }
            boolean serviceValid = "SCT".equals(lines[3]);
            String bic = lines[4];
            // The BIC may be empty; otherwise it must be 8 or 11 characters long.
            boolean bicValid = (bic == null || bic.isEmpty()) || bic.length() == 8 || bic.length() == 11;
            String name = lines[5];
            boolean nameValid = !(name == null || name.isEmpty()) && name.length() <= 70;
            String iban = lines[6];
            boolean ibanValid = !(iban == null || iban.isEmpty()) && iban.length() <= 34;
            String amount = lines[7];
            boolean amountValid;
            if (amount == null || amount.isEmpty()) {
                amountValid = true;
            } else {
                // A present amount needs the EUR prefix followed by at most 12 characters that
                // parse to more than zero. EUR12.50 passes, while EUR0 and a bare EUR fail.
                boolean hasCurrency = amount.startsWith("EUR");
                boolean valueValid;
                if (amount.length() > 3) {
                    String value = amount.substring(3);
                    BigDecimal decimal = PhoneNumbers.parseDecimal(value);
                    boolean positive = decimal != null && decimal.compareTo(BigDecimal.ZERO) == 1;
                    valueValid = value.length() > 0 && value.length() <= 12 && positive;
                } else {
                    valueValid = false;
                }
                amountValid = hasCurrency && valueValid;
            }
            boolean purposeValid = lines[8].length() <= 4;
            boolean referenceValid = lines[9].length() <= 35;
            boolean singleRemittance;
            boolean textValid;
            boolean infoValid;
            // With only ten lines there is no text line, so the reference must be filled in.
            if (lines.length == 10) {
                String reference = lines[9];
                singleRemittance = !(reference == null || reference.isEmpty());
                infoValid = true;
                textValid = true;
            } else {
                String reference = lines[9];
                boolean hasReference = !(reference == null || reference.isEmpty());
                String text = lines[10];
                // exactly one of reference and remittance text must be present
                singleRemittance = hasReference ^ !(text == null || text.isEmpty());
                textValid = lines[10].length() <= 140;
                // The optional last line may hold at most 70 characters, and the text line at most
                // 140.
                infoValid = !(lines.length == 12 && lines[11].length() > 70);
            }
            if (headerValid && versionValid && encodingValid && serviceValid && bicValid && nameValid && ibanValid
                    && amountValid && purposeValid && referenceValid && textValid && infoValid && singleRemittance) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the payload with the lines at index 5 (name), 9 and 10 cleaned. Other lines pass
     * through unchanged, and all lines are rejoined with the separator that was split on.
     */
    public static String normalize(String payload) {
        StringBuilder stringBuilder = new StringBuilder();
        String[] lines = payload.contains("\r\n") ? payload.split("\r\n", -1) : payload.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (i == 5) {
                TextPatterns.Kind pattern = TextPatterns.Kind.CREDITOR_NAME;
                if (line != null) {
                    // NFD splits accented letters into a base letter plus combining marks, which
                    // are then removed, so Café becomes Cafe. After that, every match of the
                    // kind's pattern string is removed.
                    line = Normalizer.normalize(line, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(pattern.toString(), "");
                }
            }
            if (i == 9) {
                TextPatterns.Kind pattern = TextPatterns.Kind.ADVANCED;
                if (line != null) {
                    line = Normalizer.normalize(line, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(pattern.toString(), "");
                }
            }
            if (i == 10) {
                TextPatterns.Kind pattern = TextPatterns.Kind.ADVANCED;
                if (line != null) {
                    line = Normalizer.normalize(line, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(pattern.toString(), "");
                }
            }
            stringBuilder.append(line);
            if (i != lines.length - 1) {
                stringBuilder.append(payload.contains("\r\n") ? "\r\n" : "\n");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Copies the IBAN, BIC, amount and reference from a payload of 10 to 12 lines and returns null
     * for any other count. It does not call isValid.
     */
    public static PendingPayment parse(String payload) {
        String[] lines = payload.contains("\r\n") ? payload.split("\r\n", -1) : payload.split("\n", -1);
        if (lines.length < 10 || lines.length > 12) {
            return null;
        }
        PendingPayment pendingPayment = new PendingPayment();
        pendingPayment.iban = lines[6];
        pendingPayment.bic = lines[4];
        String field = lines[7];
        // substring(3) drops the three-character currency prefix, so EUR12.50 parses as 12.50; an
        // empty field leaves the amount null.
        pendingPayment.amount = (field == null || field.isEmpty()) ? null : PhoneNumbers.parseDecimal(field.substring(3));
        field = lines[9];
        String text = "";
        if (lines.length != 10) {
            text = lines[10];
        }
        // An empty reference falls back to the remittance text, which is empty for a ten-line
        // payload.
        if (field == null || field.isEmpty()) {
            field = text;
        }
        pendingPayment.reference = field;
        pendingPayment.date = DateUtils.currentCalendar();
        pendingPayment.type = PaymentType.REGULAR;
        // When PrintJobInfo.Application.isValidBsn accepts the reference, the payment becomes ACCEPTGIRO
        // and the reference moves to original.
        if (PrintJobInfo.Application.isValidBsn(field)) {
            pendingPayment.type = PaymentType.ACCEPTGIRO;
            pendingPayment.reference = null;
            pendingPayment.original = field;
        }
        return pendingPayment;
    }

    /**
     * Holds its Context weakly so a pending task does not keep it alive; if the Context has been
     * collected, the result is a null bitmap.
     */
    public static final class QrCodeTask extends AsyncTask {
        private WeakReference<Context> contextRef;
        private Callback listener;

        @Override
        protected final Object doInBackground(Object[] params) {
            // execute must receive a String array whose first element is the payload to encode.
            String[] strings = (String[]) params;
            Context context = contextRef.get();
            if (context == null) {
                return null;
            }
            return SepaPayment.createQrCode(context, strings[0]);
        }

        @Override
        protected final void onPostExecute(Object result) {
            Bitmap bitmap = (Bitmap) result;
            // Runs on the main thread and passes the bitmap, which may be null, to the listener.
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
