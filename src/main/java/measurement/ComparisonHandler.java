/*
 * Evaluates both arguments first, then answers equality with Value.equals and every other
 * comparison with a signed order, always as a Boolean Value.
 */
package measurement;

import java.util.List;

/**
 * Compares two values: equality by value, order by number (or by text when both are strings).
 */
public final class ComparisonHandler extends OperationHandler {
    public ComparisonHandler() {
        super(Operation.EQUALS, Operation.NOT_EQUALS, Operation.LESS_THAN, Operation.LESS_EQUAL, Operation.GREATER_THAN,
                Operation.GREATER_EQUAL);
    }

    @Override
    public Value evaluate(String name, Scope scope, List<Value> arguments) {
        Value left = arg(scope, arguments, 0);
        Value right = arg(scope, arguments, 1);
        Operation operation = Operation.of(name);
        if (operation == Operation.EQUALS || operation == Operation.NOT_EQUALS) {
            // Raw objects are compared, so the string "1" does not equal the number 1.0.
            return new Value(left.equals(right) == (operation == Operation.EQUALS));
        }
        // Two strings compare by text, so "b" > "a"; any other mix compares as numbers, with null
        // as 0 and true as 1.
        double order = left.value instanceof String && right.value instanceof String
                ? ((String) left.value).compareTo((String) right.value) : Double.compare(left.number(), right.number());
        // A side that is no number, such as "abc" against 5, makes every order false.
        if ((Double.isNaN(left.number()) || Double.isNaN(right.number())) && !(left.value instanceof String && right.value instanceof String)) {
            return new Value(false);
        }
        switch (operation) {
            case LESS_THAN:
                return new Value(order < 0);
            case LESS_EQUAL:
                return new Value(order <= 0);
            case GREATER_THAN:
                return new Value(order > 0);
            default:
                return new Value(order >= 0);
        }
    }
}
