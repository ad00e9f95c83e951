// Stand-in for Glide's Registry: holds the header parsers, decoders per bucket, encoders, model loaders, rewinders and transcoders added to it.
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

public class Registry {
    public final app.media2.HeaderParserRegistry imageHeaderParserRegistry = new app.media2.HeaderParserRegistry();
    public final List<Object[]> decoders = new ArrayList<>(), encoders = new ArrayList<>(), resourceEncoders = new ArrayList<>(),
            loaders = new ArrayList<>(), transcoders = new ArrayList<>();
    public final List<Object> rewinders = new ArrayList<>();

    public void registerImageHeaderParser(Object parser) {
        synchronized (imageHeaderParserRegistry) {
            imageHeaderParserRegistry.parsers.add(parser);
        }
    }

    public ArrayList getImageHeaderParsers() {
        // Hands back an empty list as is, where Glide throws NoImageHeaderParserException.
        synchronized (imageHeaderParserRegistry) {
            return imageHeaderParserRegistry.parsers;
        }
    }

    public void appendDecoder(String bucket, Class data, Class resource, Object decoder) {
        // Glide returns the Registry for chaining here; this stub returns nothing and just records
        // the entry.
        decoders.add(new Object[]{bucket, data, resource, decoder});
    }

    public void appendEncoder(Class data, Object encoder) {
        encoders.add(new Object[]{data, encoder});
    }

    public void appendResourceEncoder(Class resource, Object encoder) {
        resourceEncoders.add(new Object[]{resource, encoder});
    }

    public void appendModelLoader(Class model, Class data, Object factory) {
        loaders.add(new Object[]{model, data, factory});
    }

    public void registerRewinder(Object factory) {
        rewinders.add(factory);
    }

    public void registerTranscoder(Class from, Class to, Object transcoder) {
        transcoders.add(new Object[]{from, to, transcoder});
    }

    public void replaceRemoteUrlLoader(Object factory) {
        loaders.removeIf(e -> e[0] == app.tortabex.RemoteUrl.class && e[1] == java.io.InputStream.class);
        appendModelLoader(app.tortabex.RemoteUrl.class, java.io.InputStream.class, factory);
    }
}
