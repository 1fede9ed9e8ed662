package processing;

import org.json.JSONObject;

// A template function: evaluates its arguments against the bound data.
public interface Processor {
    Object evaluate(JSONObject data, Object[] args);
}
