package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriMatcher;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TransactionActivity extends BaseActivity implements CategoriesFragment.Callback, ChooseSubcategoryFragment.Callback, CategorizeTransactionsFragment.Callback {
    // Grid width and table of the string decoder.
    private static char gridWidth = '\u0005';
    // Counters driving the obfuscated control flow.
    private static int branchCounter;
    private static int branchFlag = 1;
    private static char[] cipherGrid = {};
    private Uri transactionUri;
    private String transactionDescription;
    private String creditAccountNumber;
    private boolean expandedFormat = false;
    private boolean contentView = true;

    static boolean setExpanded(TransactionActivity transactionActivity, boolean expanded) {
        int i1 = branchCounter + 71;
        branchFlag = i1 % 128;
        int check = i1 % 2 == 0 ? 99 : 2;
        transactionActivity.expandedFormat = expanded;
        if (check == 99) {
            ((TransactionActivity) null).superHashCode();
        }
        return expanded;
    }

    static boolean isExpanded(TransactionActivity transactionActivity) {
        int i = branchFlag + 37;
        branchCounter = i % 128;
        boolean expanded = transactionActivity.expandedFormat;
        int i2 = branchCounter + 69;
        branchFlag = i2 % 128;
        return expanded;
    }

    static void requestFinish(TransactionActivity transactionActivity) {
        int i = branchFlag + 105;
        branchCounter = i % 128;
        transactionActivity.finishAndNotify();
        int i2 = branchFlag + 101;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    static boolean isContentView(TransactionActivity transactionActivity) {
        int i = branchFlag + 5;
        branchCounter = i % 128;
        boolean value = transactionActivity.contentView;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.transactionUri = (Uri) getIntent().getParcelableExtra("EXTRA_TRANSACTION_URI");
        this.transactionDescription = getIntent().getStringExtra("EXTRA_TRANSACTION_DESCRIPTION");
        this.creditAccountNumber = getIntent().getStringExtra("EXTRA_CREDIT_ACCOUNT_NUMBER");
        new UriMatcher(-1).addURI(DataProvider.getAuthority(), "account/#/category/#/subcategory/#/transaction/#", 0);
        boolean firstLaunch = bundle == null;
        if (firstLaunch) {
            int i = branchFlag + 31;
            branchCounter = i % 128;
            addFragment((Comparable) CategoriesFragment.newInstance(this.transactionUri, false), "CATEGORIES");
            int i2 = branchCounter + 95;
            branchFlag = i2 % 128;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        float maxVolume = AudioTrack.getMaxVolume();
        byte offset = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 75);
        char[] data = {};
        int length = getPackageName().length() + 21;
        Object[] objArr = new Object[1];
        decrypt(offset, data, length, objArr);
        IntentFilter intentFilter = new IntentFilter(((String) objArr[0]).intern());
        byte codePointAt = (byte) (getPackageName().codePointAt(5) - 50);
        char[] data2 = {};
        int length2 = getResources().getString(2131886601).substring(13, 62).length() - 8;
        Object[] objArr2 = new Object[1];
        decrypt(codePointAt, data2, length2, objArr2);
        intentFilter.addAction(((String) objArr2[0]).intern());
        byte offset3 = (byte) (getResources().getString(2131886711).substring(20, 56).length() + 47);
        char[] data3 = {};
        int length3 = getApplicationInfo().targetSdkVersion + 17;
        Object[] objArr3 = new Object[1];
        decrypt(offset3, data3, length3, objArr3);
        intentFilter.addAction(((String) objArr3[0]).intern());
        byte offset4 = (byte) (getResources().getString(2131886599).substring(9, 10).codePointAt(0) - 73);
        char[] data4 = {};
        int length4 = getResources().getString(2131887462).substring(16, 82).length() - 19;
        Object[] objArr4 = new Object[1];
        decrypt(offset4, data4, length4, objArr4);
        intentFilter.addAction(((String) objArr4[0]).intern());
        this.receiver = new TransactionReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, intentFilter);
        int i4 = branchFlag + 3;
        branchCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    private BroadcastReceiver receiver;

    @Override
    public void onPause() {
        int i = branchCounter + 15;
        branchFlag = i % 128;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
        super.onPause();
        int i2 = branchCounter + 27;
        branchFlag = i2 % 128;
    }

    @Override
    public final void onSubcategorySelected(int categoryId, String categoryName, int categoryDrawableRef) {
        int i2 = branchCounter + 19;
        branchFlag = i2 % 128;
        showFragment(ChooseSubcategoryFragment.newInstance(this.transactionUri, categoryId, categoryName, categoryDrawableRef, false));
        int i4 = branchCounter + 33;
        branchFlag = i4 % 128;
        if (i4 % 2 == 0) {
            ((TransactionActivity) null).superHashCode();
        }
    }

    @Override
    public final void onCategorySelected(int subcategoryRef, String subcategoryName) {
        int i1 = branchFlag + 85;
        branchCounter = i1 % 128;
        Uri uri = this.transactionUri;
        showFragment(CategorizeTransactionsFragment.newInstance(uri, this.creditAccountNumber, this.transactionDescription, subcategoryRef, subcategoryName, false));
        int i2 = branchCounter + 1;
        branchFlag = i2 % 128;
    }

    final class TransactionReceiver extends BroadcastReceiver {
        // Counters driving the obfuscated control flow.
        private static int receiverCounter;
        private static int receiverFlag = 1;
        // Round keys of the action decoder.
        private static int[] actionKeys = {};
        private TransactionActivity activity;

        private TransactionReceiver() {
            this.activity = TransactionActivity.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int length = TextUtils.indexOf("", "") + 44;
            int[] data = {};
            Object[] objArr = new Object[1];
            decryptInts(length, data, objArr);
            if (((String) objArr[0]).intern().equals(action)) {
                TransactionActivity.setExpanded(this.activity, true);
                if (!TransactionActivity.isContentView(this.activity)) {
                    int i2 = receiverCounter + 9;
                    receiverFlag = i2 % 128;
                    TransactionActivity.requestFinish(this.activity);
                }
            } else {
                int length2 = 41 - Color.green(0);
                int[] data2 = {};
                Object[] objArr2 = new Object[1];
                decryptInts(length2, data2, objArr2);
                if (((String) objArr2[0]).intern().equals(action)) {
                    int i3 = receiverFlag + 99;
                    receiverCounter = i3 % 128;
                    TransactionActivity.setExpanded(this.activity, false);
                    this.activity.handleBroadcast(intent);
                    return;
                }
                int length3 = 49 - MotionEvent.axisFromString("");
                int[] data3 = {};
                Object[] objArr3 = new Object[1];
                decryptInts(length3, data3, objArr3);
                if (((String) objArr3[0]).intern().equals(action)) {
                    if (TransactionActivity.isExpanded(this.activity)) {
                        TransactionActivity.requestFinish(this.activity);
                    }
                } else {
                    int length4 = (ViewConfiguration.getTouchSlop() >> 8) + 47;
                    int[] data4 = {};
                    Object[] objArr4 = new Object[1];
                    decryptInts(length4, data4, objArr4);
                    if (((String) objArr4[0]).intern().equals(action)) {
                        int i5 = receiverFlag + 53;
                        receiverCounter = i5 % 128;
                        boolean odd = i5 % 2 != 0;
                        this.activity.handleBroadcast(intent);
                        if (odd) {
                            int i7 = 36 / 0;
                        }
                    }
                }
            }
        }

        // Decodes an obfuscated string with a 16-round Feistel cipher over pairs of ints.
        private static void decryptInts(int length, int[] data, Object[] objArr) {
            String decoded;
            synchronized (FeistelState.lock) {
                char[] cArr = new char[4];
                char[] cArr2 = new char[data.length << 1];
                int[] iArr = (int[]) actionKeys.clone();
                FeistelState.index = 0;
                while (FeistelState.index < data.length) {
                    cArr[0] = (char) (data[FeistelState.index] >> 16);
                    cArr[1] = (char) data[FeistelState.index];
                    cArr[2] = (char) (data[FeistelState.index + 1] >> 16);
                    cArr[3] = (char) data[FeistelState.index + 1];
                    FeistelState.left = (cArr[0] << 16) + cArr[1];
                    FeistelState.right = (cArr[2] << 16) + cArr[3];
                    FeistelState.reverseKeys(iArr);
                    for (int i2 = 0; i2 < 16; i2++) {
                        FeistelState.right = FeistelState.roundFunction(FeistelState.left ^= iArr[i2]) ^ FeistelState.right;
                        int i3 = FeistelState.left;
                        FeistelState.left = FeistelState.right;
                        FeistelState.right = i3;
                    }
                    int i4 = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = i4;
                    FeistelState.right = i4 ^ iArr[16];
                    FeistelState.left ^= iArr[17];
                    cArr[0] = (char) (FeistelState.left >>> 16);
                    cArr[1] = (char) FeistelState.left;
                    cArr[2] = (char) (FeistelState.right >>> 16);
                    cArr[3] = (char) FeistelState.right;
                    FeistelState.reverseKeys(iArr);
                    cArr2[FeistelState.index << 1] = cArr[0];
                    cArr2[(FeistelState.index << 1) + 1] = cArr[1];
                    cArr2[(FeistelState.index << 1) + 2] = cArr[2];
                    cArr2[(FeistelState.index << 1) + 3] = cArr[3];
                    FeistelState.index += 2;
                }
                decoded = new String(cArr2, 0, length);
            }
            objArr[0] = decoded;
        }
    }

    @Override
    public final void onSaveStarted(boolean contentView) {
        int i = branchCounter + 121;
        branchFlag = i % 128;
        DialogHelper.showProgress(this, getString(2131886431), getString(2131886430));
        this.contentView = contentView;
        int i2 = branchCounter + 53;
        branchFlag = i2 % 128;
    }

    public final boolean accepts(int i) {
        int i1 = branchFlag + 99;
        branchCounter = i1 % 128;
        if (2 != i) {
            int i3 = branchFlag + 121;
            branchCounter = i3 % 128;
            return true;
        }
        return false;
    }

    private void finishAndNotify() {
        DialogHelper.dismissProgress(this, false);
        finish();
        byte defaultSize = (byte) (View.getDefaultSize(0, 0) + 35);
        char[] data = {};
        int length = getPackageName().length() + 20;
        Object[] objArr = new Object[1];
        decrypt(defaultSize, data, length, objArr);
        Intent intent = new Intent(((String) objArr[0]).intern());
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        // sendBroadcastSync delivers at once: it sends and then runs the pending broadcasts.
        {
            int i1 = branchCounter + 89;
            branchFlag = i1 % 128;
            int check = i1 % 2 == 0 ? 56 : 32;
            broadcastManager.sendBroadcastSync(intent);
            if (check != 32) {
                int nullLength = ((Object[]) null).length;
            }
        }
        int i2 = branchFlag + 111;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 66 / 0;
        }
    }

    @Override
    public final void onStateChanged(ActivityCallbacks.StateListAnimator state) {
        int i = branchCounter + 89;
        branchFlag = i % 128;
        handleState(state);
        int i3 = branchFlag + 61;
        branchCounter = i3 % 128;
    }

    // Decodes an obfuscated string with a digraph grid cipher followed by an XOR mask.
    private static void decrypt(byte offset, char[] data, int length, Object[] objArr) {
        String decodedString;
        synchronized (DigraphState.lock) {
            char[] grid = cipherGrid;
            char width = gridWidth;
            char[] chars = new char[length];
            int evenLength;
            if (length % 2 != 0) {
                evenLength = length - 1;
                chars[evenLength] = (char) (data[evenLength] - offset);
            } else {
                evenLength = length;
            }
            if (evenLength > 1) {
                DigraphState.index = 0;
                while (DigraphState.index < evenLength) {
                    DigraphState.first = data[DigraphState.index];
                    DigraphState.second = data[DigraphState.index + 1];
                    if (DigraphState.first == DigraphState.second) {
                        chars[DigraphState.index] = (char) (DigraphState.first - offset);
                        chars[DigraphState.index + 1] = (char) (DigraphState.second - offset);
                    } else {
                        DigraphState.firstRow = DigraphState.first / width;
                        DigraphState.firstColumn = DigraphState.first % width;
                        DigraphState.secondRow = DigraphState.second / width;
                        DigraphState.secondColumn = DigraphState.second % width;
                        if (DigraphState.firstColumn == DigraphState.secondColumn) {
                            DigraphState.firstRow = (DigraphState.firstRow + width - 1) % width;
                            DigraphState.secondRow = (DigraphState.secondRow + width - 1) % width;
                            int i2 = DigraphState.firstRow * width + DigraphState.firstColumn;
                            int i3 = DigraphState.secondRow * width + DigraphState.secondColumn;
                            chars[DigraphState.index] = grid[i2];
                            chars[DigraphState.index + 1] = grid[i3];
                        } else if (DigraphState.firstRow == DigraphState.secondRow) {
                            DigraphState.firstColumn = (DigraphState.firstColumn + width - 1) % width;
                            DigraphState.secondColumn = (DigraphState.secondColumn + width - 1) % width;
                            int i2 = DigraphState.firstRow * width + DigraphState.firstColumn;
                            int i3 = DigraphState.secondRow * width + DigraphState.secondColumn;
                            chars[DigraphState.index] = grid[i2];
                            chars[DigraphState.index + 1] = grid[i3];
                        } else {
                            int i2 = DigraphState.firstRow * width + DigraphState.secondColumn;
                            int i3 = DigraphState.secondRow * width + DigraphState.firstColumn;
                            chars[DigraphState.index] = grid[i2];
                            chars[DigraphState.index + 1] = grid[i3];
                        }
                    }
                    DigraphState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                chars[i] ^= 0x359a;
            }
            decodedString = new String(chars);
        }
        objArr[0] = decodedString;
    }

    public void onMessage(String message, boolean flag) {
        int i = branchCounter + 49;
        branchFlag = i % 128;
    }

    public void onReset() {
        int i = branchCounter + 97;
        branchFlag = i % 128;
        if (i % 2 == 0) {
            ((TransactionActivity) null).superHashCode();
        }
    }

    @Override
    public final void navigateBack() {
        onBackPressed();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
