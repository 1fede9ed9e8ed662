package invocation;

/**
 * A template value that calls a named function with arguments.
 */
public final class FunctionCall {
    public String name;
    public Object[] args;
}
