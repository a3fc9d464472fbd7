/*
 * Base class for operator handlers: subclass constructors fill the shared operators list, the
 * router reads it to pick a handler per command, and handle does the evaluation.
 */
package app;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandHandler {
   final List<Operator> operators = new ArrayList<>();

   protected CommandHandler() {
   }

   /**
    * Always throws and never returns: UnsupportedOperationException when this handler lists the
    * operator but has no branch for it, IllegalArgumentException otherwise.
    */
   final Result unsupported(String name) {
      if (this.operators.contains(Evaluator.toOperator(name))) {
         String value = String.valueOf(name);
         String message;
         if (value.length() != 0) {
            message = "Command not implemented: ".concat(value);
         } else {
            message = new String("Command not implemented: ");
         }

         throw new UnsupportedOperationException(message);
      } else {
         throw new IllegalArgumentException("Command not supported");
      }
   }

   public abstract Result handle(String name, ScanContext context, List<Result> args);
}
