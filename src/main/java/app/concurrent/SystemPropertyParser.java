/*
 * Reads numeric settings from system properties and unwraps results obtained through a
 * HandlerDispatcher. parseLongProperty does its own signed decimal parse, so a malformed or
 * out-of-range value fails with IllegalStateException naming the property, and parseIntProperty
 * narrows its bounds to int. resolveResult turns the dispatched result into placeholderToken for a
 * boxed zero, into a dispatched Transition for another Integer, and passes any other value to
 * ViewStateHelper.raise. rethrowIfFailed returns quietly for placeholderToken and for a Transition
 * without readers.
 */
package app.concurrent;

import app.view.util.ViewStateHelper;
import bits.BitReader;
import checks.ArgumentChecks;
import dispatch.HandlerDispatcher;

import obfuse.NPStringFog;

public abstract class SystemPropertyParser {

    /**
     * Identity marker that resolveResult returns for a zero result and on which rethrowIfFailed
     * returns at once.
     */
    public static final Token placeholderToken = new Token(NPStringFog.decode(""), 0, false);

    public static final Token emptyToken = new Token(NPStringFog.decode(""), 0, false);

    public static final long parseLongProperty(String propertyName, long defaultValue, long min, long max) {
        String s = null;
        // A SecurityException leaves s null, so the default is used, the same as when the property
        // is unset.
        try {
            s = System.getProperty(propertyName);
        } catch (SecurityException e) {
        }
        if (s != null) {
            com.bumptech.glide.oOoOoOo0oOo0o0oO_2.checkRadix(10);
            int len = s.length();
            Long parsed;
            parse: {
                invalid: {
                    if (len != 0) {
                        int pos = 0;
                        char first = s.charAt(0);
                        // Lower bound for the negatively accumulated value: -Long.MAX_VALUE for a
                        // positive result, and Long.MIN_VALUE once a '-' sign allows one more.
                        long limit = -9223372036854775807L;
                        boolean isNegative;
                        // A first character below '0' must be a sign followed by at least one more
                        // character, so "-" or "+" alone is invalid, and so is any other such
                        // character, such as a space.
                        if (ArgumentChecks.compare(first, 48) < 0) {
                            if (len == 1) {
                                break invalid;
                            }
                            if (first == '-') {
                                limit = Long.MIN_VALUE;
                                pos = 1;
                                isNegative = true;
                            } else {
                                if (first != '+') {
                                    break invalid;
                                }
                                pos = 1;
                                isNegative = false;
                            }
                        } else {
                            isNegative = false;
                        }
                        // digits are accumulated as a negative number to reach Long.MIN_VALUE
                        long result = 0;
                        // Starts at Long.MIN_VALUE / 36 rounded toward zero; the first time result
                        // passes it, the bound is refined once to limit / 10, and passing that too
                        // is an overflow.
                        long limitBeforeMul = -256204778801521550L;
                        while (true) {
                            if (pos >= len) {
                                parsed = isNegative ? Long.valueOf(result) : Long.valueOf(-result);
                                break parse;
                            }
                            // Character.digit also accepts non-ASCII decimal digits; any other
                            // character ends the loop and makes the whole value invalid.
                            int digit = Character.digit(s.charAt(pos), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitBeforeMul) {
                                if (limitBeforeMul != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMul = limit / 10;
                                if (result < limitBeforeMul) {
                                    break;
                                }
                            }
                            long multiplied = result * 10;
                            long digitValue = digit;
                            // Subtracting the digit must not pass limit: "9223372036854775808"
                            // fails here on its last digit, while "-9223372036854775808" reaches
                            // exactly Long.MIN_VALUE.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            result = multiplied - digitValue;
                            pos++;
                        }
                    }
                }
                parsed = null;
            }
            String prefix = NPStringFog.decode("");
            // An empty, unsigned-sign-only, non-digit or overflowing value lands here with parsed
            // null.
            if (parsed == null) {
                throw new IllegalStateException((prefix + propertyName + NPStringFog.decode("") + s + '\'').toString());
            }
            long v = parsed;
            // The range check is inclusive at both ends; only a present, valid, in-range value
            // replaces defaultValue.
            if (min > v || v > max) {
                throw new IllegalStateException((prefix + propertyName + NPStringFog.decode("") + min + NPStringFog.decode("") + max + NPStringFog.decode("") + v + '\'').toString());
            }
            defaultValue = v;
        }
        return defaultValue;
    }

    public static final Object resolveResult(HandlerDispatcher scope, Object initialSlot) {
        Object value = initialSlot;
        // A null initialSlot means the result is fetched through awaitResult, which dispatches 0
        // under TypedHolder.value.
        Object awaited = value == null ? awaitResult(scope) : value;
        // This is an identity comparison with Integer.valueOf(0), which the Integer cache keeps as
        // one shared instance for boxed zeros.
        if (awaited == Integer.valueOf(0)) {
            return placeholderToken;
        }
        if (!(awaited instanceof Integer)) {
            ViewStateHelper.raise(awaited);
            throw null;
        }
        // Any other Integer is wrapped with the scope in a Transition, and the result of
        // dispatching it under TypedHolder.transitionKey is returned.
        return scope.dispatch(new Transition(scope, ((Number) awaited).intValue()), TypedHolder.transitionKey);
    }

    public static final Object awaitResult(HandlerDispatcher scope) {
        Object thrown = scope.dispatch(0, TypedHolder.value);
        ArgumentChecks.checkNotNull(thrown);
        return thrown;
    }

    /**
     * The bounds are ints or Integer.MAX_VALUE and the default is an int, so the long result
     * always fits and the cast never truncates.
     */
    public static int parseIntProperty(String propertyName, int defaultVal, int min, int max, int flags) {
        // flag 4 replaces min with 1, flag 8 replaces max with Integer.MAX_VALUE
        return (int)parseLongProperty(propertyName, defaultVal, (flags & 4) != 0 ? 1 : min, (flags & 8) != 0 ? Integer.MAX_VALUE : max);
    }

    public static final void rethrowIfFailed(HandlerDispatcher scope, Object awaited) {
        if (awaited == placeholderToken) {
            return;
        }
        if (awaited instanceof Transition) {
            Transition transition = (Transition) awaited;
            BitReader[] readers = transition.readers;
            int lastIndex = readers.length - 1;
            if (lastIndex >= 0) {
                BitReader reader = readers[lastIndex];
                ArgumentChecks.checkNotNull(null);
                Object state = transition.values[lastIndex];
                throw null;
            }
            return;
        }
        // For values that are neither placeholderToken nor a Transition, the failure dispatched
        // under TypedHolder.failureKey is raised, and a null failure ends in NullPointerException.
        Object thrown2 = scope.dispatch(null, TypedHolder.failureKey);
        if (thrown2 != null) {
            ViewStateHelper.raise(thrown2);
            throw null;
        }
        throw new NullPointerException(NPStringFog.decode(""));
    }

}
