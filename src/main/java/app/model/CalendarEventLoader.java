/*
 * Reads a flag and a schedule id from the bundle and, when the flag is set, calls the transaction
 * store's count for that id. It then builds a schedule record from the timed entry for that
 * schedule's booked transactions. After tracking the schedule, it gets a service object from the
 * event gateway's client by reflection and calls that service's four-argument read with the record
 * and an empty flag record. The flag record's entries, flags and status and the returned entity
 * then go to the channel's sendScheduleResult. Bundle keys are produced by decodeStr, which runs
 * under a shared lock.
 */
package app.model;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Calendar;

public final class CalendarEventLoader extends ServiceCallTask {
    private static int counter = 1;
    /**
     * Grid width that decodeStr uses: a character c maps to row c / 4 and column c % 4, and a cell
     * is read at row * 4 + column.
     */
    private static char delta = 4;
    private static int index;
    /**
     * Grid that decodeStr reads its substituted characters from.
     */
    private static char[] table = {};

    public CalendarEventLoader(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            counter = (index + 81) % 128;
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            char[] selectKey = {};
            int selectLength = 27 - TextUtils.getCapsMode("", 0, 0);
            Object[] decodedSelect = new Object[1];
            // decodeStr writes its result into decodedSelect[0], which the next line casts to
            // String. The double-tap timeout is in milliseconds, so for any timeout under 65536 ms
            // the shift byte is 1.
            decodeStr((byte) (1 - (doubleTapTimeout >> 16)), selectKey, selectLength, decodedSelect);
            // Bundle.getBoolean returns false when the key is absent, so a missing key skips the
            // count call.
            boolean select = bundle.getBoolean(((String) decodedSelect[0]).intern());
            byte idShift = (byte) (116 - TextUtils.indexOf("", '0'));
            char[] idKey = {};
            int idLength = TextUtils.indexOf("", '0', 0, 0) + 33;
            Object[] decodedId = new Object[1];
            decodeStr(idShift, idKey, idLength, decodedId);
            // Bundle.getInt returns 0 when the key is absent, so that id is used for every later
            // lookup.
            int scheduleId = bundle.getInt(((String) decodedId[0]).intern());
            TransactionProvider scheduleStore = this.context.getTransactionProvider();
            // count runs before bookedTransactions, so anything count changes in the store is
            // already in place when the booked transactions are read.
            if (select) {
                counter = (index + 21) % 128;
                scheduleStore.count(scheduleId);
                index = (counter + 71) % 128;
            }
            // position, date and name of this entry become the record's priority, reminderTime and
            // note below.
            TimedEntry timedEntry = TransactionProvider.timedEntryFor(scheduleStore.bookedTransactions(scheduleId));
            int value = timedEntry.position;
            Calendar calendar = timedEntry.date;
            String label = timedEntry.name;
            Integer.valueOf(scheduleId);
            Integer.valueOf(20);
            Integer.valueOf(value);
            this.context.getTracker().trackSchedule(scheduleId);
            EventGateway eventSender = this.context.getEventSender();
            // Start and end times are left null and repeatCount is fixed at 20; only the id and
            // the timed entry's three values vary per call.
            ScheduleRecord3 scheduleRecordExtension = new ScheduleRecordExtension();
            scheduleRecordExtension.scheduleId = scheduleId;
            scheduleRecordExtension.startTime = null;
            scheduleRecordExtension.endTime = null;
            scheduleRecordExtension.repeatCount = 20;
            scheduleRecordExtension.priority = value;
            scheduleRecordExtension.reminderTime = calendar;
            scheduleRecordExtension.note = label;
            // Passed empty to read as its third argument; its entries, flags and status are read
            // only after read returns.
            CtListsFlagRecord ctListsFlagRecord = new CtListsFlagRecord();
            ServiceClient client = eventSender.services.getClient();
            Object service;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // resolve gets three ints and returns a Class whose no-argument read is invoked on
                // the client. With positive scroll friction the first argument is 5 - 1 = 4;
                // Color.rgb(0, 0, 0) is 0xFF000000 (-16777216), so the second is -16776523 +
                // 16777216 = 693; thread priorities run from -20 to 19, so priority + 20 is at
                // most 39 and the shift by 6 gives char 0.
                service = ((Class) ClassResolver.resolve(5
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), -16776523 - Color.rgb(0, 0, 0),
                        (char) (Process.getThreadPriority(0) + 20 >> 6))).getMethod("read", null)
                        .invoke(client, null);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown inside read in an
                // InvocationTargetException. Rethrowing its cause passes on the exception read
                // itself threw; a throwable with no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseJsonEntity baseJsonEntity;
            try {
                // Slots follow the parameter types looked up below (String, BaseJsonEntity,
                // BaseJsonEntity, int): an empty string, the schedule record, the flag record to
                // fill, and 10000.
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = ctListsFlagRecord;
                args[1] = scheduleRecordExtension;
                args[0] = "";
                // getDeadChar(0, 0) and makeMeasureSpec(0, 0) are both 0 here, so resolve gets 4,
                // 713 and char 21962.
                baseJsonEntity = (BaseJsonEntity) ((Class) ClassResolver.resolve(4 - KeyEvent.getDeadChar(0, 0),
                        713 - KeyEvent.getDeadChar(0, 0),
                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 21962)))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                        .invoke(service, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // prepare is called on the channel before the result is sent on it.
            eventSender.channel.prepare();
            eventSender.channel.sendScheduleResult(ctListsFlagRecord.entries, ctListsFlagRecord.flags, ctListsFlagRecord.status, baseJsonEntity);
        } catch (Throwable thrown) {
            // Lets throwables rethrown from the reflective calls leave execute, which declares
            // none; sneakyThrow throws itself, so this throw is only there for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string pairwise through the lookup grid into out[0].
    private static void decodeStr(byte shift, char[] chars, int length, Object[] out) {
        // Decodes two characters at a time on a 4-wide grid. Equal pairs just subtract shift.
        // Other pairs take row = c / 4 and column = c % 4: in the same column both rows move up
        // one, in the same row both columns move left one, and otherwise the two columns swap. For
        // example, chars 5 and 6 (row 1, columns 1 and 2) become grid[4] and grid[5], while 1 and
        // 6 (rows 0 and 1) become grid[2] and grid[5]. Every output char is then XORed with
        // 0x359a.
        String str;
        // PairDecoderState keeps position, the pair and their rows and columns in shared static
        // fields, so concurrent calls outside this lock would overwrite each other's progress.
        synchronized (PairDecoderState.lock) {
            char[] grid = table;
            char size = delta;
            char[] decoded = new char[length];
            int pairLength;
            // With an odd length the last char has no partner; it only has shift subtracted, and
            // pairing stops one short of it.
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (chars[pairLength] - shift);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                PairDecoderState.position = 0;
                while (PairDecoderState.position < pairLength) {
                    PairDecoderState.first = chars[PairDecoderState.position];
                    PairDecoderState.second = chars[PairDecoderState.position + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        decoded[PairDecoderState.position] = (char) (PairDecoderState.first - shift);
                        decoded[PairDecoderState.position + 1] = (char) (PairDecoderState.second - shift);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / size;
                        PairDecoderState.firstColumn = PairDecoderState.first % size;
                        PairDecoderState.secondRow = PairDecoderState.second / size;
                        PairDecoderState.secondColumn = PairDecoderState.second % size;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            // Adding size before subtracting 1 keeps the value from going
                            // negative: row 0 wraps to row 3 instead of -1.
                            PairDecoderState.firstRow = ((PairDecoderState.firstRow + size) - 1) % size;
                            PairDecoderState.secondRow = ((PairDecoderState.secondRow + size) - 1) % size;
                            int firstIndex = (PairDecoderState.firstRow * size) + PairDecoderState.firstColumn;
                            int secondIndex = (PairDecoderState.secondRow * size) + PairDecoderState.secondColumn;
                            decoded[PairDecoderState.position] = grid[firstIndex];
                            decoded[PairDecoderState.position + 1] = grid[secondIndex];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = ((PairDecoderState.firstColumn + size) - 1) % size;
                            PairDecoderState.secondColumn = ((PairDecoderState.secondColumn + size) - 1) % size;
                            int firstIndex = (PairDecoderState.firstRow * size) + PairDecoderState.firstColumn;
                            int secondIndex = (PairDecoderState.secondRow * size) + PairDecoderState.secondColumn;
                            decoded[PairDecoderState.position] = grid[firstIndex];
                            decoded[PairDecoderState.position + 1] = grid[secondIndex];
                        } else {
                            int firstIndex = (PairDecoderState.firstRow * size) + PairDecoderState.secondColumn;
                            int secondIndex = (PairDecoderState.secondRow * size) + PairDecoderState.firstColumn;
                            decoded[PairDecoderState.position] = grid[firstIndex];
                            decoded[PairDecoderState.position + 1] = grid[secondIndex];
                        }
                    }
                    PairDecoderState.position += 2;
                }
            }
            // The XOR covers all length chars, including equal pairs and the unpaired last one.
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            str = new String(decoded);
        }
        // str is local, so out[0] can be written after the lock is released.
        out[0] = str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked, so the compiler treats this throw as unchecked
        // while the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
