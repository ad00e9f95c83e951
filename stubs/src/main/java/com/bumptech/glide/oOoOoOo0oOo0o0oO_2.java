// Stand-in for the app's base DAO (Room @Dao base with insert/update of one item), parked in Glide's package by the obfuscator.
package com.bumptech.glide;

public abstract class oOoOoOo0oOo0o0oO_2 {
    public static void OoOoOo0O0o0oO0o0(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) throw new IllegalArgumentException(String.valueOf(radix));
    }

    public abstract Long OoOo0O0oOo0Oo0o0(Object item);

    public abstract void oOoO0oO0oO0OoO0O(Object item);
}
