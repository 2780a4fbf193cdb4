/*
 * Wraps one raw object and supplies the evaluator's coercions: number for arithmetic and order,
 * truthy for conditions, and toString for text and keys.
 */
package measurement;

import java.util.Objects;

/**
 * A value of the expression evaluator: a Number, String, Boolean, Map of properties, or null.
 */
public class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }

    public double number() {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                // Text that is no number, such as "abc", gives NaN.
                return Double.NaN;
            }
        }
        // null counts as 0; anything else, such as a Map, is NaN.
        return value == null ? 0 : Double.NaN;
    }

    public boolean truthy() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d != 0 && !Double.isNaN(d);
        }
        if (value instanceof String) {
            // Any non-empty string is true, "false" included.
            return !((String) value).isEmpty();
        }
        return value != null;
    }

    @Override
    public String toString() {
        // 3.0 prints as "3", while 2.5, NaN and the infinities keep the default form.
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value) && !Double.isInfinite((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object other) {
        // The raw objects must be equal, so the Double 1.0 and the Integer 1 differ.
        return other instanceof Value && !(other instanceof Command) && Objects.equals(value, ((Value) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
