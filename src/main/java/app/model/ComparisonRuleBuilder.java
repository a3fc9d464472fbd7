/*
 * Builder for ComparisonRule that starts from its default instance; the marker argument is
 * ignored.
 */
package app.model;

public final class ComparisonRuleBuilder extends MessageBuilder<ComparisonRule, ComparisonRuleBuilder> {
    ComparisonRuleBuilder(CreationMarker marker) {
        super(ComparisonRule.DEFAULT_INSTANCE);
    }
}
