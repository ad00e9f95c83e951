/*
 * Reads one string field from a Gson JsonObject and passes it to the owner LogBridge's setTag when
 * run.
 */
package app.update.task;

import com.google.gson.JsonObject;

import app.log.bridge.LogBridge;

import obfuse.NPStringFog;

public final class JsonFieldTask implements Runnable {

    public final int kind;
    public final JsonObject data;
    public final LogBridge owner;

    public JsonFieldTask(LogBridge owner, JsonObject data, int i) {
        this.kind = i;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        // Every kind value takes the same path; if the field is absent, get returns null and
        // getAsString throws a NullPointerException.
        switch (this.kind) {
            case 0: {
                LogBridge logBridge = this.owner;
                logBridge.setTag(this.data.get(NPStringFog.decode("")).getAsString());
                return;
            }
            default: {
                this.owner.setTag(this.data.get(NPStringFog.decode("")).getAsString());
                return;
            }
        }
    }
}
