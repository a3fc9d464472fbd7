/*
 * Resolves a font provider by its authority and checks its package and signing certificates
 * against the request; only then does it query the provider for matching fonts. fetchFonts throws
 * NameNotFoundException when the authority is unknown or belongs to another package. signedWithAny
 * makes the certificate check, and query turns each cursor row into a FontInfo with a content URI
 * and style values.
 */
package app.model;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Asks a font provider for the fonts that answer a request. */
final class FontProviderFetcher {

    /**
     * Puts shorter arrays first, then orders by the first differing signed byte. Any fixed total
     * order works here, since it only lines up two sorted lists for comparison.
     */
    private static final Comparator<byte[]> BYTE_ORDER = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] a, byte[] b) {
            if (a.length != b.length) {
                return a.length - b.length;
            }
            for (int i = 0; i < a.length; i++) {
                if (a[i] != b[i]) {
                    return a[i] - b[i];
                }
            }
            return 0;
        }
    };

    /**
     * The provider must be installed under the requested package and signed with one of the
     * requested certificate sets; otherwise the result has status 1 (wrong certificates).
     */
    static FontLoader.FamilyResult fetchFonts(Context context, FontRequests.FontRequest request, CancellationSignal cancellationSignal)
            throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo provider = packageManager.resolveContentProvider(request.providerAuthority, 0);
        // A missing provider, or one from another package, is treated as not found.
        if (provider == null || !provider.packageName.equals(request.providerPackage)) {
            throw new PackageManager.NameNotFoundException(request.providerAuthority);
        }
        // GET_SIGNATURES fills packageInfo.signatures, which the check below reads.
        PackageInfo packageInfo = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES);
        if (!signedWithAny(packageInfo.signatures, request.certificates)) {
            return FontLoader.FamilyResult.create(1, null);
        }
        return FontLoader.FamilyResult.create(0, query(context, provider.authority, request.query, cancellationSignal));
    }

    /**
     * Returns true when some requested set holds exactly the provider's certificates, in any
     * order. For example, signed [B, A] and a set [A, B] both sort to [A, B] and match, while a
     * set of one or three certificates never matches two signatures.
     */
    private static boolean signedWithAny(Signature[] signatures, List<List<byte[]>> certificates) {
        List<byte[]> signed = new ArrayList<>();
        for (Signature signature : signatures) {
            signed.add(signature.toByteArray());
        }
        Collections.sort(signed, BYTE_ORDER);
        for (List<byte[]> set : certificates) {
            if (set.size() == signed.size()) {
                List<byte[]> sorted = new ArrayList<>(set);
                Collections.sort(sorted, BYTE_ORDER);
                boolean all = true;
                // Stops at the first differing pair, leaving all false.
                for (int i = 0; i < sorted.size() && all; i++) {
                    all = Arrays.equals(sorted.get(i), signed.get(i));
                }
                if (all) {
                    return true;
                }
            }
        }
        return false;
    }

    private static FontLoader.FontInfo[] query(Context context, String authority, String query, CancellationSignal cancellationSignal) {
        // Rows without a file_id take their URI from this base plus the row's _id; rows that have
        // one use the file base below.
        Uri uri = new Uri.Builder().scheme("content").authority(authority).build();
        Uri fileBaseUri = new Uri.Builder().scheme("content").authority(authority).appendPath("file").build();
        List<FontLoader.FontInfo> fonts = new ArrayList<>();
        String[] projection = {"_id", "file_id", "font_ttc_index", "font_weight", "font_italic", "result_code"};
        // try-with-resources closes the cursor, and a null cursor leaves the returned array empty.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, "query = ?", new String[] {query}, null, cancellationSignal)) {
            if (cursor != null) {
                int fileIdColumn = cursor.getColumnIndex("file_id");
                int ttcColumn = cursor.getColumnIndex("font_ttc_index");
                int weightColumn = cursor.getColumnIndex("font_weight");
                int italicColumn = cursor.getColumnIndex("font_italic");
                int resultColumn = cursor.getColumnIndex("result_code");
                while (cursor.moveToNext()) {
                    Uri fontUri = fileIdColumn == -1
                            ? ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex("_id")))
                            : ContentUris.withAppendedId(fileBaseUri, cursor.getLong(fileIdColumn));
                    // Missing columns fall back to index 0, weight 400, upright and result code 0;
                    // italic needs the value 1.
                    fonts.add(FontLoader.FontInfo.create(fontUri,
                            ttcColumn != -1 ? cursor.getInt(ttcColumn) : 0,
                            weightColumn != -1 ? cursor.getInt(weightColumn) : 400,
                            italicColumn != -1 && cursor.getInt(italicColumn) == 1,
                            resultColumn != -1 ? cursor.getInt(resultColumn) : 0));
                }
            }
        }
        return fonts.toArray(new FontLoader.FontInfo[0]);
    }
}
