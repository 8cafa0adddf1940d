package net.garbenia.type;

import java.io.Serializable;
import java.util.Objects;

import org.jspecify.annotations.Nullable;

/// Represents a [java.lang.reflect.Type] in a reified way.
/// For any normal [Class], this is a 1:1 mapping, but for a more complex type such
/// as `Map<String, Integer>`, type erasure prevents a simple [Class] mapping.
///
/// @param <T> the type that this reified type represents
public final class ReifiedType<T extends @Nullable Object> implements Serializable, ReifiedTypeLike<T> {

    /// The type information of this reified type
    private final Type type;

    /// Constructs a reified type
    ///
    /// @param type the type to reify
    private ReifiedType(final Type type) {
        this.type = type;
    }

    /// Wraps a type into a reified type
    ///
    /// @param type the type to reify
    /// @return a [ReifiedType]
    /// @param <T> the represented type
    static <T> ReifiedType<T> unsafeWrap(final Type type) {
        // Nothing checks that the type really matches T, so callers must guarantee it.
        return new ReifiedType<>(type);
    }

    @Override
    public boolean equals(final Object that) {
        if (that instanceof ReifiedType<?> thatType) {
            // Only the wrapped type is compared, so ReifiedTypes built from different Reify
            // subclasses for the same T are equal.
            return thatType.type.equals(this.type);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type);
    }

    @Override
    public ReifiedType<T> getReifiedType() {
        // Returning itself lets a ReifiedType go anywhere a ReifiedTypeLike is accepted.
        return this;
    }
}
