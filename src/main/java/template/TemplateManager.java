package template;

import java.util.HashMap;
import java.util.Map;

import function.FunctionHandler;

/**
 * Holds what "${...}" templates are resolved with: the evaluator (templates stay as they are while
 * none is set) and the functions a template may call by name.
 */
public final class TemplateManager {
    private static final TemplateManager instance = new TemplateManager();

    public Object evaluator;
    public final Map<String, FunctionHandler> functions = new HashMap<>();

    public static TemplateManager getInstance() {
        return instance;
    }

    public FunctionHandler getFunction(String name) {
        return functions.get(name);
    }
}
