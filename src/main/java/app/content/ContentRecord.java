/*
 * Holds one content entry's title, link, type, item list and tag list in public final fields, and
 * gives it value behaviour. Equality compares all five fields pairwise through
 * ArgumentChecks.equal, the hash code mixes all five, and the text form lists them in declaration
 * order.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import checks.ArgumentChecks;

import hashing.HashHelper;

import obfuse.NPStringFog;

public final class ContentRecord
{

    public final String title;

    public final String url;

    public final String type;

    public final List items;

    public final List tags;

    /**
     * The lists are stored as passed, so changes made through the caller's references show up in
     * this record's equality and hash code.
     */
    public ContentRecord(String title, String url, String type, ArrayList items,
            ArrayList tags)
    {
        this.title = title;
        this.url = url;
        this.type = type;
        this.items = items;
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ContentRecord))
        {
            return false;
        }

        ContentRecord that = (ContentRecord) obj;

        return ArgumentChecks.equal(this.title, that.title)
                && ArgumentChecks.equal(this.url, that.url)
                && ArgumentChecks.equal(this.type, that.type)
                && ArgumentChecks.equal(this.items, that.items)
                && ArgumentChecks.equal(this.tags, that.tags);
    }

    @Override
    public final int hashCode()
    {
        int result;
        // title, items and tags are dereferenced directly, so a null in any of them makes hashCode
        // throw NullPointerException.
        result = HashHelper.addHash(HashHelper.addHash(title.hashCode() * 31, 31, url), 31, type);
        // The items hash is added before one more multiplication by 31, which leaves the tags hash
        // as the final, unmultiplied term.
        result = (items.hashCode() + result) * 31;

        return tags.hashCode() + result;
    }

    @Override
    public final String toString()
    {
        // Appends the five fields in declaration order, each after an NPStringFog.decode piece,
        // and closes with a brace.
        return new StringBuilder(NPStringFog.decode(""))
                .append(title).append(NPStringFog.decode(""))
                .append(url).append(NPStringFog.decode(""))
                .append(type).append(NPStringFog.decode(""))
                .append(items).append(NPStringFog.decode(""))
                .append(tags).append('}').toString();
    }
}
