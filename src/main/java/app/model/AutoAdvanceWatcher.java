package app.model;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.Selection;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

@SuppressWarnings("WeakerAccess")

public final class AutoAdvanceWatcher implements TextWatcher {

	/**
	 * 1000 'a' characters, used as input to probe how many characters each LengthFilter lets
	 * through.
	 */
	private static String filler;

    static {
        StringBuilder s = new StringBuilder(1000);
        for (int i = 0; i < s.capacity(); i++) {
            s.append("a");
        }
        filler = s.toString();
    }

    /**
	 * List of edit texts to perform auto advance logic on.
	 */
	private EditText[] editTexts;

	/**
	 * List of maximum lengths for each provided edit text.
	 */
	private int[] maxLengths;

	/**
	 * Constructs a new <tt>AutoAdvanceWatcher</tt>, capable of moving the user
	 * to the next field once a field has been filled in completely. For the
	 * auto advance to take place, the input field's amount of max characters
	 * must have been specified using a <tt>LengthFilter</tt>.
	 * 
	 * @param textFields An array of <tt>EditText</tt> fields this watcher objects have to listen to.
	 */
	public AutoAdvanceWatcher(EditText... textFields) {
		this.editTexts = textFields;
		
		// Retrieve lengths of all edit texts and compute maximum actual lengths
		int[] lengths = new int[editTexts.length];
		for (int i = 0; i < editTexts.length; i++) {						
			EditText editText = editTexts[i];						
			InputFilter[] filters = editText.getFilters();
			for (int j = 0; j < filters.length; j++) {
				if (filters[j] instanceof LengthFilter) {					
					LengthFilter filter = (LengthFilter)filters[j];
					// The filter returns what it keeps of the 999 probe characters. For
					// LengthFilter(4) that is 4. Limits must stay under 999: a filter that keeps
					// the whole source returns null.
					lengths[i] = filter.filter(filler, 0, filler.length() - 1, new SpannedString(""), 0, 0).length();
					// A LengthLimitFilter was already raised by one, so subtracting one recovers
					// the real maximum. LengthLimitFilter(5) gives 4.
					if (filter instanceof LengthLimitFilter) {
                        lengths[i]--;
                    }
					
					// Override all filter to allow a maximum of one extra character
					// This will allow auto advance logic to determine whether
					// the max amount of character has actually been exceeded 
					if (!(i == editTexts.length - 1 || filters[j] instanceof LengthLimitFilter)) {
                        // For a maximum of 4 this installs a limit of 5, while maxLengths keeps 4.
                        filters[j] = new LengthLimitFilter(lengths[i] + 1);
                    }
				}
			}			
			// Reapplies the array so any replaced filter takes effect.
			editText.setFilters(filters);
		}
		// A field without a LengthFilter keeps 0, which disables advancing from it.
		maxLengths = lengths;

		// Add key event listeners so 'delete' on an empty field moves back to
		// the previous field
		for (int i = 1; i < editTexts.length; i++) {
			final EditText currentET = editTexts[i];
			final EditText previousET = editTexts[i - 1];
			// Only PasteAwareEditText fields get backspace-to-previous handling.
			if (currentET instanceof PasteAwareEditText) {
                ((PasteAwareEditText)currentET).setInputConnectionListener(new BackspaceKeyListener(currentET, previousET));
            }
		}
	}
	
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	public void afterTextChanged(Editable s) {		
		int charCount = s.length();
		
		EditText fieldToSkipTo = null;
		EditText fieldWithRoom = null;
		int textChangedField = -1;
		
		for (int textChangedFieldFind = 0; textChangedFieldFind < editTexts.length; textChangedFieldFind++) {
			// Fields are matched by hashCode; if two Editables hash alike, the first one wins.
			if (editTexts[textChangedFieldFind].getText().hashCode() == s.hashCode()) {
                textChangedField = textChangedFieldFind;
                break;
            }
		}
		
		// Only advance if the changed field actually has any 'max length' to auto advance
		if (textChangedField == -1 || maxLengths[textChangedField] <= 0) {
            return;
        }

        // Ignore auto advance on the last EditText in the Array
		boolean lastTextEdit = textChangedField == editTexts.length - 1;

		// Advances only once the field is full. The last field never advances.
		if (charCount < maxLengths[textChangedField] || lastTextEdit) {
            return;
        }
		
		// Select the next EditText by default
        fieldToSkipTo = editTexts[textChangedField + 1];
		
		// One character over means a character was typed into a full field. It is moved on rather
		// than lost.
		if (charCount > maxLengths[textChangedField]) {		// Special case found which can be solved by transferring characters to next input field
	
			// Only one extra character can exist because of the max+1 filter. With a maximum of 4
			// and "12345", "5" is moved.
			String transferValue = s.subSequence(maxLengths[textChangedField], maxLengths[textChangedField] + 1).toString();
			
			// Find the next edit text to append these characters to
			int i = textChangedField + 1;
			// Finds the first following field that is not yet full; full ones are skipped.
			while (i < editTexts.length) {
				EditText editText = editTexts[i];
				if (editText.getText().length() < maxLengths[i]) {
					fieldWithRoom = editText;
					break;					
				}				
				i++;
			}

			// Finally, remove the extra character added by allowing a one extra character above the maximum (see constructor)
			s.delete(maxLengths[textChangedField], maxLengths[textChangedField] + 1);
			
			if (fieldWithRoom != null) {
				// Detached during the append so the receiving field's change does not run this
				// logic and cascade further.
				fieldWithRoom.removeTextChangedListener(this);
				fieldWithRoom.append(transferValue);
				fieldWithRoom.addTextChangedListener(this);
			}
		} 
		
		// With no field having room, the extra character is dropped and focus goes to the next
		// field.
		if (fieldWithRoom != null) {
            fieldToSkipTo = fieldWithRoom;
        }
		
		// Actually do the auto advancing		
		fieldToSkipTo.requestFocus();
		int textLength = fieldToSkipTo.length();
		Selection.setSelection(fieldToSkipTo.getText(), textLength);		
	}

	static void moveToEnd(EditText fieldGoingTo) {
		fieldGoingTo.requestFocus();
		int textLength = fieldGoingTo.length();
		Selection.setSelection(fieldGoingTo.getText(), textLength);
	}

	/**
	 * When delete is pressed down in an empty field, focus moves to the end of the previous field.
	 * It returns false so the key event is not consumed.
	 */
	final class BackspaceKeyListener implements KeyEventFilter {

        private AutoAdvanceWatcher owner = AutoAdvanceWatcher.this;
		private EditText current, previous;

		public BackspaceKeyListener(EditText current, EditText previous) {
			this.current = current;
			this.previous = previous;
		}

		@Override
		public boolean accept(KeyEvent event) {
			if (current.length() == 0) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        AutoAdvanceWatcher.moveToEnd(previous);
                    }
				}
			}
			return false;
		}
	}

    /**
     * Marks limits this watcher installed, so a later watcher on the same fields subtracts the
     * extra one and does not wrap them again.
     */
    final class LengthLimitFilter extends InputFilter.LengthFilter {

        private AutoAdvanceWatcher owner = AutoAdvanceWatcher.this;

        public LengthLimitFilter(int maxLength) {
            super(maxLength);
        }
    }
}
