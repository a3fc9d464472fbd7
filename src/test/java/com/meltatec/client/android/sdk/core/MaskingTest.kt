/*
 * Checks the masking services against a ConfigurationRepository whose keys change between calls on
 * the same service, so each service reads the configuration when it masks, not when it is built.
 * Text masking maps each char to a sign of its kind, coordinate masking stays off until enabled,
 * and the element masking list is parsed from a string.
 */
package com.meltatec.client.android.sdk.core

import com.meltatec.client.android.sdk.collection.collectors.elements.ElementsCollectorSettings
import com.meltatec.client.android.sdk.collection.collectors.touch.TouchLocation
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.core.masking.CoordinatesMaskingService
import com.meltatec.client.android.sdk.core.masking.MaskingService
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Typed text and touch coordinates are masked before they are collected.
 */
class MaskingTest {

    @Test
    fun textKeepsOnlyTheKindOfEachChar() {
        val configuration = ConfigurationRepository()
        val maskingService = MaskingService(configuration)
        // Letters, digits and special chars become a, 1 and *; other chars (é) become B, while the
        // config-special chars (space, @, -) stay.
        assertEquals("aa11*B a@a-", maskingService.maskText("Xy42!é z@q-"))
        // A single char masked alone becomes upper-case A, where maskText gave lower-case a for
        // letters. A newline passes through unchanged.
        assertEquals('A', maskingService.mask('k'))
        assertEquals('\n', maskingService.mask('\n'))

        // With this flag on, the config-special chars are masked to * as well, and every other
        // char keeps its mapping.
        configuration.set("keyEventsMaskSpecialChars", true)
        assertEquals("aa11*B*a*a*", maskingService.maskText("Xy42!é z@q-"))
    }

    @Test
    fun coordinatesAreMaskedOnlyWhenEnabled() {
        val configuration = ConfigurationRepository()
        val service = CoordinatesMaskingService(configuration)
        // Coordinate masking is off by default, so x keeps its 120.
        assertEquals(120, service.mask(TouchLocation(120, 340)).x)

        configuration.set("enableCoordinatesMasking", true)
        val masked = service.mask(TouchLocation(120, 340))
        // Once enabled, 120 and 340 both become -1000.
        assertEquals(-1000, masked.x)
        assertEquals(-1000, masked.y)
    }

    @Test
    fun maskingListIsReadFromTheConfiguration() {
        val configuration = ConfigurationRepository()
        // The list is stored as its toString text, [pin_digit_1, pin_digit_2], and parsed back
        // into the two names.
        configuration.set("elementValuesMaskingList", listOf("pin_digit_1", "pin_digit_2").toString())
        assertEquals(listOf("pin_digit_1", "pin_digit_2"), ElementsCollectorSettings(configuration).elementValuesMaskingList)
        // An empty string gives an empty list, not a list with one empty name.
        configuration.set("elementValuesMaskingList", "")
        assertEquals(0, ElementsCollectorSettings(configuration).elementValuesMaskingList.size)
    }
}
