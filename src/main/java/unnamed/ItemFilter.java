package unnamed;

/**
 * Predicate over NamedTask items; subclasses decide which items match.
 */
public abstract class ItemFilter {
    /**
     * Whether the <tt>item</tt> matches this filter.
     *
     * @param   item   the item being checked.
     */
    public abstract boolean matches(NamedTask item);
}
