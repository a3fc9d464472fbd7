package app.model

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import nl.snsbank.snsbankieren.R

/**
 * Step of the app transfer flow that shows the contact details of the transfer request.
 */
class ContactDetailsFragment : BaseFooterFragment() {

    /**
     * Decides both the layout and whether the phone and email lists are filled. A non-null contact
     * details object with empty lists still counts as having contacts.
     */
    private val hasContacts get() = state.appTransferRequest.contactDetails != null

    /**
     * The current contact details fragment state.
     */
    private enum class ContactState {

        /**
         * State when contact details are not available.
         */
        EMPTY,

        /**
         * State when phone numbers are not available.
         */
        NO_PHONE_NUMBERS,

        /**
         * State when email addresses are not available.
         */
        NO_EMAIL_ADDRESSES,

        /**
         * State when more than one phone number or email address is available.
         */
        MULTIPLE,

        /**
         * State when exactly one phone number and one email address are available.
         */
        SINGLE,
    }

    /**
     * Interface which defines the callbacks the [ContactDetailsFragment] must use to communicate
     * with its host [android.app.Activity].
     */
    interface Callbacks {

        /**
         * Called when the user wants to add or edit the contact details.
         */
        fun onEditContactDetails()

        /**
         * Navigates to the next step in the transfer flow.
         *
         * @param result The navigation result.
         */
        fun onResult(result: NavigationResult)
    }

    override fun getTitleRes(): Int = 2131887577

    private val state get() = getActionEvent().stateEngine

    private lateinit var listener: Callbacks

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Callbacks. Otherwise this cast throws a
        // ClassCastException when the fragment attaches.
        listener = context as Callbacks
    }

    override fun getLayoutId(): Int {
        return if (hasContacts) 2131558731 else 2131558732
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contactDetailsContentView = requireView().findViewById<TextView>(R.id.contactDetailsContent)!!
        contactDetailsContentView.text = getSummaryText()
        // The phone and email views are only looked up when getLayoutId picked the contacts layout
        // by the same check.
        if (hasContacts) {
            val contactDetails = state.appTransferRequest.contactDetails
            val phoneNumbersContentView = requireView().findViewById<TextView>(R.id.contactDetailsPhoneNumbersContent)!!
            phoneNumbersContentView.text = formatValues(contactDetails?.phoneNumbers, 2131886173, ::formatPhoneNumber)
            val emailAddressesContentView = requireView().findViewById<TextView>(R.id.contactDetailsEmailAddressesContent)!!
            emailAddressesContentView.text = formatValues(contactDetails?.emailAddresses, 2131886172, null)
        }
    }

    private fun getSummaryText(): String {
        val textResId = when (getContactState()) {
            ContactState.EMPTY -> 2131886165
            ContactState.NO_PHONE_NUMBERS -> 2131886167
            ContactState.NO_EMAIL_ADDRESSES -> 2131886166
            ContactState.SINGLE -> 2131886164
            ContactState.MULTIPLE -> 2131886168
        }
        return getString(textResId)
    }

    private fun formatValues(list: List<ContactEntry>?, @StringRes emptyTextResId: Int, format: ((String) -> String)?): String {
        // A null or empty list shows the given placeholder text instead of an empty string.
        return if (list.isNullOrEmpty()) {
            getString(emptyTextResId)
        } else {
            list.joinToString("\n") { item ->
                val fill = item.text
                // With no formatter, as for email addresses, the entry text is shown unchanged.
                var formatted = format?.let { formatter -> formatter(fill) } ?: fill
                // Only mark the preferred value when there is more than one to choose from
                if (list.size > 1 && item.isPreferred) {
                    formatted = formatted + " " + getString(2131886175)
                }
                formatted
            }
        }
    }

    override fun getButtons(): List<FooterButton> {
        return when (getContactState()) {
            ContactState.EMPTY -> {
                val addButton = FooterButton(requireContext())
                addButton.id = R.id.app_transfer_add_contact_details_button
                addButton.setText(2131886163)
                addButton.setClickListener {
                    listener.onEditContactDetails()
                }
                listOf(addButton)
            }

            ContactState.NO_PHONE_NUMBERS, ContactState.NO_EMAIL_ADDRESSES -> {
                val editButton = FooterButton(requireContext())
                editButton.id = R.id.app_transfer_edit_contact_details_button
                editButton.setText(2131886169)
                editButton.setClickListener {
                    listener.onEditContactDetails()
                }
                listOf(editButton)
            }

            ContactState.SINGLE,
            ContactState.MULTIPLE,
            -> {
                val nextButton = FooterButton(requireContext())
                nextButton.id = R.id.app_transfer_contact_details_next_button
                nextButton.setText(2131886171)
                val appTransferRequest = state.appTransferRequest
                // The pending transfer flag is read when the buttons are built, not when the
                // button is clicked.
                val isPendingTransfer = appTransferRequest.pendingTransfer != null
                nextButton.setClickListener {
                    listener.onResult(NavigationResult.NextStep(isPendingTransfer))
                }
                val editButton = createButton(R.id.app_transfer_edit_contact_details_button, 2131886169)
                editButton.setClickListener {
                    listener.onEditContactDetails()
                }
                listOf(nextButton, editButton)
            }
        }
    }

    /**
     * The order of checks matters. With both lists empty the result is NO_PHONE_NUMBERS. SINGLE
     * needs exactly one of each, so one phone number and two email addresses give MULTIPLE.
     */
    private fun getContactState(): ContactState {
        val contactDetails = state.appTransferRequest.contactDetails
        return when {
            contactDetails == null -> ContactState.EMPTY
            contactDetails.phoneNumbers.isEmpty() -> ContactState.NO_PHONE_NUMBERS
            contactDetails.emailAddresses.isEmpty() -> ContactState.NO_EMAIL_ADDRESSES
            contactDetails.phoneNumbers.size == 1 && contactDetails.emailAddresses.size == 1 -> ContactState.SINGLE
            else -> ContactState.MULTIPLE
        }
    }

    companion object {

        /**
         * DUTCH_COUNTRY_CODE is the country code for the Netherlands with the international dialing prefix.
         */
        private const val DUTCH_COUNTRY_CODE = "0031"

        /**
         * formatPhoneNumber returns a phone number formatted for display. All characters except
         * digits are removed; Dutch mobile and land line numbers are split into prefix and
         * subscriber number, other international numbers get a + prefix.
         *
         * @param number Phone number to format.
         *
         * @return Formatted phone number, or an empty string if the number contains no digits.
         */
        private fun formatPhoneNumber(number: String): String {
            // The leading + must become 00 before non-digits are filtered out. Otherwise the
            // international prefix would be lost, e.g. "+44 20…" becomes "004420…".
            var number = Regex("^\\+").replace(number, "00")
            number = number.filter { it.isDigit() }

            if (number == "") {
                return number
            }

            val countryCode: String
            val subscriberNumber: String

            // Domestic mobile numbers keep at most ten digits, e.g. "06-12345678" gives prefix
            // "06" and subscriber "12345678".
            if (number.startsWith("06")) {
                countryCode = number.substring(0, 2)
                subscriberNumber = number.substring(2, minOf(10, number.length))

                return PhoneNumberFormatter.join(countryCode, PhoneNumberFormatter.format(subscriberNumber))
            }

            // This check must run before the generic 0031 check, which also matches these numbers.
            // For example, "+31 6 12345678" becomes "0031612345678", then prefix "06" and
            // subscriber "12345678", with at most eight subscriber digits.
            if (number.startsWith("00316")) {
                val mobileNumber = number.substring(DUTCH_COUNTRY_CODE.length)
                val mobileCountryCode = mobileNumber.substring(0, 1)
                val mobileSubscriberNumber = mobileNumber.substring(1, minOf(9, mobileNumber.length))

                return PhoneNumberFormatter.join("0$mobileCountryCode", PhoneNumberFormatter.format(mobileSubscriberNumber))
            }

            if (number.startsWith(DUTCH_COUNTRY_CODE)) {
                // Area code of three digits including the leading zero
                if (("0" + number.substring(4, minOf(6, number.length))) in PhoneNumberFormatter.AREA_CODES) {
                    val areaCode = number.substring(4, minOf(6, number.length))
                    val areaSubscriberNumber = number.substring(minOf(6, number.length))

                    return PhoneNumberFormatter.join("0$areaCode", PhoneNumberFormatter.format(areaSubscriberNumber))
                }

                // Without a matching area code, three digits after 0031 plus a leading zero form a
                // four-digit prefix.
                countryCode = number.substring(4, minOf(7, number.length))
                subscriberNumber = number.substring(minOf(7, number.length))

                return PhoneNumberFormatter.join("0$countryCode", PhoneNumberFormatter.format(subscriberNumber))
            }

            // Other international numbers are shown as "+<country code>" separated by a space. The
            // country code length comes from PhoneNumberFormatter.
            if (number.startsWith("00")) {
                countryCode = number.substring(2, minOf(2 + PhoneNumberFormatter.getCountryCodeLength(number), number.length))
                subscriberNumber = number.substring(2 + countryCode.length)

                return PhoneNumberFormatter.joinWithSeparator("+$countryCode", PhoneNumberFormatter.format(subscriberNumber), " ")
            }

            // Remaining domestic numbers use a three-digit prefix if it is a known area code,
            // otherwise a four-digit prefix. Either way, at most ten digits in total are kept.
            return if (number.substring(0, minOf(3, number.length)) in PhoneNumberFormatter.AREA_CODES) {
                PhoneNumberFormatter.join(number.substring(0, 3), PhoneNumberFormatter.format(number.substring(3, minOf(10, number.length))))
            } else {
                PhoneNumberFormatter.join(number.substring(0, minOf(4, number.length)), PhoneNumberFormatter.format(number.substring(minOf(4, number.length), minOf(10, number.length))))
            }
        }

        /**
         * Returns a new [ContactDetailsFragment] instance.
         */
        @JvmStatic
        fun newInstance(): ContactDetailsFragment = ContactDetailsFragment()
    }
}
