package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The dismiss button of a message bar (fragment_safe_to_spend's message_dismiss_button).
 */
public class MessageButton extends Button {

    public MessageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
