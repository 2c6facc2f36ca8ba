/*
 * Host stand-in for the desktop JVM, used by the tests and the start command (not by the app): Android's
 * HttpURLConnection accepts the method PATCH, which the app's update-user request uses
 * (VSConnection.makePatch); the JDK's refuses it. allowPatch() gives the JVM the same, once, by adding "PATCH"
 * to java.net.HttpURLConnection's private static list of methods (http and https connections both check it).
 */
package com.ralrera.stubs.server;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.Arrays;
import sun.misc.Unsafe;

public final class JvmHost {
    private JvmHost() {}

    public static synchronized void allowPatch() {
        try {
            // The class must be initialised first, or its initialiser would later put the old list back.
            Class.forName(HttpURLConnection.class.getName());
            Field methods = HttpURLConnection.class.getDeclaredField("methods");
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            Object base = unsafe.staticFieldBase(methods);
            long offset = unsafe.staticFieldOffset(methods);
            String[] known = (String[]) unsafe.getObject(base, offset);
            if (Arrays.asList(known).contains("PATCH")) return;
            String[] withPatch = Arrays.copyOf(known, known.length + 1);
            withPatch[known.length] = "PATCH";
            unsafe.putObject(base, offset, withPatch);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot let HttpURLConnection accept PATCH", e);
        }
    }
}
