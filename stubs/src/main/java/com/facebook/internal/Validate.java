// Stand-in for the Facebook SDK's Validate: not rebuilt; a(arg, name) is notNull.
package com.facebook.internal;

public final class Validate {
    public static void a(Object arg, String name) {
        if (arg == null) throw new NullPointerException("Argument '" + name + "' cannot be null");
    }
}
