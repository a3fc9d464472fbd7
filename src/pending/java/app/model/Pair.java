package app.model;

/**
 * Predicate that tests a PrintStreamPrinter and returns true or false.
 */
interface Pair {
	boolean test(PrintStreamPrinter printStreamPrinter);
}
