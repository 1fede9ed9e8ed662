package function;

/**
 * A function a template may call by name.
 */
public interface FunctionHandler {
    Object invoke(Object target, Object[] args);
}
