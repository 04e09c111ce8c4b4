/*
 * Part of the stand-in for the app's back end (stubs/server): small helpers over Gson's JSON tree
 * used by the endpoints. For local runs and tests only.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class Json {
    private Json() {
    }

    /** First record whose fields equal the given values (pairs of key and value, case ignored). */
    static JsonObject find(JsonArray list, String... keyValues) {
        for (JsonElement e : list) {
            boolean all = true;
            for (int i = 0; i < keyValues.length && all; i += 2) {
                String wanted = keyValues[i + 1];
                all = wanted != null && wanted.equalsIgnoreCase(str(e.getAsJsonObject(), keyValues[i]));
            }
            if (all) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Copies the named fields; "out=in" renames. */
    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) {
            String[] names = field.split("=");
            if (from.has(names[names.length - 1])) {
                out.add(names[0], from.get(names[names.length - 1]).deepCopy());
            }
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    static double num(JsonObject o, String key) {
        return parse(str(o, key));
    }

    static int toInt(String value) {
        return (int) parse(value);
    }

    static double parse(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** yyyy-MM-dd, or -N for N days before today. */
    static LocalDate day(JsonObject o, String key) {
        String value = str(o, key);
        return value.startsWith("-") ? LocalDate.now().plusDays(toInt(value)) : LocalDate.parse(value);
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Whole numbers without ".0", as the app parses some of them with toInt(). */
    static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(round(value));
    }

    /** Sets key/value pairs: strings, numbers, booleans or JSON. */
    static void set(JsonObject o, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            if (value instanceof Number n) {
                o.addProperty(key, n);
            } else if (value instanceof JsonElement json) {
                o.add(key, json);
            } else {
                o.addProperty(key, String.valueOf(value));
            }
        }
    }

    static void fill(JsonObject o, String keys, Object value) {
        for (String key : keys.split(" ")) {
            if (!o.has(key)) {
                set(o, key, value);
            }
        }
    }

    static JsonObject msg(String status, String text) {
        JsonObject o = new JsonObject();
        set(o, "status", status, "statusmsg", text);
        return o;
    }

    static JsonObject upper(String status, String text) {
        JsonObject o = new JsonObject();
        set(o, "STATUS", status, "STATUSMSG", text);
        return o;
    }
}
