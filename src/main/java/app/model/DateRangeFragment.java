/*
 * Shows a list of cards built from predicted messages between a start date and an end date, with
 * the range printed as a header above the list. newInstance packs the messages, dates and account
 * id into the arguments, onCreate reads them back and registers a local broadcast receiver for two
 * actions, and onDestroy unregisters it. Date picks on a card become day offsets passed to the
 * parent through Callback, which is assigned only when the parent fragment implements it.
 * Confirming a delete logs an event, removes the message and rebuilds the cards from the shortened
 * list.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

public final class DateRangeFragment extends BaseFragment {
    /**
     * Cloned on each unpack call, so the working copy given to scheduleKeys is a separate array
     * from this table.
     */
    private static int[] keyTable = {};
    /**
     * Replaced in onCreate by the argument list; deletePrediction removes from it by index and
     * rebuilds the cards from it.
     */
    private List<MessageRecord> predictions = new ArrayList<>();
    private BroadcastReceiver receiver;
    private Calendar startDate;
    private Calendar endDate;
    private TransactionAdapter3 adapter;
    private Callback callback;
    private String accountId;
    private AppRecyclerView recyclerView;

    @Override
    public final int getTitleResId() {
        return -1;
    }

    public static DateRangeFragment newInstance(AmountSummary summary, String accountId) {
        Bundle args = new Bundle();
        // The raw cast needs summary.messages to be an ArrayList at runtime; any other List type
        // throws ClassCastException.
        args.putParcelableArrayList("EXTRA_PREDICTIONS", (ArrayList) summary.messages);
        // A null start or end date is left out of the bundle rather than stored; dates travel as
        // epoch milliseconds.
        if (summary.startDate != null) {
            args.putLong("EXTRA_START_DATE", summary.startDate.getTimeInMillis());
        }

        if (summary.endDate != null) {
            args.putLong("EXTRA_END_DATE", summary.endDate.getTimeInMillis());
        }

        args.putString("EXTRA_ACCOUNT_ID", accountId);
        DateRangeFragment fragment = new DateRangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        long nanos = SystemClock.elapsedRealtimeNanos();
        int[] data = {};
        Object[] output = new Object[1];
        // The sign expression yields -1, 0 or 1 and is added to 54, so a positive clock reading
        // gives a length of 55.
        unpack((nanos < 0L ? -1 : (nanos == 0L ? 0 : 1)) + 54, data, output);
        filter.addAction(((String) output[0]).intern());
        long uptime = SystemClock.uptimeMillis();
        // Same pattern with base 51: a positive uptime gives a length of 52.
        int length = (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) + 51;
        int[] data1 = {};
        Object[] output1 = new Object[1];
        unpack(length, data1, output1);
        filter.addAction(((String) output1[0]).intern());
        this.receiver = new DateRangeFragment.ActionReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the fragment instance.
        LocalBroadcasts.getInstance(this.requireContext()).registerReceiver(this.receiver, filter);
        Bundle args = this.getArguments();
        // Without arguments the fields keep their initial values: an empty list and null dates and
        // account id.
        if (args != null) {
            this.predictions = args.getParcelableArrayList("EXTRA_PREDICTIONS");
            this.startDate = BundleUtils.getCalendar(args, "EXTRA_START_DATE");
            this.endDate = BundleUtils.getCalendar(args, "EXTRA_END_DATE");
            this.accountId = args.getString("EXTRA_ACCOUNT_ID");
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.getParentFragment() instanceof DateRangeFragment.Callback) {
            this.callback = (DateRangeFragment.Callback) this.getParentFragment();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView dateRangeView = (TextView) view.findViewById(R.id.dateRange);
        this.recyclerView = (AppRecyclerView) view.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        Context context = this.getContext();
        // Cards come from the same three inputs that deletePrediction later uses to rebuild them.
        List<CardItem> cards = CardItem.build(this.startDate, this.endDate, this.predictions);
        TransactionAdapter3.TransactionCallback listener = new TransactionAdapter3.TransactionCallback() {
            @Override
            public final void onDateSelected(int position, Calendar date) {
                DateRangeFragment.this.updateDateRange(position, date);
            }

            @Override
            public final void onItemDateChanged(int position, Calendar date) {
                // Uses the same day offset as onDateSelected but reports it to the parent as an
                // end offset instead of a start offset.
                DateRangeFragment.this.callback.onEndOffsetChanged(DateRangeFragment.this.dayDiff(position, date));
            }

            @Override
            public final void onItemClick(int index) {
                // Only the positive button acts, deleting the item at the clicked index.
                DialogHelper.show(DateRangeFragment.this.requireContext(), 2131886763, 2131886762, 2131887674,
                        2131887663, (dialog, which) -> deletePrediction(index), null, false);
            }
        };
        this.adapter = new TransactionAdapter3(context, cards, listener);
        this.recyclerView.setAdapter(this.adapter);
        dateRangeView.setText(this.formatDateRange());
    }

    @Override
    public final int getLayoutResId() {
        return 2131558531;
    }

    public final void showItem(int index) {
        this.adapter.selectItem(index);
        // selectItem takes the item index, while scrollToItem gets whatever position positionOf
        // maps that index to.
        this.recyclerView.scrollToItem(this.adapter.positionOf(index));
    }

    /**
     * Builds "START - END", formatting each date with the same pattern, locale and time zone, then
     * stripping dots and uppercasing, so a value such as "3 mrt." becomes "3 MRT".
     */
    private String formatDateRange() {
        StringBuilder builder = new StringBuilder();
        Calendar start = this.startDate;
        DateUtils.FormatPattern pattern = DateUtils.FormatPattern.PRETTY_WITHOUT_YEAR_SHORT_MONTH;
        DateFormat format = new SimpleDateFormat(pattern.toString(), DutchTextFormatter.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        // The dot is escaped because replaceAll takes a regex; an unescaped "." would remove every
        // character.
        builder = builder.append(format.format(start.getTime()).replaceAll("\\.", "").toUpperCase()).append(" - ");
        Calendar end = this.endDate;
        format = new SimpleDateFormat(DateUtils.FormatPattern.PRETTY_WITHOUT_YEAR_SHORT_MONTH.toString(), DutchTextFormatter.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        return builder.append(format.format(end.getTime()).replaceAll("\\.", "").toUpperCase()).toString();
    }

    private void deletePrediction(int index) {
        // Logging must come first because logRemoval reads the message at index; after the removal
        // it would read the next message or go out of bounds.
        this.logRemoval(index);
        this.predictions.remove(index);
        this.adapter.updateItems(CardItem.build(this.startDate, this.endDate, this.predictions));
    }

    private void logRemoval(int index) {
        String id = this.predictions.get(index).appointment.seriesId;
        Bundle params = new Bundle();
        // getPackedPositionType(0L) returns the group type, 0, so the length is 37.
        int length = ExpandableListView.getPackedPositionType(0L) + 37;
        int[] data = {};
        Object[] output = new Object[1];
        unpack(length, data, output);
        params.putString(((String) output[0]).intern(), id);
        // Color.red(0) is 0, so the length is 39.
        int length1 = 39 - Color.red(0);
        int[] data1 = {};
        Object[] output1 = new Object[1];
        unpack(length1, data1, output1);
        params.putString(((String) output1[0]).intern(), this.accountId);
        // The bundle carries the removed message's series id and the account id under two unpacked
        // keys.
        this.getToolbarCallbacks().logEvent(params);
    }

    private void updateDateRange(int position, Calendar date) {
        int offset = this.dayDiff(position, date);
        this.callback.onStartOffsetChanged(offset);
    }

    // Scrolls to the given position and returns the number of days from the start date to the given date.
    private int dayDiff(int position, Calendar date) {
        this.recyclerView.scrollToItem(position);
        Calendar start = this.startDate;
        Calendar end = this.endDate;
        // The position is used only for scrolling. If daysBetween(start, end) is 30 and
        // daysBetween(date, end) is 20, the offset is 10.
        return DateUtils.daysBetween(start, end) - DateUtils.daysBetween(date, end);
    }

    @Override
    public final void onDestroy() {
        // Runs before super.onDestroy, while requireContext still has a context to return.
        LocalBroadcasts.getInstance(this.requireContext()).unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    // Decodes an obfuscated string of the given length and stores it in output[0].
    private static void unpack(int length, int[] data, Object[] output) {
        String result;
        // index, left and right are static fields of BlockCipherState shared by every call, so
        // concurrent calls must not interleave.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int yields two chars; four ints, for example, give eight chars in two blocks.
            char[] chars = new char[data.length << 1];
            int[] keys = keyTable.clone();
            BlockCipherState.index = 0;

            // Each pass reads data[index + 1], so data is consumed in pairs.
            while (BlockCipherState.index < data.length) {
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];

                // A char widens without sign extension, so this rebuilds each original int
                // exactly.
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.scheduleKeys(keys);

                for (int round = 0; round < 16; ++round) {
                    // Each round XORs the left half with that round's key, feeds it through round,
                    // XORs the result into the right half, then swaps the halves.
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int temp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = temp;
                }

                // Undoes the swap made by the final round before the last two keys are applied.
                int temp = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = temp;
                BlockCipherState.right = temp ^ keys[16];
                BlockCipherState.left ^= keys[17];

                // The unsigned shift puts the high 16 bits in place, and each char cast keeps the
                // low 16 bits.
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;

                BlockCipherState.scheduleKeys(keys);

                chars[(BlockCipherState.index << 1)] = block[0];
                chars[(BlockCipherState.index << 1) + 1] = block[1];
                chars[(BlockCipherState.index << 1) + 2] = block[2];
                chars[(BlockCipherState.index << 1) + 3] = block[3];

                // index counts ints, two per block, while the chars index doubles it; index 2
                // writes chars 4 to 7.
                BlockCipherState.index += 2;
            }
            result = new String(chars, 0, length);
        }
        output[0] = result;
    }

    final class ActionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            boolean reset;
            label20: {
                String action = intent.getAction();
                // The hash comparison screens the action before unpack runs; equals then confirms
                // the match.
                if (action.hashCode() == -1653166382) {
                    char[] data = {};
                    Object[] output = new Object[1];
                    float maxVolume = AudioTrack.getMaxVolume();
                    // AudioTrack.getMaxVolume is positive, so the sign term is 1 and the length is
                    // 55.
                    unpack((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 54, data, output);
                    if (action.equals(((String) output[0]).intern())) {
                        reset = true;
                        break label20;
                    }
                }

                reset = false;
            }

            // The matched action resets the parent's date range; any other registered action goes
            // to handleIntent.
            if (reset) {
                this.fragment.callback.onDateRangeReset();
            } else {
                this.fragment.handleIntent(intent);
            }

        }

        // Decodes an obfuscated string of the given length and stores it in output[0].
        private static void unpack(int length, char[] data, Object[] output) {
            String result;
            // CharCipher.index is static and shared, so the lock keeps concurrent decodes from
            // corrupting each other's position.
            synchronized (CharCipher.lock) {
                char[] chars = new char[data.length];
                CharCipher.index = 0;
                char[] pair = new char[2];
                while (CharCipher.index < data.length) {
                    pair[0] = data[CharCipher.index];
                    pair[1] = data[CharCipher.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; ++round) {
                        // Compound subtraction on a char narrows the result to 16 bits implicitly,
                        // so each step wraps modulo 65536.
                        pair[1] -= (pair[0] + sum ^ (pair[0] << 4) + keyC ^ (pair[0] >>> 5) + keyA);
                        pair[0] -= (pair[1] + sum ^ (pair[1] << 4) + keyD ^ (pair[1] >>> 5) + keyB);
                        sum -= 40503;
                    }

                    chars[CharCipher.index] = pair[0];
                    chars[CharCipher.index + 1] = pair[1];

                    CharCipher.index += 2;
                }
                // data may be longer than length; the trailing chars are dropped.
                result = new String(chars, 0, length);

            }
            output[0] = result;
        }

        /**
         * Set to the enclosing fragment so onReceive can reach its callback and handleIntent.
         */
        private DateRangeFragment fragment;

        /**
         * keyA to keyD are the four fixed keys mixed into each round of the inner unpack.
         */
        private static char keyA = '\uca23';

        private static char keyB = '\u155f';

        private static char keyC = '\u8e9c';

        private static char keyD = '\uea5e';

        /**
         * Private, and constructed from the outer class in onCreate.
         */
        private ActionReceiver() {
            this.fragment = DateRangeFragment.this;
        }
    }

    public interface Listener {
        void setDaySelected(int day);

        void onPageSelected(int page);
    }

    /**
     * Offsets are in days from the start date, as computed by dayDiff; onDateRangeReset has no
     * argument.
     */
    interface Callback {
        void onStartOffsetChanged(int offset);

        void onEndOffsetChanged(int offset);

        void onDateRangeReset();
    }
}
