/*
 * Holds one global, mutable, untyped HashMap reachable through a static field.
 */
package app.base;

import java.util.HashMap;

public abstract class ConfigRegistry {
    public static final HashMap registry = new HashMap();
}
