/*
 * Evaluates its arguments and works on their Value.toString text, so whole numbers appear without
 * ".0" and null appears as "null".
 */
package measurement;

import java.util.List;
import java.util.Locale;

/**
 * CONCAT joins the text of all arguments; LENGTH and UPPER_CASE work on one.
 */
public final class StringHandler extends OperationHandler {
    public StringHandler() {
        super(Operation.CONCAT, Operation.LENGTH, Operation.UPPER_CASE);
    }

    @Override
    public Value evaluate(String name, Scope scope, List<Value> arguments) {
        switch (Operation.of(name)) {
            case CONCAT:
                // With no arguments, CONCAT gives the empty string.
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < arguments.size(); i++) {
                    text.append(arg(scope, arguments, i));
                }
                return new Value(text.toString());
            case LENGTH:
                // The length is a double, like the results of MathHandler.
                return new Value((double) arg(scope, arguments, 0).toString().length());
            default:
                // Locale.ROOT keeps the result the same under every device locale.
                return new Value(arg(scope, arguments, 0).toString().toUpperCase(Locale.ROOT));
        }
    }
}
