/*
 * Models a straight run between two grid cells, start and end, with a direction and a mode, linked
 * to neighbouring runs through next and previous. Equality and hashing depend only on the
 * endpoints (and direction for equality). span counts the cells covered along the run's axis, and
 * score adds twice that span, scaled by the grid's extent on the same axis, to the owning group's
 * score. symbol renders mode and direction as one character, used by toString.
 */
package app.model;

import java.util.ArrayList;

public final class Checkable {

	
	public CalendarViewMaterialDelegate mode = null;

	public AutoCompleteTextView group = null;

	java.util.ArrayList<AutoCompleteTextView> members = null;
	
	/**
	 * Starts at Integer.MAX_VALUE until set elsewhere; toString shows it in parentheses.
	 */
	public int weight = Integer.MAX_VALUE;

	public  CalendarView direction = null;

	public AbsSpinner start=null, end=null;

	public Checkable next=null, previous=null;

	AbsoluteLayout grid=null;

	public Checkable(AbsoluteLayout grid, AbsSpinner start, AbsSpinner end, CalendarViewMaterialDelegate mode, CalendarView direction) {
		members = new ArrayList<>();
		this.start=start;
		this.end=end;
		this.mode=mode;
		this.direction=direction;
		this.grid = grid;
	}

	/**
	 * Needs start, end and direction to be non-null; mode, weight and group play no part.
	 */
	@Override
	public final boolean equals(Object o) {
		if (o instanceof Checkable) {
			Checkable t=(Checkable)o;
			return start.equals(t.start) && end.equals(t.end) && direction.equals(t.direction);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Leaves direction out, which still matches equals, since equal runs share both endpoints.
		return start.hashCode()+end.hashCode();
	}

	/**
	 * Inclusive and order-free, e.g. a DOWN run from row 5 to row 2 gives |2-5|+1 = 4.
	 */
	public final int span() {
		if (direction == CalendarView.DOWN || direction == CalendarView.UP)
			return Math.abs(end.row-start.row)+1;
		return Math.abs(end.column-start.column)+1;
	}

	@Override
	public final String toString() {
		return symbol() + " - " + start.row+":"+start.column + " <-> "+end.row+":"+end.column + " (" + weight +")";
	}


	/**
	 * Needs group set, since it is null by default. Example: group score 1.0, vertical span 4,
	 * grid rows 0 to 9, gives 1.0 + 8/10 = 1.8.
	 */
	public final float score() {
		float score = this.group.score;

		int pop=0, sa = 0, sb = 0, sc = 0;

		boolean ok = (direction == CalendarView.DOWN || direction == CalendarView.UP);

		if (ok) {
			pop += span() + span();
			AbsSeekBar bounds = grid.bounds();
			sa = bounds.maxRow;
			sb = bounds.minRow;
		} else {
			pop += span() + span();
			AbsSeekBar bounds = grid.bounds();
			sa = bounds.maxColumn;
			sb = bounds.minColumn;
		}

		// Inclusive extent of the grid bounds on the run's axis, so it is at least 1 whenever the
		// maximum is not below the minimum.
		sc = sa - sb + 1;
		return score + (float) pop / sc;
	}



	public final char symbol() {
		char value = ' ';
		if (mode == CalendarViewMaterialDelegate.OUTER_IN) {
			if (direction.equals(CalendarView.UP)){
				value = '^';
				return value;
			}
			if (direction.equals(CalendarView.DOWN)){
				value = 'v';
				return value;
			}
			if (direction.equals(CalendarView.LEFT)){
				value = '<';
				return value;
			}
			if (direction.equals(CalendarView.RIGHT)){
				value = '>';
				return value;
			}
		}
		if (mode == CalendarViewMaterialDelegate.INNER_OUT) {
			if (direction.equals(CalendarView.UP)){
				value = 'm';
				return value;
			}
			if (direction.equals(CalendarView.DOWN)){
				value = 'w';
				return value;
			}
			if (direction.equals(CalendarView.LEFT)){
				value = '{';
				return value;
			}
			if (direction.equals(CalendarView.RIGHT)){
				value = '}';
				return value;
			}
		}


			// Reached for every mode other than OUTER_IN and INNER_OUT, and also by those two
			// modes when none of the four directions matched. Any direction left unmatched keeps
			// the space.
			if (direction.equals(CalendarView.UP)){
				value = 'u';
			}
			if (direction.equals(CalendarView.DOWN)){
				value = 'd';
			}
		if (direction.equals(CalendarView.LEFT)){
			value = 'l';
		}
			if (direction.equals(CalendarView.RIGHT)){
				value = 'r';
			}

		// OUTER only changes letter case, e.g. LEFT becomes 'L'.
		if (mode == CalendarViewMaterialDelegate.OUTER)
			return Character.toUpperCase(value);
		return value;
	}

}
