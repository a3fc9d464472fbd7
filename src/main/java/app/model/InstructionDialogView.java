/*
 * A layout that shows an instruction text box, optionally with a progress spinner, an expired
 * button or an embedded view. It inflates its own layout and keeps references to the children.
 * setText renders HTML, hides the spinner and button, and hides the whole box when the rendered
 * text is empty. setContainerView puts a caller-supplied view in the container and forces the box
 * visible.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

public class InstructionDialogView extends RelativeLayout {
    private RelativeLayout dialogView;
    public ProgressBar loadingProgress;
    private TextView textView;
    public Button expiredButton;

    public InstructionDialogView(Context context) {
        super(context);
        this.initView(context, (AttributeSet)null, 0);
    }

    public InstructionDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs, 0);
    }

    public InstructionDialogView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        this.initView(context, attrs, style);
    }

    private void initView(Context context, AttributeSet attrs, int style) {
        LayoutInflater.from(context).inflate(R.layout.instruction_dialog, this);
        this.dialogView = (RelativeLayout)this.findViewById(R.id.view_instruction_dialog);
        this.textView = (TextView)this.findViewById(R.id.view_instruction_textView);
        this.expiredButton = (Button)this.findViewById(R.id.view_instruction_expiredButton);
        this.loadingProgress = (ProgressBar)this.findViewById(R.id.loadingProgress);
        // Only XML-inflated instances read the styled text and enable link clicks; the
        // one-argument constructor skips both.
        if(attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InstructionDialogView, style, 0);
            // Index 0 is the text attribute of R.styleable.InstructionDialogView.
            String text = typedArray.getString(0);
            typedArray.recycle();
            if(text != null) {
                this.setText(text);
            }

            if(this.textView != null) {
                // Lets links in the HTML text respond to taps.
                this.textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

    }

    public void setContainerView(View containerView, boolean hideText) {
        FrameLayout containerLayout = (FrameLayout)this.findViewById(R.id.view_instruction_container);
        // Any previously added view is removed first, so the container holds one embedded view at
        // a time.
        containerLayout.removeAllViews();
        containerLayout.addView(containerView);
        containerLayout.setVisibility(VISIBLE);
        this.dialogView.setVisibility(VISIBLE);
        // Passing false leaves the text visibility as it is rather than showing the text again.
        if(hideText) {
            this.textView.setVisibility(GONE);
        }

    }

    /**
     * Does nothing if the text view was not found in the inflated layout. Showing text ends the
     * loading or expired state by hiding the spinner and the button.
     */
    public void setText(String text) {
        if(this.textView != null) {
            if(this.loadingProgress != null) {
                this.loadingProgress.setVisibility(GONE);
            }

            if(this.expiredButton != null) {
                this.expiredButton.setVisibility(GONE);
            }

            // From API 24 the flag overload is used; older releases only have the one-argument
            // form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                this.textView.setText(Html.fromHtml(text));
            }

            // Visibility follows the rendered text, so markup that renders to nothing hides the
            // box just as an empty string does.
            String textValue = this.textView.getText().toString();
            boolean isEmpty = (textValue == null || textValue.isEmpty()) ? true : false;
            int visibility = isEmpty ? GONE : VISIBLE;
            this.dialogView.setVisibility(visibility);
        }

    }

    public void setText(int resourceId) {
        this.setText(this.getContext().getString(resourceId));
    }
}
