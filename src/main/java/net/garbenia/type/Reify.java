package net.garbenia.type;

import java.util.Objects;

import org.jspecify.annotations.Nullable;

/// Extending this class allows the constructor to do some dark magic.
/// For more description on how it works, jump to the protected constructor.
///
/// @param <T> the reified type to represent, functions as the essential key of this reified type literal
public abstract class Reify<T extends @Nullable Object> implements ReifiedTypeLike<T> {

    /// The java type reified here
    private final java.lang.reflect.Type javaType;

    /// This constructor makes it convenient for type safety. This is used by constructing an anonymous `Reify<[T]>`
    @SuppressWarnings("ClassEscapesDefinedScope")
    protected Reify() {
        // We use reflection to grab the generic type argument of the first element which extended this class
        // The cast below needs a direct anonymous subclass with an argument, such as new
        // Reify<Map<String, Integer>>() {}. A raw subclass gives a Class superclass and throws
        // ClassCastException.
        this.javaType =
                ((java.lang.reflect.ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /// The java [java.lang.reflect.Type] that was reified. Usually using [ReifiedType]
    /// is desired but for certain reflective operations it can be necessary. Please do use it responsible.
    ///
    /// @return the reified java type
    public final java.lang.reflect.Type getJavaType() {
        return this.javaType;
    }

    @Override
    public final ReifiedType<T> getReifiedType() {
        // A new ReifiedType is built on every call. A type variable argument, such as Reify<T>
        // inside generic code, throws UnsupportedOperationException here.
        return ReifiedType.unsafeWrap(Type.fromJavaType(this.javaType));
    }

    @Override
    public final boolean equals(final Object that) {
        if (that instanceof Reify<?> thatLiteral) {
            // Distinct anonymous subclasses compare equal when their reified java types are equal.
            return this.javaType.equals(thatLiteral.javaType);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.javaType);
    }

    // The following Object methods are final so subclasses cannot override them

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final String toString() {
        // Object's default text is kept. It names the anonymous class, not the reified type.
        return super.toString();
    }

    @SuppressWarnings({"deprecation", "removal", "Finalize"}) // finalize is deprecated for removal
    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
    }
}
