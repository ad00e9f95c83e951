/*
 * Storage subclass that adds nothing, so Storage's static helpers can also be called through this
 * name.
 */
package com.github.catvod.utils;

public final class Prefs extends Storage {
}
