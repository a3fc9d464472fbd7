/*
 * Reads element-collection settings from the configuration repository on every property access,
 * with no caching. The masking list setting is a string that gets parsed into trimmed entries,
 * after stripping one surrounding bracket pair if present.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository

class ElementsCollectorSettings(private val configurationRepository: ConfigurationRepository) {

    val elementTagValueMaxLength: Int
        get() = configurationRepository.getInt(
            "elementTagValueMaxLength"
        )

    val enableElementValuesMasking: Boolean
        get() = configurationRepository.getBoolean(
            "enableElementValuesMasking"
        )

    val elementValuesMaskingList: List<*>
        get() = configurationRepository.getString(
            "elementValuesMaskingList"
        ).toList()

    // Parses a comma-separated list, optionally wrapped in square brackets.
    private fun String.toList() : List<*> =
        if (this.length >= "[".length + "]".length &&
            startsWith("[") && endsWith("]")) {
            // For example, "[a, b]" becomes "a, b" and then ["a", "b"]; "[]" leaves an empty
            // string, which gives an empty list.
            substring("[".length, length - "]".length).convertToList()
        } else {
            convertToList()
        }

    private fun String.convertToList() : List<String> =
        if (isNotEmpty()) {
            split(",").map {
                it.trim()
            }
        } else {
            // An empty list is returned here because splitting an empty string would give one
            // empty entry.
            ArrayList()
        }


}
