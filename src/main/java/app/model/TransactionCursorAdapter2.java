/*
 * Renders one list row per cursor row for a transaction list, reading columns directly from the
 * cursor returned by getCursor. getView moves that cursor to the requested position, fills a
 * recycled or newly inflated row through a ViewHolder, and then branches on the inProgress column.
 * Pending rows are enabled and highlighted with a fixed status text. All other rows show their
 * formatted booking date, an optional transfer-service note and an icon chosen by shortType. The
 * amount text and its colour are set for both kinds of row.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

public final class TransactionCursorAdapter2 extends ContextListAdapter {

  static final class ViewHolder {

    TextView amountText;
    TextView extraText;
    ImageView icon;
    TextView statusText;
    TextView title;
  }

  @Override
  public View getView(final int position, final View view, final ViewGroup parent) {
    View actualView = view;
    // The shared cursor is repositioned on each call, so it is left at this row afterwards.
    final CursorWrapper cw = new CursorWrapper(getCursor());
    cw.cursor.moveToPosition(position);

    if (actualView == null) {
      actualView = LayoutInflater.from(context).inflate(R.layout.list_item_transaction2, parent, false);
      final ViewHolder vh = new ViewHolder();
      vh.title = actualView.findViewById(R.id.list_text_1);
      vh.statusText = actualView.findViewById(R.id.list_text_2);
      vh.extraText = actualView.findViewById(R.id.list_text_3);
      vh.amountText = actualView.findViewById(R.id.list_text_value);
      vh.icon = actualView.findViewById(R.id.list_icon);
      actualView.setTag(vh);
    }
    final ViewHolder vh = (ViewHolder) actualView.getTag();
    String s = cw.cursor.getString(cw.cursor.getColumnIndex("creditorName"));
    // Blank names count as missing: "  " trims to empty, and the description column is shown
    // instead.
    if (s == null || android.text.TextUtils.isEmpty(s.trim())) {
      // without a creditor name the description is shown instead
      s = cw.cursor.getString(cw.cursor.getColumnIndex("description"));
    }
    vh.title.setText(s);

    // Hidden first so that a recycled row does not keep an earlier Overstapservice line; only the
    // IVSB case below shows it again.
    vh.extraText.setVisibility(View.GONE);
    final boolean inProgress = Boolean.parseBoolean(cw.cursor.getString(cw.cursor.getColumnIndex("inProgress")));
    // Only in-progress rows are enabled, clickable and focusable; completed rows are none of
    // these.
    actualView.setEnabled(inProgress);
    actualView.setClickable(inProgress);
    actualView.setFocusable(inProgress);
    actualView.setFocusableInTouchMode(inProgress);
    if (inProgress) {
      actualView.setBackgroundResource(R.drawable.background_list_view_selected);
      vh.statusText.setText("In behandeling");
      vh.icon.setImageResource(R.drawable.process_arrow_inverted_transparent_24dp);
    }else {
      // Clears any highlight that a recycled in-progress row left behind.
      actualView.setBackgroundResource(0);
      final int type = cw.cursor.getInt(cw.cursor.getColumnIndex("shortType"));
      final String dateFormat = DateUtils.FormatPattern.NUMERIC.toString();
      final long bookDate = cw.cursor.getLong(cw.cursor.getColumnIndex("bookDate"));
      Calendar calendar = null;
      // A bookDate of 0 leaves calendar null, so the status text is set to null instead of a date.
      // The steps match PaymentCursorReader.getBookDate.
      if (bookDate != 0) {
        final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
        instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
        instance.setTimeInMillis(bookDate);
        calendar = DateUtils.truncateToDay(instance);
      }
      final DateFormat df = new SimpleDateFormat(dateFormat, DutchTextFormatter.getLocale());
      // Formatting in the same Amsterdam zone as the calendar keeps the printed day equal to the
      // truncated day.
      df.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
      vh.statusText.setText(calendar != null ? df.format(calendar.getTime()) : null);

      final String remittanceInfo = cw.cursor.getString(cw.cursor.getColumnIndex("remittanceInfo"));
      if (remittanceInfo != null && remittanceInfo.startsWith("/IVSB/")) {
        vh.extraText.setText("- Overstapservice");
        vh.extraText.setVisibility(View.VISIBLE);
      }

      // we have to show a specific icon next to its booking date
      switch (type) {
        case 2:
        vh.icon.setImageResource(R.drawable.pil_4_smart_48dp);
        break;
        case 21:
        vh.icon.setImageResource(R.drawable.pil_8_savings_48dp);
        break;
        case 4:
        vh.icon.setImageResource(R.drawable.pil_12_standing_order_48dp);
        break;
        case 23:
        vh.icon.setImageResource(R.drawable.pil_5_creditcard_48dp);
        break;

        // Codes 13 and 14 share one icon, and the codes listed below share the fallback icon. Any
        // unlisted code, for example 7, gets the basic icon.
        case 13:
        case 14:
        vh.icon.setImageResource(R.drawable.pil_6_direct_debit_48dp);
        break;

        case 3:
        case 5:
        case 8:
        case 10:
        case 11:
        case 12:
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 22:
        case 24:
        case 25:
        vh.icon.setImageResource(R.drawable.pil_fallback_48dp);
        break;

        default:
        vh.icon.setImageResource(R.drawable.pil_1_basic_48dp);
        break;
      }
      // The icon's tag records the shortType code used to pick it.
      vh.icon.setTag(type);
    }

    final String amount = cw.cursor.getString(cw.cursor.getColumnIndex("amountFormatted"));
    vh.amountText.setText(amount);
    // Any minus sign in the formatted text picks red: "-12,50" is red, while "12,50" and a null
    // amount are green-blue.
    vh.amountText.setTextColor(ColorHelper.getColor(context, amount != null && amount.contains("-") ? R.color.c2_primary_red : R.color.cf_primary_greenblue));
    return actualView;
  }

  public TransactionCursorAdapter2(final Context context) {
    super(context);
  }
}
