/*
 * Reports whether an array holds an element, matching a null only to a null and comparing other
 * values with equals.
 */
package nl.sydatro.bankieren.unbranded.support;

public class ArrayUtils {

	public static <T> boolean contains(T[] array, T checkForElement) {
		boolean arrayContains = false;
		// A null array throws NullPointerException here, and an empty array returns false.
		for (T arrayElement : array) {
			if (arrayElement == null) {
				if (checkForElement == null) { 
					arrayContains = true;
					break;
				}
			} else {
				if (checkForElement != null) {
					if (arrayElement.equals(checkForElement)) {
						arrayContains = true;
						break;
					}
				}
			}
		}
		return arrayContains;
	}

}
