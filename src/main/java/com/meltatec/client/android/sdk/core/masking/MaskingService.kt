/*
 * Masks text one character class at a time. Letters become the toLowerCase value, digits become
 * '1', and listed special characters become '*'. The keyEventsMaskSpecialChars flag then decides
 * whether separators also become '*' before any remaining non-mask character becomes 'B'. mask
 * runs the same steps on a single character but leaves newline and backspace unchanged.
 */
package com.meltatec.client.android.sdk.core.masking

import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository

class MaskingService(

    private val configurationRepository: ConfigurationRepository

) {

    private val REGEX_LETTER = Regex("[A-Za-z]")
    private val REGEX_DIGIT = Regex("[0-9]")
    /**
     * These characters become '*' whatever the flag says.
     */
    private val REGEX_SPECIAL_CHAR = Regex("[\\\\_!%^&*#()={}\\[\\]\u2019|/?><~\"\u00b1\u00a7`'\u05f3]")
    /**
     * These separators become '*' only when keyEventsMaskSpecialChars is true.
     */
    private val REGEX_SPECIAL_CHAR_CONFIG = Regex("[ ,.@;:\\-+$]")

    private val DIGIT_MASK_VALUE: Char = '1'
    private val UNICODE_MASK_VALUE: Char = 'B'
    private val SPECIAL_CHAR_MASK_VALUE: Char = '*'
    private val controlsMapping = setOf('\n', '\b')

    fun mask(
        keyChar: Char,
        removePattern: Regex = Regex("[^A1*]"),
        replacePatternForRegexSpecialChar: Regex = Regex("[^A1*,.@;:+$ -]"),
        toLowerCase: String = "A"): Char {

        // Each regex step replaces one character with one character, so first() returns the masked
        // key. For example, 'x' gives 'A' and '7' gives '1'.
        return if (controlsMapping.contains(keyChar)) keyChar
            else maskText(
                "$keyChar",
                removePattern,
                replacePatternForRegexSpecialChar,
                toLowerCase
            ).first()

    }

    fun maskText(
        text: String,
        removePattern: Regex = Regex("[^a1*]"),
        replacePatternForRegexSpecialChar: Regex = Regex("[^a1*,.@;:+$ -]"),
        toLowerCase: String = "a"): String {

        if (text.isEmpty()) return text
        else {

            val maskedTextWithAlphabetic = this.REGEX_LETTER.replace(text, toLowerCase)
            val maskedTextWithDigits = this.REGEX_DIGIT.replace(maskedTextWithAlphabetic, this.DIGIT_MASK_VALUE.toString())
            val maskedTextWithSpecialChars = this.REGEX_SPECIAL_CHAR.replace(
                maskedTextWithDigits,
                this.SPECIAL_CHAR_MASK_VALUE.toString()
            )
            // When the flag is false, separators such as ',' '.' '@' and space are kept. For
            // example, "a,b€" becomes "a,aB".
            return if (!this.configurationRepository.getBoolean("keyEventsMaskSpecialChars")) {
                replacePatternForRegexSpecialChar.replace(
                    maskedTextWithSpecialChars,
                    this.UNICODE_MASK_VALUE.toString()
                )
            } else {
                // When the flag is true, separators become '*' first, and then anything outside
                // the mask set becomes 'B'. For example, "a,b€" becomes "a*aB".
                removePattern.replace(
                    this.REGEX_SPECIAL_CHAR_CONFIG.replace(
                        maskedTextWithSpecialChars,
                        this.SPECIAL_CHAR_MASK_VALUE.toString()
                    ),
                    this.UNICODE_MASK_VALUE.toString()
                )
            }

        }

    }

}
