/*
 * Wraps a Gson JsonElement for lookup. get walks into objects and returns an absent node instead
 * of failing. The as and opt readers turn missing, null or wrongly typed values into null or a
 * default. For example, after parsing {"a":{"b":"7"}}, get("a").get("b").asInt() gives 7 and
 * get("x").get("y").asInt() gives 0.
 */
package lib.sdk.internal.base.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A read-only JSON node. A missing child is an absent node, so lookups can be chained; an absent
 * node answers null or the given default.
 */
public class ConfigNode {
    /**
     * Null for an absent node; JsonNull for an explicit JSON null.
     */
    private final JsonElement element;

    public ConfigNode(JsonElement element) {
        this.element = element;
    }

    public static ConfigNode parse(Reader reader) {
        // Malformed input throws Gson's JsonParseException, which HttpRequest catches.
        return new ConfigNode(JsonParser.parseReader(reader));
    }

    public ConfigNode get(String name) {
        if (element != null && element.isJsonObject()) {
            return new ConfigNode(element.getAsJsonObject().get(name));
        }
        return new ConfigNode(null);
    }

    public boolean isPresent() {
        return element != null && !element.isJsonNull();
    }

    public String asString() {
        // Numbers and booleans come back as their text, e.g. 3 gives "3"; objects, arrays and null
        // give null.
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    public int asInt() {
        return optInt(0);
    }

    public int optInt(int defValue) {
        try {
            // Non-primitive nodes give the default, and a string that is not a number is caught
            // below; e.g. "x" gives defValue, while the JSON number 2.5 gives 2.
            return element != null && element.isJsonPrimitive() ? element.getAsInt() : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public float asFloat(float defValue) {
        try {
            return element != null && element.isJsonPrimitive() ? element.getAsFloat() : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * The members of an object node in document order, or null for any other node.
     */
    public List<Item> getItems() {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        List<Item> items = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            items.add(new Item(entry.getKey(), new ConfigNode(entry.getValue())));
        }
        return items;
    }

    @Override
    public String toString() {
        // An absent node prints as null.
        return String.valueOf(element);
    }

    public static class Item {
        private final String name;
        private final ConfigNode value;

        Item(String name, ConfigNode value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public ConfigNode getValue() {
            return value;
        }
    }
}
