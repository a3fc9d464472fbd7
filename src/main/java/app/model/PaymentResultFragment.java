/*
 * Shows the outcome of an action. The factory stores an error code, the action type's name and a
 * QR flag in the arguments. onViewCreated reads them back and fills the instruction text, image
 * and button for either success or error. It also picks the title resource that onResume later
 * applies. The host context supplies the ResultListener that the button calls. Subclasses change
 * the error view through the button text, image and shortcut key hooks.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import nl.snsbank.snsbankieren.R;

public class PaymentResultFragment extends BaseFragment {

    private int messageResId;
    private ResultListener listener;

    public static PaymentResultFragment create(ActionType actionType, boolean isQrAction) {
        // An error code of -1 means no error, so the fragment shows the success layout.
        return create(-1, actionType, isQrAction);
    }

    public static PaymentResultFragment create(int errorCode, ActionType actionType, boolean isQrAction) {
        PaymentResultFragment paymentResultFragment = new PaymentResultFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("EXTRA_ERROR_CODE", errorCode);
        // The action type is stored as its enum name so that ActionType.valueOf can restore it in
        // onViewCreated.
        arguments.putString("EXTRA_ACTION_TYPE", actionType.name());
        arguments.putBoolean("EXTRA_QR", isQrAction);
        paymentResultFragment.setArguments(arguments);
        return paymentResultFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing code falls back to -1, which is treated as success.
        int errorCode = getArguments().getInt("EXTRA_ERROR_CODE", -1);
        String actionTypeName = getArguments().getString("EXTRA_ACTION_TYPE");
        InstructionDialogView instructionDialogView = (InstructionDialogView) view.findViewById(R.id.qr_login_result_instruction);
        ImageView imageView = (ImageView) view.findViewById(R.id.qr_login_result_imageView);
        Button button = (Button) view.findViewById(R.id.qr_login_next_button);
        ResultText resultText;
        boolean isQrAction;
        // No error code: show the success result for the action type
        if (errorCode == -1) {
            // valueOf throws if the stored name matches no constant. It is only reached on the
            // success path.
            ActionType actionType = ActionType.valueOf(actionTypeName);
            // For example, SUBMIT_IDEAL_PAYMENT maps to TRANSFER, while any type not listed, such
            // as an unnamed future constant, maps to OTHER.
            switch (actionType) {
                case LOGIN:
                    resultText = ResultText.LOGIN;
                    break;
                case SUBMIT_PAYMENT:
                case SUBMIT_IDEAL_PAYMENT:
                case INSERT_RECURRING_PAYMENT:
                    resultText = ResultText.TRANSFER;
                    break;
                default:
                    resultText = ResultText.OTHER;
                    break;
            }
            // onViewCreated sets this before onResume reads it for the screen title. Changing that
            // order would show a stale or zero title.
            messageResId = resultText.labelResId;
            isQrAction = getArguments().getBoolean("EXTRA_QR");
            // When the QR flag is set, the second constructor value of the chosen ResultText is
            // used, otherwise the third.
            instructionDialogView.setText(isQrAction ? resultText.qrTextResId : resultText.textResId);
            imageView.setImageResource(2131231375);
            button.setText("Klaar");
            button.setOnClickListener(v -> listener.onFirstAction());
            // Returning here keeps the error setup below from overwriting the success views.
            return;
        }

        DynamicHelpStore errorMessages = getSession().getShortcut();
        messageResId = 2131886204;
        // Takes the second entry of the messages for this error code, looked up under the key
        // chosen by the subclass.
        instructionDialogView.setText(errorMessages.getErrorMessages(errorCode, getShortcutKey())[1]);
        imageView.setImageResource(getImageResId());
        button.setText(getButtonTextResId());
        button.setOnClickListener(v -> listener.onSecondAction());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ResultListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        setScreenTitle(messageResId);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public final boolean isInterceptingBack() {
        return true;
    }

    /**
     * Read only on the error path. QrResultFragment overrides this hook, as it does the image and
     * shortcut key hooks below.
     */
    protected int getButtonTextResId() {
        return 2131887666;
    }

    protected int getImageResId() {
        return 2131230844;
    }

    protected String getShortcutKey() {
        return "async_applink";
    }

    @Override
    public final int getThemeResId() {
        return 2131887589;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558518;
    }

    /**
     * Constructor arguments are, in order, the title label, the QR instruction text and the plain
     * instruction text.
     */
    enum ResultText {
        LOGIN(2131886207, 2131886206, 2131886205),
        TRANSFER(2131886213, 2131886212, 2131886211),
        OTHER(2131886210, 2131886209, 2131886208);
        
        int labelResId;
        int qrTextResId;
        int textResId;

        private ResultText(int labelResId, int qrTextResId, int textResId) {
            this.labelResId = labelResId;
            this.qrTextResId = qrTextResId;
            this.textResId = textResId;
        }
    }

    /**
     * The success button calls onFirstAction and the error button calls onSecondAction.
     */
    public interface ResultListener {
        void onFirstAction();

        void onSecondAction();
    }
}
