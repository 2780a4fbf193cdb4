package measurement;

import java.util.List;

/**
 * IF (condition, then[, else]) evaluates one branch; SEQUENCE evaluates each in a new scope and
 * gives the last.
 */
public final class ControlHandler extends OperationHandler {
    public ControlHandler() {
        super(Operation.IF, Operation.SEQUENCE);
    }

    @Override
    public Value evaluate(String name, Scope scope, List<Value> arguments) {
        if (Operation.of(name) == Operation.IF) {
            if (arg(scope, arguments, 0).truthy()) {
                return arg(scope, arguments, 1);
            }
            return arguments.size() > 2 ? arg(scope, arguments, 2) : new Value(null);
        }
        Scope inner = new Scope(scope.registry, scope);
        Value last = new Value(null);
        for (int i = 0; i < arguments.size(); i++) {
            last = arg(inner, arguments, i);
        }
        return last;
    }
}
