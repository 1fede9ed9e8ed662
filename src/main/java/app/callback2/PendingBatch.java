/*
 * Holds a list of items with active, ready and result state.
 */
package app.callback2;

import java.util.ArrayList;

public final class PendingBatch {
    public boolean active;
    public final ArrayList items = new ArrayList();
    public Object result;
    public boolean ready;
}
