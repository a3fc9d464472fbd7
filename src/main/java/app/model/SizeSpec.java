/*
 * Holds six strings and a Metrics, set once by the constructor in parameter order to the fields
 * first through sixth.
 */
package app.model;

public final class SizeSpec
{
	public final String first, second, third, fourth, fifth, sixth;
	public final Metrics metrics;

	public SizeSpec(String widthSmall, String dpSmall, String widthLarge, String dpLarge, String sw, String hSw, Metrics metrics) {
		first = widthSmall;
		second = dpSmall;
		third = widthLarge;
		fourth = dpLarge;
		fifth = sw;
		sixth = hSw;
		this.metrics = metrics;
	}
}
