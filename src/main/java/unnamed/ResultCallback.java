/*
 * Receives a ResultType with a list of strings, both non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface ResultCallback {
    void onResult(@NonNull ResultType resultType, @NonNull List<String> filteredDuplicatedInuuidList);
}
