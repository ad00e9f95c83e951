/*
 * Builds an entity from a Gson JsonObject: a required string goes into value, tag strings come
 * from objects in an array nested under a sub-object, and an optional integer goes into count.
 * flag and label are never set here.
 */
package app.model.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import obfuse.NPStringFog;

public abstract class JsonEntity {

    public String value;
    public ArrayList<String> tags;
    public boolean flag;
    public int count;
    public String label;

    public JsonEntity(JsonObject json) {
        // This key must be present, since a missing member makes get return null and getAsString
        // then throws.
        value = json.get(NPStringFog.decode("")).getAsString();
        JsonObject ext = json.getAsJsonObject(NPStringFog.decode(""));
        JsonArray arr;
        // tags stays null, not empty, when the sub-object or its array is missing.
        if (ext != null && (arr = ext.getAsJsonArray(NPStringFog.decode(""))) != null) {
            tags = new ArrayList<>(arr.size());
            for (int i = 0; i < arr.size(); i++) {
                JsonObject tagObj = arr.get(i).getAsJsonObject();
                String key = NPStringFog.decode("");
                // Tag objects without the key are skipped, so tags can be shorter than the array.
                if (tagObj.has(key)) {
                    tags.add(tagObj.get(key).getAsString());
                }
            }
        }
        String countKey = NPStringFog.decode("");
        // count keeps 0 when its key is absent.
        if (json.has(countKey)) count = json.get(countKey).getAsInt();
    }

    public JsonEntity() {}
}
