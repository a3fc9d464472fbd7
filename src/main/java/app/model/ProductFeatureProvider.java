/*
 * Turns the in-memory product records into cursors of flat rows. initialize creates the products
 * list, bound to the products content URI, and an empty documentRefs map. getProducts sorts the
 * products by type and name, keeps only those that have an IS_REQUISITION_ALLOWED feature, and
 * flattens each one's feature list into string, boolean and number columns. getFeatures lists the
 * features of a single product, filtered by a set of kinds that depends on the editable flag.
 * findValue and hasKind are the lookups over a feature list that both cursor methods share.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class ProductFeatureProvider extends DataSource {

    public ObservableListMap<Integer, DocumentRef> documentRefs;
    /**
     * Assigned in initialize and read by both cursor methods, so initialize has to run before
     * getProducts or getFeatures.
     */
    public ObservableList<ElementInfo> products;

    /**
     * Used for the content resolver in initialize and for the integer resource in getProducts.
     */
    private Context context;

    ProductFeatureProvider(Context context) {
        this.context = context;
    }

    @Override
    final void initialize(ChatSettings store) {
        // The list gets the resolver and the products URI, and its observer is cleared.
        ObservableList<ElementInfo> table = new ObservableList<>(ElementInfo.class);
        products = table;
        table.resolver = context.getContentResolver();
        table.uri = UriFactory.Products.productUri;
        table.observer = null;
        documentRefs = new ObservableListMap(Integer.class, DocumentRef.class);
    }

    public final Cursor getProducts() {
        int index = 0;
        Object object;
        RowBuilder bundel = new RowBuilder(UriFactory.Products.PROJECTION, products.size());
        // Sorting a copy leaves the order of the shared products list untouched.
        List<ElementInfo> productSortedList = new ArrayList(this.products);
        Collections.sort(productSortedList, new ProductComparator());
        for (ElementInfo product : productSortedList) {
            // Only products that allow requisition get a row.
            boolean skip = true;
            // The loop does not stop at a match. Any one IS_REQUISITION_ALLOWED feature is enough
            // to include the product.
            Iterator iterator = product.features.iterator();
            while (iterator.hasNext()) {
                if (((ContentRecord) iterator.next()).kind == FolderKind.IS_REQUISITION_ALLOWED) {
                    skip = false;
                }
            }
            if (!skip) {
                // A new array for each product keeps values from the previous row from carrying
                // over. getColumnIndex returns -1 for a column that is not in the projection, and
                // that value is then skipped, so the cell stays null.
                bundel.row = new Object[bundel.getColumnCount()];

                object = product.id;
                index = bundel.getColumnIndex("_id");
                if (index != -1) {
                    bundel.row[index] = object;
                }
                object = product.name;
                index = bundel.getColumnIndex("productName");
                if (index != -1) {
                    bundel.row[index] = object;
                }
                object = product.type;
                index = bundel.getColumnIndex("productType");
                if (index != -1) {
                    bundel.row[index] = object;
                }
                object = product.applicationType;
                index = bundel.getColumnIndex("applicationType");
                if (index != -1) {
                    bundel.row[index] = object;
                }
                // An absent kind yields the empty string, and a repeated kind yields its last
                // value.
                object = findValue(product.features, FolderKind.GROUP_URL);
                index = bundel.getColumnIndex("groupUrl");
                if (index != -1) {
                    bundel.row[index] = object;
                }
                object = findValue(product.features, FolderKind.PRODUCT_URL);
                index = bundel.getColumnIndex("productUrl");
                if (index != -1) {
                    bundel.row[index] = object;
                }
                boolean hasImpl = false;

                // Any one of the listed kinds sets the flag. For example, a product whose only
                // features are IS_REQUISITION_ALLOWED and PRODUCT_URL still gets true.
                for (ContentRecord settings : product.features) {
                    if (settings.kind == FolderKind.IS_OVERDRAW_ALLOWED ||
                            settings.kind == FolderKind.IS_TRANSFER_ALLOWED ||
                            settings.kind == FolderKind.IS_CONTRA_ACCOUNT_REQUIRED ||
                            settings.kind == FolderKind.SHARE_ACCOUNT_INFO ||
                            settings.kind == FolderKind.PRODUCT_URL ||
                            (settings.kind == FolderKind.IS_DEBITCARD_ALLOWED || settings.kind == FolderKind.IS_PERSONALCARD_ALLOWED)
                                    || settings.kind == FolderKind.IS_COLLECTION_REQUIRED)
                        hasImpl = true;
                }

                object = hasImpl;
                index = bundel.getColumnIndex("hasImplementedFeatures");
                if (index != -1) {
                    bundel.row[index] = object;
                }
                // Only the presence of the kind counts here, and its value is ignored.
                object = hasKind(product.features, FolderKind.IS_JOINT_ACCOUNT_ALLOWED);
                index = bundel.getColumnIndex("jointAccountAllowed");
                if (index != -1) {
                    bundel.row[index] = object;
                }
                object = hasKind(product.features, FolderKind.IS_ENDORSER_ALLOWED);
                index = bundel.getColumnIndex("endorserAllowed");
                if (index != -1) {
                    bundel.row[index] = object;
                }
                object = hasKind(product.features, FolderKind.IS_DEBITCARD_ALLOWED);
                index = bundel.getColumnIndex("debitCardAllowed");
                if (index != -1) {
                    bundel.row[index] = object;
                }
                // 18 is the fallback. A missing MIN_AGE gives the empty string from findValue, and
                // a non-numeric value fails the same way. In both cases Integer.valueOf throws, 18
                // is kept, and the exception is reported.
                Integer minAge = 18;
                try {
                    minAge = Integer.valueOf(findValue(product.features, FolderKind.MIN_AGE));
                } catch (NumberFormatException e) {
                    CrashReporter.getInstance().recordException(e);
                }
                object = minAge;
                index = bundel.getColumnIndex("minAge");
                if (index != -1) {
                    bundel.row[index] = object;
                }
                // The feature value is compared against a configured integer resource.
                boolean personal = false;
                // The column is true if any IS_PERSONALCARD_ALLOWED value parses to a number at or
                // below the resource integer. For example, a value of "3" against a resource of 5
                // gives true, and "7" gives false.
                for (ContentRecord settings : product.features) {
                    if (settings.kind == FolderKind.IS_PERSONALCARD_ALLOWED) {
                        try {
                            if (Integer.parseInt(settings.value) <= this.context.getResources().getInteger(2131427385))
                                personal = true;
                        } catch (NumberFormatException e) {
                            // The key is set before recording, so the report carries the text that
                            // failed to parse.
                            CrashReporter.getInstance().core.controller.setCustomKey("number", settings.value);
                            CrashReporter.getInstance().recordException(e);
                        }
                    }
                }
                object = personal;
                index = bundel.getColumnIndex("personalCardAllowed");
                if (index != -1) {
                    bundel.row[index] = object;
                }
                // The row is appended only after every column is filled.
                bundel.addRow(bundel.row);
            }
        }

        return bundel;
    }

    /**
     * Builds rows of _id, which is feature.kind.value, and featureValue for the first product
     * whose id equals productId. If no product matches, the cursor is empty. With editable,
     * PRODUCT_INFO_EDIT replaces PRODUCT_INFO and the joint-account, endorser and share-account
     * kinds. The eight kinds added after the branch are allowed in both modes.
     */
    public final Cursor getFeatures(int productId, boolean editable) {
        int index = 0;
        RowBuilder bundel = new RowBuilder(UriFactory.ProductFeatures.PROJECTION, products.size());
        Collection<FolderKind> allowed = new ArrayList<>();
        if (editable) {
            allowed.add(FolderKind.PRODUCT_INFO_EDIT);
        } else {
            allowed.add(FolderKind.PRODUCT_INFO);
            allowed.add(FolderKind.IS_JOINT_ACCOUNT_ALLOWED);
            allowed.add(FolderKind.IS_ENDORSER_ALLOWED);
            allowed.add(FolderKind.SHARE_ACCOUNT_INFO);
        }
        allowed.add(FolderKind.IS_DEBITCARD_ALLOWED);
        allowed.add(FolderKind.IS_PERSONALCARD_ALLOWED);
        allowed.add(FolderKind.IS_TRANSFER_ALLOWED);
        allowed.add(FolderKind.IS_OVERDRAW_ALLOWED);
        allowed.add(FolderKind.IS_CONTRA_ACCOUNT_REQUIRED);
        allowed.add(FolderKind.IS_COLLECTION_REQUIRED);
        allowed.add(FolderKind.PRODUCT_INFO_EXTRA);
        allowed.add(FolderKind.PRODUCT_URL);

        // This is a linear scan. The break after the first match means products with a duplicate
        // id are never read.
        for (ElementInfo product : products) {
            if (product.id != productId) {
                continue;
            }

            List<ContentRecord> features = new ArrayList<>(product.features);
            // A sorted copy sets the row order without reordering the product's own list.
            Collections.sort(features, new ProductOrderComparator());
            for (ContentRecord feature : features) {
                // A kind that appears twice in one product produces two rows with the same _id.
                if (!allowed.contains(feature.kind)) {
                    continue;
                }
                bundel.row = new Object[bundel.getColumnCount()];
                Object obj = feature.kind.value;
                index = bundel.getColumnIndex("_id");
                if (index != -1) {
                    bundel.row[index] = obj;
                }
                obj = feature.value;
                index = bundel.getColumnIndex("featureValue");
                if (index != -1) {
                    bundel.row[index] = obj;
                }
                bundel.addRow(bundel.row);
            }
            break;
        }
        return bundel;
    }

    /**
     * Walks the whole list with no early exit, so the last matching record wins. Returns the empty
     * string if the list has no record of that kind.
     */
    private static String findValue(List<ContentRecord> store, FolderKind kind) {
        String value = "";

        for (ContentRecord settings : store) {
            if (settings.kind != kind) {
                continue;
            }

            value = settings.value;
        }
        return value;
    }

    /**
     * Returns true if at least one record has the given kind. An empty list gives false.
     */
    private static boolean hasKind(List<ContentRecord> store, FolderKind kind) {
        boolean found = false;
        for (ContentRecord settings : store) {
            if (settings.kind != kind) {
                continue;
            }

            found = true;
        }
        return found;
    }

    final class ProductComparator implements Comparator<ElementInfo> {

        private ProductComparator() {
        }

        // Orders by product type, then by product name.
        @Override
        public final int compare(ElementInfo o1, ElementInfo o2) {
            ProductType type1 = o1.type;
            ProductType type2 = o2.type;
            // For example, two products of equal type named "Basic" and "Plus" give a negative
            // result, so "Basic" sorts first. Different types decide the order without looking at
            // the names.
            int result = type1.compareTo(type2);

            return result == 0 ? o1.name.compareTo(o2.name) : result;
        }
    }
}
