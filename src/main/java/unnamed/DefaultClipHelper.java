/*
 * An empty implementation of ClipHelperContract that adds no members of its own.
 */
package unnamed;

public class DefaultClipHelper implements ClipHelperContract { }
