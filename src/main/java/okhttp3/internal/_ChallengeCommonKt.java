/*
 * Supplies equality, hashing and text for a Challenge, each method first passing it to
 * ArgumentChecks.checkNotNull; equality and hashing both use only scheme and authParams, which
 * keeps them consistent.
 */
package okhttp3.internal;

import checks.ArgumentChecks;

import obfuse.NPStringFog;

import okhttp3.Challenge;

public final class _ChallengeCommonKt {
    public static final boolean commonEquals(Challenge challenge, Object otherObject) {
        ArgumentChecks.checkNotNull(challenge, NPStringFog.decode(""));
        // Null or any object that is not a Challenge becomes null here, so the result is false.
        Challenge other = otherObject instanceof Challenge ? (Challenge) otherObject : null;
        return other != null && ArgumentChecks.equal(other.scheme(), challenge.scheme()) && ArgumentChecks.equal(other.authParams(), challenge.authParams());
    }

    public static final int commonHashCode(Challenge challenge) {
        ArgumentChecks.checkNotNull(challenge, NPStringFog.decode(""));
        // Example: a scheme hash of 1 and an authParams hash of 2 give (899 + 1) * 31 + 2 = 27902.
        return ((899 + challenge.scheme().hashCode()) * 31) + challenge.authParams().hashCode();
    }

    public static final String commonToString(Challenge challenge) {
        ArgumentChecks.checkNotNull(challenge, NPStringFog.decode(""));
        return challenge.scheme() + NPStringFog.decode("") + challenge.authParams();
    }
}
