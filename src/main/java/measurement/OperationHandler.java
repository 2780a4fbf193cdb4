/*
 * Each handler names the operations it serves and receives every command for them with its
 * arguments still unevaluated, evaluating each through arg only when needed.
 */
package measurement;

import java.util.Arrays;
import java.util.List;

/**
 * Evaluates the commands of its operations.
 */
public abstract class OperationHandler {
    public final List<Operation> operations;

    protected OperationHandler(Operation... operations) {
        this.operations = Arrays.asList(operations);
    }

    public abstract Value evaluate(String name, Scope scope, List<Value> arguments);

    /**
     * The argument at index, evaluated in scope.
     */
    protected static Value arg(Scope scope, List<Value> arguments, int index) {
        // Asking for argument 2 of a two-argument command throws here.
        if (index >= arguments.size()) {
            throw new IllegalArgumentException("Missing argument " + index);
        }
        return scope.evaluate(arguments.get(index));
    }
}
