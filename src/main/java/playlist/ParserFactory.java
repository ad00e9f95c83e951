/*
 * Creates manifest parsers; the media parser is given the multivariant playlist and the previous
 * media playlist.
 */
package playlist;

import parsing.ManifestParser;

public interface ParserFactory {
    ManifestParser createParser();

    ManifestParser createMediaParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist);
}
