// Stand-in for Glide's Registry: holds the header parsers, decoders per bucket, encoders, model loaders, rewinders and transcoders added to it.
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

public class OoOoO0O0o0oOoO0O {
    public final app.media2.HeaderParserRegistry oOoOo0O0Oo0o0OoO = new app.media2.HeaderParserRegistry();
    public final List<Object[]> decoders = new ArrayList<>(), encoders = new ArrayList<>(), resourceEncoders = new ArrayList<>(),
            loaders = new ArrayList<>(), transcoders = new ArrayList<>();
    public final List<Object> rewinders = new ArrayList<>();

    public void OoOo0oO0o0o0oOo0(Object parser) {
        synchronized (oOoOo0O0Oo0o0OoO) {
            oOoOo0O0Oo0o0OoO.parsers.add(parser);
        }
    }

    public ArrayList OoOoOo0O0o0oO0o0() {
        synchronized (oOoOo0O0Oo0o0OoO) {
            return oOoOo0O0Oo0o0OoO.parsers;
        }
    }

    public void oOoOoOo0O0O0oO0o(String bucket, Class data, Class resource, Object decoder) {
        decoders.add(new Object[]{bucket, data, resource, decoder});
    }

    public void oOoOoOoOoOoOoO0o(Class data, Object encoder) {
        encoders.add(new Object[]{data, encoder});
    }

    public void oOo0oOo0Oo0oO0Oo(Class resource, Object encoder) {
        resourceEncoders.add(new Object[]{resource, encoder});
    }

    public void oOoOoOo0oOo0o0oO(Class model, Class data, Object factory) {
        loaders.add(new Object[]{model, data, factory});
    }

    public void oOo0oO0o0O0O0Oo0(Object factory) {
        rewinders.add(factory);
    }

    public void oOoO0OoO0oOo0oOo(Class from, Class to, Object transcoder) {
        transcoders.add(new Object[]{from, to, transcoder});
    }

    public void oOoOoO0oOoO0OoOo(Object factory) {
        loaders.removeIf(e -> e[0] == app.tortabex.RemoteUrl.class && e[1] == java.io.InputStream.class);
        oOoOoOo0oOo0o0oO(app.tortabex.RemoteUrl.class, java.io.InputStream.class, factory);
    }
}
