/*
 * Calls a public method on obj by name, finding it by the exact runtime classes of args.
 */
package com.ai.ipu.basic.reflect;

public class ReflectUtil {

    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            // Each element of args must be non-null, since getClass is called on it.
            types[i] = args[i].getClass();
        }
        return obj.getClass().getMethod(methodName, types).invoke(obj, args);
    }

}
