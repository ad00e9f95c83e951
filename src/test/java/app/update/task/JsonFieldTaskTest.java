/*
 * Runs JsonFieldTask for kinds 0 and 1 and checks that each copies the JSON string field into
 * LogBridge.tag. When the field is absent, run throws NullPointerException.
 */
package app.update.task;

import static org.junit.Assert.*;

import app.log.bridge.LogBridge;
import com.google.gson.JsonObject;
import org.junit.Test;

public class JsonFieldTaskTest {
    @Test
    public void setsTheTagFromTheField() {
        JsonObject json = new JsonObject();
        json.addProperty("", "abc");
        for (int kind = 0; kind < 2; kind++) {
            LogBridge bridge = new LogBridge(6);
            new JsonFieldTask(bridge, json, kind).run();
            assertEquals("abc", bridge.tag);
        }
        assertThrows(NullPointerException.class, () -> new JsonFieldTask(new LogBridge(6), new JsonObject(), 0).run());
    }
}
