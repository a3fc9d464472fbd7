/*
 * Orders ContentRecord items by where their kind appears in a fixed list of FolderKind values, so
 * product information sections always sort into the same sequence.
 */
package app.model;

import java.util.ArrayList;
import java.util.Comparator;

public final class ProductOrderComparator implements Comparator {
    private static final ArrayList<FolderKind> PRODUCT_ORDER;

    static {
        ArrayList<FolderKind> arrayList = new ArrayList<>();
        PRODUCT_ORDER = arrayList;
        arrayList.add(FolderKind.PRODUCT_INFO);
        PRODUCT_ORDER.add(FolderKind.PRODUCT_INFO_EDIT);
        PRODUCT_ORDER.add(FolderKind.IS_DEBITCARD_ALLOWED);
        PRODUCT_ORDER.add(FolderKind.IS_PERSONALCARD_ALLOWED);
        PRODUCT_ORDER.add(FolderKind.IS_TRANSFER_ALLOWED);
        PRODUCT_ORDER.add(FolderKind.IS_OVERDRAW_ALLOWED);
        PRODUCT_ORDER.add(FolderKind.IS_CONTRA_ACCOUNT_REQUIRED);
        PRODUCT_ORDER.add(FolderKind.IS_COLLECTION_REQUIRED);
        PRODUCT_ORDER.add(FolderKind.PRODUCT_INFO_EXTRA);
        PRODUCT_ORDER.add(FolderKind.IS_JOINT_ACCOUNT_ALLOWED);
        PRODUCT_ORDER.add(FolderKind.IS_ENDORSER_ALLOWED);
        PRODUCT_ORDER.add(FolderKind.SHARE_ACCOUNT_INFO);
        PRODUCT_ORDER.add(FolderKind.PRODUCT_URL);
    }

    @Override
    public final int compare(Object first, Object second) {
        ContentRecord contentRecord = (ContentRecord) first;
        ContentRecord contentRecord2 = (ContentRecord) second;
        // indexOf gives -1 for a kind missing from the list, so such records sort before every
        // listed one. For example, PRODUCT_INFO (0) against PRODUCT_URL (12) yields -12, which
        // puts PRODUCT_INFO first. Arguments that aren't ContentRecord throw ClassCastException.
        return PRODUCT_ORDER.indexOf(contentRecord.kind) - PRODUCT_ORDER.indexOf(contentRecord2.kind);
    }
}
