/*
 * Declares one operation that queries a Uri and returns a Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuerier {
    Cursor query(Uri uri);
}
