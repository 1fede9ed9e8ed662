/*
 * Groups a payload object with a g4_2 type and a sent flag.
 */
package app.push;

import com.xiaomi.push.g4_2;

public final class PendingMessage {
    public Object payload;
    public boolean sent;
    public g4_2 type;
}
