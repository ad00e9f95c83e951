/*
 * Immutable holder for a single integer kind value.
 */
package app.model;

public final class SiteParser {
    public final int kind;

    public SiteParser(int kind) {
        this.kind = kind;
    }
}
