/*
 * Builds the screen for sharing a payment request: it shows the account number, amount and
 * description, offers buttons for apps that accept plain-text shares, and generates a QR code for
 * the payment link in the background. The request and account number come in through the arguments
 * bundle set by newInstance and are read back in onCreate. The same link text feeds the share
 * intents, the chooser and the QR task. The generated bitmap lives in the qrCode field until
 * onDestroyView recycles it, and the hosting Context must implement Listener, which receives the
 * done action and screen navigation.
 */
package app.model;

public final class PaymentRequestShareFragment extends BaseFragment implements SepaPayment.QrCodeTask.Callback {
    private static final String EXTRA_ACCOUNT_NUMBER = "EXTRA_ACCOUNT_NUMBER";
    private static final String EXTRA_PAYMENT_REQUEST = "EXTRA_PAYMENT_REQUEST";
    private SepaPayment.QrCodeTask qrTask;
    Listener listener;
    private java.lang.String accountNumber;
    private OrderRecord paymentRequest;
    private android.graphics.Bitmap qrCode;

    public PaymentRequestShareFragment() {
    }

    /**
     * Use this factory rather than the constructor, because onCreate reads both values from the
     * arguments with requireArguments and would fail without them.
     */
    public static PaymentRequestShareFragment newInstance(OrderRecord paymentRequest, java.lang.String accountNumber) {
        PaymentRequestShareFragment fragment = new PaymentRequestShareFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putParcelable(EXTRA_PAYMENT_REQUEST, paymentRequest);
        arguments.putString(EXTRA_ACCOUNT_NUMBER, accountNumber);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement Listener; the
        // reference is dropped again in onDestroy.
        listener = (Listener) context;
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Fails with IllegalArgumentException when the fragment is hosted by any other activity
        // type.
        com.google.android.gms.common.internal.Preconditions.checkArgument(getActivity() instanceof PaymentActivity2);
        paymentRequest = requireArguments().getParcelable(EXTRA_PAYMENT_REQUEST);
        accountNumber = requireArguments().getString(EXTRA_ACCOUNT_NUMBER);
    }

    @Override
    public final int getLayoutId() {
        // The dialog variant also gets the up button wiring in onViewCreated, while the
        // full-screen variant instead sets a title in onResume.
        return isDialogLayout() ? 2131558507 : 2131558506;
    }

    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((android.widget.TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.view_payment_request_share_iban)).setText(accountNumber);
        android.widget.TextView amount = (android.widget.TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.view_payment_request_share_amount);
        java.math.BigDecimal paymentRequestAmount = paymentRequest.amount;
        if (paymentRequestAmount != null) {
            // A request without an amount shows a fixed string instead, matching the amount-free
            // share text built in createShareIntent.
            amount.setText(DutchTextFormatter.formatAmount(paymentRequestAmount, true, true));
        } else {
            amount.setText(getString(2131886621));
        }
        ((android.widget.TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.view_payment_request_share_description)).setText(paymentRequest.description);
        android.view.ViewGroup shareOptionsContainer = (android.view.ViewGroup) view.findViewById(nl.snsbank.snsbankieren.R.id.share_options_container);
        android.content.pm.PackageManager packageManager = requireContext().getPackageManager();
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(requireContext());
        // The query uses the intent with no component, so it lists every activity able to take a
        // plain-text SEND.
        java.util.List<android.content.pm.ResolveInfo> shareApps = requireContext().getPackageManager().queryIntentActivities(createShareIntent((android.content.pm.ResolveInfo) null), 0);
        // Sorting first means the button slots go to preferred apps, by ShareAppComparator's
        // priority order.
        java.util.Collections.sort(shareApps, new ShareAppComparator());
        // At most three apps get their own button; the rest are offered through a chooser.
        java.util.Iterator<android.content.pm.ResolveInfo> it = shareApps.iterator();
        while (it.hasNext()) {
            android.content.pm.ResolveInfo app = it.next();
            android.content.Intent shareIntent = createShareIntent(app);
            // Each app is checked again with its explicit intent; one that does not resolve keeps
            // no button and stays in the list, so it still ends up in the chooser.
            if (!packageManager.queryIntentActivities(shareIntent, 0).isEmpty()) {
                android.view.View shareOption = createShareOption(inflater, app.loadIcon(packageManager), app.loadLabel(packageManager).toString(), shareOptionsContainer);
                shareOption.setOnClickListener(new ShareIntentClickListener(shareIntent));
                // Removing the app here is what keeps it out of the chooser list built below.
                // Example: with five sorted apps that all resolve, the first three get buttons and
                // are removed, and the remaining two go into the chooser.
                it.remove();
                if (shareOptionsContainer.getChildCount() == 3) {
                    break;
                }
            }
        }
        // The extra chooser button appears only while some apps are left, so with three or fewer
        // resolving apps no chooser is offered.
        if (!shareApps.isEmpty()) {
            createShareOption(inflater, DrawableLoader.load(requireContext(), 2131231015, true), getString(2131886615), shareOptionsContainer).setOnClickListener(new ShareIntentClickListener(createChooserIntent(shareApps)));
        }
        android.graphics.Bitmap qrCodeBitmap = qrCode;
        // A missing bitmap starts a new QrCodeTask that calls showQrCode when done; an existing
        // one is shown at once without regenerating it.
        if (qrCodeBitmap == null) {
            android.widget.ProgressBar progressView = (android.widget.ProgressBar) view.findViewById(nl.snsbank.snsbankieren.R.id.progress_bar);
            android.widget.ImageView qrCodeView = (android.widget.ImageView) view.findViewById(nl.snsbank.snsbankieren.R.id.view_payment_request_share_qr_code);
            android.widget.TextView qrCodeTextView = (android.widget.TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.view_payment_request_share_qr_code_text);
            try {
                java.lang.String url = getShareUrl();
                qrTask = new SepaPayment.QrCodeTask(requireContext(), this);
                qrTask.execute(new java.lang.String[]{url});
            } catch (final java.lang.IllegalArgumentException e) {
                ErrorReporter.getInstance().report(e);
                progressView.setVisibility(android.view.View.GONE);
                qrCodeView.setVisibility(android.view.View.GONE);
                qrCodeTextView.setVisibility(android.view.View.VISIBLE);
                qrCodeTextView.setText("Het aanmaken van de QR-code is mislukt.");
            }
        } else {
            showQrCode(qrCodeBitmap);
        }
        ((SelectableTextCard) view.findViewById(nl.snsbank.snsbankieren.R.id.view_payment_request_share_help)).setOnClickListener(new ShareClickListener(this));
        if (isDialogLayout()) {
            ((android.widget.ImageButton) view.findViewById(nl.snsbank.snsbankieren.R.id.up)).setOnClickListener(new CloseClickListener(this));
        }
    }

    /**
     * Passing null gives a generic intent used for querying and as the chooser's base; passing an
     * app pins the intent to that app's activity via its component.
     */
    private android.content.Intent createShareIntent(android.content.pm.ResolveInfo app) {
        android.content.Intent shareIntent = new android.content.Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        java.math.BigDecimal amount = paymentRequest.amount;
        java.lang.String description = paymentRequest.description;
        java.lang.String url = getShareUrl();
        // The request must carry an expiry date, since it is formatted with no null check.
        java.util.Calendar expiryDate = paymentRequest.expirationDate;
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
        // The fixed time zone makes the shared date the same whatever zone the device is set to.
        formatter.setTimeZone(java.util.TimeZone.getTimeZone("Europe/Amsterdam"));
        java.lang.String formattedExpiryDate = formatter.format(expiryDate.getTime());
        // Two message templates are used: with an amount the formatted amount is the first
        // argument, without one the template starts at the description.
        java.lang.String content = amount != null ? getString(2131886618, DutchTextFormatter.formatAmount(amount, true, true), description, url, formattedExpiryDate) : getString(2131886616, description, url, formattedExpiryDate);
        shareIntent.putExtra("android.intent.extra.TEXT", content);
        if (app != null) {
            shareIntent.setComponent(new android.content.ComponentName(app.activityInfo.packageName, app.activityInfo.name));
        }
        return shareIntent;
    }

    /**
     * Each leftover app becomes a LabeledIntent with its own label and icon, offered as initial
     * targets of the chooser built on the generic intent.
     */
    private android.content.Intent createChooserIntent(java.util.List<android.content.pm.ResolveInfo> shareApps) {
        java.util.List<android.os.Parcelable> extraIntents = new java.util.ArrayList<>();
        android.content.pm.PackageManager packageManager = requireContext().getPackageManager();
        for (android.content.pm.ResolveInfo app : shareApps) {
            extraIntents.add(new android.content.pm.LabeledIntent(createShareIntent(app), app.activityInfo.packageName, app.loadLabel(packageManager).toString(), app.icon));
        }
        android.content.Intent chooserIntent = android.content.Intent.createChooser(createShareIntent((android.content.pm.ResolveInfo) null), getString(2131886619));
        // The array is typed LabeledIntent, so the cast-free Parcelable list must only ever hold
        // LabeledIntent objects.
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", extraIntents.toArray(new android.content.pm.LabeledIntent[extraIntents.size()]));
        return chooserIntent;
    }

    /**
     * Joins the scheme prefix, host, path and query from resources around the request's id and
     * secure parameter. Example: id 42 and parameter abc give the recipient value 42-abc placed
     * into the query template.
     */
    private java.lang.String getShareUrl() {
        java.lang.String host = getString(2131887783);
        java.lang.String recipient = paymentRequest.id + "-" + paymentRequest.secureParameter;
        java.lang.String scheme = getString(2131887851);
        java.lang.String query = getString(2131887850, new java.lang.Object[]{recipient});
        return "https://" + host + scheme + query;
    }

    private android.view.View createShareOption(android.view.LayoutInflater inflater, android.graphics.drawable.Drawable appIcon, java.lang.String appName, android.view.ViewGroup container) {
        // Inflated without a parent and then added by hand, so the layout params come from the
        // container's addView defaults.
        android.view.View shareOptionView = inflater.inflate(2131558784, (android.view.ViewGroup) null);
        android.widget.ImageView appIconView = (android.widget.ImageView) shareOptionView.findViewById(nl.snsbank.snsbankieren.R.id.share_icon);
        appIconView.setImageDrawable(appIcon);
        ((android.widget.TextView) shareOptionView.findViewById(nl.snsbank.snsbankieren.R.id.app_name)).setText(appName);
        container.addView(shareOptionView);
        // Sizing is deferred with post so it runs on a later main-thread pass, after the view has
        // been added to the container.
        shareOptionView.post(new ButtonSizer(this, container, appIconView));
        return shareOptionView;
    }

    @Override
    public final void showQrCode(android.graphics.Bitmap qrCode2) {
        android.view.View view = getView();
        if (view != null) {
            this.qrCode = qrCode2;
            android.widget.ProgressBar progressView = (android.widget.ProgressBar) view.findViewById(nl.snsbank.snsbankieren.R.id.progress_bar);
            android.widget.ImageView qrCodeView = (android.widget.ImageView) view.findViewById(nl.snsbank.snsbankieren.R.id.view_payment_request_share_qr_code);
            progressView.setVisibility(android.view.View.GONE);
            qrCodeView.setImageBitmap(qrCode2);
        }
    }

    @Override
    public final void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
        inflater.inflate(2131623951, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the done item is handled here, and it is passed to the listener; other items fall
        // through to the superclass.
        if (item.getItemId() == nl.snsbank.snsbankieren.R.id.menu_action_done) {
            listener.onDoneSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The dialog layout shows no screen title.
        if (!isDialogLayout()) {
            setScreenTitle(2131886620);
        }
    }

    @Override
    public final ActivityCallbacks.Screen getScreen() {
        return ActivityCallbacks.Screen.PAYMENT_REQUEST_SHARE;
    }

    @Override
    public final void setScreen(ActivityCallbacks.Screen screen) {
        // Navigation is delegated to the host through the listener, so it must not be called
        // before onAttach or after onDestroy.
        listener.navigateTo(screen);
    }

    @Override
    public final void onDestroy() {
        // Cleared so the fragment holds no reference to the activity after destruction.
        listener = null;
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        SepaPayment.QrCodeTask createQrImageTask = qrTask;
        if (createQrImageTask != null) {
            // Cancelling stops a pending QR result from arriving for a view that no longer exists.
            createQrImageTask.cancel(true);
        }
        if (qrCode != null) {
            // The bitmap is recycled and cleared together, so a later onViewCreated starts a fresh
            // task instead of showing a recycled bitmap.
            qrCode.recycle();
            qrCode = null;
        }
        super.onDestroyView();
    }

    @Override
    public final int getThemeResId() {
        return 2131887935;
    }

    /**
     * Inner listener that starts the intent it was built with, either an app-specific share intent
     * or the chooser.
     */
    final class ShareIntentClickListener implements android.view.View.OnClickListener {
        private PaymentRequestShareFragment fragment;
        private android.content.Intent intent;

        public ShareIntentClickListener(android.content.Intent intent2) {
            fragment = PaymentRequestShareFragment.this;
            intent = intent2;
        }

        @Override
        public final void onClick(android.view.View v) {
            fragment.startActivity(intent);
        }
    }

    /**
     * Orders resolved share activities by a fixed package priority, with lower numbers first; the
     * default SMS package is looked up once at construction.
     */
    final class ShareAppComparator implements java.util.Comparator {
        private PaymentRequestShareFragment fragment;
        private java.lang.String smsPackageName;

        public ShareAppComparator() {
            fragment = PaymentRequestShareFragment.this;
            android.content.Context context = PaymentRequestShareFragment.this.requireContext();
            // Each lookup step may yield null: the setting may be unset, the package may have no
            // launch intent, or the intent may not resolve. In any of these cases smsPackageName
            // stays null and no app gets priority 2.
            java.lang.String defaultSmsApp = android.provider.Settings.Secure.getString(context.getContentResolver(), "sms_default_application");
            java.lang.String resolvedDefaultSmsApp = null;
            if (defaultSmsApp != null) {
                android.content.pm.PackageManager packageManager = context.getPackageManager();
                android.content.Intent launchIntent = packageManager.getLaunchIntentForPackage(defaultSmsApp);
                if (launchIntent != null) {
                    android.content.pm.ResolveInfo resolvedLaunchActivity = packageManager.resolveActivity(launchIntent, 0);
                    if (resolvedLaunchActivity != null) {
                        resolvedDefaultSmsApp = resolvedLaunchActivity.activityInfo.packageName;
                    }
                }
            }
            smsPackageName = resolvedDefaultSmsApp;
        }

        @Override
        public final int compare(java.lang.Object lhs, java.lang.Object rhs) {
            android.content.pm.ResolveInfo resolvingInfo1 = (android.content.pm.ResolveInfo) lhs;
            android.content.pm.ResolveInfo resolvingInfo2 = (android.content.pm.ResolveInfo) rhs;
            int result = 0;
            // A null entry compares as equal to anything, so it keeps no particular position.
            if (!(resolvingInfo1 == null || resolvingInfo2 == null)) {
                result = java.lang.Integer.valueOf(priority(resolvingInfo1.activityInfo.packageName)).compareTo(java.lang.Integer.valueOf(priority(resolvingInfo2.activityInfo.packageName)));
            }
            return result;
        }

        // WhatsApp first, then Messenger, then the default SMS app, then everything else.
        private int priority(java.lang.String packageName) {
            if ("com.whatsapp".equals(packageName)) {
                return 0;
            }
            if ("com.facebook.orca".equals(packageName) || "com.facebook.mlite".equals(packageName)) {
                return 1;
            }
            // Unknown packages, and the SMS app when it could not be resolved, all share priority
            // 3 and keep equal rank with each other.
            return smsPackageName != null && smsPackageName.equals(packageName) ? 2 : 3;
        }
    }

    /**
     * Must be implemented by the hosting Context, which onAttach casts to this type.
     */
    public interface Listener {
        void navigateTo(ActivityCallbacks.Screen screen);

        void onPadding();

        void onDoneSelected();
    }
}
