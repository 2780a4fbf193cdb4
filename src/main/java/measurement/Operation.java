/*
 * Maps the decimal ids that commands carry to operations, grouped in tens by the handler that
 * serves them.
 */
package measurement;

/**
 * The operations of the evaluator, by id.
 */
public enum Operation {
    IF(0), SEQUENCE(1),
    EQUALS(10), NOT_EQUALS(11), LESS_THAN(12), LESS_EQUAL(13), GREATER_THAN(14), GREATER_EQUAL(15),
    AND(20), OR(21), NOT(22),
    ADD(30), SUBTRACT(31), MULTIPLY(32), DIVIDE(33), MODULUS(34), NEGATE(35),
    CREATE_OBJECT(40), GET_PROPERTY(41), SET_PROPERTY(42),
    CONCAT(50), LENGTH(51), UPPER_CASE(52),
    DEFINE(60), ASSIGN(61), GET(62);

    public final int id;

    Operation(int id) {
        this.id = id;
    }

    public static Operation of(String name) {
        // For example, "12" gives LESS_THAN; text that is not a decimal integer throws
        // NumberFormatException before the linear search runs.
        int id = Integer.parseInt(name);
        for (Operation operation : values()) {
            if (operation.id == id) {
                return operation;
            }
        }
        throw new IllegalArgumentException("Unknown operation " + name);
    }
}
