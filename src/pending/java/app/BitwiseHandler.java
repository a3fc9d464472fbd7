/*
 * Evaluates the seven bitwise operators registered in its constructor. Each branch checks the
 * argument count and evaluates every operand through the ScanContext, left before right, with no
 * short-circuiting. It then converts the operands with Evaluator.toInt32 or toUint32, applies the
 * Java integer operator and wraps the result as a double in a NumberValue. Names without a branch
 * go to CommandHandler.unsupported, which throws.
 */
package app;

import java.util.List;

public final class BitwiseHandler extends CommandHandler {
   public BitwiseHandler() {
      this.operators.add(Operator.BITWISE_AND);
      this.operators.add(Operator.BITWISE_LEFT_SHIFT);
      this.operators.add(Operator.BITWISE_NOT);
      this.operators.add(Operator.BITWISE_OR);
      this.operators.add(Operator.BITWISE_RIGHT_SHIFT);
      this.operators.add(Operator.BITWISE_UNSIGNED_RIGHT_SHIFT);
      this.operators.add(Operator.BITWISE_XOR);
   }

   @Override
   public final Result handle(String name, ScanContext context, List<Result> args) {
      // The case labels are Operator ordinals, so each number must equal the ordinal of the
      // operator whose arity check its branch performs; reordering the Operator enum would send
      // names to the wrong branch.
      switch (Evaluator.toOperator(name).ordinal()) {
         case 4: {
            Evaluator.checkArity(Operator.BITWISE_AND.name(), 2, args);
            // Example: operands 6 and 3 give 6 & 3 = 2, returned as 2.0.
            double value = Evaluator.toInt32(context.evaluate(args.get(0)).toNumber().doubleValue())
                  & Evaluator.toInt32(context.evaluate(args.get(1)).toNumber().doubleValue());
            return new NumberValue(value);
         }
         case 5: {
            Evaluator.checkArity(Operator.BITWISE_LEFT_SHIFT.name(), 2, args);
            // Shift distances only use their lowest five bits.
            double value = Evaluator.toInt32(context.evaluate(args.get(0)).toNumber().doubleValue())
                  << (int) (Evaluator.toUint32(context.evaluate(args.get(1)).toNumber()) & 0x1fL);
            return new NumberValue(value);
         }
         case 6: {
            Evaluator.checkArity(Operator.BITWISE_NOT.name(), 1, args);
            // This operator is unary, so it takes exactly one argument, and ~ flips all 32 bits of
            // the converted int, so 0 becomes -1.
            double value = ~Evaluator.toInt32(context.evaluate(args.get(0)).toNumber().doubleValue());
            return new NumberValue(value);
         }
         case 7: {
            Evaluator.checkArity(Operator.BITWISE_OR.name(), 2, args);
            double value = Evaluator.toInt32(context.evaluate(args.get(0)).toNumber().doubleValue())
                  | Evaluator.toInt32(context.evaluate(args.get(1)).toNumber().doubleValue());
            return new NumberValue(value);
         }
         case 8: {
            Evaluator.checkArity(Operator.BITWISE_RIGHT_SHIFT.name(), 2, args);
            double value = Evaluator.toInt32(context.evaluate(args.get(0)).toNumber().doubleValue())
                  >> (int) (Evaluator.toUint32(context.evaluate(args.get(1)).toNumber()) & 0x1fL);
            return new NumberValue(value);
         }
         case 9: {
            Evaluator.checkArity(Operator.BITWISE_UNSIGNED_RIGHT_SHIFT.name(), 2, args);
            // The left operand goes through toUint32 rather than toInt32, so the zero-filling
            // shift works on the unsigned form; a shift distance of 33 acts as 33 & 31 = 1.
            double value = Evaluator.toUint32(context.evaluate(args.get(0)).toNumber())
                  >>> (int) (Evaluator.toUint32(context.evaluate(args.get(1)).toNumber()) & 0x1fL);
            return new NumberValue(value);
         }
         case 10: {
            Evaluator.checkArity(Operator.BITWISE_XOR.name(), 2, args);
            double value = Evaluator.toInt32(context.evaluate(args.get(0)).toNumber().doubleValue())
                  ^ Evaluator.toInt32(context.evaluate(args.get(1)).toNumber().doubleValue());
            return new NumberValue(value);
         }
         default:
            return super.unsupported(name);
      }
   }
}
