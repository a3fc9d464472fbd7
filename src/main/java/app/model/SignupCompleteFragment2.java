/*
 * Final signup screen. newInstance takes no arguments, and onViewCreated makes the register-info
 * row visible and hands its clicks to a RegisterInfoClickListener.
 */
package app.model;

import android.os.Bundle;
import android.view.View;

import nl.snsbank.snsbankieren.R;

public final class SignupCompleteFragment2 extends BaseFragment
{
	/**
	 * Creates a new instance of SignupCompleteFragment2
	 */
	public static SignupCompleteFragment2 newInstance()
	{
		return new SignupCompleteFragment2();
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		final SettingRowView registerInfoView = view.findViewById(R.id.view_signup_complete_register_info);
		// Set visible each time the view is created, overriding whatever visibility the layout
		// gives this row.
		registerInfoView.setVisibility(View.VISIBLE);
		registerInfoView.setOnClickListener(new RegisterInfoClickListener(this));
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		setTitle(2131886985);
	}

	@Override
	public final int getTitleRes()
	{
		return 2131888080;
	}

	@Override
	public final int getLayoutRes()
	{
		return 2131558549;
	}
}
