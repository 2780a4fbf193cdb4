package measurement;

import galtebex.CrossProcessLock;

import java.util.HashMap;
import java.util.Map;

/**
 * Variables visible to an evaluation, with the enclosing scope and the registry that evaluates
 * commands.
 */
public final class Scope {
    public final CrossProcessLock registry;
    public final Scope parent;
    public final Map<String, Value> variables = new HashMap<>();

    public Scope(CrossProcessLock registry, Scope parent) {
        this.registry = registry;
        this.parent = parent;
    }

    public Value evaluate(Value value) {
        return registry.resolve(this, value);
    }

    /**
     * The scope that defines name, or null.
     */
    public Scope find(String name) {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                return scope;
            }
        }
        return null;
    }
}
