/*
 * Shows the product agreement step. newInstance stores the product name and a joint-account flag
 * as arguments, and onCreate reads them back. onViewCreated fills the instruction with the product
 * name and wires the next button to an ActionModeClickListener2. When the flag is set, two
 * agreement paragraphs get alternative texts; otherwise the layout's own texts stay. Nothing is
 * written to saved state, so both values are read only from the arguments. The host must implement
 * ProductAgreementListener, whose onAgree is this step's callback.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

/**
 * A simple {@link Fragment} subclass.
 */
public final class ProductAgreementFragment extends BaseFragment
{
	private static final String EXTRA_PRODUCT_NAME = "EXTRA_PRODUCT_NAME";

	private static final String EXTRA_IS_JOINT_ACCOUNT = "EXTRA_IS_JOINT_ACCOUNT";

	/** OBJECT FIELDS */
	ProductAgreementListener listener;

	private String productName;

	private boolean isJointAccount;

	public static ProductAgreementFragment newInstance(String productName, final boolean isJointAccount)
	{
		final ProductAgreementFragment fragment = new ProductAgreementFragment();
		final Bundle args = new Bundle();
		args.putString(EXTRA_PRODUCT_NAME, productName);
		args.putBoolean(EXTRA_IS_JOINT_ACCOUNT, isJointAccount);
		fragment.setArguments(args);
		return fragment;
	}

	public ProductAgreementFragment()
	{
		// Required empty public constructor
	}

	@Override
	public final void onAttach(final Context context)
	{
		super.onAttach(context);
		// The cast throws ClassCastException if the host context does not implement
		// ProductAgreementListener.
		listener = (ProductAgreementListener) context;
	}

	@Override
	public final void onDetach()
	{
		// Cleared before super.onDetach so no activity reference outlives the attachment.
		listener = null;
		super.onDetach();
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		productName = getArguments().getString(EXTRA_PRODUCT_NAME);
		isJointAccount = getArguments().getBoolean(EXTRA_IS_JOINT_ACCOUNT);
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		InstructionDialogView instructionView = view.findViewById(R.id.instructionRelativeLayout);

		instructionView.setText(getString(2131887189, productName));

		// For a joint account only the first and third agreement paragraphs change; any other text
		// comes from the layout.
		if (isJointAccount)
		{
			TextView agreementContent = view.findViewById(R.id.view_signup_verification_agreement_content);
			TextView agreementThirdContent = view.findViewById(R.id.view_signup_verification_agreement_third_content);
			agreementContent.setText(getString(2131887190));
			agreementThirdContent.setText(getString(2131887187));
		}

		Button normalNextButton = view.findViewById(R.id.view_signup_verification_normal_next_button);
		normalNextButton.setOnClickListener(new ActionModeClickListener2(this));
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		setTitle(2131887621);
	}

	@Override
	public final int getTitleRes()
	{
		return 2131888117;
	}

	@Override
	public final int getLayoutRes()
	{
		return 2131558578;
	}

	public interface ProductAgreementListener
	{
		void onAgree();
	}
}
