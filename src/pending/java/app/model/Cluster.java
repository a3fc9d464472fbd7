/*
 * Groups nodes into a grid of columns and derives shape measures from them. addModel files each
 * node into the list for its column, keeps each list in row order and points the node's layout
 * back at this object. bounds() and contour() compute a bounding box and an edge list on first
 * call and cache them in their fields. The contour comes from traceFromTop and traceFromBottom,
 * which call each other to walk down and up the nodes' lower and upper links until a depth counter
 * runs out. addModel never resets those caches, so every node must be added before bounds() or
 * contour() is first called.
 */
package app.model;

import java.lang.Comparable;

import java.util.ArrayList;

public final class Cluster implements Comparable<Cluster>{
	/**
	 * One list per grid column from the first node's column to the last, indexed by column minus
	 * bounds().minColumn; gap columns stay empty, and each list is sorted by row.
	 */
	public ArrayList<ArrayList<Node>> columns = new ArrayList<ArrayList<Node>>();

	@Override
	public int compareTo(Cluster other)
	{
		// Sorts by descending minRow: this at 2 and other at 5 give 3, so the cluster starting
		// lower comes first.
		return other.bounds().minRow - bounds().minRow;
	}

	public Bounds bounds = null;

	public Occupancy occupancy = null;
	public Root root = null;
	public Contour contour = null;

	public Bounds bounds()
	{
		if (bounds == null && columns != null)
		{
			// The column range comes from the first node of the first and last lists; addModel
			// always puts a node in both, while gap lists between them may be empty.
			final int minColumn = columns.get(0).get(0).topLeft.column;
			final int maxColumn = columns.get(columns.size() - 1).get(0).topLeft.column;
			int minRow = Integer.MAX_VALUE;
			int maxRow = 0;
			for (final ArrayList<Node> column: columns)
			{
				if (column.size() > 0)
				{
					final Node minRowNode = column.get(0);
					final Node maxRowNode = column.get(column.size() - 1);
					if (minRowNode.topLeft.row < minRow)
						minRow = minRowNode.topLeft.row;
					if (maxRowNode.bottomRight.row > maxRow)
						maxRow = maxRowNode.bottomRight.row;
				}
			}
			// Cached from here on, so nodes added later are not reflected.
			bounds = new Bounds(minRow, minColumn, maxRow, maxColumn);
		}
		return bounds;
	}

	public void addModel(Node model)
	{
		final ArrayList<ArrayList<Node>> columns = this.columns;
		if (columns.isEmpty())
		{
			final ArrayList<Node> topLevelPlacementSet = new ArrayList<Node>();
			topLevelPlacementSet.add(model);
			columns.add(topLevelPlacementSet);
		}
		else
		{
			// The last list's column; a new node must not lie left of the first list, or the index
			// below goes negative.
			int lastColumnIndex = columns.get(columns.size() - 1).get(0).topLeft.column;

			ArrayList<Node> placements = null;
			// Appends empty gap lists up to the node's column, so placements ends up as the node's
			// own new list.
			while (model.topLeft.column > lastColumnIndex)
			{
				placements = new ArrayList<Node>();
				columns.add(placements);
				lastColumnIndex++;
			}

			// For an existing column, counts back from the end: lists for columns 3 to 5 and a
			// node in column 4 give 3 - (5 - 4) - 1 = 1.
			if (placements == null)
				placements = columns.get(columns.size() - (lastColumnIndex - model.topLeft.column) - 1);

			// Steps back past nodes starting below this node's bottom row, so the list stays
			// sorted; e.g. rows 0, 4, 9 and a node spanning 5 to 6 is inserted at index 2.
			int insertIndex = placements.size();
			while (insertIndex > 0 && placements.get(insertIndex - 1).topLeft.row > model.bottomRight.row) // Handles .size() == 0
				insertIndex--;
			placements.add(insertIndex, model);
		}
		// Back-reference from the node to the cluster that owns it.
		model.layout = this;
	}

	public int columnHeight(int column)
	{
		// Columns outside the bounds have height 0.
		if (column >= bounds().minColumn && column <= bounds().maxColumn)
		{
			final ArrayList<Node> columnNodes = columns.get(column - bounds().minColumn);
			if (columnNodes.isEmpty())
				return 0;
			final Node firstNode = columnNodes.get(0);
			final Node lastNode = columnNodes.get(columnNodes.size() - 1);
			// The span includes rows between nodes: top 2 and bottom 5 give 4. An empty column
			// inside the bounds has height 0.
			return lastNode.bottomRight.row - firstNode.topLeft.row + 1;
		}
		return 0;
	}

	public Contour contour()
	{
		if (contour == null)
		{
			// Holds the traced edges in order; a null entry marks where each hole trace begins.
			final ArrayList<Edge> edges = new ArrayList<Edge>();
			for (final ArrayList<Node> column: columns)
				for (final Node node: column)
				{
					// A node with no upper neighbour starts an outer trace down its left side,
					// with a depth limit of 30.
					if (node.upper.size() == 0)
						traceFromTop(node, edges, true, 30);

					// Gaps between consecutive lower children of one node are holes; each one
					// becomes an inner upward edge spanning the rows between the two children.
					if (node.lower.size() > 1)
					{
						Node previous = null;
						for (final Node child: node.lower)
						{
							if (previous != null)
							{
								final Edge hole = new Edge(this, new GridPoint(previous.bottomRight.row + 1, node.bottomRight.column), new GridPoint(child.topLeft.row - 1, node.bottomRight.column), EdgeKind.INNER, Direction.UP);
								// contains skips a hole already recorded by an earlier trace, so
								// each hole is traced once.
								if (!edges.contains(hole))
								{
									edges.add(null);
									edges.add(hole);
									traceFromTop(child, edges, false, 30);
								}
							}
							previous = child;
						}
					}
				}
			contour = new Contour(this, edges);
		}
		return contour;
	}

	private void traceFromTop(Node rawCurrent, ArrayList<Edge> edges, boolean left, int cap)
	{
		// cap drops by one on each hand-off between the two trace methods and stops the walk at
		// zero.
		if (cap <= 0)
			return;
		
		Node current = rawCurrent;
		if (left)
		{
			// The node's own downward outer edge; finding it already listed means this loop was
			// traced before.
			final Edge start = new Edge(this, rawCurrent.bottomRight, rawCurrent.topLeft, EdgeKind.OUTER, Direction.DOWN);
			if (edges.contains(start))
				return;
			else
				edges.add(start);
		}

		// edgeBeginning is the last corner visited; groupBeginning is where the current straight
		// edge began.
		GridPoint edgeBeginning = rawCurrent.topLeft;
		GridPoint groupBeginning = rawCurrent.topLeft;
		
		while (current != null)
		{
			// With several upper neighbours, the walk meets the one it came from and, if another
			// precedes it, records the inner gap and turns upward beside that neighbour.
			if (current.upper.size() > 1)
			{
				Node previous = null;
				for (final Node cousin: current.upper)
				{
					if (cousin.topLeft.equals(edgeBeginning) && previous != null)
					{
						if (!left && edgeBeginning.row == groupBeginning.row)
							edges.add(new Edge(this, groupBeginning, edgeBeginning, EdgeKind.INNER, Direction.RIGHT));
						edges.add(new Edge(this, new GridPoint(cousin.topLeft.row - 1, current.topLeft.column), new GridPoint(previous.bottomRight.row + 1, current.bottomRight.column), EdgeKind.INNER, Direction.DOWN));
						traceFromBottom(previous, edges, false, cap - 1);
						return;
					}
					previous = cousin;
				}
			}

			// On the left side a row rising above the group's start extends the edge; a row
			// dropping below it, or a dead end, closes a RIGHT edge and switches sides; the inner
			// side mirrors this.
			boolean switchSides = false;
			if (left)
			{
				if (current.topLeft.row < groupBeginning.row)
				{
					groupBeginning = current.topLeft;
					switchSides = false;
				}
				else if (current.topLeft.row > groupBeginning.row || current.lower.isEmpty())
				{
					edges.add(new Edge(this, groupBeginning, edgeBeginning, EdgeKind.OUTER, Direction.RIGHT));
					groupBeginning = current.topLeft;
					switchSides = true;
				}
			}
			else
			{
				if (current.topLeft.row > groupBeginning.row)
				{
					groupBeginning = current.topLeft;
					switchSides = false;
				}
				else if (current.topLeft.row < groupBeginning.row)
				{
					edges.add(new Edge(this, groupBeginning, edgeBeginning, EdgeKind.INNER, Direction.RIGHT));
					groupBeginning = current.topLeft;
					switchSides = true;
				}
			}
			if (switchSides)
				left = !left;

			edgeBeginning = current.topLeft;
			if (!current.lower.isEmpty())
			{
				// Follows the first lower neighbour.
				current = current.lower.get(0);

				// If we can't turn yet, pretend we have
				if (current.lower.isEmpty() && left && current.topLeft.row == groupBeginning.row)
					edgeBeginning = current.topLeft;

				continue;
			}
			
			if (left)
				edges.add(new Edge(this, groupBeginning, edgeBeginning, EdgeKind.OUTER, Direction.RIGHT));

			// Dead end: records the node's upward outer edge and hands over to the upward walk.
			edges.add(new Edge(this, current.topLeft, current.bottomRight, EdgeKind.OUTER, Direction.UP));
			traceFromBottom(current, edges, true, cap - 1);
			return;
		}
	}

	private void traceFromBottom(Node current, ArrayList<Edge> edges, boolean left, int cap)
	{
		if (cap <= 0)
			return;
		
		// Mirrors traceFromTop, using bottom-right corners and walking up through the last upper
		// neighbour.
		GridPoint edgeBeginning = current.bottomRight;
		GridPoint groupBeginning = edgeBeginning;
		
		while (current != null)
		{
			// First finds the lower neighbour the walk came from; the next one marks a hole, which
			// is recorded and traced down unless already listed.
			if (current.lower.size() > 1)
			{
				Node previous = null;
				for (final Node cousin: current.lower)
				{
					if (previous == null)
					{
						if (cousin.bottomRight.equals(edgeBeginning))
							previous = cousin;
						continue;
					}
					
					if (!left && edgeBeginning.row == groupBeginning.row)
						edges.add(new Edge(this, groupBeginning, edgeBeginning, EdgeKind.INNER, Direction.LEFT));
					final Edge hole = new Edge(this, new GridPoint(previous.bottomRight.row + 1, current.bottomRight.column), new GridPoint(cousin.topLeft.row - 1, current.topLeft.column), EdgeKind.INNER, Direction.UP);
					if (!edges.contains(hole))
					{
						edges.add(hole);
						traceFromTop(cousin, edges, false, cap - 1);
					}
					return;
				}
			}

			boolean switchSides = false;
			if (left)
			{
				if (current.bottomRight.row > groupBeginning.row)
				{
					groupBeginning = current.bottomRight;
					switchSides = false;
				}
				else if (current.bottomRight.row < groupBeginning.row || current.upper.isEmpty())
				{
					edges.add(new Edge(this, groupBeginning, edgeBeginning, EdgeKind.OUTER, Direction.LEFT));
					groupBeginning = current.bottomRight;
					switchSides = true;
				}
			}
			else
			{
				if (current.bottomRight.row < groupBeginning.row)
				{
					groupBeginning = current.bottomRight;
					switchSides = false;
				}
				else if (current.bottomRight.row > groupBeginning.row)
				{
					edges.add(new Edge(this, groupBeginning, edgeBeginning, EdgeKind.INNER, Direction.LEFT));
					groupBeginning = current.bottomRight;
					switchSides = true;
				}
			}
			
			if (switchSides)
				left = !left;

			edgeBeginning = current.bottomRight;
			if (!current.upper.isEmpty())
			{
				// Follows the last upper neighbour.
				current = current.upper.get(current.upper.size() - 1);

				// If we can't turn yet, pretend we have
				if (current.upper.isEmpty() && left && current.bottomRight.row == groupBeginning.row)
					edgeBeginning = current.bottomRight;
				
				continue;
			}
			
			if (left)
				edges.add(new Edge(this, groupBeginning, edgeBeginning, EdgeKind.OUTER, Direction.LEFT));
				
			// Reached the top: hands back to the downward walk, which stops if its start edge is
			// already listed.
			traceFromTop(current, edges, true, cap - 1);
			return;
		}
	}

	public float emptyRatio()
	{
		final Bounds bounds = bounds();

		// Counts the span from each column's first to last node, gaps included.
		int tilesInUse = 0;
		for (final ArrayList<Node> column: columns)
		{
			// Empty gap columns add nothing. Tiles between the first and last node of a column
			// count as used.
			if (column.isEmpty())
				continue;
			final Node first = column.get(0);
			final Node last = column.get(column.size() - 1);
			tilesInUse += last.bottomRight.row - first.topLeft.row + 1;
		}

		int topInset = 0;
		int bottomInset = 0;
		int leftInset = 0;
		int rightInset = 0;
		int bottomMost = 0;
		int rightMost = 0;
		int topMost = Integer.MAX_VALUE;
		int leftMost = Integer.MAX_VALUE;

		// Sums outer edge lengths per direction from the contour's first loop.
		for (final Edge current: contour().loops.get(0).edges)
		{
			if (current.kind == EdgeKind.OUTER)
			{
				switch (current.direction)
				{
				case UP:
					topInset += current.length();
					if (current.end.column < topMost)
						topMost = current.end.column;
					break;

				case DOWN:
					bottomInset += current.length();
					if (current.end.column > bottomMost)
						bottomMost = current.end.column;
					break;

				case LEFT:
					leftInset += current.length();
					if (current.end.row < leftMost)
						leftMost = current.end.row;
					break;

				case RIGHT:
					rightInset += current.length();
					if (current.end.row > rightMost)
						rightMost = current.end.row;
					break;

				default:
					break;
				}
			}
		}

		// width is the row span and height the column span.
		int width = bounds.maxRow - bounds.minRow + 1;
		int height = bounds.maxColumn - bounds.minColumn + 1;

		// A side whose outer edges are shorter than 18% of it does not count towards the area
		float inset = width * 0.18f;
		// E.g. rows 0 to 9 give width 10 and threshold 1.8, so a top side with only 1 tile of
		// outer edge drops one column from height.
		if (topInset < inset)
			height--;
		if (bottomInset < inset)
			height--;

		inset = height * 0.18f;
		if (rightInset < inset)
			width--;
		if (leftInset < inset)
			width--;

		// Share of the trimmed rectangle not covered by column spans.
		return (float)((width * height) - tilesInUse) / (width * height);
	}

	public boolean isCompact()
	{
		final Bounds bounds = bounds();
		// half is half the row span, e.g. rows 0 to 9 give 5; minRow starts at the middle row.
		final int half = (bounds.maxRow - bounds.minRow + 1) / 2;
		int minRow = bounds.minRow + half;
		// endColumn reuses half, the half row span, as a column count, cut at the last column;
		// empty gap columns add nothing.
		final int endColumn = Math.min(bounds.minColumn + half, bounds.maxColumn + 1);

		// Sums how far the first node of each leading column lies below the top of the bounds
		int indent = 0;
		int firstColumn = 0;
		// Scans at most half leading columns; a first node more than half down is ignored until
		// the sum starts, and after that it makes the result false.
		for (int column = bounds.minColumn; column < endColumn; column++)
		{
			if (columns.get(column - bounds().minColumn).isEmpty())
				continue;
			final Node node = columns.get(column - bounds().minColumn).get(0);
			final int offset = node.topLeft.row - bounds.minRow;
			if (indent != 0 && offset > half)
				return false;
			if (indent != 0 || offset <= half)
			{
				if (indent == 0)
					firstColumn = column;
				if (node.topLeft.row < minRow)
					minRow = node.topLeft.row;
				indent += offset;
			}
		}

		// Indent above the smallest offset must exceed 10% of the remaining area. Rows 0 to 9 and
		// columns 0 to 4 with offsets 0 to 4: the zero offset leaves firstColumn at 1, indent is
		// 10, 10 - 0 > 5 × 4 × 0.1 = 2, so true.
		return indent - (minRow - bounds.minRow) * (endColumn - firstColumn) > (half - minRow + bounds.minRow) * (half - firstColumn + bounds.minColumn) * 0.1f;
	}

	public float density(int minColumn, int maxColumn)
	{
		final Bounds bounds = bounds();
		int size = 0;
		// minColumn must not be below bounds().minColumn; columns past the last list are skipped.
		for (int columnIndex = minColumn - bounds.minColumn; columnIndex < columns.size() && columnIndex <= maxColumn - bounds.minColumn; columnIndex++)
		{
			final ArrayList<Node> column = columns.get(columnIndex);
			if (column.isEmpty())
				continue;
			final Node first = column.get(0);
			final Node last = column.get(column.size() - 1);
			// Adds, per column, the first node's offset from the top minus the last node's gap to
			// the bottom; e.g. rows 0 to 9 with a column spanning 2 to 7 adds 2 - 2 = 0.
			size += (first.topLeft.row - bounds.minRow) - (bounds.maxRow - last.bottomRight.row);
		}
		// Divided by the column count and row span.
		return (float)size / (maxColumn - minColumn + 1) / (bounds.maxRow - bounds.minRow + 1);
	}

	public int countEmpty(Occupancy occupancy, Edge left1, Edge right1)
	{
		// Construct a bounds
		final Edge lowerLeft = left1.next;
		// Coordinates are relative to the cluster's bounds, matching the occupancy cells.
		int minRow = Math.min(left1.start.row - bounds().minRow, lowerLeft.start.row - bounds().minRow);
		int maxRow = Math.max(left1.start.row - bounds().minRow, lowerLeft.start.row - bounds().minRow);
		int minColumn = Math.min(left1.start.column - bounds().minColumn, lowerLeft.start.column - bounds().minColumn);
		int maxColumn = Math.max(left1.start.column - bounds().minColumn, lowerLeft.start.column - bounds().minColumn);
		final Bounds bounds = new Bounds(minRow, minColumn, maxRow, maxColumn);
		Edge lowerRight = lowerLeft.next;
		// right1 must lie at least two next steps after left1; every start point in between, plus
		// right1's end, is passed to expand.
		for (; lowerRight != right1; lowerRight = lowerRight.next)
			bounds.expand(lowerRight.start.row - bounds().minRow, lowerRight.start.column - bounds().minColumn);
		bounds.expand(lowerRight.end.row - bounds().minRow, lowerRight.end.column - bounds().minColumn);

		// Count the number of empty tiles within this bounds
		int empty = 0;
		// occupancy.cells() is indexed as [row][column]; a zero cell counts as empty.
		for (int column = bounds.minColumn; column <= bounds.maxColumn; column++)
			for (int row = bounds.minRow; row <= bounds.maxRow; row++)
				if (occupancy.cells()[row][column] == 0)
					empty++;
		return empty;
	}
}
