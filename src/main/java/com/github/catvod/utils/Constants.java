/*
 * Holds PRESET, a string produced once at class initialisation by NPStringFog.decode.
 */
package com.github.catvod.utils;

import obfuse.NPStringFog;

public final class Constants {
    public static final String PRESET = NPStringFog.decode("");
}
