/*
 * Exercises ReflectionUtils on static methods. Lookups reach methods declared on a superclass,
 * including private ones. Boxed arguments match primitive parameters only by their exact wrapper,
 * and TypedArg lets a null argument carry a type. When nothing matches, invokeMethodByName does
 * nothing while invokeMethod throws NoSuchMethodException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ReflectionUtilsTest {

    /**
     * Each helper method stores its result here, so a test can see whether and which method ran.
     */
    static Object last;

    public static class Base {
        public static void add(int a, long b) {
            // int + long gives a long, so last holds a Long, which is why the test expects 3L.
            last = a + b;
        }

        /**
         * Private and declared only on Base, so reaching it through Derived needs a lookup that
         * also searches a superclass's private methods.
         */
        private static void secret(String s) {
            last = "secret " + s;
        }
    }

    public static class Derived extends Base {
    }

    @Test
    public void invokesStaticMethodsByName() throws Exception {
        ReflectionUtils.invokeMethodByName(Derived.class.getName(), "add", 1, 2L);
        assertEquals(3L, last);

        ReflectionUtils.invokeMethod(Derived.class, "secret", "x");
        assertEquals("secret x", last);

        // Only the type is set, so matching uses String while secret receives null.
        ReflectionUtils.TypedArg<String> nullString = new ReflectionUtils.TypedArg<String>();
        nullString.type = String.class;
        ReflectionUtils.invokeMethod(Base.class, "secret", nullString);
        assertEquals("secret null", last);
    }

    @Test
    public void noMatchThrowsOnlyFromInvokeMethod() throws Exception {
        // Reset, so that assertNull below proves no method ran instead of seeing a value left by
        // another test.
        last = null;
        // add takes a long second, and an Integer is not widened to it.
        ReflectionUtils.invokeMethodByName(Base.class.getName(), "add", 1, 2);
        assertNull(last);
        try {
            ReflectionUtils.invokeMethod(Base.class, "add", 1, 2);
            fail();
        } catch (NoSuchMethodException expected) {
        }
    }

    @Test
    public void parametersMatchMapsWrappersWithoutWidening() {
        assertTrue(ReflectionUtils.parametersMatch(new Class<?>[] {int.class}, new Class<?>[] {Integer.class}));
        assertFalse(ReflectionUtils.parametersMatch(new Class<?>[] {long.class}, new Class<?>[] {Integer.class}));
        // An empty parameter list matches no arguments given as null.
        assertTrue(ReflectionUtils.parametersMatch(new Class<?>[0], null));
    }
}
