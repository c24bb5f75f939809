/*
 * Callback that receives a request and a non-null list of error strings.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface StringListCallback {
   void onResult(@NonNull RequestScope request, @NonNull List<String> errors);
}
