/*
 * Presents several cursors as one, interleaving their rows in case-insensitive order of a named
 * string column, like a merge of sorted lists; the result is sorted only when each source is. A
 * move replays the merge from the previous position: at each step it picks the source whose
 * current row has the smallest value and advances it. A 64-slot cache keyed by position modulo 64
 * stores, for each visited position, which source holds it and where every source stood. Row
 * getters delegate to the source chosen by the last move.
 */
package app.model;

public class MultiCursor extends android.database.AbstractCursor {
    /**
     * May hold null entries; every loop skips them, and a null entry never supplies rows.
     */
    private android.database.Cursor[] cursors;
    private android.database.Cursor currentCursor;

    /**
     * Index of the merge column in each source, parallel to cursors.
     */
    private int[] columnIndexes;
    /**
     * cursorPositions[slot][k] is the position source k had when the position cached in that slot
     * was computed.
     */
    private int[][] cursorPositions;

    // when a requested position is in the cache, then what
    // is given by requestedPositions[pos%SIZE] is the requested position,
    // cursorIndexes[pos%SIZE] is the index of the cursor
    private final int windowSize = 64;
    private int[] requestedPositions = new int[windowSize];
    private int[] cursorIndexes = new int[windowSize];

    // the slot on which the current position is mapped
    // or -1 if the current position is not in the cache
    private int currentSlot = -1;

    /**
     * Throws IllegalArgumentException from getColumnIndexOrThrow if a non-null source lacks the
     * column.
     */
    public MultiCursor(android.database.Cursor[] temp, String columnName) {
        cursors = temp;
        final int numCursors = cursors.length;
        columnIndexes = new int[numCursors];
        final MultiCursor self = this;

        for (int k = 0; k < numCursors; k++) {
            if (cursors[k] != null) {
                cursors[k].registerDataSetObserver(new android.database.DataSetObserver() {
                    @Override
                    public final void onChanged() {
                        // Resetting the position makes the next move start from -1, so onMove
                        // rewinds every source and replays the merge from the first row.
                        self.mPos = -1;
                    }

                    @Override
                    public final void onInvalidated() {
                        self.mPos = -1;
                    }
                });
                cursors[k].moveToFirst();
                columnIndexes[k] = cursors[k].getColumnIndexOrThrow(columnName);
            }
        }

        currentCursor = null;
        String lastString = "";

        // initialize the first value as the minimum
        for (int k = 0; k < numCursors; ++k) {
            // Picks the source with the smallest first value; the strict < keeps the earliest
            // source on ties, so "apple" in source 0 beats "Apple" in source 1.
            if (cursors[k] != null && cursors[k].isAfterLast() == false) {
                final String s = cursors[k].getString(columnIndexes[k]);
                if (currentCursor == null || s.compareToIgnoreCase(lastString) < 0) {
                    currentCursor = cursors[k];
                    lastString = s;
                }
            }
        }

        for (int k = requestedPositions.length-1; k >= 0; --k) {
            requestedPositions[k] = -2; // a sentinel value for the empty cache
        }
        cursorPositions = new int[windowSize][numCursors];
    }

    @Override
    public int getCount() {
        int count = 0;
        for (final android.database.Cursor cursor : cursors) {
            if (cursor != null) {
                count += cursor.getCount();
            }
        }
        return count;
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        if (oldPosition == newPosition) return true;

        // Positions 5 and 69 share slot 5, so caching one evicts the other.
        final int currAndSlot = (newPosition % windowSize);

        // check in the cache
        if (requestedPositions[currAndSlot] == newPosition) {
            // On a hit only the source holding the row is repositioned, and the others stay where
            // they were. currentSlot records the slot so that a later miss can put every source
            // back to the state for this position.
            currentCursor = cursors[cursorIndexes[currAndSlot]];
            if (currentCursor == null) return false;
            currentCursor.moveToPosition(
                    cursorPositions[currAndSlot][cursorIndexes[currAndSlot]]);
            currentSlot = currAndSlot;
            return true;
        } else {
            // the requested position is not in the cache
            final int numCursors = cursors.length;

            currentCursor = null;
            // restore the original position of the cursors
            if (currentSlot >= 0) {
                for (int k = 0; k < numCursors; ++k) {
                    if (cursors[k] != null) {
                        cursors[k].moveToPosition(cursorPositions[currentSlot][k]);
                    }
                }
            }
            // The merge only walks forward, so moving backwards, or from before the first row,
            // rewinds all sources and replays from position 0; moving from 10 to 3 steps through
            // 0, 1, 2 and 3.
            if ((newPosition < oldPosition)
                    || (oldPosition == -1)) {
                for (final android.database.Cursor cursor : cursors) {
                    if (cursor != null) {
                        cursor.moveToFirst();
                    }
                }
                oldPosition = 0;
            }

            if (oldPosition < 0) {
                oldPosition = 0;
            }

            String lastString;
            int cursorIndex = -1;
            // Each step selects the minimum among the sources' current rows and advances that
            // source. With old position 2 and new position 5, the rows at 2, 3 and 4 are consumed,
            // and the minimum at 5 is selected without advancing.
            for (int pos = oldPosition; pos <= newPosition; ++pos) {
                cursorIndex = -1;
                lastString = "";
                for (int k = 0; k < numCursors; ++k) {
                    if (cursors[k] != null && cursors[k].isAfterLast() == false) {
                        final String s = cursors[k].getString(columnIndexes[k]);
                        if (cursorIndex < 0 || s.compareToIgnoreCase(lastString) < 0) {
                            cursorIndex = k;
                            lastString = s;
                        }
                    }
                }
                // Leaving the selected source unadvanced keeps it on the target row, which is also
                // the state the next forward move expects to start from.
                if (pos == newPosition) break;
                if (cursors[cursorIndex] != null) {
                    cursors[cursorIndex].moveToNext();
                }
            }
            // The source left on the target row becomes current, and the cache then records it and
            // every source's position so that a later return here skips the replay.
            currentCursor = cursors[cursorIndex];

            // update the cache
            requestedPositions[currAndSlot] = newPosition;
            cursorIndexes[currAndSlot] = cursorIndex;
            for (int k = 0; k < numCursors; ++k) {
                if (cursors[k] != null) {
                    cursorPositions[currAndSlot][k] = cursors[k].getPosition();
                }
            }
            // the current slot is -1 because it doesn't represent
            // the current position
            currentSlot = -1;
            return true;
        }
    }

    /**
     * Row getters read from the source chosen by the last move; before any move this is the source
     * picked in the constructor, or null if every source was empty.
     */
    @Override
    public String getString(int column) {
        return currentCursor.getString(column);
    }

    @Override
    public short getShort(int column) {
        return currentCursor.getShort(column);
    }

    @Override
    public int getInt(int column) {
        return currentCursor.getInt(column);
    }

    @Override
    public long getLong(int column) {
        return currentCursor.getLong(column);
    }

    @Override
    public float getFloat(int column) {
        return currentCursor.getFloat(column);
    }

    @Override
    public double getDouble(int column) {
        return currentCursor.getDouble(column);
    }

    @Override
    public int getType(int column) {
        return currentCursor.getType(column);
    }

    @Override
    public boolean isNull(int column) {
        return currentCursor.isNull(column);
    }

    @Override
    public byte[] getBlob(int column) {
        return currentCursor.getBlob(column);
    }

    @Override
    public String[] getColumnNames() {
        // use the current one if it's available
        if (currentCursor != null) {
            return currentCursor.getColumnNames();
        }

        // otherwise use the first available cursor
        final int numCursors = cursors.length;
        for (final android.database.Cursor cursor : cursors) {
            if (cursor != null) {
                return cursor.getColumnNames();
            }
        }

        // at this point only null cursors could be found so declare an exception
        throw new IllegalStateException("No cursor that can return names");
    }

    @Override
    public void deactivate() {
        for (final android.database.Cursor cursor : cursors) {
            if (cursor != null) {
                cursor.deactivate();
            }
        }
    }

    @Override
    public void close() {
        for (final android.database.Cursor cursor : cursors) {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Registers the observer with every non-null source, so it hears about changes in any of them.
     */
    @Override
    public void registerDataSetObserver(android.database.DataSetObserver observer) {
        for (final android.database.Cursor cursor : cursors) {
            if (cursor != null) {
                cursor.registerDataSetObserver(observer);
            }
        }
    }

    @Override
    public void unregisterDataSetObserver(android.database.DataSetObserver observer) {
        for (final android.database.Cursor cursor : cursors) {
            if (cursor != null) {
                cursor.unregisterDataSetObserver(observer);
            }
        }
    }

    /**
     * Requeries sources in order and returns false at the first failure, leaving later sources
     * unrequeried.
     */
    @Override
    public boolean requery() {
        for (final android.database.Cursor cursor : cursors) {
            if (cursor != null) {
                if (!cursor.requery()) return false;
            }
        }
        return true;
    }
}
