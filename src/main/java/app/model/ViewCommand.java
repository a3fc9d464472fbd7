/*
 * A command performed on a view that returns a boolean, plus empty Arguments subclasses that name
 * kinds of command arguments but carry no fields.
 */
package app.model;

public interface ViewCommand {

    abstract class Arguments {
    }

    final class RangeArguments extends Arguments {
    }

    final class ActionArguments extends Arguments {
    }

    final class TargetArguments extends Arguments {
    }

    final class ValueArguments extends Arguments {
    }

    final class ModeArguments extends Arguments {
    }

    final class PositionArguments extends Arguments {
    }

    final class ContentArguments extends Arguments {
    }

    boolean perform(android.view.View view);
}
