/*
 * Wraps the system AccessibilityManager, fetched once at construction from the context that
 * ApplicationCache.get() returns. It reports whether accessibility and touch exploration are on,
 * and registers or removes listeners for changes in either state.
 */
package com.meltatec.client.android.sdk.core.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.meltatec.client.android.sdk.core.ApplicationCache

class AccessibilityService(cache: ApplicationCache) {
    /**
     * The non-null cast fails at construction if the service lookup returns null, so every method
     * can use the manager without checks.
     */
    private val accessibilityManager: AccessibilityManager =
        cache.get().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    fun isAccessibilityEnabled(): Boolean {
        return accessibilityManager.isEnabled
    }

    fun isTouchExplorationEnabled(): Boolean {
        return accessibilityManager.isTouchExplorationEnabled
    }

    fun addAccessibilityStateChangeListener(listener: AccessibilityManager.AccessibilityStateChangeListener) {
        accessibilityManager.addAccessibilityStateChangeListener(listener)
    }

    /**
     * Pass the same listener instance that was added, or nothing is removed.
     */
    fun removeAccessibilityStateChangeListener(listener: AccessibilityManager.AccessibilityStateChangeListener) {
        accessibilityManager.removeAccessibilityStateChangeListener(listener)
    }

    fun addTouchExplorationStateChangeListener(listener: AccessibilityManager.TouchExplorationStateChangeListener) {
        accessibilityManager.addTouchExplorationStateChangeListener(listener)
    }

    fun removeTouchExplorationStateChangeListener(listener: AccessibilityManager.TouchExplorationStateChangeListener) {
        accessibilityManager.removeTouchExplorationStateChangeListener(listener)
    }
}
