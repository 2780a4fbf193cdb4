package measurement;

import java.util.List;

/**
 * DEFINE (name, value) creates a variable in the current scope; ASSIGN (name, value) changes the
 * nearest existing one; GET (name) reads it. Undefined names are an error.
 */
public final class VariableHandler extends OperationHandler {
    public VariableHandler() {
        super(Operation.DEFINE, Operation.ASSIGN, Operation.GET);
    }

    @Override
    public Value evaluate(String name, Scope scope, List<Value> arguments) {
        String variable = arg(scope, arguments, 0).toString();
        Operation operation = Operation.of(name);
        if (operation == Operation.DEFINE) {
            Value value = arg(scope, arguments, 1);
            scope.variables.put(variable, value);
            return value;
        }
        Scope owner = scope.find(variable);
        if (owner == null) {
            throw new IllegalArgumentException("Undefined variable " + variable);
        }
        if (operation == Operation.GET) {
            return owner.variables.get(variable);
        }
        Value value = arg(scope, arguments, 1);
        owner.variables.put(variable, value);
        return value;
    }
}
