/*
 * Drives a RecyclerView timeline of transaction cards, each row binding a CardItem's MessageRecord
 * to its date, counterparty, amount, a sign-dependent description and a long-form date. The
 * adapter keeps one list that its view holders read directly, so a row's look depends on its
 * neighbours: the date shows only when the previous row falls on another day, and the timeline
 * line drawable depends on the row's position. updateItems rewrites that list in place and replays
 * a DiffUtil result through a batching callback into notify calls. selectItem and positionOf find
 * rows by dayOffset, and rows whose message type is MAIN_INCOME get ExpandedViewHolder, whose bind
 * ignores the card state.
 */
package app.model;

import android.view.View;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Collection;

import nl.snsbank.snsbankieren.R;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import app.model.AccessibilityEventSource;
import app.model.AccessibilityNodeInfo;
import app.model.BaseDexClassLoader;

public final class TransactionAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final android.content.Context context;
    /**
     * Shared with the view holders and AdapterUpdateCallback, which read it during binding and
     * notification; updateItems calls clear and addAll on it, so the list must be mutable.
     */
    java.util.List<CardItem> items;
    final TransactionAdapter3.TransactionCallback callback;

    public interface TransactionCallback {
        void onItemClick(int position);

        void onDateSelected(int adapterPosition, Calendar newDate);

        void onItemDateChanged(int adapterPosition, Calendar newDate);
    }

    /**
     * Stores the caller's list reference as is, so later updateItems calls rewrite that same list
     * object.
     */
    public TransactionAdapter3(final android.content.Context context, final java.util.List<CardItem> initial, final TransactionAdapter3.TransactionCallback callback) {
        this.context = context;
        this.callback = callback;
        items = initial;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(final android.view.ViewGroup parent, final int viewType) {
        final android.view.View v = android.view.LayoutInflater.from(this.context).inflate(2131558683, parent, false);
        if (viewType == 1) {
            return new ExpandedViewHolder(v);
        } else {
            return new TransactionViewHolder(v);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds for both view types because ExpandedViewHolder extends
        // TransactionViewHolder.
        final TransactionAdapter3.TransactionViewHolder viewHolder = (TransactionAdapter3.TransactionViewHolder) holder;
        // Must be set before bind, since bind, isFirstOfDay and the listeners' holder read the
        // item.
        viewHolder.item = this.items.get(position);
        final MessageRecord transaction = viewHolder.item.message;

        final java.util.Calendar calendar = transaction.date;
        final java.text.DateFormat df = new java.text.SimpleDateFormat(DateUtils.FormatPattern.SHORT_DAY_MONTH.toString(), DutchTextFormatter.getLocale());
        // Pinning the zone keeps the shown day independent of the device zone: an instant at 23:30
        // UTC in winter is 00:30 in Amsterdam and shows the next day.
        df.setTimeZone(java.util.TimeZone.getTimeZone("Europe/Amsterdam"));
        final java.lang.String dateFormatted = df.format(calendar.getTime());

        viewHolder.dateText.setText(dateFormatted);
        viewHolder.contraAccountNameText.setText(transaction.counterpartyName);
        viewHolder.amountView.setAmount(transaction.amount.value);

        // Only an amount strictly above zero takes the first string; an amount of exactly zero
        // takes the second.
        final int descriptionRes = TransactionAdapter3.TransactionViewHolder.isPositive(transaction) ? 2131886752 : 2131886754;
        viewHolder.detailsDescription.setText(descriptionRes);

        final android.widget.TextView dateView = viewHolder.detailsDate;
        final java.text.DateFormat prettyFormat = new java.text.SimpleDateFormat(DateUtils.FormatPattern.PRETTY.toString(), DutchTextFormatter.getLocale());
        prettyFormat.setTimeZone(java.util.TimeZone.getTimeZone("Europe/Amsterdam"));
        // The formatted pretty date is passed as the format argument of the string resource.
        dateView.setText(this.context.getString(2131886766, prettyFormat.format(transaction.date.getTime())));

        // The call is virtual, so ExpandedViewHolder's override runs for MAIN_INCOME rows and
        // skips the state switch.
        viewHolder.bind();
    }

    @Override public final int getItemViewType(final int position) {
        // Type 1 is matched in onCreateViewHolder to ExpandedViewHolder; both types
        // inflate the same layout.
        return this.items.get(position).message.type == TransactionType2.MAIN_INCOME ? 1 : 0;
    }

    public final void updateItems(final java.util.List<CardItem> newItems) {
        // The diff runs before the list is overwritten, so it compares the old contents with the
        // new ones.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new EventDiffCallback(this.items, newItems));
        // Rewriting the existing list rather than assigning a new one keeps the holders and the
        // callback reading the object they already use.
        this.items.clear();
        this.items.addAll(newItems);

        // Forwards the replayed diff operations to this adapter, batched by the wrapper below.
        final AdapterUpdateCallback updateOpCollector = new AdapterUpdateCallback();
        final BatchingListUpdateCallback diffAnimator = new BatchingListUpdateCallback(updateOpCollector);

        diffResult.dispatchUpdatesTo(diffAnimator);
        // BatchingListUpdateCallback holds back the last merged operation until flushed; without
        // this call the final insert, remove, move or change would never reach the adapter.
        diffAnimator.dispatchLastEvent();
    }

    /**
     * Turns each replayed ListUpdateCallback event into the matching notify call on the enclosing
     * adapter.
     */
    final class AdapterUpdateCallback implements ListUpdateCallback {

        private TransactionAdapter3 adapter = TransactionAdapter3.this;

        @Override public final void onInserted(final int position, final int count) {
            this.adapter.notifyItemRangeInserted(position, count);
        }

        @Override public final void onRemoved(final int first, final int count) {
            // Later rows must rebind because their date visibility reads the previous row and
            // their line drawable reads the position; removing one row at index 2 from six leaves
            // five, so rows 2 to 4 (count 3) are marked changed.
            this.adapter.notifyItemRangeRemoved(first, count);
            // The second call covers the rows from first to the end of the current list.
            this.adapter.notifyItemRangeChanged(first, this.adapter.items.size() - first);
        }

        @Override
        public final void onMoved(final int personToMove, final int toPos) {
            this.adapter.notifyItemMoved(personToMove, toPos);
        }

        @Override public final void onChanged(final int index, final int count, final java.lang.Object payload) {
            // The payload is passed through so partial rebinds can use it.
            this.adapter.notifyItemRangeChanged(index, count, payload);
        }
    }

    /**
     * Marks every item whose dayOffset equals id as SELECTED and resets each other non-DEFAULT
     * item, EXPANDED included, to DEFAULT; with offsets 0, 1, 2 and id 1, row 1 becomes SELECTED
     * and rows 0 and 2 DEFAULT.
     */
    public final void selectItem(final int id) {
        for (int i = 0; i < this.items.size(); i++) {
            final CardItem item = this.items.get(i);
            if (item.dayOffset == id) {
                item.state = CardItem.CardState.SELECTED;
            } else if (item.state != CardItem.CardState.DEFAULT) {
                item.state = CardItem.CardState.DEFAULT;
            }
            // Every row is notified, changed or not, so each one rebinds with its current state.
            notifyItemRangeChanged(i, 1);
        }
    }

    /**
     * Returns the index of the last item whose dayOffset matches, or 0 when none matches, which
     * reads the same as a match at position 0.
     */
    public final int positionOf(final int id) {
        int result = 0;
        for (final CardItem item : this.items) {
            if (item.dayOffset == id) {
                // indexOf searches from the start again, and each later match overwrites the
                // result.
                result = this.items.indexOf(item);
            }
        }
        return result;
    }

    /**
     * A ViewHolder for each card shown in the overview. Handles updates to the UI of the individual item.
     */
    class TransactionViewHolder extends RecyclerView.ViewHolder {

        CardItem item;
        final TransactionAdapter3 adapter = TransactionAdapter3.this;
        android.view.View indicatorLine;
        android.view.View indicatorCircle;
        android.widget.TextView dateText;
        android.widget.TextView contraAccountNameText;
        AmountView amountView;
        AccessibilityNodeInfo timeLineContainer;
        AccessibilityEventSource detailGroup;
        android.widget.TextView detailsDescription;
        android.widget.TextView detailsDate;
        private android.widget.Button removeButton;

        TransactionViewHolder(final android.view.View itemView) {
            super(itemView);

            this.indicatorLine = itemView.findViewById(R.id.indicatorLine);
            this.indicatorCircle = itemView.findViewById(R.id.indicatorCircle);
            this.dateText = (android.widget.TextView) itemView.findViewById(R.id.date);
            this.contraAccountNameText = (android.widget.TextView) itemView.findViewById(R.id.contraAccountName);
            this.amountView = (AmountView) itemView.findViewById(R.id.amount);
            this.timeLineContainer = (AccessibilityNodeInfo) itemView.findViewById(R.id.time_line_container);
            this.detailGroup = (AccessibilityEventSource) itemView.findViewById(R.id.detail_group);
            this.detailsDescription = (android.widget.TextView) itemView.findViewById(R.id.details_description);
            this.detailsDate = (android.widget.TextView) itemView.findViewById(R.id.details_date);

            // Both click listeners receive this holder, giving them access to its item and
            // position.
            this.timeLineContainer.setOnClickListener(new ExpandClickListener(this));

            this.removeButton = (android.widget.Button) itemView.findViewById(R.id.details_remove_button);
            this.removeButton.setOnClickListener(new ToggleClickListener2(this));
        }

        /**
         * Sets the row's visuals from the item's state; the three handled cases differ in detail
         * group visibility, container background, date colour, line drawable and circle size.
         */
        public void bind() {
            final int dateViewVisibility;

            switch (this.item.state) {
                case DEFAULT:
                    this.detailGroup.setVisibility(View.GONE);
                    this.timeLineContainer.setBackground(null);
                    this.timeLineContainer.setBackgroundColor(BaseDexClassLoader.write(TransactionAdapter3.this.context, 2131100022));
                    if (this.item.isToday) {
                        highlightDate();
                    } else {
                        this.dateText.setBackground(null);
                        this.dateText.setTextColor(BaseDexClassLoader.write(TransactionAdapter3.this.context, 2131100067));
                    }
                    // INVISIBLE rather than GONE keeps the date's space, so rows of the same day
                    // stay aligned under the first one.
                    dateViewVisibility = isFirstOfDay() ? View.VISIBLE : View.INVISIBLE;
                    this.dateText.setVisibility(dateViewVisibility);
                    final int position = getBindingAdapterPosition();
                    // The first row gets one line drawable and the row at size minus two another;
                    // every other row, the last one included, gets the third. With five items,
                    // position 3 gets the second drawable and position 4 the third.
                    this.indicatorLine.setBackground(BaseDexClassLoader.IconCompatParcelizer(TransactionAdapter3.this.context,
                            position == 0 ? 2131231402 :
                                    position == TransactionAdapter3.this.items.size() - 2 ? 2131231400 :
                                            2131231399));
                    this.indicatorCircle.setBackground(BaseDexClassLoader.IconCompatParcelizer(TransactionAdapter3.this.context, dividerIconRes()));
                    // Collapsed size for the default and selected states; only EXPANDED passes
                    // true.
                    setDividerSize(false);
                    this.contraAccountNameText.setTextColor(BaseDexClassLoader.write(TransactionAdapter3.this.context, 2131100067));
                    break;

                case SELECTED:
                    this.detailGroup.setVisibility(View.GONE);
                    this.timeLineContainer.setBackground(BaseDexClassLoader.IconCompatParcelizer(TransactionAdapter3.this.context, 2131231385));
                    bindDefaultBackground();
                    dateViewVisibility = isFirstOfDay() ? View.VISIBLE : View.INVISIBLE;
                    this.dateText.setVisibility(dateViewVisibility);
                    this.indicatorLine.setBackground(BaseDexClassLoader.IconCompatParcelizer(TransactionAdapter3.this.context, 2131231404));
                    this.indicatorCircle.setBackground(BaseDexClassLoader.IconCompatParcelizer(TransactionAdapter3.this.context, dividerIconRes()));
                    setDividerSize(false);
                    this.contraAccountNameText.setTextColor(BaseDexClassLoader.write(TransactionAdapter3.this.context, 2131100067));
                    return;

                case EXPANDED:
                    this.detailGroup.setVisibility(View.VISIBLE);
                    this.timeLineContainer.setBackground(null);
                    this.timeLineContainer.setBackgroundColor(BaseDexClassLoader.write(TransactionAdapter3.this.context, 2131100021));
                    bindDefaultBackground();
                    dateViewVisibility = isFirstOfDay() ? View.VISIBLE : View.INVISIBLE;
                    this.dateText.setVisibility(dateViewVisibility);
                    this.indicatorLine.setBackground(BaseDexClassLoader.IconCompatParcelizer(TransactionAdapter3.this.context, 2131231404));
                    // The expanded circle picks its drawable by sign like dividerIconRes, but from
                    // a separate pair.
                    this.indicatorCircle.setBackground(BaseDexClassLoader.IconCompatParcelizer(TransactionAdapter3.this.context, this.item.message.amount.value.compareTo(BigDecimal.ZERO) > 0 ? 2131231045 : 2131231042));
                    setDividerSize(true);
                    this.contraAccountNameText.setTextColor(BaseDexClassLoader.write(TransactionAdapter3.this.context, 2131100067));
                    return;

                // Any other state leaves the recycled views as they were last bound.
                default:
                    // NO-OP
            }
        }

        /**
         * Shared by SELECTED and EXPANDED; for a non-today date it uses a different text colour
         * than the DEFAULT branch.
         */
        private void bindDefaultBackground() {
            if (this.item.isToday) {
                highlightDate();
            } else {
                this.dateText.setBackground(null);
                this.dateText.setTextColor(BaseDexClassLoader.write(TransactionAdapter3.this.context, 2131099992));
            }
        }

        /**
         * Gives today's date a background drawable and colour, replacing whatever the recycled
         * view had.
         */
        final void highlightDate() {
            this.dateText.setBackground(BaseDexClassLoader.IconCompatParcelizer(TransactionAdapter3.this.context, 2131231403));
            this.dateText.setTextColor(BaseDexClassLoader.write(TransactionAdapter3.this.context, 2131100067));
        }

        /**
         * Strictly positive amounts get the first drawable; zero and negative amounts get the
         * second.
         */
        private int dividerIconRes() {
            return this.item.message.amount.value.compareTo(BigDecimal.ZERO) > 0 ? 2131231397 : 2131231396;
        }

        /**
         * Sizes the indicator dot for the expanded or collapsed state.
         */
        private void setDividerSize(final boolean expanded) {
            final int resourceId = expanded ? 2131165651 : 2131165650;
            final android.view.ViewGroup.LayoutParams params = this.indicatorCircle.getLayoutParams();
            // The width comes from a dimension resource in pixels, and the height copies it so the
            // circle stays square.
            params.width = TransactionAdapter3.this.context.getResources().getDimensionPixelSize(resourceId);
            params.height = params.width;
        }

        /**
         * Static so that onBindViewHolder can test the sign without a holder instance.
         */
        static boolean isPositive(final MessageRecord transaction) {
            return transaction.amount.value.compareTo(BigDecimal.ZERO) > 0;
        }

        final boolean isFirstOfDay() {
            // A holder not yet bound reports -1, which fails the position check and counts as
            // first of its day, just like position 0.
            final int position = getBindingAdapterPosition();
            boolean result = true;
            if (position > 0) {
                final Calendar previousDate = TransactionAdapter3.this.items.get(position - 1).message.date;
                final Calendar currentDate = TransactionAdapter3.this.items.get(position).message.date;
                result = !DateUtils.isSameDay(previousDate, currentDate);
            }
            return result;
        }
    }

    /**
     * Used for MAIN_INCOME rows, and always draws the same collapsed look whatever the item state.
     */
    final class ExpandedViewHolder extends TransactionAdapter3.TransactionViewHolder {
        private TransactionAdapter3 adapter;

        ExpandedViewHolder(final android.view.View itemView) {
            super(itemView);
            this.adapter = TransactionAdapter3.this;
        }

        @Override
        public final void bind() {
            // Clearing the drawable first lets the plain colour replace any background a recycled
            // holder left behind.
            this.timeLineContainer.setBackground(null);
            this.timeLineContainer.setBackgroundColor(BaseDexClassLoader.write(this.adapter.context, 2131100022));
            this.detailGroup.setVisibility(View.GONE);
            if (this.item.isToday) {
                highlightDate();
            } else {
                this.dateText.setBackground(null);
                this.dateText.setTextColor(BaseDexClassLoader.write(this.adapter.context, 2131100019));
            }
            final int dateViewVisibility = isFirstOfDay() ? View.VISIBLE : View.INVISIBLE;
            this.dateText.setVisibility(dateViewVisibility);
            this.indicatorLine.setBackground(BaseDexClassLoader.IconCompatParcelizer(this.adapter.context, 2131231401));
            this.indicatorCircle.setBackground(BaseDexClassLoader.IconCompatParcelizer(this.adapter.context, 2131231398));
            this.contraAccountNameText.setTextColor(BaseDexClassLoader.write(this.adapter.context, 2131100019));
            // Unlike the base bind, this override also recolours the amount.
            this.amountView.setTextColor(BaseDexClassLoader.write(this.adapter.context, 2131100019));
        }
    }

}
