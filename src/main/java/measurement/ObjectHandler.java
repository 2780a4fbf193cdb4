/*
 * Objects are HashMaps from strings to Values, held inside a Value, so SET_PROPERTY changes the
 * map in place for every Value that shares it.
 */
package measurement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Objects as maps: CREATE_OBJECT (key, value, ...), GET_PROPERTY (object, key) and SET_PROPERTY
 * (object, key, value), which gives the value.
 */
public final class ObjectHandler extends OperationHandler {
    public ObjectHandler() {
        super(Operation.CREATE_OBJECT, Operation.GET_PROPERTY, Operation.SET_PROPERTY);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Value evaluate(String name, Scope scope, List<Value> arguments) {
        Operation operation = Operation.of(name);
        if (operation == Operation.CREATE_OBJECT) {
            Map<String, Value> properties = new HashMap<>();
            // Keys and values go in pairs; a trailing key with no value is never evaluated, and a
            // repeated key keeps its last value.
            for (int i = 0; i + 1 < arguments.size(); i += 2) {
                // Keys are text, so the number 1.0 becomes the key "1".
                properties.put(arg(scope, arguments, i).toString(), arg(scope, arguments, i + 1));
            }
            return new Value(properties);
        }
        Value object = arg(scope, arguments, 0);
        if (!(object.value instanceof Map)) {
            throw new IllegalArgumentException("Not an object: " + object);
        }
        Map<String, Value> properties = (Map<String, Value>) object.value;
        String key = arg(scope, arguments, 1).toString();
        if (operation == Operation.GET_PROPERTY) {
            Value value = properties.get(key);
            // A missing key gives a null Value rather than an error.
            return value != null ? value : new Value(null);
        }
        Value value = arg(scope, arguments, 2);
        properties.put(key, value);
        return value;
    }
}
