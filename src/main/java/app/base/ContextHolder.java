/*
 * Abstract base that makes subclasses supply a Context and an identifier.
 */
package app.base;

import android.content.Context;

public abstract class ContextHolder {
    public abstract Context getContext();
    public abstract String getIdentifier();
}
