/*
 * Evaluates its arguments through arg only as needed and always yields a Boolean Value built from
 * their truthiness.
 */
package measurement;

import java.util.List;

/**
 * AND and OR evaluate their second argument only when needed; NOT negates.
 */
public final class LogicHandler extends OperationHandler {
    public LogicHandler() {
        super(Operation.AND, Operation.OR, Operation.NOT);
    }

    @Override
    public Value evaluate(String name, Scope scope, List<Value> arguments) {
        switch (Operation.of(name)) {
            case AND:
                // Java's && skips the second arg call when the first is false, so that argument's
                // side effects, such as an ASSIGN, do not run.
                return new Value(arg(scope, arguments, 0).truthy() && arg(scope, arguments, 1).truthy());
            case OR:
                return new Value(arg(scope, arguments, 0).truthy() || arg(scope, arguments, 1).truthy());
            default:
                return new Value(!arg(scope, arguments, 0).truthy());
        }
    }
}
