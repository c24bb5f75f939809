/*
 * Abstract base holding a fixed name and a Runnable field that starts null.
 */
package unnamed;

public abstract class NamedTask {
    public final String name;

    public Runnable runnable = null;

    public NamedTask(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
