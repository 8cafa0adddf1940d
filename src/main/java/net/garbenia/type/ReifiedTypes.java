package net.garbenia.type;

import java.util.UUID;

/// Provides [ReifiedType] representations of common types
public final class ReifiedTypes {

    /// [ReifiedType] of [Object]!
    public static final ReifiedType<Object> OBJECT = new Reify<Object>() {}.getReifiedType();

    /// [ReifiedType] of [UUID]!
    public static final ReifiedType<UUID> UUID = new Reify<UUID>() {}.getReifiedType();

    /// Instantiation of this class is not allowed
    private ReifiedTypes() {
        // Throwing also blocks instantiation through reflection.
        throw new UnsupportedOperationException();
    }
}
