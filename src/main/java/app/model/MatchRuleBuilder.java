/*
 * Builder for MatchRule messages that starts from MatchRule's default instance.
 */
package app.model;

public final class MatchRuleBuilder extends MessageBuilder<MatchRule, MatchRuleBuilder> {
    MatchRuleBuilder(CreationMarker marker) {
        super(MatchRule.DEFAULT_INSTANCE);
    }
}
