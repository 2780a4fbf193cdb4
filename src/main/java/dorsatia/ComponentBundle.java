package dorsatia;

/**
 * Immutable triple of executor, state and config, fixed at construction.
 */
public final class ComponentBundle {
   public final TaskExecutor first;
   public final ComponentState second;
   public final ComponentConfig third;

   public ComponentBundle(TaskExecutor first, ComponentState second, ComponentConfig third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
