/*
 * Lists payments from a cursor by mapping five columns onto the row views, with a custom binder
 * taking over two of them. For paymentState the binder picks an icon: from the confirmation type
 * for SCT_INSTANT_NTC payments, and from the state and the recurrence flag otherwise. For
 * valueDateLabel it shows the date header only on the first row of each run of equal labels. All
 * other columns are left to the base adapter.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;

import nl.snsbank.snsbankieren.R;

public final class PaymentListAdapter2 extends Subset
{
    public PaymentListAdapter2(final Context context)
    {
        super(context, 2131558630, null, new String[]
                {
                        "creditorName", "amountFormatted", "creditAccountNumber", "valueDateLabel", "paymentState"
                }, new int[]
                {
                        R.id.list_text_1, R.id.list_text_value, R.id.list_text_2, R.id.list_view_sent_payment_header,
                        R.id.list_icon
                }, 0x0);
        IconCompatParcelizer = new PaymentViewBinder();
    }

    final class PaymentViewBinder implements Subset.Activity
    {

        private PaymentListAdapter2 owner = PaymentListAdapter2.this;

        /**
         * Returns true when the view has been fully set here, and false to let the base adapter
         * bind the column as usual.
         */
        @Override
        public final boolean write(View view, Cursor cursor, int columnIndex)
        {
            boolean isHandled = true;
            if (cursor.getColumnName(columnIndex).equals("paymentState"))
            {
                int drawable;
                final CursorWrapper wrapper = new CursorWrapper(cursor);
                PaymentRoute paymentRouteUsed = wrapper.getEnum("paymentRouteUsed", PaymentRoute.class);
                ConsentStatus confirmationType = wrapper.getEnum("confirmationType", ConsentStatus.class);
                // paymentState is used as an index into AgendaMode.values(), so any value outside
                // 0 to the constant count minus 1 makes this lookup throw.
                AgendaMode paymentState = AgendaMode.values()[wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("paymentState"))];
                boolean isRecurred = java.lang.Boolean.parseBoolean(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("hasTransactionStatement")));
                if (paymentRouteUsed == PaymentRoute.SCT_INSTANT_NTC)
                {
                    drawable = AccountIconResolver.getConfirmationIcon(confirmationType);
                }
                else
                {
                    drawable = AccountIconResolver.getPaymentStateIcon(paymentState, isRecurred);
                }
                ImageView imageViewToModify = (ImageView) view;
                imageViewToModify.setImageResource(drawable);
            }
            else if (cursor.getColumnName(columnIndex).equals("valueDateLabel"))
            {
                // A shown label is left unhandled, so that the adapter sets its text.
                if (cursor.getPosition() == 0)
                {
                    view.setVisibility(View.VISIBLE);
                    isHandled = false;
                }
                else
                {
                    // Steps back one row to read the previous label, then forward again so the
                    // cursor is left where it was. Example: labels A, A, B show a header on rows 0
                    // and 2 only.
                    cursor.moveToPosition(cursor.getPosition() - 1);
                    String previousRowString = cursor.getString(columnIndex);
                    cursor.moveToPosition(cursor.getPosition() + 1);
                    if (previousRowString.equals(cursor.getString(columnIndex)))
                    {
                        view.setVisibility(View.GONE);
                    }
                    else
                    {
                        view.setVisibility(View.VISIBLE);
                        isHandled = false;
                    }
                }
            }
            else
            {
                isHandled = false;
            }
            return isHandled;
        }
    }
}
