/*
 * Drives the SMS confirmation step of signing: it requests an SMS code, shows the phone number and
 * the transaction summary, and hands the typed code to its host. `read` registers a local
 * broadcast receiver and sets `challenge`, then the view-setup override wires the views to the
 * `Listener` host. The receiver turns an error code from a broadcast into a dialog. The receiver
 * registered in `read` stays active until `setPopupTheme` unregisters it, and every SMS request
 * sends whatever `challenge` holds at that moment.
 */
package app.model

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import java.util.HashMap
import nl.snsbank.snsbankieren.R

class SmsSigningFragment : BaseFragment() {
    /**
     * Implemented by the host; `setCustomView()` is cast to it, so a host that doesn't implement
     * it fails with a ClassCastException during view setup.
     */
    interface Listener {
        fun summary(): SigningActivity.Summary?
        fun onPhoneNumberVerified(code: String)
    }

    private lateinit var authenticationFactory: AuthenticationFactory
    /**
     * Set in `read`, replaced by `updateChallenge`, saved to outState and sent with every SMS
     * request.
     */
    private lateinit var challenge: String
    private lateinit var listener: Listener
    /**
     * Created lazily by `findViewById` and cleared in `ComponentActivity$3`, so views from a
     * discarded hierarchy aren't reused.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Kept as a field so that `setPopupTheme` unregisters the same instance that was registered.
     */
    private lateinit var sendConfirmationCodeListener: SendConfirmationCodeReceiver

    override fun read(savedInstanceState: Bundle?) {
        super.read(savedInstanceState)
        authenticationFactory = AuthenticationFactory(
            getHostContext(),
            BundleExtras.requireParcelable(requireArguments(), AUTHENTICATION_REQUEST_EXTRA) as ParcelableWrapper<Route>
        )
        // The receiver is registered before `sendSmsCode` runs in the branch below.
        registerSendConfirmationCodeReceiver()
        // An SMS is requested only on first creation. After recreation the saved challenge, which
        // `updateChallenge` may have changed, is restored and no new SMS is sent.
        if (savedInstanceState == null) {
            challenge =
                BundleExtras.requireString(requireArguments(), CHALLENGE_EXTRA)
            sendSmsCode()
        } else {
            challenge = BundleExtras.requireString(savedInstanceState, CHALLENGE_EXTRA)
        }
    }

    override fun IconCompatParcelizer(view: View, savedInstanceState: Bundle?) {
        // Must come first: `getInstructionText` and `showSigningParameters` both read `listener`.
        listener = setCustomView() as Listener
        (findViewById(R.id.instruction) as InstructionDialogView).setText(getInstructionText())
        val remoteCodeSigningParametersContainer =
            findViewById(R.id.signingParametersContainer) as FrameLayout
        showSigningParameters(
            remoteCodeSigningParametersContainer
        )
        val phoneNumber = findViewById(R.id.phoneNumber) as TextView
        phoneNumber.text =
            BundleExtras.requireString(requireArguments(), PHONE_NUMBER_EXTRA)
        val smsCode = findViewById(R.id.smsCode) as EditText
        // The scroll to the bottom runs 500 ms after the field gains focus, not at once.
        smsCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                (findViewById(R.id.scrollview) as ScrollView).postDelayed(
                    {
                        (findViewById(R.id.scrollview) as ScrollView)
                            .fullScroll(View.FOCUS_DOWN)
                    }, 500
                )
            }
        }
        // Focus the code field and bring up the keyboard, forcing it if the request is refused
        val context = getHostContext()
        val smsCodeInput = findViewById(R.id.smsCode) as EditText
        smsCodeInput.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (!inputMethodManager.showSoftInput(smsCodeInput, InputMethodManager.SHOW_FORCED)) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
        (findViewById(R.id.smsCode) as EditText).addTextChangedListener(object : TextWatcher {
            // Runs on every edit. Typing "1" enables the confirm button, and emptying the field,
            // including through `showInvalidSmsCode`, disables it again.
            override fun afterTextChanged(text: Editable) {
                (findViewById(R.id.smsConfirmButton) as Button).isEnabled = text.isNotEmpty()
            }

            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
        })
        (findViewById(R.id.resendSmsCode) as TextView).setOnClickListener { sendSmsCode() }
        (findViewById(R.id.smsConfirmButton) as Button).setOnClickListener {
            // The text is passed on as typed, with no trimming or length check.
            listener.onPhoneNumberVerified((findViewById(R.id.smsCode) as EditText).text.toString())
        }
    }

    /**
     * The summary title wins when a summary exists. With a null summary the text comes from the
     * authentication factory's transaction description.
     */
    private fun getInstructionText(): String {
        val details = listener.summary()
        return if (details != null) {
            details.title
        } else {
            authenticationFactory.getTransactionDescription()
        }
    }

    private fun showSigningParameters(remoteCodeSigningParametersContainer: FrameLayout) {
        val details = listener.summary()
        // With no summary or no rows the container is left untouched. `removeAllViews` keeps a
        // rebuilt view from stacking a second summary.
        if (details != null && details.rows.isNotEmpty()) {
            remoteCodeSigningParametersContainer.removeAllViews()
            remoteCodeSigningParametersContainer.visibility = View.VISIBLE
            remoteCodeSigningParametersContainer.addView(
                details.createView(getHostContext())
            )
        }
    }

    private inner class SendConfirmationCodeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            activity.runWithEvent(
                object : MarketingApplication.ActionListener {
                    override fun onAction(callbacks: ToolbarCallbacks) {
                        val minVolume = AudioTrack.getMinVolume()
                        // Maps the sign of the minimum volume to 1, 0 or -1, which is used as the
                        // decode offset.
                        val offset = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                        val decoded = arrayOfNulls<Any>(1)
                        decodeExtraName(offset, charArrayOf(), decoded)
                        // If the extra is missing the error code is -1, and that value is still
                        // looked up in the help store.
                        val errorCode = intent.getIntExtra(
                            (decoded[0] as String).intern(),
                            -1
                        )
                        // The first two entries become the dialog's two text arguments.
                        val strings = callbacks.getHelpStore().getErrorMessages(errorCode)
                        val activity = this@SmsSigningFragment.getHostActivity()
                        val dialog = DialogHelper.create(
                            activity, strings[0], strings[1], false
                        )
                        val builder = dialog.builder
                        // Whichever builder the dialog carries gets the positive button, with a
                        // null click listener.
                        if (builder == null) {
                            dialog.compatBuilder.RemoteActionCompatParcelizer(2131887726, null)
                        } else {
                            builder.setPositiveButton(2131887726, null)
                        }
                        // Any progress indicator is dismissed before the error dialog is shown.
                        DialogHelper.dismissProgress(activity, true)
                        DialogHelper.show(activity, dialog)
                    }
                }
            )
        }
    }

    override fun `ComponentActivity$3`() {
        super.`ComponentActivity$3`()
        // Runs after the superclass call so that later lookups search the current view hierarchy.
        clearViewCache()
    }

    override fun setDropDownWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return 2131558583
    }

    // Looks up views once per view hierarchy and caches them by id
    fun findViewById(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        // A missing view is stored as null, so it is looked up again on the next call. When there
        // is no root view, null is returned and nothing is cached.
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    private fun clearViewCache() {
        viewCache?.clear()
    }

    private fun sendSmsCode() {
        // The phone number and action id are read from the arguments on each call.
        requestSmsCode(getPhoneNumber(), getActionId())
    }

    private fun requestSmsCode(phoneNumber: String, actionId: String) {
        activity.runWithEvent(
            object : MarketingApplication.ActionListener {
                override fun onAction(callbacks: ToolbarCallbacks) {
                    // `challenge` is read when the action runs, not when it is queued, so a later
                    // `updateChallenge` takes effect for pending requests.
                    callbacks.sendConfirmationCode(phoneNumber, actionId, challenge)
                }
            }
        )
    }

    /**
     * Replaces the challenge and requests a new SMS at once, whatever the current input holds.
     */
    fun updateChallenge(challenge: String) {
        this.challenge = challenge
        requestSmsCode(getPhoneNumber(), getActionId())
    }

    private fun registerSendConfirmationCodeReceiver() {
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            45 - TextUtils.getTrimmedLength(""),
            -1 - ExpandableListView.getPackedPositionChild(0L),
            KeyEvent.normalizeMetaState(0).toChar(),
            decoded
        )
        // Only local broadcasts sent through `LocalBroadcasts` with this action reach the
        // receiver.
        val filter = IntentFilter((decoded[0] as String).intern())
        sendConfirmationCodeListener = SendConfirmationCodeReceiver()
        LocalBroadcasts.getInstance(getHostContext())
            .registerReceiver(sendConfirmationCodeListener, filter)
    }

    private fun getPhoneNumber(): String {
        return BundleExtras.requireString(
            requireArguments(),
            PHONE_NUMBER_EXTRA
        )
    }

    private fun getActionId(): String {
        return BundleExtras.requireString(
            requireArguments(),
            ACTION_ID_EXTRA
        )
    }

    override fun setSupportBackgroundTintMode() {
        // The keyboard is hidden through the code field before the superclass handles the call.
        InputHelper.hideKeyboard(
            getHostContext(),
            findViewById(R.id.smsCode) as EditText?
        )
        super.setSupportBackgroundTintMode()
    }

    override fun IconCompatParcelizer(outState: Bundle) {
        // Lets `read` restore the current challenge after recreation instead of the one in the
        // arguments.
        outState.putString(CHALLENGE_EXTRA, challenge)
        super.IconCompatParcelizer(outState)
    }

    override fun setPopupTheme() {
        LocalBroadcasts.getInstance(getHostContext())
            .unregisterReceiver(sendConfirmationCodeListener)
        super.setPopupTheme()
    }

    fun showInvalidSmsCode() {
        (findViewById(R.id.smsCode) as EditText).text.clear()
        (findViewById(R.id.smsCode) as EditText).setBackgroundResource(2131231424)
    }

    companion object {
        private const val PHONE_NUMBER_EXTRA = "PHONE_NUMBER_EXTRA"
        private const val ACTION_ID_EXTRA = "ACTION_ID_EXTRA"
        private const val CHALLENGE_EXTRA = "CHALLENGE_EXTRA"
        private const val AUTHENTICATION_REQUEST_EXTRA = "AUTHENTICATION_REQUEST_EXTRA"
        private const val ENCODING_KEY = 2689275829324762672L
        private const val EXTRA_NAME_KEY = -1700697981905480296L
        private val encodedChars = charArrayOf()

        /**
         * All four values are stored in the arguments, where `read`, the view setup and the
         * getters require them.
         */
        @JvmStatic
        fun newInstance(
            phoneNumber: String, actionId: String,
            challenge: String, authenticationRequest: ParcelableWrapper<Route>,
        ): SmsSigningFragment {
            return SmsSigningFragment().apply {
                setScreenArguments(Bundle().apply {
                    putString(PHONE_NUMBER_EXTRA, phoneNumber)
                    putString(ACTION_ID_EXTRA, actionId)
                    putString(CHALLENGE_EXTRA, challenge)
                    putParcelable(AUTHENTICATION_REQUEST_EXTRA, authenticationRequest as Parcelable)
                })
            }
        }

        // Decodes an obfuscated string from encodedChars into out[0]
        private fun decodeString(length: Int, offset: Int, key: Char, out: Array<Any?>) {
            // Holding the shared lock keeps `StringDecoderState.index` from being changed by a
            // concurrent decode. For each index i the character is encodedChars[i + offset] XOR (i
            // × `ENCODING_KEY`) XOR key, cut down to a Char. At i = 0 the middle term is zero, so
            // the first char is just encodedChars[offset] XOR key.
            val decoded = synchronized(StringDecoderState.lock) {
                val chars = CharArray(length)
                StringDecoderState.index = 0
                while (StringDecoderState.index < length) {
                    chars[StringDecoderState.index] =
                        (encodedChars[StringDecoderState.index + offset].code.toLong()
                                xor (StringDecoderState.index * ENCODING_KEY)
                                xor key.code.toLong()).toInt().toChar()
                    StringDecoderState.index++
                }
                String(chars)
            }
            // The result is returned through the first slot of `out`.
            out[0] = decoded
        }

        // Decodes an obfuscated string from the given chars into out[0]
        private fun decodeExtraName(offset: Int, chars: CharArray, out: Array<Any?>) {
            // After unpacking, the first four chars act as a repeating key. Each later char at
            // index i is XORed with `unpacked[i % 4]` and with (i − 4) × `EXTRA_NAME_KEY`, and
            // those four key chars are left out of the returned string.
            val decoded = synchronized(XorDecoderState.lock) {
                val unpacked = XorDecoderState.unpack(EXTRA_NAME_KEY, chars, offset)
                XorDecoderState.index = 4
                while (XorDecoderState.index < unpacked.size) {
                    XorDecoderState.position = XorDecoderState.index - 4
                    unpacked[XorDecoderState.index] =
                        (unpacked[XorDecoderState.index].code.toLong()
                                xor unpacked[XorDecoderState.index % 4].code.toLong()
                                xor (XorDecoderState.position * EXTRA_NAME_KEY)).toInt().toChar()
                    XorDecoderState.index++
                }
                String(unpacked, 4, unpacked.size - 4)
            }
            out[0] = decoded
        }
    }
}
