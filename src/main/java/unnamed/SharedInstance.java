/*
 * Lazy holder singleton: the JVM creates the instance only when InstanceHolder is first used, once
 * and thread-safely.
 */
package unnamed;

public class SharedInstance extends InstanceBase {

    public static class InstanceHolder {
        public static final SharedInstance instance = new SharedInstance();

        public static SharedInstance get() {
            return instance;
        }
    }

    public SharedInstance() {

    }

    public static SharedInstance getInstance() {
        return SharedInstance.InstanceHolder.get();
    }
}
