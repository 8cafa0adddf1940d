/*
 * JUnit tests for Reify captures. They check that the captured Java type keeps its raw type and
 * arguments, and that captures and their reified types compare by the whole generic type. They
 * also check that ReifiedTypes constants match fresh captures, that reified types survive Java
 * serialization, and that raw or type-variable captures are rejected.
 */
package net.garbenia.type;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ReifyTest {

    @Test
    void capturesTheFullJavaType() {
        final var javaType = new Reify<Map<String, Integer>>() {}.getJavaType();

        // assertInstanceOf returns the cast value, so the raw type and the ordered argument array
        // can be checked directly.
        final var parameterized = assertInstanceOf(java.lang.reflect.ParameterizedType.class, javaType);
        assertEquals(Map.class, parameterized.getRawType());
        assertArrayEquals(new Object[] {String.class, Integer.class}, parameterized.getActualTypeArguments());
    }

    @Test
    void literalsAreEqualByTheirType() {
        final var first = new Reify<Map<String, Integer>>() {};
        final var second = new Reify<Map<String, Integer>>() {};

        // These are two distinct anonymous classes, yet they must be equal with equal hash codes,
        // so equality cannot rest on class identity.
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertNotEquals(first, new Reify<Map<Integer, String>>() {});
    }

    @Test
    void reifiedTypesFollowTheWholeGenericType() {
        final var map = new Reify<Map<String, Integer>>() {}.getReifiedType();
        assertEquals(new Reify<Map<String, Integer>>() {}.getReifiedType(), map);
        assertEquals(new Reify<Map<String, Integer>>() {}.getReifiedType().hashCode(), map.hashCode());
        assertNotEquals(new Reify<Map<Integer, String>>() {}.getReifiedType(), map);

        assertEquals(new Reify<Map.Entry<String, Integer>>() {}.getReifiedType(),
                new Reify<Map.Entry<String, Integer>>() {}.getReifiedType());

        // Wildcard bounds count: extends and super differ, while an unbounded ? must equal ?
        // extends Object.
        assertNotEquals(new Reify<List<? extends Number>>() {}.getReifiedType(),
                new Reify<List<? super Number>>() {}.getReifiedType());
        assertEquals(new Reify<List<?>>() {}.getReifiedType(),
                new Reify<List<? extends Object>>() {}.getReifiedType());

        // Array component type arguments are compared too, not just the erased array class.
        assertNotEquals(new Reify<List<String>[]>() {}.getReifiedType(),
                new Reify<List<Integer>[]>() {}.getReifiedType());

        // A reified type must return itself as its own reified type.
        assertSame(map, map.getReifiedType());
    }

    @Test
    void constantsMatchFreshCaptures() {
        assertEquals(new Reify<Object>() {}.getReifiedType(), ReifiedTypes.OBJECT);
        assertEquals(new Reify<UUID>() {}.getReifiedType(), ReifiedTypes.UUID);
        assertNotEquals(ReifiedTypes.OBJECT, ReifiedTypes.UUID);
    }

    @Test
    void reifiedTypesSurviveSerialization() throws IOException, ClassNotFoundException {
        // A lower-bounded wildcard and a generic array are shapes beyond a plain class that must
        // come back equal.
        final var wildcard = new Reify<Map<String, ? super Integer>>() {}.getReifiedType();
        final var array = new Reify<List<String>[]>() {}.getReifiedType();

        assertEquals(wildcard, roundTrip(wildcard));
        assertEquals(array, roundTrip(array));
    }

    @Test
    @SuppressWarnings("rawtypes")
    void rejectsRawAndTypeVariableCaptures() {
        // A raw subclass has no type argument, and construction itself is expected to fail,
        // whereas a type variable fails only when reified.
        assertThrows(ClassCastException.class, () -> new Reify() {});
        assertThrows(UnsupportedOperationException.class, () -> captureTypeVariable().getReifiedType());
    }

    private static <T> Reify<T> captureTypeVariable() {
        // T is this method's type variable, so the capture holds a TypeVariable rather than a
        // concrete class.
        return new Reify<T>() {};
    }

    /**
     * Serializes into memory and reads back a new instance; closing the output stream first
     * flushes every byte before toByteArray.
     */
    private static Object roundTrip(final Object object) throws IOException, ClassNotFoundException {
        final var bytes = new ByteArrayOutputStream();
        try (final var out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        try (final var in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }
}
