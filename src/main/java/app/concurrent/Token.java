/*
 * A string with an integer kind that serves as a marker value, a join separator and an
 * emoji-matching callback. The two-argument constructor checks its text, for kind 3 through
 * ArgumentChecks.checkParameter and for other kinds by a getClass() call that throws on null,
 * while the three-argument one stores the text as given. readFrom builds a kind-6 token from bit
 * fields of a byte source. joinToString and appendJoined place text between list elements, and
 * handleEmoji marks metadata whose range matches text.
 */
package app.concurrent;

import android.text.TextUtils;

import androidx.emoji2.text.EmojiProcessCallback;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import bytes.ByteSource;
import checks.ArgumentChecks;
import ipc.ObjectPool;
import ipc.ProxyException;

import app.view.util.ViewStateHelper;

import obfuse.NPStringFog;

public final class Token implements EmojiProcessCallback, ProxyException {
    public final int kind;
    public final String text;

    public Token(String tokenText, int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                ArgumentChecks.checkParameter(tokenText, NPStringFog.decode(""));
                this.text = tokenText;
                return;
            default:
                String join = tokenText;
                join.getClass();
                this.text = join;
                return;
        }
    }

    public Token(String tokenText, int tokenKind, boolean z) {
        this.kind = tokenKind;
        this.text = tokenText;
    }

    public static Token readFrom(ByteSource source) {
        source.skipBytes(2);
        // After 2 skipped bytes, high is the top 7 bits of the first byte and low joins its lowest
        // bit with the top 5 bits of the second, from 0 to 63: bytes 0x11 and 0x28 give high 8 and
        // low 37.
        int firstByte = source.readUnsignedByte();
        int high = firstByte >> 1;
        int secondByte = source.readUnsignedByte();
        int low = (firstByte & 0x1) << 5 | ((secondByte >> 3) & 0x1f);

        String priority;
        // Only high values 4, 5, 7, 8 and 9 produce a token; any other returns null.
        if(high == 4 || high == 5 || high == 7) {
            priority = NPStringFog.decode("");
        } else if(high == 8) {
            priority = NPStringFog.decode("");
        } else if(high == 9) {
            priority = NPStringFog.decode("");
        } else {
            return null;
        }

        String separator = NPStringFog.decode("");
        // Whether low has two digits decides which piece goes between high and low.
        String s = priority + separator + high + (low >= 10 ? NPStringFog.decode("") : separator) + low;
        return new Token(s, 6, false);
    }

    public static void reportFailure(Token token, String message) {
        // getClass() makes a null token fail with NullPointerException before anything is logged.
        token.getClass();
        ArgumentChecks.checkParameter(message, NPStringFog.decode(""));
        com.google.android.material.datepicker.OoOoOo0O0o0oO0o0_2.logInfo(ViewStateHelper.appendPair(new StringBuilder(NPStringFog.decode("")), token.text, NPStringFog.decode("")), 30, message, null);
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public String getText() {
        return this.text;
    }

    /**
     * Uses text as the separator: elements a, b and c with text ", " give "a, b, c", and an empty
     * list gives "".
     */
    public String joinToString(List<?> list) {
        Iterator it = list.iterator();
        StringBuilder sb = new StringBuilder();
        appendJoined(sb, it);
        return sb.toString();
    }

    @Override
    public boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer metadata) {
        // On a match, the low 2 bits of metadata.cache are kept and bit 2 is set (11 becomes 7),
        // and the result is false; any other range returns true.
        if (TextUtils.equals(charSequence.subSequence(start, end), this.text)) {
            metadata.cache = metadata.cache & 3 | 4;
            return false;
        }
        return true;
    }
    public void appendJoined(StringBuilder sb, Iterator<?> it) {
        // Appendable.append declares IOException, which a StringBuilder never throws, so it is
        // wrapped as an AssertionError.
        try {
            if(it.hasNext()) {
                Object next = it.next();
                // A null element throws NullPointerException; CharSequence elements are appended
                // as they are and others through toString.
                Objects.requireNonNull(next);
                CharSequence part = (next instanceof CharSequence ? (CharSequence) next : next.toString());

                while(true) {
                    ((Appendable) sb).append(part);
                    if(!it.hasNext()) {
                        break;
                    }
                    ((Appendable) sb).append((CharSequence) this.text);
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    part = (next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch(IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void onDeleted(ObjectPool pool) {
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Only kind 0 gets the custom form that ends in '>' after text; other kinds use
                // Object.toString.
                return NPStringFog.decode("") + this.text + '>';
            default:
                return super.toString();
        }
    }
}
