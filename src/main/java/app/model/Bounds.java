/*
 * Keeps a mutable integer box that grows to cover other boxes or single points, and can be pulled
 * inward by one unit on each side.
 */
package app.model;

/**
 * Axis-aligned integer rectangle stored as its min and max corners.
 */
@SuppressWarnings("unused")
public class Bounds {
	public int minX, minY, maxX, maxY;
	public Bounds(int minX, int minY, int maxX, int maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}	
	
	public Bounds(Bounds rect) {
		minX = rect.minX;
		minY = rect.minY;
		maxX = rect.maxX;
		maxY = rect.maxY;
	}
	
	public final void union(Bounds rect) {
		minX = Math.min(minX, rect.minX);
		minY = Math.min(minY, rect.minY);
		maxX = Math.max(maxX, rect.maxX);
		maxY = Math.max(maxY, rect.maxY);
	}

	public final void extend(int x, int y) {
		minX = Math.min(minX, x);
		minY = Math.min(minY, y);
		maxX = Math.max(maxX, x);
		maxY = Math.max(maxY, y);
	}

	/**
	 * Each edge moves one unit inward, so [0,0-4,4] becomes [1,1-3,3]; a box less than two units
	 * wide ends with min above max.
	 */
	public final void shrink() {
		minX++;
		maxX--;
		minY++;
		maxY--;
	}			
	
	@Override
	public String toString() {
		return "[" + minX + "," + minY + "-" + maxX + "," + maxY + "]";
	}
}
