/*
 * Abstract LinearLayout that inflates a layout chosen by the subclass into itself and finds the
 * subclass's EditText inside it. Each text change is then reported to a listener along with this
 * view's id. The constructor calls both abstract id getters before any subclass field initializer
 * has run, so those getters must not depend on subclass fields. Helper methods move focus and the
 * soft keyboard onto or off the field, and disabling the input also empties it.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public abstract class TextInputView<T> extends LinearLayout
{
	private ValueChangedListener listener;
	
	/**
	 * Only afterTextChanged forwards to the owning view; the other two callbacks are left empty.
	 */
	final class Watcher implements TextWatcher
	{
		private TextInputView<T> owner;
		
		private Watcher()
		{
			owner = TextInputView.this;
		}
		
		@Override
		public final void afterTextChanged(Editable editable)
		{
			owner.onEditableChanged(editable);
		}
		
		@Override
		public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
		{
		}
		
		@Override
		public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
		{
		}
	}
	
	protected EditText editText;
	
	public interface ValueChangedListener
	{
		public void onValueChanged(int id);
	}
	
	public TextInputView(Context context)
	{
		this(context, null);
	}
	
	public TextInputView(Context context, AttributeSet attributeSet)
	{
		this(context, attributeSet, 0);
	}
	
	public TextInputView(Context context, AttributeSet attributeSet, int defStyleAttr)
	{
		super(context, attributeSet, defStyleAttr);
		
		LayoutInflater.from(context).inflate(getLayoutResId(), this);
		
		editText = findViewById(getEditTextId());
		editText.addTextChangedListener(new Watcher());
		
		// Index 0 of ViewAttrs.TextInput.ATTRS is read as an int, with -1 standing for "not set";
		// the TypedArray must be recycled after the read.
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ViewAttrs.TextInput.ATTRS, defStyleAttr, 0);
		int imeOptions = typedArray.getInt(0, -1);
		typedArray.recycle();
		
		// When the attribute is unset, the EditText keeps whatever imeOptions its inflated layout
		// gave it.
		if (imeOptions != -1)
		{
			editText.setImeOptions(imeOptions | 0x10000000); // 0x10000000 is EditorInfo.IME_FLAG_NO_EXTRACT_UI
		}
	}
	
	protected abstract int getEditTextId();
	
	protected abstract int getLayoutResId();
	
	public abstract void setValue(T t);
	
	public void setFocus()
	{
		Context context = getContext();
		
		View view = editText;
		view.requestFocus();
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (!inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED))
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		
		// The cursor goes after the last character, for example to index 5 when the text is
		// "hello".
		editText.setSelection(editText.getText().length());
	}
	
	@Override
	public void clearFocus()
	{
		InputHelper.hideKeyboard(getContext(), editText);
		editText.clearFocus();
	}
	
	public void setInputEnabled(boolean isEnabled)
	{
		editText.setEnabled(isEnabled);
		
		if (!isEnabled)
		{
			// The clear happens through the Editable, so the Watcher sees it and the listener is
			// told of the change like any other edit.
			editText.getText().clear();
		}
	}
	
	public void setValueChangedListener(ValueChangedListener listener)
	{
		this.listener = listener;
	}
	
	protected void onEditableChanged(Editable editable)
	{
		if (listener != null)
		{
			// Passing getId() lets one listener shared by several inputs tell them apart; a view
			// without an id reports View.NO_ID.
			listener.onValueChanged(getId());
		}
	}
}
