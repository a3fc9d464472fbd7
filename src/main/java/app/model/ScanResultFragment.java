/*
 * Reacts to the outcome of a document scan by showing a dialog. newInstance stores the document
 * type and a failure flag as arguments; onCreate loads them through restoreState, and
 * onSaveInstanceState writes them back under the same keys. onViewCreated then shows a two-button
 * dialog when the scan failed, a single-button dialog after a successful IDCARD_BACK scan, and
 * nothing for any other successful type.
 */
package app.model;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class ScanResultFragment extends BaseFragment
{
	/** EXTRA KEYS */
	private static final String EXTRA_SCAN_TYPE = "EXTRA_SCAN_TYPE";
	private static final String EXTRA_SCAN_FAILED = "EXTRA_SCAN_FAILED";

	/** STATE FIELDS */
	private boolean scanFailed;
	DocumentType2 scanType;

	/** OBJECT FIELDS */
	Listener listener;

	/**
	 * Creates a new instance of fragment ScanResultFragment
	 */
	public static ScanResultFragment newInstance(final DocumentType2 type, final boolean scanFailed)
	{
		final ScanResultFragment fragment = new ScanResultFragment();

		final Bundle arguments = new Bundle();
		arguments.putParcelable(EXTRA_SCAN_TYPE, type);
		arguments.putBoolean(EXTRA_SCAN_FAILED, scanFailed);
		fragment.setArguments(arguments);

		return fragment;
	}

	/**
	 * Creates a new instance of ScanResultFragment
	 */
	public ScanResultFragment()
	{
		/* Required empty public constructor */
	}

	@Override
	public final void onAttach(final Context context)
	{
		super.onAttach(context);
		// The host context must implement Listener, or this cast throws ClassCastException
		// on attach.
		listener = (Listener) context;
	}

	@Override
	public final void onDetach()
	{
		// Cleared before super.onDetach so no activity reference is kept after detaching.
		listener = null;
		super.onDetach();
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Passing the arguments loads scanType and scanFailed as newInstance stored them.
		restoreState(getArguments());
	}

	@Override
	public final void onSaveInstanceState(final Bundle outState)
	{
		outState.putParcelable(EXTRA_SCAN_TYPE, scanType);
		// Both fields are saved so restoreState can rebuild the same dialog choice after
		// recreation.
		outState.putBoolean(EXTRA_SCAN_FAILED, scanFailed);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final int getTitleRes()
	{
		return 2131888111;
	}

	@Override
	public final int getLayoutRes()
	{
		return 2131558575;
	}

	@Override
	public final void restoreState(final Bundle savedInstanceState)
	{
		super.restoreState(savedInstanceState);

		if (savedInstanceState != null)
		{
			scanType = savedInstanceState.getParcelable(EXTRA_SCAN_TYPE);
			// getBoolean yields false when the key is absent, so a missing flag is treated as a
			// successful scan.
			scanFailed = savedInstanceState.getBoolean(EXTRA_SCAN_FAILED);
		}
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// A failed scan gets both a retry listener and a confirm listener; the four resource ids
		// give the dialog's title, message and button texts.
		if (scanFailed)
		{
			final ScanRetryListener scanRetryListener = new ScanRetryListener(this);
			final ConfirmClickListener6 confirmListener = new ConfirmClickListener6(this);
			DialogHelper.show(getActivity(), 2131887136, 2131887135, 2131887138,
				2131887137, scanRetryListener, confirmListener, false);
		}
		else
		{
			// Only the back side of an ID card gets a success dialog; for example, scanFailed
			// false with any other type leaves the screen without a dialog.
			if (scanType == DocumentType2.IDCARD_BACK)
			{
				final ScanRetryListener listener = new ScanRetryListener(this);
				final android.app.Activity activity = getActivity();
				final DialogHelper.DialogBuilder dialog = DialogHelper.create(activity, 2131887140, 2131887139, false);
				// The dialog is backed either by a framework builder or by a compat builder
				final AlertDialog.Builder builder = dialog.builder;
				if (builder != null)
				{
					builder.setPositiveButton(2131887726, listener);
				}
				else
				{
					dialog.compatBuilder.setPositiveButton(2131887726, listener);
				}
				DialogHelper.show(activity, dialog);
			}
		}
	}

	public interface Listener
	{
		void onScanStarted(DocumentType2 documentType);

		void onCaptureRequested(DocumentType2 documentType);
	}
}
