/*
 * Dispatches Request values to handlers keyed by operator code string, uses a FallbackHandler for
 * unknown commands, and passes any other Result through unchanged.
 */
package app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CommandRouter {
   final Map<String, CommandHandler> handlers = new HashMap<>();
   final FallbackHandler fallback = new FallbackHandler();

   public CommandRouter() {
      this.register(new BitwiseHandler());
      this.register(new ArithmeticHandler());
      this.register(new ListHandler());
      this.register(new LogicalHandler());
      this.register(new ShiftHandler());
      this.register(new ComparisonHandler());
      this.register(new StringHandler());
   }

   /**
    * Keys are operator.code().toString(); if two handlers list the same code, the one registered
    * later in the constructor wins because put replaces the earlier entry.
    */
   final void register(CommandHandler handler) {
      for (Operator operator : handler.operators) {
         String key = operator.code().toString();
         this.handlers.put(key, handler);
      }
   }

   public final Result route(ScanContext context, Result value) {
      // Validation comes before the type check, so it runs for every value, Request or not.
      Evaluator.validate(context);
      if (value instanceof Request) {
         Request request = (Request) value;
         ArrayList<Result> args = request.args();
         String command = request.command();
         CommandHandler handler;
         if (this.handlers.containsKey(command)) {
            handler = this.handlers.get(command);
         } else {
            handler = this.fallback;
         }

         return handler.handle(command, context, args);
      } else {
         return value;
      }
   }
}
