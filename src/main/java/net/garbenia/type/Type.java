package net.garbenia.type;

import java.io.Serializable;

/// Represents types of java, is a more user-friendly way to analyse type.
/// You can obtain the correct form of this type by analysing the sealed permitted subclasses.
sealed interface Type extends Serializable permits GenericArrayType, ParameterizedType, WildcardType, ClassType {

    /// Returns a representation of the java type as a [Type].
    ///
    /// @param type the java type to analyse
    /// @return a [Type] that represents the java type
    static Type fromJavaType(final java.lang.reflect.Type type) {
        // Type variables fall to the default branch and are rejected.
        return switch (type) {
            // Null is rejected explicitly, so callers handle optional parts such as owner types
            // first.
            case null -> throw new IllegalArgumentException();
            case java.lang.reflect.GenericArrayType javaType -> GenericArrayType.fromJavaType(javaType);
            case java.lang.reflect.ParameterizedType javaType -> ParameterizedType.fromJavaType(javaType);
            case java.lang.reflect.WildcardType javaType -> WildcardType.fromJavaType(javaType);
            // Arrays of non-generic types are Class objects and are mapped here, not to
            // GenericArrayType.
            case Class<?> javaType -> ClassType.fromJavaType(javaType);
            default -> throw new UnsupportedOperationException("Unsupported java.lang.reflect.Type: " + type);
        };
    }
}
