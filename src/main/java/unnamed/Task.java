package unnamed;

/**
 * Abstraction for a task to be executed.
 */
public interface Task {
    /**
     * Execute task.
     */
    void execute();
}
