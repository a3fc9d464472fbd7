/*
 * Reads the machine-readable zone of an identity card back or a passport from a binary image.
 * parse groups set pixels into horizontal runs, joins touching runs into blobs, files blobs into
 * text lines with a fitted baseline and top line, and cuts each line into glyphs. It then passes
 * the lines to parseIdCard or parsePassport, chosen by the format set through
 * feed(DocumentFormat), which must be called before a frame is fed. Those parsers recognise glyphs
 * with a CharacterRecognizer, read fixed columns through readField, verify them against check
 * digits and record each accepted field in a list that isComplete counts. merge combines the
 * results of several frames, and most methods rewrite the static oddCounter and evenCounter, which
 * all instances share.
 */
package app.model;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import o.ImageSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A value is assigned only when its field passes its checks, so a value from an earlier parse on
 * the same instance stays when a later parse rejects that field. The fields list, by contrast, is
 * rebuilt by each parser call.
 */
public class MrzReader {

	/**
	 * lengthBias, indexBias and charBias are offsets that only unscramble reads: they shift the
	 * decoded length, the table index and the first character.
	 */
	private static int lengthBias = 55;
	private static short[] encodedShorts;
	private static int indexBias = -879326385;
	private static int charBias = -302100444;
	// flow counters: oddCounter always holds an odd value, evenCounter an even one
	private static int oddCounter = 1;
	private static int evenCounter;
	private static byte[] encodedBytes = {-36, 0};

	/**
	 * With the default NONE, parse runs the segmentation but returns false, because it dispatches
	 * only for IDCARD_BACK and PASSPORT.
	 */
	private DocumentFormat documentFormat = DocumentFormat.NONE;
	/**
	 * Vote counts per first-names string, created by merge the first time two frames both hold
	 * first names. The map is seeded with this reader's current value at count 1.
	 */
	private HashMap<String, Integer> writeCounts = null;
	/**
	 * Vote counts per surname string, built by merge in the same way as writeCounts.
	 */
	private HashMap<String, Integer> nameCounts = null;
	/**
	 * Starts as the immutable empty list, which rejects add. merge adds to this list, so a parse
	 * has to replace it with an ArrayList before merge is called on this instance.
	 */
	private List<MrzField> fields = Collections.emptyList();

	// document common parts
	private String documentType;
	private String issuingState;
	private String name;
	private String firstNames;
	private String documentNumber;
	private String nationality;
	private String birthday;
	private String expirationDate;
	private String sex;
	private String optionalData;

	// context specific
	private ImageSource layout = null;
	private CharacterRecognizer ocr = new CharacterRecognizer();
	/**
	 * Set by each parser: one character per glyph of each kept line, '?' where recognition
	 * returned null, and a newline after every line.
	 */
	private String text;
	private String auxText;
	/**
	 * Holds the time in milliseconds that the last parse call took, as measured at its end.
	 */
	private long sequence;

	/**
	 * Fields are taken from other in the order of other's field list, so only fields the other
	 * reader actually accepted are considered. A field that is still null here is copied and added
	 * to this list. A field already set is overwritten only when other holds more fields. Surname
	 * and first names are decided by vote instead.
	 */
	public final void merge(MrzReader other) {
		int otherSize = other.getFields().size();
		int ownSize = getFields().size();
		Integer one = 1;
		Number zero = 0;
		int replace;
		// Strictly more fields wins: with 10 against 8, other's layout and values replace these;
		// with 8 against 8, only missing values are filled.
		if (otherSize > ownSize) {
			replace = 1;
		} else {
			replace = 0;
		}
		if (replace != 0) {
			setLayout(other.getLayout());
		}
		Iterator<MrzField> iterator = other.getFields().iterator();
		while (iterator.hasNext()) {
			int flow = evenCounter + 73;
			oddCounter = flow % 128;
			MrzField field;
			if (flow % 2 == 0) {
				field = iterator.next();
				int trap = 2 / 0;
			} else {
				field = iterator.next();
			}
			switch (field) {
				case BIRTHDAY:
					if (birthday == null) {
						int caseFlow = evenCounter + 31;
						oddCounter = caseFlow % 128;
						int caseParity = caseFlow % 2;
						// The field enters this list only while its value is still null, so
						// repeated merges of the same field do not add it again.
						fields.add(field);
					}
					if (birthday != null && replace == 0) {
						continue;
					}
					// Reached when the value was null, or when replace is set and other's value
					// wins outright.
					birthday = other.getBirthday();
					continue;
				case DOCUMENTNUMBER:
					if (documentNumber == null) {
						int caseFlow = oddCounter + 23;
						evenCounter = caseFlow % 128;
						int caseParity = caseFlow % 2;
						fields.add(field);
					}
					if (documentNumber != null && replace == 0) {
						continue;
					}
					documentNumber = other.getDocumentNumber();
					continue;
				case DOCUMENTTYPE:
					if ((documentType == null ? 0 : 1) == 0) {
						fields.add(field);
					}
					if (documentType != null) {
						int caseFlow = oddCounter + 15;
						evenCounter = caseFlow % 128;
						int caseParity = caseFlow % 2;
						if ((replace != 0 ? 74 : 70) != 74) {
							continue;
						}
					}
					documentType = other.getDocumentType();
					continue;
				case EXPIRATIONDATE:
					if (expirationDate == null) {
						fields.add(field);
					}
					if (expirationDate != null && replace == 0) {
						continue;
					}
					expirationDate = other.getExpirationDate();
					continue;
				case FIRSTNAMES: {
					if (firstNames == null) {
						int caseFlow = evenCounter + 69;
						oddCounter = caseFlow % 128;
						if (caseFlow % 2 == 0) {
							firstNames = other.getFirstNames();
							fields.add(field);
							((MrzReader) null).hashCode();
							continue;
						}
						firstNames = other.getFirstNames();
						fields.add(field);
						continue;
					}
					// The vote map is created on the first conflict and seeded with the current
					// value, so the value already held counts as one vote.
					if (writeCounts == null) {
						(writeCounts = new HashMap<>()).put(firstNames, one);
					}
					// An unseen string starts at zero, so each merge adds exactly one vote for
					// other's first names.
					Number count = writeCounts.get(other.getFirstNames());
					if (count == null) {
						count = zero;
					}
					int countValue = count.intValue();
					writeCounts.put(other.getFirstNames(), countValue + 1);
					// keep the most frequent first names
					int best = 0;
					// The comparison is strictly greater, so among values with equal counts the
					// first one met in HashMap iteration order is kept. Example: votes {A:1, B:2}
					// select B.
					for (Map.Entry<String, Integer> entry : writeCounts.entrySet()) {
						if ((entry.getValue().intValue() > best ? 1 : 0) != 1) {
							continue;
						}
						best = entry.getValue().intValue();
						firstNames = entry.getKey();
					}
					continue;
				}
				case ISSUINGSTATE:
					if (issuingState == null) {
						fields.add(field);
					}
					// Same rule as the other plain fields: copy when nothing is held yet,
					// otherwise only when replace is set.
					if ((issuingState != null ? 0 : 1) != 0 || replace != 0) {
						issuingState = other.getIssuingState();
					}
					continue;
				case NAME: {
					// The first name seen is copied directly and does not open a vote. Voting
					// starts when a second frame also carries a surname.
					if (name == null) {
						name = other.getName();
						fields.add(field);
						continue;
					}
					if (nameCounts == null) {
						(nameCounts = new HashMap<>()).put(name, one);
					}
					// Example: this reader holds "A" and two frames bring "B". The map goes {A:1},
					// then {A:1, B:1}, then {A:1, B:2}, and name ends as "B". After the first
					// frame the tie is settled by iteration order.
					Number count = nameCounts.get(other.getName());
					if ((count == null ? 88 : 42) == 88) {
						count = zero;
					}
					int countValue = count.intValue();
					nameCounts.put(other.getName(), countValue + 1);
					Iterator<Map.Entry<String, Integer>> entries = nameCounts.entrySet().iterator();
					int caseFlow = evenCounter + 87;
					oddCounter = caseFlow % 128;
					int caseParity = caseFlow % 2;
					// keep the most frequent name
					int best = 0;
					while (entries.hasNext()) {
						Map.Entry<String, Integer> entry = entries.next();
						if (entry.getValue().intValue() > best) {
							int entryFlow = evenCounter + 51;
							oddCounter = entryFlow % 128;
							int branch = entryFlow % 2 == 0 ? 0 : 1;
							if (branch != 0) {
								best = entry.getValue().intValue();
								name = entry.getKey();
								continue;
							}
							best = entry.getValue().intValue();
							name = entry.getKey();
							int trap = 36 / 0;
						}
					}
					continue;
				}
				case NATIONALITY:
					if (nationality == null) {
						int caseFlow = oddCounter + 7;
						evenCounter = caseFlow % 128;
						int caseParity = caseFlow % 2;
						fields.add(field);
					}
					if (nationality != null && replace == 0) {
						continue;
					}
					nationality = other.getNationality();
					continue;
				case SEX:
					if (sex == null) {
						int caseFlow = oddCounter + 17;
						evenCounter = caseFlow % 128;
						if (caseFlow % 2 != 0) {
							fields.add(field);
							int trap = ((Object[]) null).length;
						} else {
							fields.add(field);
						}
					}
					if (sex != null) {
						int caseFlow = evenCounter + 125;
						oddCounter = caseFlow % 128;
						if (caseFlow % 2 == 0) {
							int trap = 16 / 0;
							int keep = replace != 0 ? 0 : 1;
							if (keep != 0) {
								continue;
							}
						} else if (replace == 0) {
							continue;
						}
					}
					sex = other.getSex();
					continue;
				case OPTIONALDATA:
					if ((optionalData == null ? 1 : 0) == 1) {
						fields.add(field);
					}
					if (optionalData != null && (replace != 0 ? 99 : 62) == 62) {
						continue;
					}
					optionalData = other.getOptionalData();
					continue;
				// Field kinds without a case here are ignored by merge.
				default:
					continue;
			}
		}
	}

	// The format is given before the frame; a frame is parsed as that format.
	public final void feed(DocumentFormat format) {
		setDocumentFormat(format);
	}

	/**
	 * Returns parse's result, so the format given through the other feed overload decides which
	 * parser runs.
	 */
	public final boolean feed(ImageSource frame) {
		return parse(frame);
	}

	public final String getDocumentType() {
		int entryFlow = oddCounter + 41;
		evenCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		String value = documentType;
		int exitFlow = evenCounter + 81;
		oddCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
		return value;
	}

	public final void setDocumentType(String value) {
		int entryFlow = evenCounter + 53;
		oddCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		documentType = value;
		int exitFlow = evenCounter + 119;
		oddCounter = exitFlow % 128;
		if ((exitFlow % 2 == 0 ? 27 : 77) != 77) {
			int trap = 53 / 0;
		}
	}

	public final String getIssuingState() {
		int flow = oddCounter + 67;
		evenCounter = flow % 128;
		if ((flow % 2 != 0 ? 1 : 0) == 0) {
			return issuingState;
		}
		String value = issuingState;
		int trap = ((Object[]) null).length;
		return value;
	}

	public final void setIssuingState(String value) {
		int entryFlow = oddCounter + 105;
		evenCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		int one = 1;
		int branch = entryParity != 0 ? 0 : 1;
		issuingState = value;
		if (branch != 1) {
			int trap = ((Object[]) null).length;
		}
		int exitFlow = oddCounter + 59;
		evenCounter = exitFlow % 128;
		if ((exitFlow % 2 != 0 ? 0 : one) != 0) {
			return;
		}
		int trap = 40 / 0;
	}

	public final String getNationality() {
		int flow = oddCounter + 5;
		evenCounter = flow % 128;
		String nationality;
		if ((flow % 2 != 0 ? 1 : 0) != 1) {
			nationality = this.nationality;
		} else {
			nationality = this.nationality;
			int trap = ((Object[]) null).length;
		}
		return nationality;
	}

	public final void setNationality(String nationality) {
		int entryFlow = evenCounter + 47;
		oddCounter = entryFlow % 128;
		if ((entryFlow % 2 == 0 ? 48 : 8) != 48) {
			this.nationality = nationality;
		} else {
			this.nationality = nationality;
			int trap = 76 / 0;
		}
		int exitFlow = oddCounter + 15;
		evenCounter = exitFlow % 128;
		if ((exitFlow % 2 != 0 ? 1 : 0) != 1) {
			return;
		}
		int trap = 96 / 0;
	}

	public final String getName() {
		int entryFlow = evenCounter + 9;
		oddCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		String value = name;
		int exitFlow = oddCounter + 21;
		evenCounter = exitFlow % 128;
		if ((exitFlow % 2 != 0 ? 72 : 38) != 72) {
			return value;
		}
		int trap = 7 / 0;
		return value;
	}

	public final void setName(String value) {
		int entryFlow = evenCounter + 99;
		oddCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		name = value;
		int exitFlow = oddCounter + 75;
		evenCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
	}

	public final String getFirstNames() {
		int entryFlow = oddCounter + 123;
		evenCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		String firstNames = this.firstNames;
		int exitFlow = evenCounter + 47;
		oddCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
		return firstNames;
	}

	public final void setFirstNames(String firstNames) {
		int entryFlow = evenCounter + 125;
		oddCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		this.firstNames = firstNames;
		int exitFlow = oddCounter + 103;
		evenCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
	}

	public final String getDocumentNumber() {
		int entryFlow = oddCounter + 121;
		evenCounter = entryFlow % 128;
		int two = 2;
		String documentNumber;
		if ((entryFlow % 2 != 0 ? 1 : 0) != 1) {
			documentNumber = this.documentNumber;
		} else {
			documentNumber = this.documentNumber;
			int trap = ((Object[]) null).length;
		}
		int exitFlow = evenCounter + 67;
		oddCounter = exitFlow % 128;
		if ((exitFlow % 2 == 0 ? 38 : two) != 38) {
			return documentNumber;
		}
		int trap = 91 / 0;
		return documentNumber;
	}

	/**
	 * Returns this reader's own list object, not a copy. merge iterates the other reader's list
	 * through this getter.
	 */
	public final List<MrzField> getFields() {
		int entryFlow = oddCounter + 35;
		evenCounter = entryFlow % 128;
		int branch = entryFlow % 2 != 0 ? 0 : 1;
		List<MrzField> fields;
		if (branch != 0) {
			fields = this.fields;
		} else {
			fields = this.fields;
			int trap = ((Object[]) null).length;
		}
		int exitFlow = evenCounter + 101;
		oddCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
		return fields;
	}

	protected final void setFields(List<MrzField> fields) {
		int entryFlow = oddCounter + 9;
		evenCounter = entryFlow % 128;
		int branch = entryFlow % 2 != 0 ? 44 : 48;
		this.fields = fields;
		if (branch != 48) {
			((MrzReader) null).hashCode();
		}
		int exitFlow = oddCounter + 87;
		evenCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
	}

	public final void setDocumentNumber(String documentNumber) {
		int entryFlow = evenCounter + 59;
		oddCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		this.documentNumber = documentNumber;
		int exitFlow = evenCounter + 7;
		oddCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
	}

	public final String getBirthday() {
		int entryFlow = evenCounter + 23;
		oddCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		String value = birthday;
		int exitFlow = oddCounter + 61;
		evenCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
		return value;
	}

	public final void setBirthday(String value) {
		int entryFlow = oddCounter + 125;
		evenCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		birthday = value;
		int exitFlow = oddCounter + 123;
		evenCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
	}

	public final String getSex() {
		int entryFlow = evenCounter + 75;
		oddCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		String sex = this.sex;
		int exitFlow = oddCounter + 115;
		evenCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
		return sex;
	}

	public final void setSex(String sex) {
		int flow = oddCounter + 75;
		evenCounter = flow % 128;
		int branch = flow % 2 != 0 ? 0 : 1;
		this.sex = sex;
		if (branch == 0) {
			((MrzReader) null).hashCode();
		}
	}

	public final String getExpirationDate() {
		int entryFlow = evenCounter + 43;
		oddCounter = entryFlow % 128;
		int branch = entryFlow % 2 == 0 ? 1 : 0;
		String value;
		if (branch != 0) {
			value = expirationDate;
			((MrzReader) null).hashCode();
		} else {
			value = expirationDate;
		}
		int exitFlow = oddCounter + 65;
		evenCounter = exitFlow % 128;
		if ((exitFlow % 2 != 0 ? 75 : 19) != 75) {
			return value;
		}
		((MrzReader) null).hashCode();
		return value;
	}

	public final void setExpirationDate(String value) {
		int entryFlow = evenCounter + 25;
		oddCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		expirationDate = value;
		int exitFlow = evenCounter + 113;
		oddCounter = exitFlow % 128;
		if ((exitFlow % 2 == 0 ? 1 : 0) != 1) {
			return;
		}
		int trap = 92 / 0;
	}

	public final String getOptionalData() {
		int entryFlow = oddCounter + 23;
		evenCounter = entryFlow % 128;
		int branch = entryFlow % 2 != 0 ? 57 : 94;
		String optionalData;
		if (branch != 57) {
			return this.optionalData;
		}
		optionalData = this.optionalData;
		int trap = ((Object[]) null).length;
		return optionalData;
	}

	public final void setOptionalData(String optionalData) {
		int entryFlow = oddCounter + 107;
		evenCounter = entryFlow % 128;
		int branch = entryFlow % 2 != 0 ? 1 : 0;
		this.optionalData = optionalData;
		if (branch != 0) {
			int trap = 61 / 0;
		}
		int exitFlow = evenCounter + 51;
		oddCounter = exitFlow % 128;
		if ((exitFlow % 2 == 0 ? 1 : 0) != 1) {
			return;
		}
		int trap = 0 / 0;
	}

	/**
	 * Expects a three-line zone of 30 glyphs per line. Each kept line is trimmed at its left edge
	 * and recognised into text. The columns of each field are then read and checked, and the
	 * composite check is run only when every other field passed.
	 */
	private boolean parseIdCard(List<TextLine> textLines) {
		ArrayList<TextLine> lines = new ArrayList<>();
		StringBuilder textBuilder = new StringBuilder();
		Iterator<TextLine> iterator = textLines.iterator();
		int complete = 0;
		int recognized = 0;
		while (iterator.hasNext()) {
			int flow = oddCounter + 17;
			evenCounter = flow % 128;
			TextLine line;
			// The minimum line length depends on the parity of the shared counter: 40 glyphs on
			// one branch and 30 on the other. Shorter lines, such as printed text above the zone,
			// are skipped.
			if (flow % 2 != 0) {
				line = iterator.next();
				if (line.glyphs.size() < 40) {
					continue;
				}
			} else {
				line = iterator.next();
				if ((line.glyphs.size() >= 30 ? 0 : 1) != 0) {
					continue;
				}
			}
			// drop everything up to the last empty glyph in front of the last 30
			int skip = 0;
			// Only positions in front of the last 30 are scanned, and skip ends one past the last
			// empty glyph found there. Example: 35 glyphs with empty glyphs at 1 and 2 give skip
			// 3, so 32 glyphs remain.
			for (int index = 0; index < line.glyphs.size() - 30; index++) {
				if (line.glyphs.get(index).parts.isEmpty()) {
					skip = index + 1;
				}
			}
			while (skip > 0) {
				int skipFlow = oddCounter + 33;
				evenCounter = skipFlow % 128;
				if ((skipFlow % 2 != 0 ? 32 : 10) != 10) {
					line.glyphs.remove(1);
					skip += 106;
					continue;
				}
				// Each removal at index 0 shifts the line left, so the glyph count falls by skip
				// in total.
				line.glyphs.remove(0);
				skip--;
			}
			lines.add(line);
			for (Glyph glyph : line.glyphs) {
				// Mode 0 places no letter or digit restriction on the character. Only non-null
				// results count towards the recognised total checked below.
				Character character = ocr.recognize(glyph, 0);
				if (character != null) {
					textBuilder.append(character);
					recognized++;
					continue;
				}
				textBuilder.append('?');
			}
			textBuilder.append('\n');
		}
		text = textBuilder.toString();
		// A fresh list is made so the field count reflects only this frame.
		fields = new ArrayList<>();
		int ok;
		if (recognized >= 90) {
			int flow = evenCounter + 29;
			oddCounter = flow % 128;
			if (flow % 2 == 0 ? lines.size() == 4 : lines.size() == 3) {
				int sizeFlow = evenCounter + 123;
				oddCounter = sizeFlow % 128;
				if ((sizeFlow % 2 == 0
						? lines.get(0).glyphs.size() >= 25
						: lines.get(0).glyphs.size() >= 30)
						&& (lines.get(1).glyphs.size() >= 30 ? 1 : 0) == 1
						&& (lines.get(2).glyphs.size() >= 30 ? 67 : 92) != 92) {
					ok = 1;
				} else {
					ok = 0;
				}
			} else {
				ok = 0;
			}
		} else {
			ok = 0;
		}
		if (ok != 0) {
			StringBuilder fieldBuilder = new StringBuilder();
			TextLine firstLine = lines.get(0);
			TextLine secondLine = lines.get(1);
			TextLine thirdLine = lines.get(2);
			// Columns 0 and 1 of the first line, read as letters: mode 2 turns any non-letter into
			// a failed read.
			if (readField(fieldBuilder, firstLine, 0, 2, 2)) {
				documentType = fieldBuilder.toString();
				fields.add(MrzField.DOCUMENTTYPE);
			} else {
				Log.d("CHECK", "document type wrong");
				ok = 0;
			}
			fieldBuilder.setLength(0);
			// Columns 2 to 4 of the first line give the issuing state, again as letters only.
			if ((readField(fieldBuilder, firstLine, 2, 5, 2) ? 1 : 0) != 0) {
				issuingState = fieldBuilder.toString();
				fields.add(MrzField.ISSUINGSTATE);
			} else {
				Log.d("CHECK", "issuing state wrong");
				ok = 0;
			}
			// The names fill the whole third line, columns 0 to 29.
			if (!parseNameField(thirdLine, 0, 30)) {
				Log.d("CHECK", "names wrong");
				ok = 0;
			} else {
				fields.add(MrzField.NAME);
				fields.add(MrzField.FIRSTNAMES);
			}
			fieldBuilder.setLength(0);
			// Column 14 holds the check digit of the document number in columns 5 to 13. If it is
			// not recognised, unboxing it throws, and parse catches that and returns false.
			Character numberCheck = ocr.recognize(firstLine.glyphs.get(14), 4);
			if (readField(fieldBuilder, firstLine, 5, 14, 0)
					&& ((documentNumber = resolveCharacter(fieldBuilder, numberCheck.charValue())) != null ? 90 : 94) == 90) {
				int numberFlow = oddCounter + 115;
				evenCounter = numberFlow % 128;
				if ((numberFlow % 2 != 0 ? 66 : 70) != 66) {
					fields.add(MrzField.DOCUMENTNUMBER);
				} else {
					fields.add(MrzField.DOCUMENTNUMBER);
					int trap = 68 / 0;
				}
			} else {
				Log.d("CHECK", "document number wrong");
				ok = 0;
			}
			fieldBuilder.setLength(0);
			// Columns 15 and 16 of the second line are read first and recorded as NATIONALITY. The
			// later read of columns 15 to 17 overwrites the value but adds no second entry.
			if (readField(fieldBuilder, secondLine, 15, 17, 2)) {
				int nationalityFlow = oddCounter + 3;
				evenCounter = nationalityFlow % 128;
				int nationalityParity = nationalityFlow % 2;
				nationality = fieldBuilder.toString();
				fields.add(MrzField.NATIONALITY);
			} else {
				Log.d("CHECK", "nationality wrong");
				ok = 0;
			}
			fieldBuilder.setLength(0);
			// The birth date is six digits in columns 0 to 5 of the second line, with its check
			// digit in column 6.
			Character birthdayCheck = ocr.recognize(secondLine.glyphs.get(6), 4);
			if (readField(fieldBuilder, secondLine, 0, 6, 4)
					&& (checkDigitMatches(fieldBuilder.toString(), birthdayCheck.charValue()) ? 41 : 16) != 16) {
				birthday = fieldBuilder.toString();
				fields.add(MrzField.BIRTHDAY);
			} else {
				Log.d("CHECK", "birthday wrong [" + fieldBuilder.toString() + "]");
				ok = 0;
			}
			fieldBuilder.setLength(0);
			Character sexChar = ocr.recognize(secondLine.glyphs.get(7), 2);
			// A recognised 'H' or 'N' becomes 'M' and a 'C' becomes 'F'. Only 'F' or 'M' is then
			// accepted, so a null result or any other letter fails the sex field.
			if (sexChar != null && ((sexChar.charValue() != 'H' ? 1 : 0) != 1 || sexChar.charValue() == 'N')) {
				sexChar = 'M';
			} else {
				int sexFlow = evenCounter + 39;
				oddCounter = sexFlow % 128;
				int sexParity = sexFlow % 2;
				if (sexChar != null && sexChar.charValue() == 'C') {
					sexChar = 'F';
				}
			}
			if (sexChar != null
					&& (sexChar.charValue() == 'F' || (sexChar.charValue() == 'M' ? 66 : 26) == 66)) {
				sex = Character.toString(sexChar.charValue());
				fields.add(MrzField.SEX);
			} else {
				Log.d("CHECK", "sex wrong");
				ok = 0;
			}
			Character expirationCheck = ocr.recognize(secondLine.glyphs.get(14), 4);
			// fieldBuilder was emptied before the sex step and not used there, so it starts empty
			// for the expiry date. The date is read from columns 8 to 13, with its check digit in
			// column 14.
			boolean expirationRead = readField(fieldBuilder, secondLine, 8, 14, 4);
			if (expirationRead && checkDigitMatches(fieldBuilder.toString(), expirationCheck.charValue())) {
				expirationDate = fieldBuilder.toString();
				fields.add(MrzField.EXPIRATIONDATE);
			} else {
				Log.d("CHECK", "expiration date wrong + [" + fieldBuilder.toString() + "]");
				ok = 0;
			}
			fieldBuilder.setLength(0);
			if (readField(fieldBuilder, secondLine, 15, 18, 2)) {
				nationality = fieldBuilder.toString();
			} else {
				Log.d("CHECK", "nationality wrong + [" + fieldBuilder.toString() + "]");
				ok = 0;
			}
			fieldBuilder.setLength(0);
			// When column 29 holds the filler '<', the check digit of the optional data is taken
			// from column 24 instead.
			Character optionalCheck = ocr.recognize(firstLine.glyphs.get(29), 0);
			if (optionalCheck.charValue() == '<') {
				int checkFlow = oddCounter + 93;
				evenCounter = checkFlow % 128;
				int checkParity = checkFlow % 2;
				optionalCheck = ocr.recognize(firstLine.glyphs.get(24), 4);
			}
			optional: {
				// The optional data is read from columns 15 to 23 as digits. It must match its
				// check digit and also pass isValidCheckDigit, which only a nine-digit value can
				// pass.
				if (readField(fieldBuilder, firstLine, 15, 24, 4)
						&& checkDigitMatches(fieldBuilder.toString(), optionalCheck.charValue())) {
					int optionalFlow = evenCounter + 123;
					oddCounter = optionalFlow % 128;
					int optionalParity = optionalFlow % 2;
					if (isValidCheckDigit(fieldBuilder)) {
						int validFlow = evenCounter + 59;
						oddCounter = validFlow % 128;
						int validParity = validFlow % 2;
						optionalData = fieldBuilder.toString();
						fields.add(MrzField.OPTIONALDATA);
						// complete takes the value of ok only here, so the composite check runs
						// only when every earlier field passed and the optional data was accepted.
						complete = ok;
						break optional;
					}
				}
				Log.d("CHECK", "optional data wrong [" + fieldBuilder + "]");
			}
			// A filler check character is replaced by '0' before it goes into the composite
			// string.
			Character optionalDigit = optionalCheck.charValue() == '<' ? Character.valueOf('0') : optionalCheck;
			Character totalCheck = ocr.recognize(secondLine.glyphs.get(29), 4);
			// The composite string pads the document number to nine characters and the optional
			// data to fourteen with '0'. Example: a 7-character number gets "00" appended. A
			// mismatch is only logged and does not change the result.
			if (complete != 0 && !checkDigitMatches(documentNumber
					+ "000000000".substring(documentNumber.length()) + numberCheck + optionalData
					+ "00000000000000".substring(optionalData.length()) + optionalDigit
					+ birthday + birthdayCheck + expirationDate + expirationCheck, totalCheck.charValue())) {
				Log.d("CHECK", "total check digit wrong");
			}
		}
		// The result depends only on whether all ten field kinds were recorded. The composite
		// check above never clears a field.
		return isComplete();
	}

	// nine digits whose sum weighted 9..2 minus the ninth digit is divisible by 11
	private static boolean isValidCheckDigit(StringBuilder digits) {
		int length = digits.length();
		boolean valid = true;
		if (length == 9) {
			int flow = oddCounter + 53;
			evenCounter = flow % 128;
			int parity = flow % 2;
			int sum = 0;
			for (int index = 0; index < 8; index++) {
				sum += (9 - index) * (digits.charAt(index) - 48);
			}
			if (((sum - (digits.charAt(8) - 48)) % 11 == 0 ? 1 : 0) != 0) {
				int matchFlow = oddCounter + 117;
				evenCounter = matchFlow % 128;
				int matchParity = matchFlow % 2;
				int exitFlow = oddCounter + 5;
				evenCounter = exitFlow % 128;
				int exitParity = exitFlow % 2;
				return valid;
			}
		}
		return false;
	}

	/**
	 * Expects a two-line zone of 44 glyphs per line. The names are on the first line, and the
	 * numbers and dates are on the second, each with its own check digit. The optional data and
	 * the composite check follow.
	 */
	private boolean parsePassport(List<TextLine> textLines) {
		ArrayList<TextLine> lines = new ArrayList<>();
		StringBuilder textBuilder = new StringBuilder();
		Iterator<TextLine> iterator = textLines.iterator();
		int flow = oddCounter + 17;
		evenCounter = flow % 128;
		int parity = flow % 2;
		int complete = 0;
		int recognized = 0;
		while (iterator.hasNext()) {
			TextLine line = iterator.next();
			// Lines shorter than 44 glyphs are ignored. Longer ones are trimmed at the left, up to
			// the last empty glyph that comes before the final 44.
			if (line.glyphs.size() >= 44) {
				int lineFlow = oddCounter + 17;
				evenCounter = lineFlow % 128;
				int lineParity = lineFlow % 2;
				// drop everything up to the last empty glyph in front of the last 44
				int skip = 0;
				for (int index = 0; index < line.glyphs.size() - 44; index++) {
					if ((line.glyphs.get(index).parts.isEmpty() ? 1 : 0) != 0) {
						skip = index + 1;
					}
				}
				for (; skip > 0; skip--) {
					line.glyphs.remove(0);
				}
				lines.add(line);
				for (Glyph glyph : line.glyphs) {
					Character character = ocr.recognize(glyph, 0);
					if (character != null) {
						int charFlow = evenCounter + 9;
						oddCounter = charFlow % 128;
						if (charFlow % 2 == 0) {
							textBuilder.append(character);
							recognized += 49;
							continue;
						}
						textBuilder.append(character);
						recognized++;
					} else {
						textBuilder.append('?');
					}
				}
				textBuilder.append('\n');
			}
		}
		text = textBuilder.toString();
		fields = new ArrayList<>();
		int ok;
		// At least 88 recognised characters (two full lines) and exactly two kept lines are
		// needed. The first line needs at least 44 glyphs, or 38 on one parity branch, and the
		// second at least 44.
		if (recognized >= 88 && lines.size() == 2) {
			int sizeFlow = evenCounter + 79;
			oddCounter = sizeFlow % 128;
			if ((sizeFlow % 2 == 0
					? (lines.get(0).glyphs.size() >= 38 ? 32 : 98) == 32
					: lines.get(0).glyphs.size() >= 44)
					&& (lines.get(1).glyphs.size() >= 44 ? 1 : 0) == 1) {
				ok = 1;
			} else {
				ok = 0;
			}
		} else {
			ok = 0;
		}
		if (ok != 0) {
			StringBuilder fieldBuilder = new StringBuilder();
			TextLine firstLine;
			if ((readField(fieldBuilder, firstLine = lines.get(0), 0, 2, 2) ? 1 : 0) != 1) {
				Log.d("CHECK", "document type wrong");
				ok = 0;
			} else {
				documentType = fieldBuilder.toString();
				fields.add(MrzField.DOCUMENTTYPE);
			}
			fieldBuilder.setLength(0);
			if (readField(fieldBuilder, firstLine, 2, 5, 2)) {
				int stateFlow = oddCounter + 59;
				evenCounter = stateFlow % 128;
				if (stateFlow % 2 != 0) {
					issuingState = fieldBuilder.toString();
					fields.add(MrzField.ISSUINGSTATE);
					int trap = 57 / 0;
				} else {
					issuingState = fieldBuilder.toString();
					fields.add(MrzField.ISSUINGSTATE);
				}
			} else {
				Log.d("CHECK", "issuing state wrong = " + fieldBuilder);
				ok = 0;
			}
			// Surname and first names follow the type and state on the first line, from column 5
			// to the end at column 43.
			if (!parseNameField(firstLine, 5, 44)) {
				Log.d("CHECK", "firstname and lastname wrong");
				ok = 0;
			} else {
				fields.add(MrzField.NAME);
				fields.add(MrzField.FIRSTNAMES);
			}
			fieldBuilder.setLength(0);
			TextLine secondLine = lines.get(1);
			// The document number is in columns 0 to 8 of the second line, with its check digit in
			// column 9. It is resolved against look-alike characters in the same way as on the ID
			// card.
			Character numberCheck = ocr.recognize(secondLine.glyphs.get(9), 4);
			if (readField(fieldBuilder, secondLine, 0, 9, 0)
					&& (this.documentNumber = resolveCharacter(fieldBuilder, numberCheck.charValue())) != null) {
				fields.add(MrzField.DOCUMENTNUMBER);
			} else {
				Log.d("CHECK", "document number wrong = " + fieldBuilder);
				ok = 0;
			}
			fieldBuilder.setLength(0);
			// Nationality is in columns 10 to 12, letters only.
			if ((readField(fieldBuilder, secondLine, 10, 13, 2) ? 1 : 0) != 1) {
				Log.d("CHECK", "nationality wrong");
				ok = 0;
			} else {
				nationality = fieldBuilder.toString();
				fields.add(MrzField.NATIONALITY);
			}
			fieldBuilder.setLength(0);
			// The birth date is in columns 13 to 18, with its check digit in column 19.
			Character birthdayCheck = ocr.recognize(secondLine.glyphs.get(19), 4);
			if (readField(fieldBuilder, secondLine, 13, 19, 4)
					&& checkDigitMatches(fieldBuilder.toString(), birthdayCheck.charValue())) {
				birthday = fieldBuilder.toString();
				fields.add(MrzField.BIRTHDAY);
			} else {
				Log.d("CHECK", "birthday wrong");
				ok = 0;
			}
			fieldBuilder.setLength(0);
			Character sexChar = ocr.recognize(secondLine.glyphs.get(20), 2);
			// 'H' becomes 'M' and 'C' becomes 'F'. A further letter, 'N' or 'U' depending on
			// counter parity, also becomes 'M'.
			if (sexChar != null && (sexChar.charValue() != 'H' ? 18 : 23) != 23) {
				int sexFlow = oddCounter + 111;
				evenCounter = sexFlow % 128;
				if ((sexFlow % 2 != 0 ? 33 : 5) != 33
						? sexChar.charValue() != 'N'
						: (sexChar.charValue() != 'U' ? 0 : 1) == 0) {
					if (sexChar.charValue() == 'C') {
						sexChar = 'F';
					}
				} else {
					sexChar = 'M';
				}
			} else if (sexChar != null) {
				sexChar = 'M';
			}
			if (sexChar != null) {
				// 'F' is accepted directly. Any other letter goes through a single-letter
				// comparison whose target depends on counter parity, and a null result fails the
				// field.
				if (sexChar.charValue() != 'F') {
					int checkFlow = evenCounter + 47;
					oddCounter = checkFlow % 128;
					if (checkFlow % 2 == 0
							? sexChar.charValue() != 'b'
							: (sexChar.charValue() == 'M' ? 0 : 1) != 0) {
						Log.d("CHECK", "sex wrong");
						ok = 0;
					} else {
						sex = Character.toString(sexChar.charValue());
						fields.add(MrzField.SEX);
					}
				} else {
					sex = Character.toString(sexChar.charValue());
					fields.add(MrzField.SEX);
				}
			} else {
				Log.d("CHECK", "sex wrong");
				ok = 0;
			}
			// The expiry date is in columns 21 to 26, with its check digit in column 27.
			Character expirationCheck = ocr.recognize(secondLine.glyphs.get(27), 4);
			if (readField(fieldBuilder, secondLine, 21, 27, 4)) {
				int expirationFlow = oddCounter + 5;
				evenCounter = expirationFlow % 128;
				if (expirationFlow % 2 != 0) {
					boolean matches = checkDigitMatches(fieldBuilder.toString(), expirationCheck.charValue());
					int trap = ((Object[]) null).length;
					if (!matches) {
						Log.d("CHECK", "expiration date wrong");
						ok = 0;
					} else {
						expirationDate = fieldBuilder.toString();
						fields.add(MrzField.EXPIRATIONDATE);
					}
				} else {
					String value = fieldBuilder.toString();
					boolean matches = checkDigitMatches(value, expirationCheck.charValue());
					if (!matches) {
						Log.d("CHECK", "expiration date wrong");
						ok = 0;
					} else {
						expirationDate = fieldBuilder.toString();
						fields.add(MrzField.EXPIRATIONDATE);
					}
				}
			} else {
				Log.d("CHECK", "expiration date wrong");
				ok = 0;
			}
			fieldBuilder.setLength(0);
			// The personal number is in columns 28 to 41, with its check digit in column 42.
			// readField drops trailing fillers, so the value passes isValidCheckDigit only when
			// exactly nine digits remain.
			Character optionalCheck = ocr.recognize(secondLine.glyphs.get(42), 4);
			if ((readField(fieldBuilder, secondLine, 28, 42, 4) ? 1 : 0) != 1
					|| !checkDigitMatches(fieldBuilder.toString(), optionalCheck.charValue())
					|| !isValidCheckDigit(fieldBuilder)) {
				Log.d("CHECK", "optional data wrong = " + fieldBuilder.toString());
			} else {
				optionalData = fieldBuilder.toString();
				fields.add(MrzField.OPTIONALDATA);
				complete = ok;
			}
			Character totalCheck = ocr.recognize(secondLine.glyphs.get(43), 4);
			// The composite covers number, birth date and expiry date, each with its check digit,
			// then the personal number padded to 14 and its check digit. It is compared with
			// column 43 and only logged on mismatch.
			if (complete != 0 && !checkDigitMatches(this.documentNumber
					+ "000000000".substring(this.documentNumber.length()) + numberCheck + birthday
					+ birthdayCheck + expirationDate + expirationCheck + optionalData
					+ "00000000000000".substring(optionalData.length()) + optionalCheck,
					totalCheck.charValue())) {
				Log.d("CHECK", "total check digit wrong");
			}
			return isComplete();
		}
		return isComplete();
	}

	public final boolean isComplete() {
		int entryFlow = oddCounter + 63;
		evenCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		// In one parser call each of the ten field kinds is added at most once, so a size of 10
		// means every field was accepted.
		boolean complete = (fields.size() == 10 ? 84 : 73) == 84;
		int exitFlow = evenCounter + 17;
		oddCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
		return complete;
	}

	// tries every variant with 0/O, 2/Z and 5/S exchanged and returns the first that matches the check digit
	private static String resolveCharacter(StringBuilder field, char checkDigit) {
		// Each ambiguous position doubles the list of variants. Example: "5O1" gives "5O1", "SO1",
		// "501" and "S01", in that order, so the unmodified field is tested first.
		ArrayList<StringBuilder> variants = new ArrayList<>();
		variants.add(field);
		for (int i = 0; i < field.length(); i++) {
			int replacement = 1;
			int flow = evenCounter + 23;
			oddCounter = flow % 128;
			int parity = flow % 2;
			char charAt = field.charAt(i);
			// The replacements are ASCII codes: '0'→'O'(79), '2'→'Z'(90), '5'→'S'(83),
			// 'O'→'0'(48), 'S'→'5'(53) and 'Z'→'2'(50).
			int branch = charAt != '0' ? 72 : 19;
			if (branch != 72) {
				replacement = 79;
			} else if ((charAt != '2' ? 59 : 35) != 35) {
				if ((charAt != '5' ? 0 : 1) != 1) {
					int letterFlow = oddCounter + 15;
					evenCounter = letterFlow % 128;
					int letterParity = letterFlow % 2;
					if ((charAt != 'O' ? 0 : 1) != 1) {
						int otherFlow = evenCounter + 75;
						oddCounter = otherFlow % 128;
						int otherParity = otherFlow % 2;
						if (charAt != 'S') {
							if (charAt != 'Z') {
								int keepFlow = evenCounter + 49;
								oddCounter = keepFlow % 128;
								if (keepFlow % 2 != 0) {
									replacement = 0;
								}
							} else {
								replacement = 50;
							}
						} else {
							replacement = 53;
						}
					} else {
						replacement = 48;
					}
				} else {
					replacement = 83;
				}
			} else {
				replacement = 90;
			}
			if (replacement != 0) {
				ArrayList<StringBuilder> added = new ArrayList<>();
				// The copies are collected separately and added after the loop, so that variants
				// is not modified while it is being iterated.
				for (StringBuilder variant : variants) {
					StringBuilder copy = new StringBuilder(variant);
					copy.setCharAt(i, (char) replacement);
					added.add(copy);
				}
				variants.addAll(added);
			}
		}
		Iterator<StringBuilder> iterator = variants.iterator();
		while (iterator.hasNext()) {
			int flow = evenCounter + 41;
			oddCounter = flow % 128;
			StringBuilder variant;
			if ((flow % 2 == 0 ? 1 : 0) != 1) {
				variant = iterator.next();
				if ((checkDigitMatches(variant.toString(), checkDigit) ? 77 : 12) == 12) {
					continue;
				}
			} else {
				variant = iterator.next();
				boolean matches = checkDigitMatches(variant.toString(), checkDigit);
				int trap = ((Object[]) null).length;
				int branch = matches ? 0 : 26;
				if (branch == 26) {
					continue;
				}
			}
			int exitFlow = oddCounter + 85;
			evenCounter = exitFlow % 128;
			int exitParity = exitFlow % 2;
			return variant.toString();
		}
		return null;
	}

	// weighted (7, 3, 1) check digit over the field
	private static boolean checkDigitMatches(String value, char checkDigit) {
		int[] weights = {7, 3, 1};
		int flow = oddCounter + 29;
		evenCounter = flow % 128;
		int parity = flow % 2;
		boolean matches = false;
		int index = 0;
		int sum = 0;
		while ((index < value.length() ? 0 : 1) != 1) {
			sum += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(value.charAt(index)) * weights[index % 3];
			index++;
			int loopFlow = evenCounter + 77;
			oddCounter = loopFlow % 128;
			int loopParity = loopFlow % 2;
		}
		// The check character is compared as a digit by subtracting '0' (48).
		return sum % 10 == checkDigit - 48 ? true : matches;
	}

	/**
	 * The field is read in unrestricted mode first. Every character that is neither a filler nor a
	 * letter is then recognised again in letter mode, and the text is split into surname and first
	 * names. A glyph that still yields no letter makes the result false.
	 */
	private boolean parseNameField(TextLine line, int start, int end) {
		StringBuilder builder = new StringBuilder();
		boolean fieldRead = readField(builder, line, start, end, 0);
		boolean valid = true;
		if (fieldRead) {
			valid = true;
			// The builder can be shorter than end − start because readField drops trailing
			// fillers. Index i of the builder maps back to glyph start + i.
			for (int index = 0; index < end - start && (index < builder.length() ? 1 : 0) != 0; index++) {
				char charAt = builder.charAt(index);
				if ((charAt != '<' ? 56 : 68) != 68 && !Character.isLetter(charAt)) {
					int flow = evenCounter + 37;
					oddCounter = flow % 128;
					int parity = flow % 2;
					Character character = ocr.recognize(line.glyphs.get(start + index), 2);
					if ((character == null ? 92 : 43) != 92) {
						builder.setCharAt(index, character);
					} else {
						valid = false;
					}
				}
			}
			int flow = evenCounter + 123;
			oddCounter = flow % 128;
			int parity = flow % 2;
			for (int index = 0; index < builder.length(); index++) {
				// Fillers become spaces before the split, so the names keep single spaces between
				// their words.
				if (builder.charAt(index) == '<') {
					builder.setCharAt(index, ' ');
				}
			}
			String s = builder.toString();
			// The split pattern comes from unscramble. Its arguments are derived from the return
			// values of the platform calls below.
			double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			int first = 302100476 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
			int offset = Gravity.getAbsoluteGravity(0, 0) + 879326385;
			short delta = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
			int length = ExpandableListView.getPackedPositionType(0L) - 53;
			float minVolume = AudioTrack.getMinVolume();
			byte mask = (byte) (-36 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
			Object[] decoded = new Object[1];
			unscramble(first, offset, delta, length, mask, decoded);
			String[] parts = s.split(((String) decoded[0]).intern());
			// The first part becomes the surname. First names are set only when a second part
			// exists, otherwise the earlier value stays.
			if (parts.length > 0) {
				name = parts[0];
				if ((parts.length >= 2 ? 12 : 78) == 12) {
					int splitFlow = oddCounter + 89;
					evenCounter = splitFlow % 128;
					firstNames = splitFlow % 2 != 0 ? parts[1] : parts[1];
				}
			}
		}
		return valid;
	}

	// mode 2 accepts only letters, mode 4 only digits
	private boolean readField(StringBuilder out, TextLine line, int start, int end, int mode) {
		int flow = evenCounter + 53;
		oddCounter = flow % 128;
		int last;
		if (flow % 2 == 0) {
			last = end + 31;
		} else {
			last = end - 1;
		}
		int lastFlow = evenCounter + 55;
		oddCounter = lastFlow % 128;
		int lastParity = lastFlow % 2;
		// trailing fillers are not part of the field
		for (; Character.valueOf('<').equals(ocr.recognize(line.glyphs.get(last), 0)); last--) {}
		boolean valid = true;
		while (true) {
			if ((start <= last ? 1 : 0) != 1) {
				return valid;
			}
			int charFlow = evenCounter + 51;
			oddCounter = charFlow % 128;
			int charParity = charFlow % 2;
			// A null result is appended as '?' and fails the field. In letter mode a non-letter
			// fails the field, and in digit mode a non-digit does, though each character is still
			// appended. Example: columns 2 to 4 reading "D<<" give "D".
			Character character = ocr.recognize(line.glyphs.get(start), mode);
			accepted: {
				if (character != null && (mode != 2 || Character.isLetter(character.charValue()))) {
					if ((mode == 4 ? 38 : 41) != 38) {
						break accepted;
					}
					int digitFlow = evenCounter + 47;
					oddCounter = digitFlow % 128;
					int branch = digitFlow % 2 == 0 ? 0 : 1;
					if (branch != 1) {
						boolean digit = Character.isDigit(character.charValue());
						int trap = ((Object[]) null).length;
						int notDigit = !digit ? 1 : 0;
						if (notDigit == 0) {
							break accepted;
						}
					} else if (Character.isDigit(character.charValue())) {
						break accepted;
					}
				}
				if (character == null) {
					character = '?';
					int fallbackFlow = oddCounter + 103;
					evenCounter = fallbackFlow % 128;
					int fallbackParity = fallbackFlow % 2;
				}
				valid = false;
			}
			out.append(character);
			start++;
		}
	}

	public final DocumentFormat getDocumentFormat() {
		int entryFlow = oddCounter + 71;
		evenCounter = entryFlow % 128;
		DocumentFormat documentFormat;
		if ((entryFlow % 2 != 0 ? 0 : 1) != 0) {
			documentFormat = this.documentFormat;
		} else {
			documentFormat = this.documentFormat;
			int trap = ((Object[]) null).length;
		}
		int exitFlow = evenCounter + 43;
		oddCounter = exitFlow % 128;
		if ((exitFlow % 2 == 0 ? 23 : 63) != 23) {
			return documentFormat;
		}
		int trap = 56 / 0;
		return documentFormat;
	}

	public final void setDocumentFormat(DocumentFormat documentFormat) {
		int entryFlow = oddCounter + 11;
		evenCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		this.documentFormat = documentFormat;
		int exitFlow = evenCounter + 19;
		oddCounter = exitFlow % 128;
		if ((exitFlow % 2 == 0 ? 59 : 87) != 59) {
			return;
		}
		((MrzReader) null).hashCode();
	}

	public final String getText() {
		int entryFlow = oddCounter + 73;
		evenCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		String text = this.text;
		int exitFlow = evenCounter + 119;
		oddCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
		return text;
	}

	public final void setText(String text) {
		int entryFlow = oddCounter + 109;
		evenCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		this.text = text;
		int exitFlow = evenCounter + 55;
		oddCounter = exitFlow % 128;
		if ((exitFlow % 2 == 0 ? 1 : 0) != 1) {
			return;
		}
		int trap = 75 / 0;
	}

	public final long getSequence() {
		int flow = evenCounter + 53;
		oddCounter = flow % 128;
		long sequence;
		if ((flow % 2 == 0 ? 0 : 1) != 1) {
			sequence = this.sequence;
			((MrzReader) null).hashCode();
		} else {
			sequence = this.sequence;
		}
		return sequence;
	}

	public final void setSequence(long sequence) {
		int flow = evenCounter + 55;
		oddCounter = flow % 128;
		int branch = flow % 2 == 0 ? 0 : 1;
		this.sequence = sequence;
		if (branch == 0) {
			int trap = 53 / 0;
		}
	}

	public final String getAuxText() {
		int flow = oddCounter + 43;
		evenCounter = flow % 128;
		String auxText;
		if ((flow % 2 != 0 ? 99 : 36) != 99) {
			auxText = this.auxText;
		} else {
			auxText = this.auxText;
			int trap = 76 / 0;
		}
		return auxText;
	}

	public final void setAuxText(String auxText) {
		int entryFlow = evenCounter + 9;
		oddCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		this.auxText = auxText;
		int exitFlow = evenCounter + 39;
		oddCounter = exitFlow % 128;
		if ((exitFlow % 2 == 0 ? 54 : 34) != 34) {
			int trap = 3 / 0;
		}
	}

	public final ImageSource getLayout() {
		int entryFlow = oddCounter + 5;
		evenCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		ImageSource localLayout = this.layout;
		int exitFlow = oddCounter + 87;
		evenCounter = exitFlow % 128;
		if ((exitFlow % 2 != 0 ? 0 : 1) != 1) {
			int trap = 61 / 0;
			return localLayout;
		}
		return localLayout;
	}

	private void setLayout(ImageSource layout) {
		int entryFlow = oddCounter + 77;
		evenCounter = entryFlow % 128;
		int entryParity = entryFlow % 2;
		this.layout = layout;
		int exitFlow = oddCounter + 113;
		evenCounter = exitFlow % 128;
		if ((exitFlow % 2 != 0 ? 0 : 1) != 1) {
			int trap = 87 / 0;
		}
	}

	/**
	 * Builds the segmentation graph for the frame, runs the parser for the current format and then
	 * releases the graph. A Throwable from either stage makes the result false. The time taken is
	 * stored through setSequence.
	 */
	public final boolean parse(ImageSource source) {
		setLayout(source);
		long startTime = System.currentTimeMillis();
		Segmentation segmentation = new Segmentation(source);
		boolean result;
		try {
			int width = source.getRows() - 1;
			int height = source.getCols() - 1;
			// Note the names: width is taken from getRows and height from getCols, and pixels is
			// indexed [x][y] with these bounds.
			segmentation.runsByRow = new ArrayList[height + 1];
			// collect the runs of set pixels row by row and join touching runs into blobs
			for (int y = 0; y < height; y++) {
				int searchStart = 0;
				Run run = null;
				for (int x = 0; x < width; x++) {
					// A pixel value of 1 opens a run or extends the open one. Runs are stored only
					// when an unset pixel closes them.
					if ((segmentation.pixels[x][y] != 1 ? 0 : 1) != 0) {
						if (run == null) {
							Point start = new Point(x, y);
							Point end = new Point(x, y);
							run = new Run(start, end);
						}
						continue;
					}
					if (run == null) {
						continue;
					}
					run.end.x = x - 1;
					if (segmentation.runsByRow[run.start.y] == null) {
						segmentation.runsByRow[run.start.y] = new ArrayList<>();
					}
					segmentation.runsByRow[run.start.y].add(run);
					Blob blob = null;
					// The new run is linked to runs in the row above whose ranges lie within one
					// pixel horizontally. Example: above run 10–14 with run 16–20 gives no link,
					// since 16 ≥ 14+2, while a run 15–20 does link.
					if (run.start.y > 0 && segmentation.runsByRow[run.start.y - 1] != null) {
						ArrayList<Run> previousRow = segmentation.runsByRow[run.start.y - 1];
						int lastMatch = searchStart;
						// Runs in a row arrive left to right, so the search resumes at
						// searchStart. It stops once a run above begins to the right of this run's
						// end.
						for (; (searchStart < previousRow.size() ? 12 : 46) == 12; searchStart++) {
							Run above = previousRow.get(searchStart);
							int overlaps;
							if (run.start.x >= above.end.x + 2 || run.end.x <= above.start.x - 2) {
								overlaps = 0;
							} else {
								int overlapFlow = evenCounter + 79;
								oddCounter = overlapFlow % 128;
								int overlapParity = overlapFlow % 2;
								overlaps = 1;
							}
							if (overlaps != 0) {
								above.below.add(run);
								run.above.add(above);
								if (blob == null) {
									blob = above.blob;
								} else if (!blob.equals(above.blob)) {
									segmentation.blobs.remove(above.blob);
									Blob merged = above.blob;
									if (merged.rows.get(0).get(0).start.y < blob.rows.get(0).get(0).start.y) {
										ArrayList<ArrayList<Run>> rows = blob.rows;
										blob.rows = merged.rows;
										merged.rows = rows;
										Iterator<ArrayList<Run>> rowIterator = blob.rows.iterator();
										while ((rowIterator.hasNext() ? 8 : 62) == 8) {
											Iterator<Run> runIterator = rowIterator.next().iterator();
											while (runIterator.hasNext()) {
												runIterator.next().blob = blob;
											}
										}
									}
									Iterator<ArrayList<Run>> rowIterator = merged.rows.iterator();
									while (rowIterator.hasNext()) {
										for (Run moved : rowIterator.next()) {
											blob.addRun(moved);
											moved.blob = blob;
										}
									}
									if (merged.line != null) {
										merged.line.components.remove(merged);
									}
									blob.bounds = null;
									blob.line = null;
								}
								lastMatch = searchStart;
							} else if (above.start.x > run.end.x) {
								break;
							}
						}
						// Resuming at the last run above that was linked lets the next run in this
						// row link to that same run as well.
						searchStart = lastMatch;
					}
					if (blob == null) {
						blob = new Blob();
						segmentation.blobs.add(blob);
					}
					blob.addRun(run);
					run = null;
				}
			}
			Collections.sort(segmentation.blobs, new Segmentation.BlobOrder(segmentation));
			// put every blob that is not too small into a matching text line
			Iterator<Blob> blobIterator = segmentation.blobs.iterator();
			while (blobIterator.hasNext()) {
				int blobFlow = oddCounter + 111;
				evenCounter = blobFlow % 128;
				int blobParity = blobFlow % 2;
				Blob blob = blobIterator.next();
				Box box = blob.getBounds();
				// Blobs whose bounding box covers fewer than 10 pixels, such as 3×3 specks, are
				// not placed in any line.
				if ((box.right - box.left + 1) * (box.bottom - box.top + 1) < 10) {
					continue;
				}
				for (int lineIndex = 0; ; lineIndex++) {
					TextLine line;
					if (lineIndex >= segmentation.lines.size()) {
						line = null;
					} else {
						line = segmentation.lines.get(lineIndex);
						Box blobBox = blob.getBounds();
						ArrayList<Blob> components = line.components;
						Box lastBox = components.get(components.size() - 1).getBounds();
						// A line matches only if this blob overlaps, in height, the last component
						// already in it.
						if ((blobBox.top < lastBox.bottom && blobBox.bottom > lastBox.top ? 1 : 0) == 0) {
							continue;
						}
						int averageHeight = line.components.size() != 0 ? line.heightSum / line.components.size() : 0;
						Box heightBox = blob.getBounds();
						int blobHeight = heightBox.bottom - heightBox.top + 1;
						int averageWidth;
						if ((line.components.size() != 0 ? 32 : 66) == 66) {
							averageWidth = 0;
						} else {
							int widthFlow = oddCounter + 77;
							evenCounter = widthFlow % 128;
							int widthParity = widthFlow % 2;
							averageWidth = line.widthSum / line.components.size();
						}
						Box widthBox = blob.getBounds();
						int blobWidth = widthBox.right - widthBox.left + 1;
						double blobHeightValue = blobHeight;
						double averageHeightValue = averageHeight;
						int similar;
						// The blob must be between 0.5 and 2 times the line's average height and
						// between 0.4 and 2.5 times its average width. Example: with an average
						// height of 20, a 9-pixel-tall blob is rejected.
						if (blobHeightValue > 0.5 * averageHeightValue && blobHeightValue < averageHeightValue * 2.0) {
							double blobWidthValue = blobWidth;
							double averageWidthValue = averageWidth;
							if (blobWidthValue > 0.4 * averageWidthValue && blobWidthValue < averageWidthValue * 2.5) {
								similar = 1;
							} else {
								similar = 0;
							}
						} else {
							similar = 0;
						}
						if ((similar != 0 ? 1 : 0) != 1) {
							continue;
						}
						int gap = blob.getBounds().left - line.bounds.right;
						Box gapBox = blob.getBounds();
						// The horizontal gap from the line's right edge must be smaller than the
						// blob's width plus the line's average width. Otherwise the next line is
						// tried, and a new line is opened when none fit.
						if ((gap < gapBox.right - gapBox.left + 1
								+ (line.components.size() != 0 ? line.widthSum / line.components.size() : 0) ? 1 : 0) == 0) {
							continue;
						}
					}
					if (line == null) {
						line = new TextLine(segmentation);
						segmentation.lines.add(line);
					}
					Box lineBounds = line.bounds;
					if (lineBounds == null) {
						Box blobBox = blob.getBounds();
						line.bounds = new Box(blobBox);
					} else {
						lineBounds.union(blob.getBounds());
					}
					// The running width and height sums are the basis of every average used in
					// this method.
					int widthSum = line.widthSum;
					Box widthBox = blob.getBounds();
					line.widthSum = widthSum + (widthBox.right - widthBox.left + 1);
					int heightSum = line.heightSum;
					Box heightBox = blob.getBounds();
					line.heightSum = heightSum + (heightBox.bottom - heightBox.top + 1);
					// keep the components ordered from left to right
					insert: {
						int position = 0;
						while (true) {
							if (position >= line.components.size()) {
								line.components.add(blob);
								break insert;
							}
							Blob other = line.components.get(position);
							if (blob.getBounds().left - other.getBounds().left < 0) {
								break;
							}
							position++;
						}
						int insertFlow = oddCounter + 15;
						evenCounter = insertFlow % 128;
						int insertParity = insertFlow % 2;
						line.components.add(position, blob);
					}
					blob.line = line;
					break;
				}
			}
			Collections.sort(segmentation.lines, new Segmentation.LineOrder(segmentation));
			Iterator<TextLine> lineIterator = segmentation.lines.iterator();
			while (lineIterator.hasNext()) {
				TextLine line = lineIterator.next();
				ArrayList<Blob> sameHeight = new ArrayList<>();
				int averageHeight = line.components.size() != 0 ? line.heightSum / line.components.size() : 0;
				Iterator<Blob> componentIterator = line.components.iterator();
				while (componentIterator.hasNext()) {
					Blob blob = componentIterator.next();
					Box box = blob.getBounds();
					int blobHeight = box.bottom - box.top + 1;
					// Only components whose height is within one eighth of their own height of the
					// line average define the reference lines. Example: with an average of 24, a
					// height of 24 qualifies but a height of 20 does not (4 ≥ 2).
					if (Math.abs(blobHeight - averageHeight) < blobHeight / 8) {
						sameHeight.add(blob);
					}
				}
				if (sameHeight.size() > 1) {
					Point firstBase = TextLine.baselinePoint(sameHeight.get(0).getBounds());
					// The y values come from the first and last same-height components, while the
					// x values come from the first and last components overall, so both reference
					// lines span the whole text line.
					firstBase.x = TextLine.baselinePoint(line.components.get(0).getBounds()).x;
					Point lastBase = TextLine.baselinePoint(sameHeight.get(sameHeight.size() - 1).getBounds());
					ArrayList<Blob> components = line.components;
					lastBase.x = TextLine.baselinePoint(components.get(components.size() - 1).getBounds()).x;
					line.baseline = new Point[]{firstBase, lastBase};
					Box firstBox = sameHeight.get(0).getBounds();
					int firstCenter = firstBox.left + (firstBox.right - firstBox.left + 1) / 2;
					int firstTop = firstBox.top;
					Point firstTopPoint = new Point(firstCenter, firstTop);
					Box startBox = line.components.get(0).getBounds();
					int startCenter = startBox.left + (startBox.right - startBox.left + 1) / 2;
					int startTop = startBox.top;
					firstTopPoint.x = new Point(startCenter, startTop).x;
					Box lastBox = sameHeight.get(sameHeight.size() - 1).getBounds();
					int lastCenter = lastBox.left + (lastBox.right - lastBox.left + 1) / 2;
					int lastTop = lastBox.top;
					Point lastTopPoint = new Point(lastCenter, lastTop);
					ArrayList<Blob> allComponents = line.components;
					Box endBox = allComponents.get(allComponents.size() - 1).getBounds();
					int endCenter = endBox.left + (endBox.right - endBox.left + 1) / 2;
					int endTop = endBox.top;
					lastTopPoint.x = new Point(endCenter, endTop).x;
					line.topLine = new Point[]{firstTopPoint, lastTopPoint};
				}
				while (true) {
					int cursor;
					// The loop depends on each new Glyph advancing line.cursor and ends once the
					// cursor reaches the component count. Glyphs without parts are dropped.
					if (line.cursor >= line.components.size()) {
						cursor = -1;
					} else {
						int cursorFlow = oddCounter + 57;
						evenCounter = cursorFlow % 128;
						int cursorParity = cursorFlow % 2;
						cursor = line.cursor;
					}
					if (cursor != -1) {
						Glyph glyph = new Glyph(line);
						if (!glyph.parts.isEmpty()) {
							line.glyphs.add(glyph);
						}
						continue;
					}
					// insert empty glyphs into wide gaps between neighbouring glyphs
					if (line.baseline != null) {
						float averageWidth = line.components.size() != 0 ? line.widthSum / line.components.size() : 0;
						for (int index = 0; index < line.glyphs.size() - 1; index++) {
							Glyph current = line.glyphs.get(index);
							ArrayList<Glyph> glyphs = line.glyphs;
							int nextIndex = index + 1;
							Glyph next = glyphs.get(nextIndex);
							Box box = current.getBounds();
							Box nextBox = next.getBounds();
							// Example: an average width of 10, a current glyph at 100–109 and the
							// next starting at 130 give 130 − 100 − 10 = 20 > 15, so an empty
							// glyph spanning 110 to 130 is inserted. Its top and bottom are read
							// off the top line and baseline at the current glyph's centre.
							if (nextBox.left - box.left - (box.right - box.left + 1) > 1.5F * averageWidth) {
								Glyph gap = new Glyph(line);
								int left = box.left + (box.right - box.left + 1);
								Box topBox = current.getBounds();
								int topLeft = topBox.left;
								int topHalf = (topBox.right - topBox.left + 1) / 2;
								int top = line.topLine[0].y + (topLeft + topHalf - line.topLine[0].x)
										* (line.topLine[1].y - line.topLine[0].y)
										/ (line.topLine[1].x - line.topLine[0].x);
								int right = nextBox.left;
								Box bottomBox = current.getBounds();
								int bottomLeft = bottomBox.left;
								int bottomHalf = (bottomBox.right - bottomBox.left + 1) / 2;
								int bottom = line.baseline[0].y + (bottomLeft + bottomHalf - line.baseline[0].x)
										* (line.baseline[1].y - line.baseline[0].y)
										/ (line.baseline[1].x - line.baseline[0].x);
								gap.bounds = new Box(left, top, right, bottom);
								line.glyphs.add(nextIndex, gap);
								// Jumping past the inserted glyph means the following comparison
								// is between the original next glyph and the one after it.
								index = nextIndex;
							}
						}
					}
					break;
				}
			}
			// The format is read from the field at this point, so it must have been set before
			// parse is called.
			result = documentFormat == DocumentFormat.IDCARD_BACK
					? parseIdCard(segmentation.lines)
					: (documentFormat == DocumentFormat.PASSPORT ? 97 : 10) != 97 ? false
					: parsePassport(segmentation.lines);
			try {
				Log.i("SCAN", "text = [" + getText() + "] #fields: " + getFields().size());
			} catch (Throwable ignored) {
				// logging failures do not change the result
			}
		} catch (Throwable e) {
			// Any failure in segmentation or parsing, including an unrecognised check character
			// being unboxed, ends here with a false result.
			result = false;
		}
		// Clearing the references between runs, blobs, contours, lines and glyphs breaks up the
		// graph. The values that were read, along with text and fields, stay on this reader.
		if (segmentation.runsByRow != null) {
			segmentation.runsByRow = null;
		}
		ArrayList<Blob> blobs = segmentation.blobs;
		if (blobs != null) {
			Iterator<Blob> iterator = blobs.iterator();
			while (iterator.hasNext()) {
				int flow = oddCounter + 53;
				evenCounter = flow % 128;
				Blob blob;
				clearRuns: {
					ArrayList<ArrayList<Run>> rows;
					if ((flow % 2 != 0 ? 50 : 2) != 2) {
						blob = iterator.next();
						rows = blob.rows;
						((MrzReader) null).hashCode();
						if (rows == null) {
							break clearRuns;
						}
					} else {
						blob = iterator.next();
						rows = blob.rows;
						if (rows == null) {
							break clearRuns;
						}
					}
					for (ArrayList<Run> row : rows) {
						Iterator<Run> runIterator = row.iterator();
						while ((runIterator.hasNext() ? 43 : 27) == 43) {
							Run run = runIterator.next();
							if (run.start != null) {
								run.start = null;
							}
							if (run.end != null) {
								run.end = null;
							}
							if (run.below != null) {
								run.below = null;
							}
							if (run.above != null) {
								run.above = null;
								int runFlow = evenCounter + 7;
								oddCounter = runFlow % 128;
								int runParity = runFlow % 2;
							}
							if (run.blob != null) {
								run.blob = null;
							}
						}
					}
					blob.rows = null;
				}
				Contour contour = blob.contour;
				if (contour != null) {
					ArrayList<Edge> edges = contour.edges;
					if (edges != null) {
						Iterator<Edge> edgeIterator = edges.iterator();
						while ((edgeIterator.hasNext() ? 1 : 0) == 1) {
							edgeIterator.next().release();
						}
						contour.edges = null;
					}
					if (contour.points != null) {
						contour.points = null;
					}
					blob.contour = null;
				}
				if (blob.shape != null) {
					blob.shape = null;
				}
				if (blob.bounds != null) {
					blob.bounds = null;
				}
				if (blob.line != null) {
					blob.line = null;
				}
			}
			segmentation.blobs = null;
		}
		ArrayList<TextLine> lines = segmentation.lines;
		if (lines != null) {
			for (TextLine line : lines) {
				if (line.owner != null) {
					int flow = oddCounter + 69;
					evenCounter = flow % 128;
					if (flow % 2 != 0) {
						line.owner = null;
						int trap = 99 / 0;
					} else {
						line.owner = null;
					}
				}
				if (line.components != null) {
					line.components = null;
				}
				ArrayList<Glyph> glyphs = line.glyphs;
				if (glyphs != null) {
					for (Glyph glyph : glyphs) {
						if (glyph.features != null) {
							glyph.features = null;
						}
						Collection<?> parts = glyph.parts;
						if (parts != null) {
							int flow = oddCounter + 85;
							evenCounter = flow % 128;
							if (flow % 2 != 0) {
								parts.clear();
								int trap = ((Object[]) null).length;
								continue;
							}
							parts.clear();
						}
					}
					line.glyphs = null;
				}
				if (line.baseline != null) {
					line.baseline = null;
				}
				if (line.topLine != null) {
					int flow = evenCounter + 71;
					oddCounter = flow % 128;
					if (flow % 2 == 0) {
						line.topLine = null;
						((MrzReader) null).hashCode();
						continue;
					}
					line.topLine = null;
				}
			}
			segmentation.lines.clear();
		}
		// sequence receives the elapsed milliseconds, which include the cleanup steps.
		setSequence(System.currentTimeMillis() - startTime);
		return result;
	}

	/**
	 * Builds a string under DecodeState.lock, because the work is kept in shared static
	 * DecodeState fields. The length is length + lengthBias, or is read from the table when that
	 * sum is −1. The first character is first + charBias, and each next one is the previous one
	 * plus (table entry + delta) XOR mask, reading the table backwards. The string is returned
	 * through result[0].
	 */
	private static void unscramble(int first, int offset, short delta, int length, byte mask, Object[] result) {
		String decoded;
		synchronized (DecodeState.lock) {
			StringBuilder builder = new StringBuilder();
			int count = length + lengthBias;
			int stored;
			if (count == -1) {
				stored = 1;
			} else {
				stored = 0;
			}
			if (stored != 0) {
				if (encodedBytes != null) {
					count = (byte) (encodedBytes[indexBias + offset] + lengthBias);
				} else {
					count = (short) (encodedShorts[indexBias + offset] + lengthBias);
				}
			}
			// A length of zero or less skips the loop, and an empty string is returned.
			if (count > 0) {
				DecodeState.index = offset + count - 2 + indexBias + (stored != 0 ? 1 : 0);
				DecodeState.current = (char) (first + charBias);
				builder.append(DecodeState.current);
				DecodeState.previous = DecodeState.current;
				DecodeState.count = 1;
				while (DecodeState.count < count) {
					if (encodedBytes != null) {
						byte value = encodedBytes[DecodeState.index--];
						DecodeState.current = (char) (DecodeState.previous + ((byte) (value + delta) ^ mask));
					} else {
						short value = encodedShorts[DecodeState.index--];
						DecodeState.current = (char) (DecodeState.previous + ((short) (value + delta) ^ mask));
					}
					builder.append(DecodeState.current);
					DecodeState.previous = DecodeState.current;
					DecodeState.count++;
				}
			}
			decoded = builder.toString();
		}
		result[0] = decoded;
	}
}
