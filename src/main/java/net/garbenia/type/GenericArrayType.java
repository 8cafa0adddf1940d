package net.garbenia.type;

import java.util.Objects;

/// Represents a [GenericArrayType].
final class GenericArrayType implements Type {

    /// The component type of the generic array
    private final Type genericComponentType;

    /// Constructs a generic array type with the given component type
    ///
    /// @param genericComponentType the component type of the generic array
    GenericArrayType(final Type genericComponentType) {
        this.genericComponentType = genericComponentType;
    }

    /// The component type of the generic array
    ///
    /// @return {@link #genericComponentType}
    Type getGenericComponentType() {
        return this.genericComponentType;
    }

    @Override
    public boolean equals(final Object that) {
        if (that instanceof GenericArrayType thatGenericArrayType) {
            // Equality recurses into the component type, so List<String>[] and List<Integer>[]
            // differ.
            return this.genericComponentType.equals(thatGenericArrayType.getGenericComponentType());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.genericComponentType);
    }

    /// Equivalent to [java.lang.reflect.GenericArrayType#getGenericComponentType()]
    ///
    /// @param type the java generic array type to convert
    /// @return a generic array type
    static GenericArrayType fromJavaType(final java.lang.reflect.GenericArrayType type) {
        // The component is converted recursively. For List<String>[] this yields a
        // GenericArrayType around a ParameterizedType. Plain arrays such as String[] are Class
        // objects and never reach here.
        return new GenericArrayType(Type.fromJavaType(type.getGenericComponentType()));
    }
}
