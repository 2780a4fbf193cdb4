/*
 * Pairs an SQL string with the logic that binds its arguments to a StatementBinder.
 */
package galtebex;

import database.StatementBinder;

public interface Bindable {
    String getSql();
    void bindTo(StatementBinder binder);
}
