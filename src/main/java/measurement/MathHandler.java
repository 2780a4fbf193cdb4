/*
 * Reads the operation, evaluates one argument for NEGATE and two for the rest, and converts them
 * with Value.number, so null counts as 0 and true as 1.
 */
package measurement;

import java.util.List;

/**
 * Arithmetic on numbers; ADD of a string joins text instead.
 */
public final class MathHandler extends OperationHandler {
    public MathHandler() {
        super(Operation.ADD, Operation.SUBTRACT, Operation.MULTIPLY, Operation.DIVIDE, Operation.MODULUS, Operation.NEGATE);
    }

    @Override
    public Value evaluate(String name, Scope scope, List<Value> arguments) {
        Operation operation = Operation.of(name);
        Value left = arg(scope, arguments, 0);
        if (operation == Operation.NEGATE) {
            return new Value(-left.number());
        }
        Value right = arg(scope, arguments, 1);
        switch (operation) {
            case ADD:
                // One string side is enough: "a" plus 2.0 gives "a2", since Value.toString drops
                // the ".0" of whole numbers.
                if (left.value instanceof String || right.value instanceof String) {
                    return new Value(left.toString() + right.toString());
                }
                return new Value(left.number() + right.number());
            case SUBTRACT:
                return new Value(left.number() - right.number());
            case MULTIPLY:
                return new Value(left.number() * right.number());
            case DIVIDE:
                // This is double division, so 1 / 0 gives Infinity and 0 / 0 gives NaN, with no
                // exception.
                return new Value(left.number() / right.number());
            default:
                return new Value(left.number() % right.number());
        }
    }
}
