package net.garbenia.type;

import java.io.Serializable;
import java.util.Objects;

/// Represents a [Class] [Type].
///
/// @see Type#fromJavaType(java.lang.reflect.Type)
final class ClassType implements Serializable, Type {

    /// The represented [Class].
    /// Pretty much all class types are just based on the wrapped class
    final Class<?> javaClass;

    /// Constructs a [ClassType] representing the passed class.
    ///
    /// @param javaClass the represented java class
    ClassType(final Class<?> javaClass) {
        // No null check is made here, but equals and hashCode both read javaClass, so a null class
        // fails later.
        this.javaClass = javaClass;
    }

    /// Returns the java class of this type
    ///
    /// @return the java class
    Class<?> getJavaClass() {
        return javaClass;
    }

    @Override
    public boolean equals(final Object that) {
        if (that instanceof ClassType thatClassType) {
            // Equality depends only on the wrapped Class, so separate conversions of the same
            // class compare equal.
            return this.javaClass.equals(thatClassType.javaClass);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(javaClass);
    }

    /// Converts a [Class] into a [ClassType].
    ///
    /// @param javaType the java class to convert
    /// @return a [ClassType]
    public static ClassType fromJavaType(final Class<?> javaType) {
        // Each call builds a new instance, so compare results with equals, never identity.
        return new ClassType(javaType);
    }
}
