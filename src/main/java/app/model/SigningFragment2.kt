/*
 * Pin-code entry for signing: the message to sign comes from the SIGNING_MESSAGE argument, and
 * each entered pin goes straight to the parent fragment's PincodeSigningFragment.Listener tagged
 * as a PINCODE authenticator.
 */
package app.model

import android.os.Bundle
import android.view.View

class SigningFragment2 : PinCodeFragment2() {
    private lateinit var listener: PincodeSigningFragment.Listener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment must implement the listener, or this cast throws ClassCastException.
        this.listener = parentFragment as PincodeSigningFragment.Listener
    }

    override fun getSubtitleRes() = 2131886734

    override fun getSigningMessage(): String = BundleArgs.requireString(requireArguments(), EXTRA_SIGNING_MESSAGE)

    override fun onPinEntered(pinCode: CharArray) {
        listener.onSign(pinCode, AuthenticatorType.PINCODE)
    }

    /**
     * Every pin is accepted here, so onPinEntered receives any input unchecked.
     */
    override fun validate(pinCode: CharArray): Boolean {
        return true
    }

    override fun getTitleRes() = -1

    override fun getMaxLength(): Int {
        return -1
    }

    override fun getHintRes(): Int {
        return -1
    }

    companion object {
        private const val EXTRA_SIGNING_MESSAGE = "SIGNING_MESSAGE"

    }
}
