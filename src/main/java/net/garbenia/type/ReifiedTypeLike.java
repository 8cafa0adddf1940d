package net.garbenia.type;

import org.jspecify.annotations.Nullable;

/// Represents any type that provides a [ReifiedType] reference under the method [#getReifiedType()]
///
/// @param <T> the represented type
public interface ReifiedTypeLike<T extends @Nullable Object> {

    /// Returns the reified type of [T]
    ///
    /// @return the reified type of [T]
    ReifiedType<T> getReifiedType();
}
