/*
 * Holds two mutable ints that compare equal by value and print as "first,second".
 */
package app.model;

@SuppressWarnings("unused")
public final class MutableIntPair {

	public int first, second;
	
	public MutableIntPair(int x, int y) {
		first = x;
		second = y;
	}
	
	@Override
	public final boolean equals(Object o) {
		return o instanceof MutableIntPair ? first == ((MutableIntPair) o).first && second == ((MutableIntPair) o).second : false;
	}
	
	@Override
	public final int hashCode() {
		// Equal pairs hash alike, but (2,3) and (3,2) both give 6, and any pair containing zero
		// gives 0.
		return first * second;
	}
	
	@Override
	public final String toString() {
		return first + "," + second;
	}
	
}
