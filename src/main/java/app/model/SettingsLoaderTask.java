package app.model;

import android.os.Bundle;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class SettingsLoaderTask extends ServiceCallTask {
    private static int counter = 1;
    private static int backup;
    private static char[] key = new char[0];
    private static long seed = 502155165646732808L;

    public SettingsLoaderTask(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final boolean isValid(Bundle bundle) {
        int i = backup + 101;
        counter = i % 128;
        int i2 = i % 2;
        int i3 = counter + 111;
        backup = i3 % 128;
        if (i3 % 2 == 0) {
            return false;
        }
        try {
            int i4 = 71 / 0;
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i = 28 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1));
            int i2 = TextUtils.indexOf("", "");
            char c = (char) (TextUtils.indexOf("", "", 0, 0) + 23334);
            String[] strArr = new String[1];
            decode(i, i2, c, strArr);
            String string = bundle.getString(strArr[0].intern());
            int i3 = Process.getGidForName("") + 28;
            int i4 = TextUtils.lastIndexOf("", '0') + 28;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c2 = (char) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) - 1);
            String[] strArr2 = new String[1];
            decode(i3, i4, c2, strArr2);
            String string2 = bundle.getString(strArr2[0].intern());
            int i5 = 27 - ((Process.getThreadPriority(0) + 20) >> 6);
            int i6 = 54 - TextUtils.indexOf("", "", 0);
            char c3 = (char) (9508 - Process.getGidForName(""));
            String[] strArr3 = new String[1];
            decode(i5, i6, c3, strArr3);
            String string3 = bundle.getString(strArr3[0].intern());
            long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            int i7 = (globalActionKeyTimeout2 < 0L ? -1 : (globalActionKeyTimeout2 == 0L ? 0 : 1)) + 26;
            int i8 = 81 - ((Process.getThreadPriority(0) + 20) >> 6);
            char c4 = (char) (KeyEvent.keyCodeFromString("") + 37483);
            String[] strArr4 = new String[1];
            decode(i7, i8, c4, strArr4);
            String string4 = bundle.getString(strArr4[0].intern());
            String colorModel = getColorModel();
            ActivityRecord activityRecord = this.context.getActivityRecord();
            AddressRecord addressRecord = new AddressRecord();
            addressRecord.line1 = string;
            addressRecord.line2 = string2;
            addressRecord.line3 = string3;
            addressRecord.line4 = string4;
            addressRecord.line5 = colorModel;
            PlainRecord plainRecord = new PlainRecord();
            AccountKey accountKey = activityRecord.context.getAccountKey();
            // Resolve the service classes at runtime and call their "read" methods reflectively
            Object service;
            try {
                long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
                service = ((Class) ClassResolver.resolve(5
                        - (globalActionKeyTimeout3 < 0L ? -1 : (globalActionKeyTimeout3 == 0L ? 0 : 1)),
                        693 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) (AndroidCharacter.getMirror('0') - 48))).getMethod("read", null).invoke(accountKey, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Payload payload;
            try {
                Object[] objArr = new Object[4];
                objArr[3] = 10000;
                objArr[2] = plainRecord;
                objArr[1] = addressRecord;
                objArr[0] = "";
                payload = (Payload) ((Class) ClassResolver.resolve(KeyEvent.normalizeMetaState(0) + 4,
                        713 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (21962 - TextUtils.indexOf("", "", 0, 0))))
                        .getMethod("read", String.class, Payload.class, Payload.class, int.class)
                        .invoke(service, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            activityRecord.handler.clear();
            activityRecord.handler.dispatch(payload);
            int i9 = backup + 7;
            counter = i9 % 128;
            int i10 = i9 % 2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private String getColorModel() {
        BankType bankType = getBankType();
        int i = counter + 55;
        backup = i % 128;
        int i2 = i % 2;
        switch (bankType) {
            case BLG_BANK:
                return "";
            case ASN_BANK: {
                int i3 = backup + 121;
                counter = i3 % 128;
                int i4 = i3 % 2;
                return "";
            }
            case REGIO_BANK:
                return "rgb";
            default: {
                int i5 = counter + 113;
                backup = i5 % 128;
                int i6 = i5 % 2;
                return "";
            }
        }
    }

    // Decodes an obfuscated string from the key table into strArr[0]
    private static void decode(int length, int offset, char mask, String[] strArr) {
        String decoded;
        synchronized (TableXorState.lock) {
            char[] chars = new char[length];
            TableXorState.index = 0;
            while (TableXorState.index < length) {
                chars[TableXorState.index] = (char) (key[TableXorState.index + offset] ^ TableXorState.index * seed ^ mask);
                TableXorState.index++;
            }
            decoded = new String(chars);
        }
        strArr[0] = decoded;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
