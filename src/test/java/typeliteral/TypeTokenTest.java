/*
 * Checks TypeToken built from a plain class and from a generic type: raw type, equality, hash code
 * and string form. listOf builds List of a given element type by hand, so a token from it can be
 * compared with one from a real field's generic type. Equality must therefore follow the type's
 * structure, not which ParameterizedType implementation supplied it.
 */
package typeliteral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;

public class TypeTokenTest {
    /**
     * Read only through reflection, to get the generic types List<String> and List<Integer>.
     */
    List<String> strings;
    List<Integer> integers;

    private static Type listOf(Class<?> element) {
        return new ParameterizedType() {
            public Type[] getActualTypeArguments() {
                return new Type[] {element};
            }

            public Type getRawType() {
                return List.class;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    @Test
    public void describesClassesAndParameterizedTypes() throws Exception {
        TypeToken string = TypeToken.fromClass(String.class);
        assertEquals(String.class, string.getRawType());
        assertEquals(String.class, string.getType());
        assertEquals("java.lang.String", string.toString());

        TypeToken fromField = TypeToken.fromType(getClass().getDeclaredField("strings").getGenericType());
        TypeToken built = TypeToken.fromType(listOf(String.class));
        assertEquals(List.class, built.getRawType());
        // The reflected type and the hand-built one must give equal tokens with equal hash codes.
        assertEquals(fromField, built);
        assertEquals(fromField.hashCode(), built.hashCode());
        assertEquals("java.util.List<java.lang.String>", built.toString());
        assertNotEquals(fromField, TypeToken.fromType(getClass().getDeclaredField("integers").getGenericType()));
        assertNotEquals(string, TypeToken.fromClass(Integer.class));

        // A null type is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> TypeToken.fromType(null));
    }
}
