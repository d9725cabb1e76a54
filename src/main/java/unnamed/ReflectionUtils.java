/*
 * Finds and calls static methods by name through reflection, picking among same-named methods by
 * comparing the arguments' runtime types with declared parameter types. invokeMethod gets the
 * types from toArgTypes and the method from findMethod, which searches the class and then each
 * superclass, and passes the unwrapped values. TypedArg lets a caller state a type outright, such
 * as for a null value.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectionUtils {

    /**
     * Maps each wrapper class and each primitive class to the primitive class. A boxed type and
     * its unboxed form therefore share one value.
     */
    public static final Map<Class<?>, Class<?>> primitiveTypes = new HashMap<Class<?>, Class<?>>();

    static {
        primitiveTypes.put(Boolean.class, Boolean.TYPE);
        primitiveTypes.put(Byte.class, Byte.TYPE);
        primitiveTypes.put(Character.class, Character.TYPE);
        primitiveTypes.put(Short.class, Short.TYPE);
        primitiveTypes.put(Integer.class, Integer.TYPE);
        primitiveTypes.put(Float.class, Float.TYPE);
        primitiveTypes.put(Long.class, Long.TYPE);
        primitiveTypes.put(Double.class, Double.TYPE);
        primitiveTypes.put(Boolean.TYPE, Boolean.TYPE);
        primitiveTypes.put(Byte.TYPE, Byte.TYPE);
        primitiveTypes.put(Character.TYPE, Character.TYPE);
        primitiveTypes.put(Short.TYPE, Short.TYPE);
        primitiveTypes.put(Integer.TYPE, Integer.TYPE);
        primitiveTypes.put(Float.TYPE, Float.TYPE);
        primitiveTypes.put(Long.TYPE, Long.TYPE);
        primitiveTypes.put(Double.TYPE, Double.TYPE);
    }

    public static Method findMethod(final Class<?> clazz, final String methodName, final Class... params) throws NoSuchMethodException {
        // getDeclaredMethods covers all visibilities but only this class. Inherited methods are
        // reached through the recursion, and interfaces are not searched.
        Method method = findMatchingMethod(clazz.getDeclaredMethods(), methodName, params);
        if (method == null) {
            if (clazz.getSuperclass() == null) {
                throw new NoSuchMethodException();
            } else {
                return findMethod(clazz.getSuperclass(), methodName, params);
            }
        } else {
            // Made accessible so that private and protected methods can also be invoked.
            method.setAccessible(true);
            return method;
        }
    }

    public static void invokeMethod(final Class<?> clazz, final String methodName, final Object... args)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The null target means only static methods can be called this way. The return value is
        // discarded.
        findMethod(clazz, methodName, toArgTypes(args))
                .invoke(null, unwrapArgs(args));
    }

    public static void invokeMethodByName(final String className, final String methodName, final Object... args) {
        try {
            // Every exception, including a missing class or method, is caught and dropped. To the
            // caller, a failed call looks the same as a successful one.
            invokeMethod(Class.forName(className), methodName, args);
        } catch (Exception e) {
        }
    }

    public static Method findMatchingMethod(final Method[] methods, final String methodName,
                                            final Class<?>[] desiredParams) {
        if (methodName == null) {
            throw new NullPointerException("Method name must not be null.");
        }
        // Returns the first match in array order. When several overloads fit, which one wins
        // depends on the unspecified order of getDeclaredMethods.
        for (Method method : methods) {
            if (method.getName().equals(methodName) && parametersMatch(method.getParameterTypes(), desiredParams)) {
                return method;
            }
        }
        return null;
    }

    public static boolean parametersMatch(final Class<?>[] methodTypes, final Class<?>[] desiredTypes) {
        boolean match;
        // A null array counts as empty, so the null that toArgTypes returns for no arguments
        // matches a method with no parameters.
        if (methodTypes == null) {
            match = (desiredTypes == null || desiredTypes.length == 0);
        } else if (desiredTypes == null) {
            match = (methodTypes.length == 0);
        } else if (methodTypes.length != desiredTypes.length) {
            match = false;
        } else {
            match = true;
            // A parameter matches if it is assignable or if both classes map to the same
            // primitive. For example, a declared int matches an Integer argument, but a declared
            // long does not, since no widening is done.
            for (int i = 0; i < methodTypes.length; i++) {
                // Class.isAssignableFrom doesn't work for primitives and their wrappers - handle this.
                if (!methodTypes[i].isAssignableFrom(desiredTypes[i])
                        && (!primitiveTypes.containsKey(methodTypes[i])
                        || !primitiveTypes.get(methodTypes[i]).equals(primitiveTypes.get(desiredTypes[i])))) {
                    match = false;
                    break;
                }
            }
        }
        return match;
    }

    public static Class<?>[] toArgTypes(Object... params) {
        Class[] classes = null;
        if (params != null && params.length > 0) {
            classes = new Class[params.length];
            for (int i = 0; i < params.length; i++) {
                Object param = params[i];
                // A TypedArg contributes its declared type instead of its value's class.
                if (param != null && param instanceof TypedArg) {
                    classes[i] = ((TypedArg)param).type;
                } else {
                    classes[i] = param == null ? null : param.getClass();
                }
            }
        }
        return classes;
    }

    public static Object[] unwrapArgs(Object... params) {
        Object[] objects = null;
        if (params != null && params.length > 0) {
            objects = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                Object param = params[i];
                if (param != null && param instanceof TypedArg) {
                    objects[i] = ((TypedArg<?>)param).value;
                } else {
                    objects[i] = param;
                }
            }
        }
        return objects;
    }

    /**
     * Pairs a value with the type to match it against; both fields are public and set directly.
     */
    public static class TypedArg<T> {
        public Class<? extends T> type;
        public T value;
    }

}
