/*
 * Adds a typed setter to a property accessor over the same D, E and V.
 */
package unnamed

interface PropertyWithSetter<D, E, V> : PropertyAccessor<D, E, V>, PropertyMarker {

    val setter: Setter<D, E, V>

    interface Setter<D, E, V> : SetterBase<V>, SetterFunction<D, E, V, NoResult>
}
