package expression;

import org.json.JSONObject;

/**
 * A dotted path such as "a.b.c" read from a JSON object.
 */
public final class PathExpression {
    public final String path;

    public PathExpression(String path) {
        this.path = path;
    }

    /** The value at the path, or null when a step is missing. */
    public Object evaluate(JSONObject json) {
        Object value = json;
        for (String key : path.split("\\.")) {
            if (!(value instanceof JSONObject)) {
                return null;
            }
            value = ((JSONObject) value).opt(key);
        }
        return value;
    }
}
