/*
 * Represents a script function as parameter names, a list of captured expressions and the scope it
 * was created in. call obtains a fresh scope from that stored scope and binds the arguments there.
 * It then evaluates the captured expressions in order and returns the value of the first one that
 * produces a JsCompletion.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class JsFunction extends JsObject {
    protected final List<String> params;
    protected final List<JsValue> captured;
    protected Scope scope;

    /**
     * Used by copy(). The lists are duplicated so that list changes on the copy do not reach the
     * original, but both share the same Scope.
     */
    private JsFunction(JsFunction function) {
        super(function.name);
        this.params = new ArrayList<>(function.params.size());
        this.params.addAll(function.params);
        this.captured = new ArrayList<>(function.captured.size());
        this.captured.addAll(function.captured);
        this.scope = function.scope;
    }

    public JsFunction(String name, List<JsValue> params, List<JsValue> captured, Scope scope) {
        super(name);
        this.params = new ArrayList<>();
        this.scope = scope;
        if (!params.isEmpty()) {
            for (JsValue v : params) {
                // Parameters arrive as values and are stored only as their text names, which
                // become the keys bound in each call's scope.
                this.params.add(v.toText());
            }
        }
        this.captured = new ArrayList<>(captured);
    }

    @Override
    public final JsValue copy() {
        return new JsFunction(this);
    }

    @Override
    public final JsValue call(Scope callingScope, List<JsValue> args) {
        // The call scope comes from the scope stored at creation, not from callingScope, so
        // callingScope is consulted only to resolve arguments.
        Scope functionScope = scope.newScope();

        for (int i = 0; i < params.size(); i++) {
            if (i < args.size()) {
                // Each argument is resolved in the caller's scope before binding. Arguments beyond
                // params.size() are ignored.
                functionScope.put(params.get(i), callingScope.get(args.get(i)));
            } else {
                // A missing argument binds UNDEFINED, so f(a, b) called with one argument sees b
                // as UNDEFINED.
                functionScope.put(params.get(i), UNDEFINED);
            }
        }

        for (JsValue expr : captured) {
            JsValue value = functionScope.get(expr);
            // A JsReference result is resolved once more in the call scope before the completion
            // check.
            value = value instanceof JsReference ?
                    functionScope.get(value) : value;

            if (value instanceof JsCompletion) {
                // The first completion ends the call, and any captured expressions after it are
                // not evaluated.
                return ((JsCompletion) value).value();
            }
        }
        // Reached when no expression produced a completion.
        return UNDEFINED;
    }

}
