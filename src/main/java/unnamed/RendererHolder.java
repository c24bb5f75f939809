/*
 * Renderer source that adds one library-restricted method taking and returning a boolean.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface RendererHolder extends RendererSource {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setEnabled(boolean enabled);
}
