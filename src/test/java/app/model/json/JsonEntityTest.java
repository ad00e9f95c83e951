package app.model.json;
import static org.junit.Assert.*;
import com.google.gson.*;
import org.junit.Test;

public class JsonEntityTest {
	static class Entity extends JsonEntity {
		Entity(JsonObject o) {
			super(o);
		}
	}
	@Test
	public void readsValueThenBlankKeyStops() {
		// all keys blank: "" holds the value, so it is no extension object
		JsonObject o = JsonParser.parseString("{\"\":\"v\"}").getAsJsonObject();
		assertThrows(ClassCastException.class, () -> new Entity(o));
	}
}
