package app.connection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Objects2 {

    /**
     * Determines whether two Objects can be considered equal.
     *
     * @param objA the first object to compare
     * @param objB the second object to compare
     *
     * @return {@code true} if both objects are referentially equal,
     *         or if {@code obj.equals()} returns {@code true},
     *         {@code false} otherwise.
     */
    public static boolean equalsObjects(Object objA, Object objB) {
        if (objA != objB) {
            if (objA != null) {
                return objA.equals(objB);
            }
            return false;
        }
        return true;
    }

    /**
     * Wrapper around {@link Arrays#hashCode(Object[] arr)}.
     *
     * @param inputs Objects for which to generate a hash code.
     *
     * @return a hash code for the given objects.
     *
     * @see Object#hashCode()
     */
    public static int hashCodeOf(Object... inputs) {
        return Arrays.hashCode(inputs);
    }

    /**
     * Returns a {@link ToStringHelper} for the given {@code caller}.
     *
     * @param caller the caller of this method, used to determine the name
     *               of the class name to use in {@link ToStringHelper#toString()}.
     *
     * @return a ToStringHelper for the given {@code caller}
     */
    public static ToStringHelper toStringHelper(Object caller) {
        return new ToStringHelper(caller, null);
    }

    /**
     * Helper to provide pretty output for the toString() method of
     * an Object.
     */
    public static final class ToStringHelper {

        private final List entries;
        private final Object subject;

        /**
         * Use the static {@link Objects2#toStringHelper(Object)} to instantiate this.
         */
        ToStringHelper(Object subject, Objects2 initializeMarker) {
            Preconditions.checkNotNull(subject);
            this.subject = subject;
            this.entries = new ArrayList();
        }

        /**
         * Adds a {@code name=value} pair to this helper so that the {@code value} is visible in
         * the data of the object's {@code toString()} value. ({@linkplain String#valueOf(Object)}
         * is used to create the string).
         *
         * @param name a descriptive name
         * @param value an identifying value for the object when
         *              formatted as a {@link String}.
         *
         * @return this helper.
         */
        public ToStringHelper add(String name, Object value) {
            List streamedString = this.entries;
            Preconditions.checkNotNull(name);
            String valueOf = String.valueOf(value);

            streamedString.add(new StringBuilder(name.length() + 1 + String.valueOf(valueOf).length())
                    .append(name).append("=").append(valueOf).toString());

            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            StringBuilder string = new StringBuilder(100).append(this.subject.getClass().getSimpleName()).append('{');
            int size = this.entries.size();
            for (int n = 0; n < size; n++) {
                string.append((String)this.entries.get(n));
                if (n < size - 1) {
                    string.append(", ");
                }
            }
            return string.append('}').toString();
        }
    }
}
