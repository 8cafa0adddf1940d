package net.garbenia.type;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.jspecify.annotations.Nullable;

/// Represents a [java.lang.reflect.ParameterizedType].
final class ParameterizedType implements Type {

    /// Actual type arguments
    private final List<Type> actualTypeArguments;

    /// The raw type
    private final Type rawType;

    /// The owner type
    private final @Nullable Type ownerType;

    /// Constructs a parameterized type based on the given parameters
    ///
    /// @param actualTypeArguments type arguments
    /// @param rawType the raw type of the parameterized type
    /// @param ownerType the owner type of the parameterized type
    ParameterizedType(final List<Type> actualTypeArguments,
                      final Type rawType,
                      final @Nullable Type ownerType) {
        // The copy is immutable and rejects null elements, so later changes to the caller's list
        // never affect this type.
        this.actualTypeArguments = List.copyOf(actualTypeArguments);
        this.rawType = rawType;
        this.ownerType = ownerType;
    }

    /// Actual type arguments
    ///
    /// @return {@link #actualTypeArguments}
    List<Type> getActualTypeArguments() {
        return this.actualTypeArguments;
    }

    /// The raw type
    ///
    /// @return {@link #rawType}
    Type getRawType() {
        return this.rawType;
    }

    /// The owner type
    ///
    /// @return {@link #ownerType}
    @Nullable Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public boolean equals(final Object object) {
        if (object instanceof ParameterizedType otherParameterizedType) {
            // Argument order matters: Map<String, Integer> and Map<Integer, String> share a raw
            // type and still differ. The owner may be null, hence Objects.equals.
            return this.actualTypeArguments.equals(otherParameterizedType.getActualTypeArguments()) &&
                    this.rawType.equals(otherParameterizedType.getRawType()) &&
                    Objects.equals(this.ownerType, otherParameterizedType.getOwnerType());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hash tolerates a null owner, which keeps hashing consistent with equals.
        return Objects.hash(this.actualTypeArguments, this.rawType, this.ownerType);
    }

    /// Converts the java parameterized type into a [ParameterizedType]
    ///
    /// @param type the java parameterized type to convert
    /// @return a [ParameterizedType]
    static ParameterizedType fromJavaType(final java.lang.reflect.ParameterizedType type) {
        final var actualTypeArguments = new ArrayList<Type>();
        // Arguments are converted in declaration order, which equality depends on.
        for (final var actualTypeArgument : type.getActualTypeArguments()) {
            actualTypeArguments.add(Type.fromJavaType(actualTypeArgument));
        }

        final var rawType = Type.fromJavaType(type.getRawType());
        // Top-level classes have no owner and reflection returns null. The Optional keeps that
        // null instead of passing it to Type.fromJavaType, which throws on null.
        final @Nullable Type ownerType = Optional.ofNullable(type.getOwnerType())
                .map(Type::fromJavaType)
                .orElse(null);

        return new ParameterizedType(actualTypeArguments, rawType, ownerType);
    }
}
