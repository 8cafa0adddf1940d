package net.garbenia.type;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/// Represents a [WildcardType].
final class WildcardType implements Type {

    private final List<Type> upperBounds;
    private final List<Type> lowerBounds;

    /// Constructs a wildcard based on the given upper and lower bounds.
    ///
    /// @param upperBounds the upper bounds of the wildcard
    /// @param lowerBounds the lower bounds of the wildcard
    WildcardType(final List<Type> upperBounds, final List<Type> lowerBounds) {
        // Both lists are immutable copies and reject null elements.
        this.upperBounds = List.copyOf(upperBounds);
        this.lowerBounds = List.copyOf(lowerBounds);
    }

    /// Returns the upper bounds of this wildcard
    ///
    /// @return {@link #upperBounds}
    List<Type> getUpperBounds() {
        return this.upperBounds;
    }

    /// Returns the lower bounds of this wildcard
    ///
    /// @return {@link #lowerBounds}
    List<Type> getLowerBounds() {
        return this.lowerBounds;
    }

    @Override
    public boolean equals(final Object that) {
        if (that instanceof WildcardType thatWildcardType) {
            // Bound order is part of equality.
            return this.lowerBounds.equals(thatWildcardType.getLowerBounds()) &&
                    this.upperBounds.equals(thatWildcardType.getUpperBounds());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.lowerBounds, this.upperBounds);
    }

    /// Equivalent to [java.lang.reflect.WildcardType#getLowerBounds()],
    /// [java.lang.reflect.WildcardType#getUpperBounds()]
    ///
    /// @param javaType the java wildcard type to convert
    /// @return a wildcard type
    static WildcardType fromJavaType(final java.lang.reflect.WildcardType javaType) {
        // For `? extends Number` the lower bounds are empty and the upper bounds are [Number]. For
        // a bare `?` reflection reports the upper bound [Object], so `?` equals `? extends
        // Object`.
        final var lowerBounds = new ArrayList<Type>();
        for (final var javaBound : javaType.getLowerBounds()) {
            lowerBounds.add(Type.fromJavaType(javaBound));
        }

        final var upperBounds = new ArrayList<Type>();
        for (final var javaBound : javaType.getUpperBounds()) {
            upperBounds.add(Type.fromJavaType(javaBound));
        }

        // The constructor takes upper bounds first, even though the lower bounds are built first.
        return new WildcardType(upperBounds, lowerBounds);
    }
}
