package measurement;

import java.util.List;

/**
 * Takes the commands no other handler registered: they are not supported.
 */
public final class DefaultOperationHandler extends OperationHandler {
    @Override
    public Value evaluate(String name, Scope scope, List<Value> arguments) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}
