/*
 * Routes one decoded QR text to the matching scanner callback, once the activity supplies the app
 * configuration. Checks run in a fixed order: iDEAL app codes, a first deep link kind, BCD payment
 * codes, payment URLs, payconiq links, a second deep link kind and action links. Any other text
 * shows an error. Error dialogs pair a ScannerRetryListener, which resumes scanning, with a
 * BackPressClickListener. The BCD and payment URL branches run only while the fragment is active.
 */
package app.model;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.Uri.Builder;

import nl.snsbank.snsbankieren.R;

public final class ScanResultHandler implements MarketingApplication.ActionListener {
    private QrScannerFragment fragment;
    private ScanResult definition;

    public ScanResultHandler(QrScannerFragment qrScannerFragment, ScanResult scanResult) {
        this.fragment = qrScannerFragment;
        this.definition = scanResult;
    }

    @Override
    public void onAction(ToolbarCallbacks application) {
        int matches;
        boolean flag;
        DialogInterface.OnClickListener retryListener;
        DialogInterface.OnClickListener dismissListener;
        QrScannerFragment qrScannerFragment = this.fragment;
        String text = this.definition.text;
        qrScannerFragment.hideKeyboard();
        qrScannerFragment.hideKeyboard();
        qrScannerFragment.getContext();
        // Null and empty text are treated alike and skip the iDEAL check.
        int empty = text != null ? text.isEmpty() ? 1 : 0 : 1;
        // An iDEAL code uses the app scheme and carries either trxid/sp or payloadUri/sig
        if (empty == 0) {
            matches = text.startsWith("example-app-ideal") ? 1 : 0;
            flag = text.contains("trxid") && text.contains("sp");
            // For example, example-app-ideal?trxid=1&sp=2 matches, as does the same scheme with
            // payloadUri and sig; the scheme alone does not.
            matches &= (flag || (text.contains("payloadUri") && text.contains("sig"))) ? 1 : 0;
        } else {
            matches = 0;
        }
        if (matches != 0) {
            // A supported iDEAL code goes straight to the host. Otherwise an error is shown, and
            // its message depends on whether the config reports itself active.
            if (QrScannerFragment.isSupported(application)) {
                qrScannerFragment.callbacks.onIdealCode(text);
                return;
            }
            flag = application.getConfig().isActive(true);
            qrScannerFragment.callbacks.showError(2131886487, flag ? R.string.migration_disable_mobi_message_invalid_new : R.string.migration_disable_mobi_message_invalid, new ScannerRetryListener(qrScannerFragment), new BackPressClickListener(qrScannerFragment));
            return;
        }
        // Deep links are checked before BCD codes, so text matching both gets the link
        // confirmation.
        if (DeepLinks.matches(qrScannerFragment.getContext(), text, R.string.wizard_iban_barcode_page_title)) {
            qrScannerFragment.callbacks.showLinkConfirmation(text, R.string.qr_scanner_disable_one_time_confirmation_intro, new ScannerRetryListener(qrScannerFragment));
        } else if (qrScannerFragment.active && SepaPayment.isBcdCode(text)) {
            // Invalid codes show an error. Valid codes whose normalized form differs ask for
            // confirmation, and the corrected code is then handed on as a payment code.
            flag = SepaPayment.isValid(text);
            String normalized = SepaPayment.normalize(text);
            matches = text.equals(normalized) ? 1 : 0;
            if (!flag) {
                retryListener = new ScannerRetryListener(qrScannerFragment);
                dismissListener = new BackPressClickListener(qrScannerFragment);
                qrScannerFragment.callbacks.showError(2131886724, 2131886722, retryListener, dismissListener);
            } else if (matches == 0) {
                qrScannerFragment.callbacks.showCodeCorrection(new OpenUrlClickListener2(qrScannerFragment, normalized));
            } else if (!QrScannerFragment.isSupported(application)) {
                flag = application.getConfig().isActive(true);
                retryListener = new ScannerRetryListener(qrScannerFragment);
                dismissListener = new BackPressClickListener(qrScannerFragment);
                qrScannerFragment.callbacks.showError(2131886600, flag ? 2131886599 : 2131886598, retryListener, dismissListener);
            } else {
                qrScannerFragment.callbacks.onPaymentCode(text);
            }
        } else if (qrScannerFragment.active && SepaPayment.isPaymentUrl(qrScannerFragment.getContext(), text)) {
            // The link is opened through a view intent carrying a browser application id extra,
            // and the hosting activity is finished straight after.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(text));
            intent.putExtra("com.android.browser.application_id", "com.example.mobileapp");
            qrScannerFragment.openIntent(intent);
            qrScannerFragment.requireActivity().finish();
        } else {
            qrScannerFragment.getContext();
            if (QrScannerFragment.isPayconiqUrl(text)) {
                // Lower-case the scheme, authority and first path segment of the link
                Uri parse = Uri.parse(text);
                String scheme = parse.getScheme();
                String authority = parse.getAuthority();
                String firstSegment = parse.getPathSegments().size() > 0 ? (String) parse.getPathSegments().get(0) : null;
                Builder builder = new Builder();
                builder.scheme(scheme);
                builder.authority(authority);
                if (firstSegment != null) {
                    builder.appendPath(firstSegment);
                }
                scheme = builder.toString();
                authority = text.replace(scheme, scheme != null ? scheme.toLowerCase(DutchTextFormatter.getLocale()) : null);
                qrScannerFragment.callbacks.showLinkConfirmation(authority, R.string.qr_scanner_disable_one_time_confirmation_intro_ing, new ScannerRetryListener(qrScannerFragment));
            } else if (DeepLinks.matches(qrScannerFragment.getContext(), text, R.string.wizard_aid_scanner_page_title)) {
                qrScannerFragment.callbacks.showLinkConfirmation(text, R.string.qr_sacnner_disable_ing_mobile_payment_confirm_message, new ScannerRetryListener(qrScannerFragment));
            } else {
                qrScannerFragment.getContext();
                if (DeepLinks.isActionLink(text)) {
                    // The action id comes from the actionid query parameter and is null when that
                    // parameter is absent.
                    String queryParameter = Uri.parse(text).getQueryParameter("actionid");
                    String actionData = DeepLinks.getActionData(text);
                    qrScannerFragment.callbacks.onActionCode(queryParameter, actionData);
                } else {
                    // Text that matches none of the checks above ends in this error, offering
                    // retry and back.
                    retryListener = new ScannerRetryListener(qrScannerFragment);
                    dismissListener = new BackPressClickListener(qrScannerFragment);
                    qrScannerFragment.callbacks.showError(2131886724, 2131886723, retryListener, dismissListener);
                }
            }
        }
    }
}
