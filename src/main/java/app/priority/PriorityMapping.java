/*
 * Holds a fixed two-way table between Priority constants and small integers, filled once in the
 * static initializer. toValue looks up the forward direction and fromValue the reverse; each
 * throws when no entry exists.
 */
package app.priority;

import android.util.SparseArray;

import app.request.Priority;

import java.util.HashMap;
import java.util.Set;

/**
 * Known {@link Priority} values defined here.
 */
public abstract class PriorityMapping {

    private static HashMap priorityToValue;
    private static SparseArray valueToPriority;

    static {
        PriorityMapping.valueToPriority = new SparseArray();
        PriorityMapping.priorityToValue = new HashMap();
        PriorityMapping.priorityToValue.put(Priority.DEFAULT, 0);
        PriorityMapping.priorityToValue.put(Priority.VERY_LOW, 1);
        PriorityMapping.priorityToValue.put(Priority.HIGHEST, 2);

        // The reverse SparseArray is built from the forward map's entries, so both directions
        // always hold the same three pairs; for example HIGHEST maps to 2 and 2 maps back to
        // HIGHEST.
        for (Priority priority: (Set<Priority>)PriorityMapping.priorityToValue.keySet()) {
            PriorityMapping.valueToPriority.append((int)((Integer)PriorityMapping.priorityToValue.get(priority)), priority);
        }
    }

    /**
     * Get an integer for the passed in priority.
     */
    public static int toValue(Priority priority) {
        StringBuilder builder;
        Integer value = (Integer)PriorityMapping.priorityToValue.get(priority);
        // A priority that is not one of the three keys, including null, has no entry and leads to
        // IllegalStateException.
        if(value != null) {
            return value.intValue();
        }

        builder = new StringBuilder();
        builder.append("PriorityMapping is missing known Priority value ");
        builder.append(priority);
        throw new IllegalStateException(builder.toString());
    }

    /**
     * Get a known {@link Priority} for the passed in value.
     */
    public static Priority fromValue(int value) {
        Priority priority = (Priority) PriorityMapping.valueToPriority.get(value);
        // Any integer other than 0, 1 or 2 finds no entry, so fromValue(5), for example, throws
        // IllegalArgumentException whose message names 5.
        if(priority != null) {
            return priority;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("Unknown Priority for value ");
        builder.append(value);
        throw new IllegalArgumentException(builder.toString());
    }
}
