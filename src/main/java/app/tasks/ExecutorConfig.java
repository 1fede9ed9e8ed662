/*
 * Sizes pools from the processor count, n+1 for core and 2n+1 for max (4 processors give 5 and 9),
 * and holds one shared TaskExecutor in a singleton.
 */
package app.tasks;

import tasks.TaskExecutor;

public final class ExecutorConfig {
    public static final int corePoolSize;
    public static final int maxPoolSize;

    static {
        int numberOfProcessors = Runtime.getRuntime().availableProcessors();
        corePoolSize = numberOfProcessors + 1;
        maxPoolSize = 1 + numberOfProcessors * 2;
    }

    public final TaskExecutor executor = new TaskExecutor(1);

    public static final ExecutorConfig instance = new ExecutorConfig();

}
