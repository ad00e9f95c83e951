/*
 * Static helpers for building strings, turning small integer codes into strings, transport states
 * and logger checks, masking flag bits, and reading or changing Android view visibility. No method
 * holds state, so calls are independent and may come in any order. Some code lookups end in throw
 * null, so an out-of-range code raises NullPointerException, while others fall back to a default
 * result instead. The view helpers either read a view into a code (stateFromView,
 * visibilityToCode) or act on one (applyState, inflate).
 */
package app.view.util;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import checks.ValueChecks;

import enums.EnumOrdinals;

import logging.LevelLogger;

import obfuse.NPStringFog;

import org.fourthline.cling.support.model.TransportState;

public abstract class CompatUtils {

    /**
     * Mutates the caller's builder in place and returns nothing; level 3, question "?", answer 5
     * and possibility "!" append "3?5!".
     */
    public static void appendFields(StringBuilder doSomething, int level, String question, int answer, String possibility) {
        doSomething.append(level); // Append the first integer
        doSomething.append(question); // Append the question string
        doSomething.append(answer); // Append the second integer
        doSomething.append(possibility); // Append the possibility string
    }

    /**
     * The nested ternaries test 1 to 4 in turn, each picking its own string; any other value,
     * including 0 or negatives, gets the innermost fallback string rather than an exception.
     */
    public static String getLabel(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? NPStringFog.decode("") : NPStringFog.decode("") : NPStringFog.decode("") : NPStringFog.decode("") : NPStringFog.decode("");
    }

    /**
     * Returns the full builder contents, not just the appended part, and the builder keeps them
     * for further appends.
     */
    public static String appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder itself so the caller can keep appending; "w=", 2, ",h=", 3, ";" yields
     * "w=2,h=3;".
     */
    public static StringBuilder builderOf(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /**
     * Always throws ClassCastException, whatever the argument, including null.
     */
    public static void failCast(Object value) {
        throw new ClassCastException();
    }

    /**
     * Codes 1 to 3 give false and 4 or 5 give true; throw null makes any other code raise
     * NullPointerException.
     */
    public static boolean isExtendedState(int state) {
        switch (state) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Appending a Class uses Class.toString, so String.class with prefix "type: " gives "type:
     * class java.lang.String".
     */
    public static String concatClass(Class clazz, String prefix) {
        return new StringBuilder(prefix).append(clazz).toString();
    }

    /**
     * The result is either 0x40 (64) or 0: 0x41 gives 64 and 0x3F gives 0.
     */
    public static int maskBit0x40(int flags) {
        return flags & 0x40;
    }

    /**
     * Null passes silently; any non-null value throws ClassCastException.
     */
    public static void failCastIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Prefix "id=" with 42 and suffix ";" gives "id=42;"; a null prefix throws
     * NullPointerException from the StringBuilder constructor.
     */
    public static String concatInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Only the group's context is used; root and attachToRoot go straight to LayoutInflater, which
     * returns root instead of the new view when attachToRoot is true.
     */
    public static View inflate(ViewGroup group, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(group.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Bit 0x80 is always set, whatever the inputs; 1, 2, 4 and 8 combine to 15 | 128 = 143.
     */
    public static int combineFlags(int i, int i1, int i2, int i3) {
        return i | i1 | i2 | 0x80 | i3;
    }

    /**
     * Same as appendLong for an int: a builder holding "n=" with 7 and ";" returns "n=7;".
     */
    public static String appendIntAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void checkAll(int i, int i1, int i2, int i3, int i4) {
        ValueChecks.check(i);
        ValueChecks.check(i1);
        ValueChecks.check(i2);
        ValueChecks.check(i3);
        ValueChecks.check(i4);
    }

    /**
     * Each code from 1 to 47 maps to its own string; codes outside that range raise
     * NullPointerException through throw null.
     */
    public static String codeName(int i) {
        switch (i) {
            case 1:
                return NPStringFog.decode("");
            case 2:
                return NPStringFog.decode("");
            case 3:
                return NPStringFog.decode("");
            case 4:
                return NPStringFog.decode("");
            case 5:
                return NPStringFog.decode("");
            case 6:
                return NPStringFog.decode("");
            case 7:
                return NPStringFog.decode("");
            case 8:
                return NPStringFog.decode("");
            case 9:
                return NPStringFog.decode("");
            case 10:
                return NPStringFog.decode("");
            case 11:
                return NPStringFog.decode("");
            case 12:
                return NPStringFog.decode("");
            case 13:
                return NPStringFog.decode("");
            case 14:
                return NPStringFog.decode("");
            case 15:
                return NPStringFog.decode("");
            case 16:
                return NPStringFog.decode("");
            case 17:
                return NPStringFog.decode("");
            case 18:
                return NPStringFog.decode("");
            case 19:
                return NPStringFog.decode("");
            case 20:
                return NPStringFog.decode("");
            case 21:
                return NPStringFog.decode("");
            case 22:
                return NPStringFog.decode("");
            case 23:
                return NPStringFog.decode("");
            case 24:
                return NPStringFog.decode("");
            case 25:
                return NPStringFog.decode("");
            case 26:
                return NPStringFog.decode("");
            case 27:
                return NPStringFog.decode("");
            case 28:
                return NPStringFog.decode("");
            case 29:
                return NPStringFog.decode("");
            case 30:
                return NPStringFog.decode("");
            case 31:
                return NPStringFog.decode("");
            case 32:
                return NPStringFog.decode("");
            case 33:
                return NPStringFog.decode("");
            case 34:
                return NPStringFog.decode("");
            case 35:
                return NPStringFog.decode("");
            case 36:
                return NPStringFog.decode("");
            case 37:
                return NPStringFog.decode("");
            case 38:
                return NPStringFog.decode("");
            case 39:
                return NPStringFog.decode("");
            case 40:
                return NPStringFog.decode("");
            case 41:
                return NPStringFog.decode("");
            case 42:
                return NPStringFog.decode("");
            case 43:
                return NPStringFog.decode("");
            case 44:
                return NPStringFog.decode("");
            case 45:
                return NPStringFog.decode("");
            case 46:
                return NPStringFog.decode("");
            case 47:
                return NPStringFog.decode("");
            default:
                throw null;
        }
    }

    // Ordinal 0 removes the view from its parent, the others set VISIBLE, GONE or INVISIBLE.
    public static final void applyState(View view, int state) {
        int ordinal = EnumOrdinals.ordinal(state);
        String tag = NPStringFog.decode("");
        if (ordinal != 0) {
            String prefix = NPStringFog.decode("");
            int visibility;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Ordinals above 3 return before setVisibility, so the view keeps its
                        // current visibility.
                        return;
                    }
                    // The verbose log check only controls building the message; the visibility
                    // change below happens either way.
                    if (Log.isLoggable(tag, 2)) {
                        new StringBuilder(prefix).append(view).append(NPStringFog.decode(""))
                                .toString();
                    }
                    visibility = 4;
                } else {
                    if (Log.isLoggable(tag, 2)) {
                        new StringBuilder(prefix).append(view).append(NPStringFog.decode("")).toString();
                    }
                    visibility = 8;
                }
            } else {
                if (Log.isLoggable(tag, 2)) {
                    new StringBuilder(prefix).append(view).append(NPStringFog.decode("")).toString();
                }
                visibility = 0;
            }
            view.setVisibility(visibility);
        } else {
            // The cast throws ClassCastException if the parent is not a ViewGroup; a detached view
            // has a null parent and is left alone.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                if (Log.isLoggable(tag, 2)) {
                    new StringBuilder(NPStringFog.decode(""))
                            .append(view).append(NPStringFog.decode("")).append(parent)
                            .toString();
                }
                parent.removeView(view);
            }
        }
    }

    /**
     * Mutates the builder and returns its whole contents; a null first or second is appended as
     * the text "null".
     */
    public static String appendStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    // Checks the low three bits of the tag for 4, or for 3 when allowed.
    public static boolean isGroupEndTag(int tag, boolean acceptStart) {
        // For tag 12, 12 & 7 is 4, so the result is true; for tag 11 the low bits are 3, so it is
        // true only when acceptStart is set.
        int lowBits = tag & 7;
        return lowBits == 4 || acceptStart && lowBits == 3;
    }

    /**
     * Ordinals 1 or 2 give PLAYING, 3 gives PAUSED_PLAYBACK, 4 or 5 give STOPPED, and any other
     * ordinal, including 0, falls back to NO_MEDIA_PRESENT.
     */
    public static final TransportState toTransportState(int state) {
        int ordinal = EnumOrdinals.ordinal(state);
        return ordinal != 1 && ordinal != 2
                ? ordinal != 3
                ? ordinal != 4 && ordinal != 5 ? TransportState.NO_MEDIA_PRESENT
                : TransportState.STOPPED : TransportState.PAUSED_PLAYBACK : TransportState.PLAYING;
    }

    /**
     * Codes 1 to 9 each select a string; anything else throws NullPointerException.
     */
    public static String shuffle(int i) {
        switch (i) {
            case 1: return NPStringFog.decode("");
            case 2: return NPStringFog.decode("");
            case 3: return NPStringFog.decode("");
            case 4: return NPStringFog.decode("");
            case 5: return NPStringFog.decode("");
            case 6: return NPStringFog.decode("");
            case 7: return NPStringFog.decode("");
            case 8: return NPStringFog.decode("");
            case 9: return NPStringFog.decode("");
            default: throw null;
        }
    }

    /**
     * Appends the RecyclerView's exceptionLabel text and returns the whole builder content, not
     * just that label.
     */
    public static String appendRecyclerLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    /**
     * Keeps only bits 0x80 and 0x100, so the result is 0, 128, 256 or 384; 0x1FF gives 0x180,
     * which is 384.
     */
    public static int maskBits0x180(int flags) {
        return flags & 0x180;
    }

    /**
     * Values 1 to 5 each pick their own string and every other value returns one shared fallback
     * string, never throwing.
     */
    public static String nameOfFive(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return NPStringFog.decode("");
                        }
                        return NPStringFog.decode("");
                    }
                    return NPStringFog.decode("");
                }
                return NPStringFog.decode("");
            }
            return NPStringFog.decode("");
        }
        return NPStringFog.decode("");
    }

    /**
     * Class.toString puts "class " or "interface " before the name, so prefix "[" and suffix "]"
     * with Runnable.class give "[interface java.lang.Runnable]".
     */
    public static String wrapClass(Class clazz, String prefix, String suffix) {
        return new StringBuilder(prefix).append(clazz).append(suffix).toString();
    }

    /**
     * Same pattern as nameOfFive over 1 to 3, with a fallback string for any other value.
     */
    public static String nameOfThree(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return NPStringFog.decode("");
                }
                return NPStringFog.decode("");
            }
            return NPStringFog.decode("");
        }
        return NPStringFog.decode("");
    }

    /**
     * A null first throws NullPointerException from the StringBuilder constructor, while a null
     * second or third is appended as the text "null".
     */
    public static String concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Plain int addition, so a total past Integer.MAX_VALUE wraps negative: MAX_VALUE, 1, 0 and 0
     * give Integer.MIN_VALUE.
     */
    public static int sum(int i, int i1, int i2, int i3) {
        return i + i1 + i2 + i3;
    }

    // A visible but fully transparent view counts as invisible.
    public static int stateFromView(View view) {
        // Alpha is compared exactly with 0.0F, so a nearly transparent view still reports from its
        // visibility; this case returns the same code 4 as INVISIBLE in visibilityToCode.
        if (view.getAlpha() == 0.0F && view.getVisibility() == View.VISIBLE) {
            return 4;
        }
        return visibilityToCode(view.getVisibility());
    }

    /**
     * The string's hash is added before multiplying, with int overflow wrapping; hash 1,
     * multiplier 31 and "a" (hashCode 97) give (97 + 1) * 31 = 3038. A null s throws
     * NullPointerException.
     */
    public static int hashStep(int hash, int multiplier, String s) {
        return (s.hashCode() + hash) * multiplier;
    }

    /**
     * VISIBLE gives 2, GONE 3 and INVISIBLE 4; any other int is rejected with
     * IllegalArgumentException.
     */
    public static int visibilityToCode(int visibility) {
        if (visibility == View.VISIBLE) return 2;
        if (visibility == View.INVISIBLE) return 4;
        if (visibility == View.GONE) return 3;
        throw new IllegalArgumentException(com.google.android.material.datepicker.OoOoOo0O0o0oO0o0_2.appendValue(visibility,
                NPStringFog.decode("")));
    }

    /**
     * Returns the unfinished builder; a null first argument throws NullPointerException, as in
     * concat.
     */
    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    // Maps the level to 40, 30, 20, 10 or 0 and asks the logger whether that level is enabled.
    public static boolean dispatchAction(LevelLogger logger, int levelCode) {
        // Level codes 1 to 5 become 40, 30, 20, 10 and 0, which the second switch sends to the
        // error, warn, info, debug and trace checks; levelCode 3 becomes 20 and returns
        // isInfoEnabled. Any other code throws NullPointerException before the logger is queried.
        int level;
        switch (levelCode) {
            case 1:
                level = 40;
                break;
            case 2:
                level = 30;
                break;
            case 3:
                level = 20;
                break;
            case 4:
                level = 10;
                break;
            case 5:
                level = 0;
                break;
            default:
                throw null;
        }

        switch (level) {
            case 0:
                return logger.isTraceEnabled();
            case 10:
                return logger.isDebugEnabled();
            case 20:
                return logger.isInfoEnabled();
            case 30:
                return logger.isWarnEnabled();
            case 40:
                return logger.isErrorEnabled();
            default:
                throw new IllegalArgumentException(new StringBuilder(NPStringFog.decode(""))
                        .append(levelCode != 1
                                ? levelCode != 2
                                ? levelCode != 3
                                ? levelCode != 4
                                ? levelCode != 5 ? NPStringFog.decode("") : NPStringFog.decode("")
                                : NPStringFog.decode("") : NPStringFog.decode("")
                                : NPStringFog.decode("") : NPStringFog.decode(""))
                        .append(NPStringFog.decode("")).toString());
        }
    }
}
