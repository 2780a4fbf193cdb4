/*
 * Immutable grouping of a task executor with a component's state and config, passed around as one
 * value.
 */
package dorsatia;

public final class ComponentBundle {
   public final TaskExecutor store;
   public final ComponentState state;
   public final ComponentConfig config;

   public ComponentBundle(TaskExecutor store, ComponentState state, ComponentConfig config) {
      this.store = store;
      this.state = state;
      this.config = config;
   }
}
