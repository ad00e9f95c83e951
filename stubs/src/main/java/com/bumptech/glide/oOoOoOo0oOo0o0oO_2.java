// Stand-in for the app's base DAO (Room @Dao base with insert/update of one item), parked in Glide's package by the obfuscator.
package com.bumptech.glide;

public abstract class oOoOoOo0oOo0o0oO_2 {
    public static void checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) throw new IllegalArgumentException(String.valueOf(radix));
    }

    public abstract Long insert(Object item);

    public abstract void update(Object item);
}
