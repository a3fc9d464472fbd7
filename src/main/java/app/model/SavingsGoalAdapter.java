/*
 * Lists savings goals from a cursor, each with a seek bar the user drags to move money into or out
 * of that goal. getView reads the row's columns, fills the name, amount and message through
 * ViewHolder.bind, and sizes the bar from the goal amount. It then attaches a
 * ProgressChangeListener, which reports each change to the Listener, keeps the bar within the
 * balance the Listener supplies and stores the final amount through the content resolver when
 * dragging stops. Clicking a row rebuilds the goal with readGoal and passes it to the Listener.
 */
package app.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

public final class SavingsGoalAdapter extends CursorListAdapter
{
	private Context context;
	/**
	 * Identifies the URI that onStopTrackingTouch updates.
	 */
	private int goalId;
	private Listener listener;

	public SavingsGoalAdapter(Context context, Listener listener, int goalId)
	{
		// The adapter starts without a cursor and with empty column mappings, since getView binds
		// every field itself.
		super(context, R.layout.list_view_savings_goal, null, new String[0], new int[0], 0);

		this.context = context;
		this.listener = listener;
		this.goalId = goalId;
	}

	/**
	 * Reads the row at the cursor's current position without moving it.
	 */
	public static Transaction readGoal(CursorWrapper cursor)
	{
		return readGoal(cursor, -1);
	}

	/**
	 * A position of -1 means the current row. Any other position moves the cursor first, and the
	 * method returns null if the move fails. Empty amount strings become null here, while getView
	 * turns them into zero.
	 */
	public static Transaction readGoal(CursorWrapper adapter, int position)
	{
		if (position == -1 || adapter.cursor.moveToPosition(position))
		{
			Transaction transaction = new Transaction();
			transaction.id = adapter.cursor.getInt(adapter.cursor.getColumnIndex("_id"));
			transaction.name = adapter.cursor.getString(adapter.cursor.getColumnIndex("name"));
			transaction.accountNumber = adapter.cursor.getString(adapter.cursor.getColumnIndex("accountNumber"));

			String amountString = adapter.cursor.getString(adapter.cursor.getColumnIndex("goalAmount"));
			transaction.goalAmount = amountString == null || amountString.trim().length() == 0 ? null : new BigDecimal(amountString);

			amountString = adapter.cursor.getString(adapter.cursor.getColumnIndex("currentAmount"));
			transaction.currentAmount = amountString == null || amountString.trim().length() == 0 ? null : new BigDecimal(amountString);

			int iconId = adapter.cursor.getInt(adapter.cursor.getColumnIndex("icon"));
			// Icon -1 means no icon; any other value is used as an index into GoalIcon.values(),
			// so stored values must match the enum's order.
			transaction.icon = iconId != -1 ? GoalIcon.values()[iconId] : null;

			Calendar endDate = null;
			long timestamp = adapter.cursor.getLong(adapter.cursor.getColumnIndex("endDate"));
			// A stored 0 means the goal has no end date.
			if (timestamp != 0)
			{
				Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
				calendar.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
				calendar.setTimeInMillis(calendar.getTimeInMillis() + DateUtils.millisOffset);
				// The stored timestamp sets the final time, and the Amsterdam zone decides which
				// calendar day truncateToDay keeps.
				calendar.setTimeInMillis(timestamp);

				endDate = DateUtils.truncateToDay(calendar);
			}
			transaction.endDate = endDate;

			return transaction;
		}

		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;

		Cursor cursor = getCursor();
		CursorWrapper wrapper = new CursorWrapper(cursor);
		// The wrapper's cursor is moved to this row before any column is read.
		wrapper.cursor.moveToPosition(position);
		ViewHolder viewHolder;

		if (convertView == null)
		{
			view = LayoutInflater.from(this.context).inflate(R.layout.list_view_savings_goal, parent, false);

			viewHolder = new ViewHolder();
			viewHolder.container = (RelativeLayout)view.findViewById(R.id.list_view_savings_goal_relativelayout);
			viewHolder.iconView = (ImageView)view.findViewById(R.id.list_view_savings_goal_imageView);
			viewHolder.nameView = (TextView)view.findViewById(R.id.list_view_savings_goal_goalname_textView);
			viewHolder.amountView = (TextView)view.findViewById(R.id.list_view_savings_goal_amount_textView);
			viewHolder.messageView = (TextView)view.findViewById(R.id.list_view_savings_goal_message);
			viewHolder.progressBar = (SeekBar)view.findViewById(R.id.list_view_savings_goal_progressBar);
			viewHolder.alertIcon = (ImageView)view.findViewById(R.id.list_view_savings_goal_alert_imageView);
			view.setTag(viewHolder);
		}
		else
			viewHolder = (ViewHolder)view.getTag();

		int id = wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("_id"));
		int iconId = wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("icon"));
		GoalIcon icon = iconId != -1 ? GoalIcon.values()[iconId] : null;
		String name = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("name"));
		String amountString = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("currentAmount"));
		// Missing amounts become ZERO here, so the arithmetic below never meets null.
		BigDecimal currentAmount = amountString == null || amountString.trim().length() == 0 ? BigDecimal.ZERO : new BigDecimal(amountString);
		amountString = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("goalAmount"));
		BigDecimal goalAmount = amountString == null || amountString.trim().length() == 0 ? BigDecimal.ZERO : new BigDecimal(amountString);
		// The flags are stored as strings; parseBoolean returns true only for "true" in any letter
		// case, so null or any other text counts as false.
		boolean isCompleted = Boolean.parseBoolean(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("isComplete")));
		boolean isOutOfBounds = Boolean.parseBoolean(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("isExceeded")));

		viewHolder.nameView.setText(name);
		viewHolder.bind(currentAmount, goalAmount, isCompleted, isOutOfBounds);

		// A zero goal gives 0 instead of dividing by zero; DECIMAL32 keeps 7 significant digits.
		BigDecimal percentage = goalAmount.signum() == 0 ? BigDecimal.ZERO : currentAmount.divide(goalAmount, MathContext.DECIMAL32);

		int interval = 0;
		BigDecimal amountDelta;
		int maxProgress;
		int initialProgress;

		// One twentieth of the goal picks the rounding scale: 0.5 or more gives 0, from 0.25 gives
		// 1, from 0.1 gives 2, and below 0.1 gives 1.
		amountDelta = goalAmount.divide(new BigDecimal(20));

		if (amountDelta.compareTo(new BigDecimal(0.1)) != -1)
			if (amountDelta.compareTo(new BigDecimal(0.25)) != -1)
				if (amountDelta.compareTo(new BigDecimal(0.5)) != -1)
					interval = 0;
				else
					interval = 1;
			else
				interval = 2;
		else
			interval = 1;
		// intValue drops any fraction, so the bar's maximum is roughly the goal in whole units.
		// For example, a goal of 250.40 with 100.16 saved gives a percentage of 0.4, a maximum of
		// 250 and a starting progress of 100.
		maxProgress = goalAmount.setScale(interval, RoundingMode.HALF_UP).intValue();
		initialProgress = percentage.multiply(new BigDecimal(maxProgress)).setScale(interval, RoundingMode.HALF_UP).intValue();

		// The old listener is detached first, so setting the max and progress on a recycled bar
		// does not fire the previous row's listener and report false changes.
		viewHolder.progressBar.setOnSeekBarChangeListener(null);
		viewHolder.progressBar.setMax(maxProgress);
		viewHolder.progressBar.setProgress(initialProgress);
		viewHolder.progressBar.setThumbOffset(viewHolder.adapter.context.getResources().getDimensionPixelOffset(R.dimen.layout_margin_huge));

		ProgressChangeListener progressChangeListener = viewHolder.adapter.new ProgressChangeListener(viewHolder, currentAmount, goalAmount, id);
		// With a negative balance the bar is capped at its starting point, so the goal cannot be
		// raised.
		if (viewHolder.adapter.listener.getBalance().signum() == -1)
		{
			progressChangeListener.progressCap = initialProgress;
		}
		viewHolder.progressBar.setOnSeekBarChangeListener(progressChangeListener);

		viewHolder.container.setOnClickListener(new RowClickListener(view, position));

		// The second argument to resolveIconRes is always true in this adapter.
		viewHolder.iconView.setImageResource(AccountIconResolver.resolveIconRes(icon, true));

		return view;
	}

	public interface Listener
	{
		void onAmountChanged(BigDecimal amountDelta);
		void onGoalSelected(Transaction goal);

		BigDecimal getBalance();
	}

	final class RowClickListener implements OnClickListener
	{
		private SavingsGoalAdapter adapter = SavingsGoalAdapter.this;
		android.view.View anchor;
		private int position;

		public RowClickListener(android.view.View anchor, int position)
		{
			this.anchor = anchor;
			this.position = position;
		}

		@Override
		public void onClick(android.view.View view)
		{
			// Both runnables go onto the row view's queue, the second after 100 ms. The goal is
			// read from the cursor at click time.
			anchor.post(new PaddingRestoreRunnable(this));
			anchor.postDelayed(new ClearBackgroundRunnable(this), 100);
			listener.onGoalSelected(readGoal(new CursorWrapper(adapter.getCursor()), position));
		}
	}

	public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener
	{
		private SavingsGoalAdapter adapter = SavingsGoalAdapter.this;
		private ViewHolder holder;
		private BigDecimal lastAmount;
		private BigDecimal goalAmount;
		private String goalIdText;
		/**
		 * Null means the bar has no upper limit; otherwise progress above this value is snapped
		 * back.
		 */
		java.lang.Integer progressCap;

		public ProgressChangeListener(ViewHolder viewHolder, BigDecimal currentAmount, BigDecimal goalAmount, int goalId)
		{
			this.holder = viewHolder;
			this.lastAmount = currentAmount;
			this.goalAmount = goalAmount;
			this.goalIdText = Integer.toString(goalId);
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int p2, boolean p3)
		{
			// Keep the progress from moving past the cap, if one is set.
			boolean isCapped = progressCap != null && p2 > progressCap;
			// The listener is detached while snapping back, so setProgress does not call this
			// method again.
			if (isCapped)
			{
				seekBar.setOnSeekBarChangeListener(null);
				seekBar.setProgress(progressCap);
				seekBar.setOnSeekBarChangeListener(this);
				return;
			}
			// For example, progress 150 of a maximum of 250 with a goal of 250.40 gives 0.6 ×
			// 250.40 = 150.24.
			BigDecimal currentPercentage = new BigDecimal(seekBar.getProgress()).divide(new BigDecimal(seekBar.getMax()), MathContext.DECIMAL32);
			BigDecimal newAmount = currentPercentage.multiply(goalAmount);

			// Do not let newAmount exceed goal amount.
			newAmount = newAmount.compareTo(goalAmount) >= 0 ? goalAmount : newAmount.setScale(2, RoundingMode.HALF_UP);

			// The delta is measured from the previous callback rather than from the start of the
			// drag, so the values reported to the listener add up to the total change.
			BigDecimal saveAmount = newAmount.subtract(lastAmount);

			BigDecimal balance = listener.getBalance();
			BigDecimal remainingBalance = balance.subtract(saveAmount);
			// This applies only when the balance starts at zero or above. For example, a balance
			// of 20 and a save of 50 leave -30, so the new amount drops by 30 and the reported
			// save becomes exactly 20.
			boolean isOverspend = balance.signum() != -1 && remainingBalance.signum() == -1;
			if (isOverspend)
			{
				BigDecimal overspend = remainingBalance.abs();
				newAmount = newAmount.subtract(overspend);
				saveAmount = newAmount.subtract(lastAmount);
			}

			listener.onAmountChanged(saveAmount);

			// Exact equality holds when the amount was clamped to the goal above.
			boolean isCompleted = newAmount.compareTo(goalAmount) == 0;

			// Update progress label.
			holder.bind(newAmount, goalAmount, isCompleted, false);

			lastAmount = newAmount;
			// After an overspend the cap becomes the bar position matching the reduced amount,
			// truncated to an int, and the bar is snapped there.
			if (isOverspend)
			{
				BigDecimal progress = newAmount.divide(goalAmount, MathContext.DECIMAL32);
				progressCap = progress.multiply(new BigDecimal(seekBar.getMax())).setScale(2, RoundingMode.HALF_UP).intValue();
				seekBar.setOnSeekBarChangeListener(null);
				seekBar.setProgress(progressCap);
				seekBar.setOnSeekBarChangeListener(this);
			}
			else if (balance.signum() == -1)
				progressCap = p2;
		}

		@Override
		public void onStartTrackingTouch(SeekBar p1)
		{
		}

		@Override
		public void onStopTrackingTouch(SeekBar p1)
		{
			// Runs once per drag, saving only the last amount under a key made from the row's id.
			Uri uri = UriFactory.SavingsGoals.uri(adapter.goalId);

			ContentValues values = new ContentValues();
			values.put(goalIdText, lastAmount.toString());
			adapter.context.getContentResolver().update(uri, values, null, null);
		}
	}

	final class ViewHolder
	{
		/**
		 * The class is an inner class so it can reach the adapter's context for strings and
		 * colours.
		 */
		final SavingsGoalAdapter adapter = SavingsGoalAdapter.this;
    	TextView nameView;
    	ImageView iconView;
    	RelativeLayout container;
    	TextView amountView;
    	TextView messageView;
    	SeekBar progressBar;
    	ImageView alertIcon;

		/**
		 * The message is hidden unless the goal is completed, so the overspent text shows only
		 * when both flags are set. The alert icon uses INVISIBLE, which keeps its space in the
		 * layout.
		 */
		public void bind(BigDecimal filledAmount, BigDecimal goalAmount, boolean isCompleted, boolean isOutOfBounds)
		{
			amountView.setText(amountText(filledAmount, goalAmount, isOutOfBounds));
			messageView.setText(messageText(isCompleted, isOutOfBounds));
			messageView.setVisibility(isCompleted ? View.VISIBLE : View.GONE);

			if (isCompleted)
				alertIcon.setVisibility(View.VISIBLE);
			else
				alertIcon.setVisibility(View.INVISIBLE);
		}

		private SpannableString amountText(BigDecimal progress, BigDecimal goal, boolean isOutOfBounds)
		{
			String amountText = adapter.context.getString(R.string.fragment_savings_amount, DutchTextFormatter.formatAmount(progress, true, true), DutchTextFormatter.formatAmount(goal, true, true));
			SpannableString amountSpannable = new SpannableString(amountText);
			String coloredString = DutchTextFormatter.formatAmount(progress, true, true);
			// Colours the first place where the formatted current amount occurs in the full text,
			// using the error colour when the amount is out of bounds.
			int start = amountText.indexOf(coloredString);
			int length = coloredString.length();
			int color = isOutOfBounds ? ColorHelper.getColor(adapter.context, R.color.errorColor) : ColorHelper.getColor(adapter.context, R.color.textBaseColor);
			amountSpannable.setSpan(new ForegroundColorSpan(color), start, start + length,
									Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			return amountSpannable;
		}

		/**
		 * Out of bounds takes priority over completed; when neither flag is set the text is empty.
		 */
		private String messageText(boolean isCompleted, boolean isOutOfBounds)
		{
			return isOutOfBounds 
					? adapter.context.getString(R.string.fragment_savings_overspent)
					: (isCompleted ? adapter.context.getString(R.string.fragment_savings_completed) : "");
		}
	}
}
