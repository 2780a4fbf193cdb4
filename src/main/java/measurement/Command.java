package measurement;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * An operation to evaluate: its name (the operation id as a decimal string) and its arguments.
 */
public final class Command extends Value {
    public final String name;
    public final ArrayList<Value> arguments;

    public Command(String name, Value... arguments) {
        super(null);
        this.name = name;
        this.arguments = new ArrayList<>(Arrays.asList(arguments));
    }
}
