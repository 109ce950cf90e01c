package typeliteral;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * Describes a Type with its ParameterizedType contents if they exist.
 *
 */
public class TypeToken {
    private final Type type;
    private final Class rawType;
    private final int hash;

    /**
     * Constructs a new type token. Derives the raw class type from the type passed
     * which can be a complicated parmeterizedType
     *
     * @param type type
     */
    private TypeToken(final Type type) {
        // Null is rejected here, before normalize, which always receives a non-null type.
        if (type == null) {
            throw new NullPointerException();
        }

        // Normalizing first means the raw class, the cached hash and equals all work on the same
        // normalized form.
        this.type = $Gson$Types.canonicalize(type);
        rawType = $Gson$Types.getRawType(this.type);
        // The hash is computed once. It must agree with $Gson$Types.equals in equals, because
        // both read only the normalized type.
        hash = this.type.hashCode();
    }

    /**
     * Build a TypeToken from a simple Class
     *
     * @param aClass the class to be used
     * @return a new TypeToken object
     */
    public static TypeToken fromClass(final Class aClass) {
        return new TypeToken(aClass);
    }

    /**
     * Build a TypeToken from any type. Used for build complicated types
     *
     * @param type any valid type
     * @return a new TypeToken object
     */
    public static TypeToken fromType(final Type type) {
        return new TypeToken(type);
    }

    /**
     * Returns the raw type for the type
     *
     * @return raw type
     */
    public final Class getRawType() {
        return rawType;
    }

    /**
     * Retrieves the Type for the object.
     *
     * @return type
     */
    public final Type getType() {
        return type;
    }


    @Override
    public final boolean equals(final Object object) {
        return object instanceof TypeToken && $Gson$Types.equals(type, ((TypeToken) object).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
