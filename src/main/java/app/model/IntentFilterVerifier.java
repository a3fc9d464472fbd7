/*
 * Verifier for MatchType values; it adds no members of its own.
 */
package app.model;

final class IntentFilterVerifier implements EnumValueVerifier<MatchType> {
    IntentFilterVerifier() {
    }
}
