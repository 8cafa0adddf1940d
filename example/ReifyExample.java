/*
 * Builds anonymous Reify captures of Map<String, Integer> twice and of Map<Integer, String> once.
 * It prints the captured Java type and whether the reified types compare equal, and does the same
 * for the ReifiedTypes.UUID constant against a fresh capture.
 */
import java.util.Map;
import java.util.UUID;

import net.garbenia.type.ReifiedType;
import net.garbenia.type.ReifiedTypes;
import net.garbenia.type.Reify;

/// Captures generic types with anonymous [Reify] subclasses and compares their reified types.
public class ReifyExample {

    public static void main(final String[] args) {
        // The trailing {} declares an anonymous subclass, so the type argument is kept in its
        // generic superclass despite erasure.
        final var first = new Reify<Map<String, Integer>>() {};
        final var second = new Reify<Map<String, Integer>>() {};
        final var swapped = new Reify<Map<Integer, String>>() {};

        System.out.println("captured: " + first.getJavaType());

        final ReifiedType<Map<String, Integer>> reified = first.getReifiedType();
        System.out.println("same capture, equal reified types: " + reified.equals(second.getReifiedType()));
        System.out.println("swapped arguments, equal reified types: " + reified.equals(swapped.getReifiedType()));
        System.out.println("ReifiedTypes.UUID equals a fresh capture: "
                + ReifiedTypes.UUID.equals(new Reify<UUID>() {}.getReifiedType()));
    }
}
