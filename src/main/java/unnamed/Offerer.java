/*
 * Declares a single callback, offer(), taking no arguments and returning nothing.
 */
package unnamed;

public interface Offerer {
    void offer();
}
