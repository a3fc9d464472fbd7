/*
 * Shows a digipass screen: a text filled in from the action event's key value, an underlined,
 * coloured link line that opens a confirmation dialog, and one footer button that reports a fixed
 * navigation step to the host, which must implement Listener.
 */
package app.model

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import nl.snsbank.snsbankieren.R

class DigipassFragment : BaseFooterFragment() {
    interface Listener {
        fun onResult(result: NavigationResult)
    }

    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement Listener, so the
        // footer button's click can rely on listener being set.
        this.listener = context as Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialogUrl = getString(2131886191)

        requireView().findViewById<TextView>(R.id.digipass)!!.apply  {
            text = getString(2131886188,
                    getActionEvent().chatSettings.keyValue?.value)
        }

        requireView().findViewById<TextView>(R.id.digipassLost)!!.apply  {
            // The colour from ColorResources goes into a font tag around the link text, wrapped in
            // an underline tag, so fromHtml renders it as a styled link; FROM_HTML_MODE_LEGACY is
            // passed on API 24 and later, where the one-argument overload is deprecated.
            val hyperlink = "<u><font color='${ColorResources.getColor(requireContext(), 2131099842)}'>" +
                    dialogUrl + "</font></u>"
            text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml("${getString(2131886189)}<br />$hyperlink", Html.FROM_HTML_MODE_LEGACY)
            else
                Html.fromHtml("${getString(2131886189)}<br />$hyperlink")
        }
        // The click listener is set only when the link text is non-empty, so an empty string
        // leaves the line shown but not clickable.
        if (dialogUrl.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.digipassLost)!!.setOnClickListener {
                val activity = this.activity as BaseActivity
                DialogHelper.show(activity,
                        2131887655,
                        2131887654,
                        2131887726,
                        2131887663,
                        BrowserLinkClickListener(null, activity, getString(2131886190)),
                        null,
                        true
                )
            }
        }
    }

    override fun getContentLayoutId() = 2131558744

    override fun createFooterViews(): List<View> {
        val nextButton = FooterButton(requireContext()).apply {
            id = R.id.app_transfer_digipass_next_button
            setText(2131886192)
            PlayServicesHelper.setSafeClickListener(this) {
                listener.onResult(NavigationResult.FixedStep.INSTANCE)
            }
        }
        return listOf(nextButton)
    }

    override fun getTitleRes() = 2131887582

    companion object {
        @JvmStatic fun newInstance() = DigipassFragment()
    }
}
