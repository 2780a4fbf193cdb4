package measurement;

/**
 * Checks that an evaluation has a scope.
 */
public final class ScopeChecks {
    public static Scope check(Scope scope) {
        if (scope == null) {
            throw new IllegalArgumentException("No scope to evaluate in");
        }
        return scope;
    }
}
