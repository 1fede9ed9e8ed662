package z6;

/**
 * A HeyTap push command result: the command code, its response code and content, and the package
 * names it concerns.
 */
public final class CommandMessage {
    public int command;
    public int responseCode;
    public String content;
    public String packageName;
    public String miniPackageName;
}
