package com.xiaomi.push;

/**
 * Push commands; a_7 is the command name carried in a command message.
 */
public enum h2_2 {
    COMMAND_REGISTER("register"),
    COMMAND_UNREGISTER("unregister");

    public final String a_7;

    h2_2(String name) {
        this.a_7 = name;
    }
}
