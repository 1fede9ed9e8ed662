package tasks;

/**
 * 异步执行的工作单元。
 */
public abstract class Task {

    /**
     * 返回此任务失败的原因。
     */
    public abstract Exception getException();

    /**
     * 返回此任务的结果。
     */
    public abstract Object getResult();

    /**
     * 如果任务成功返回 true，否则返回 false。
     */
    public abstract boolean isSuccessful();
}
