/*
 * Base for sources that report a Long time through time().
 */
package unnamed

abstract class TimedSource {
    abstract fun time(): Long
}
