package app.model;

import android.graphics.BitmapFactory;

public final class CardsPresenter extends BasePresenter implements ItemsCallback {
    private static int counter;
    private static char gridSize = '\u0005';
    private static int index = 1;
    private static char[] table = {};

    public CardsPresenter(BundleService context) {
        super(context);
    }

    @java.lang.Override
    public final void onStart() {
        int i = counter + 65;
        index = i % 128;
        int i2 = i % 2;
        loadData();
        int i3 = counter + 19;
        index = i3 % 128;
        if ((i3 % 2 == 0 ? '\\' : 'N') != 'N') {
            try {
                ((CardsPresenter) null).superHashCode();
                return;
            } catch (java.lang.Throwable th) {
                throw th;
            }
        }
    }

    @java.lang.Override
    public final void onElementsLoaded(java.util.List<ElementInfo> list, TitledMessage message) {
        if (message != null) {
            byte b = (byte) ((android.view.ViewConfiguration.getKeyRepeatDelay() >> 16) + 52);
            char[] cArr = {};
            int length = android.text.TextUtils.lastIndexOf("", '0', 0) + 45;
            java.lang.Object[] objArr = new java.lang.Object[1];
            decryptPair(b, cArr, length, objArr);
            java.lang.String intern = ((java.lang.String) objArr[0]).intern();
            android.content.Intent intent = new android.content.Intent(intern);
            putError(message, intent);
            BundleService.sendIntent(service, intent);
            return;
        }
        for (ElementInfo next : list) {
            java.util.Iterator<ContentRecord> it2 = next.features.iterator();
            int i = counter + 125;
            index = i % 128;
            int i1 = i % 2;
            boolean hasPersonalCard = false;
            boolean isDebitcard = false;
            while (it2.hasNext()) {
                int i2 = counter + 67;
                index = i2 % 128;
                ContentRecord record;
                if (i2 % 2 == 0) {
                    record = it2.next();
                    FeatureKey key = record.key;
                    FeatureKey debitKey = FeatureKey.IS_DEBITCARD_ALLOWED;
                    int match;
                    try {
                        int i3 = 67 / 0;
                        match = key == debitKey ? 26 : 19;
                    } catch (java.lang.Throwable th) {
                        throw th;
                    }
                    if (match == 26) {
                        isDebitcard = true;
                        continue;
                    }
                } else {
                    record = it2.next();
                    if (record.key == FeatureKey.IS_DEBITCARD_ALLOWED) {
                        isDebitcard = true;
                        continue;
                    }
                }
                if (record.key == FeatureKey.IS_PERSONALCARD_ALLOWED) {
                    hasPersonalCard = true;
                }
            }
            if (!hasPersonalCard) {
                continue;
            }
            int i4 = index + 65;
            counter = i4 % 128;
            int i5 = i4 % 2;
            java.io.InputStream stream = service.getResources().openRawResource(2131231360);
            android.graphics.Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(stream);
            } finally {
                try {
                    stream.close();
                } catch (java.io.IOException ignored) {
                }
            }
            long largestSide = java.lang.Math.max(bitmap.getWidth(), bitmap.getHeight());
            boolean fits;
            if ((DeviceMetrics.Screen.maxDimension() >= largestSide << 1 ? 11 : 99) != 99) {
                int i6 = index + 13;
                counter = i6 % 128;
                int i7 = i6 % 2;
                fits = true;
            } else {
                fits = false;
            }
            // A large enough screen keeps the personal card option.
            if (fits) {
                continue;
            }
            java.util.Iterator<ContentRecord> it = next.features.iterator();
            while (it.hasNext()) {
                int i8 = index + 95;
                counter = i8 % 128;
                ContentRecord record;
                if (i8 % 2 != 0) {
                    record = it.next();
                    FeatureKey key = record.key;
                    FeatureKey personalKey = FeatureKey.IS_PERSONALCARD_ALLOWED;
                    try {
                        int i9 = 73 / 0;
                    } catch (java.lang.Throwable th2) {
                        throw th2;
                    }
                    if (key != personalKey) {
                        continue;
                    }
                } else {
                    record = it.next();
                    if (record.key != FeatureKey.IS_PERSONALCARD_ALLOWED) {
                        continue;
                    }
                }
                next.features.remove(record);
                if (!isDebitcard) {
                    ContentRecord debitRecord = new ContentRecord();
                    debitRecord.key = FeatureKey.IS_DEBITCARD_ALLOWED;
                    next.features.add(debitRecord);
                }
                break;
            }
        }
        this.service.getCardStore().elements.replace(list);
        byte b2 = (byte) (80 - android.view.View.MeasureSpec.getSize(0));
        char[] cArr2 = {};
        int length2 = 47 - android.widget.ExpandableListView.getPackedPositionGroup(0L);
        java.lang.Object[] objArr2 = new java.lang.Object[1];
        decryptPair(b2, cArr2, length2, objArr2);
        java.lang.String intern2 = ((java.lang.String) objArr2[0]).intern();
        android.content.Intent intent2 = new android.content.Intent(intern2);
        BundleService.sendIntent(service, intent2);
    }

    @java.lang.Override
    public final void onDocumentsLoaded(int i, java.util.List<DocumentRef> list, TitledMessage message) {
        int i2 = index + 1;
        counter = i2 % 128;
        int i3 = i2 % 2;
        if (message != null) {
            byte b = (byte) (android.text.TextUtils.lastIndexOf("", '0') + 84);
            char[] cArr = {};
            int length = android.view.Gravity.getAbsoluteGravity(0, 0) + 36;
            java.lang.Object[] objArr = new java.lang.Object[1];
            decryptPair(b, cArr, length, objArr);
            java.lang.String intern = ((java.lang.String) objArr[0]).intern();
            android.content.Intent intent = new android.content.Intent(intern);
            putError(message, intent);
            BundleService.sendIntent(this.service, intent);
            return;
        }
        CardStore cardStore = this.service.getCardStore();
        list.size();
        cardStore.documents.get(java.lang.Integer.valueOf(i)).update(list, 0, true);
        byte b2 = (byte) (android.view.View.MeasureSpec.getSize(0) + 120);
        char[] cArr2 = {};
        int length2 = 39 - android.view.KeyEvent.normalizeMetaState(0);
        java.lang.Object[] objArr2 = new java.lang.Object[1];
        decryptPair(b2, cArr2, length2, objArr2);
        java.lang.String intern2 = ((java.lang.String) objArr2[0]).intern();
        android.content.Intent intent2 = new android.content.Intent(intern2);
        BundleService.sendIntent(this.service, intent2);
        int i4 = index + 1;
        counter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Decodes an obfuscated string into objArr[0] by substituting character pairs
     * through the grid table and then XOR-ing every character.
     */
    private static void decryptPair(byte b, char[] cArr, int i, java.lang.Object[] objArr) {
        java.lang.Object obj = PairDecoderState.lock;
        java.lang.String str;
        synchronized (obj) {
            char[] cArr2 = table;
            char c = gridSize;
            char[] cArr3 = new char[i];
            int pairLength;
            // An odd trailing character is only shifted.
            if (i % 2 != 0) {
                pairLength = i - 1;
                cArr3[pairLength] = (char) (cArr[pairLength] - b);
            } else {
                pairLength = i;
            }
            if (pairLength > 1) {
                PairDecoderState.position = 0;
                while (PairDecoderState.position < pairLength) {
                    PairDecoderState.first = cArr[PairDecoderState.position];
                    PairDecoderState.second = cArr[PairDecoderState.position + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        cArr3[PairDecoderState.position] = (char) (PairDecoderState.first - b);
                        cArr3[PairDecoderState.position + 1] = (char) (PairDecoderState.second - b);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / c;
                        PairDecoderState.firstColumn = PairDecoderState.first % c;
                        PairDecoderState.secondRow = PairDecoderState.second / c;
                        PairDecoderState.secondColumn = PairDecoderState.second % c;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + c - 1) % c;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + c - 1) % c;
                            int i5 = PairDecoderState.firstRow * c + PairDecoderState.firstColumn;
                            int i6 = PairDecoderState.secondRow * c + PairDecoderState.secondColumn;
                            cArr3[PairDecoderState.position] = cArr2[i5];
                            cArr3[PairDecoderState.position + 1] = cArr2[i6];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = (PairDecoderState.firstColumn + c - 1) % c;
                            PairDecoderState.secondColumn = (PairDecoderState.secondColumn + c - 1) % c;
                            int i7 = PairDecoderState.firstRow * c + PairDecoderState.firstColumn;
                            int i8 = PairDecoderState.secondRow * c + PairDecoderState.secondColumn;
                            cArr3[PairDecoderState.position] = cArr2[i7];
                            cArr3[PairDecoderState.position + 1] = cArr2[i8];
                        } else {
                            int i9 = PairDecoderState.firstRow * c + PairDecoderState.secondColumn;
                            int i10 = PairDecoderState.secondRow * c + PairDecoderState.firstColumn;
                            cArr3[PairDecoderState.position] = cArr2[i9];
                            cArr3[PairDecoderState.position + 1] = cArr2[i10];
                        }
                    }
                    PairDecoderState.position += 2;
                }
            }
            for (int i13 = 0; i13 < i; i13++) {
                cArr3[i13] ^= 0x359a;
            }
            str = new java.lang.String(cArr3);
        }
        objArr[0] = str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
