package app.order;

import org.json.JSONObject;

/**
 * An entry read from JSON; its "order" key gives the sort position.
 */
public final class OrderedItem {
    public JSONObject json;
}
