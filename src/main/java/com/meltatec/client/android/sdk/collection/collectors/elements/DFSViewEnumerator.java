/*
 * Flattens a view tree into a list by depth-first traversal, using an explicit stack so that deep
 * hierarchies do not grow the call stack.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;


public final class DFSViewEnumerator {
    public final List<View> getAllChildren(final View view) {
        Intrinsics.checkNotNullParameter(view, "");
        final List<View> res = new ArrayList<>();
        final Stack<View> toScan = new Stack<>();
        toScan.push(view);
        while (!toScan.isEmpty()) {
            final View cur = toScan.pop();
            Intrinsics.checkNotNullExpressionValue(cur, "");
            // Each view is added when it is popped, so a parent always precedes its descendants.
            res.add(cur);
            if (cur instanceof ViewGroup) {
                final ViewGroup group = (ViewGroup) cur;
                final int groupChildrenCount = group.getChildCount();
                // Children are pushed in index order and popped in reverse, so a group with
                // children A and B yields the group, B, B's descendants, then A.
                for (int i = 0; i < groupChildrenCount; i++) {
                    // Null children are skipped, so the returned list holds only non-null views.
                    if (group.getChildAt(i) != null) {
                        toScan.push(group.getChildAt(i));
                    }
                }
            }
        }

        return res;
    }
}
