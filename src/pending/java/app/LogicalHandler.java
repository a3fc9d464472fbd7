/*
 * Evaluates AND, NOT and OR over Results taken from the ScanContext. AND and OR return one of
 * their operand Results unchanged, so callers keep its original type, while NOT always builds a
 * new BoolValue.
 */
package app;

import java.util.List;

public final class LogicalHandler extends CommandHandler {
   protected LogicalHandler() {
      this.operators.add(Operator.AND);
      this.operators.add(Operator.NOT);
      this.operators.add(Operator.OR);
   }

   @Override
   public final Result handle(String name, ScanContext context, List<Result> args) {
      // The case numbers are Operator ordinals and must match the operator named in each branch's
      // arity check.
      switch (Evaluator.toOperator(name).ordinal()) {
         case 1: {
            Evaluator.checkArity(Operator.AND.name(), 2, args);
            // The right operand is only evaluated when the left one is true.
            Result first = context.evaluate(args.get(0));
            if (!first.toBoolean()) {
               // The left Result itself is returned, not a BoolValue, so a falsy left operand
               // passes through as it is.
               return first;
            }
            return context.evaluate(args.get(1));
         }
         case 47: {
            Evaluator.checkArity(Operator.NOT.name(), 1, args);
            Result operand = context.evaluate(args.get(0));
            return new BoolValue(!operand.toBoolean());
         }
         case 50: {
            Evaluator.checkArity(Operator.OR.name(), 2, args);
            // The right operand is only evaluated when the left one is false.
            Result first = context.evaluate(args.get(0));
            if (first.toBoolean()) {
               return first;
            }
            return context.evaluate(args.get(1));
         }
         default:
            return super.unsupported(name);
      }
   }
}
