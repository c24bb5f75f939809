/*
 * Opens a preferences file in device-protected storage, first moving it there once from the given
 * context's storage. A separate record file keeps a true flag for each moved file name, so later
 * constructions skip the move. Reads return defaults and writes return false when no preferences
 * are held, and writes commit synchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsWrapper {
  public SharedPreferences prefs;

  public SharedPrefsWrapper(Context context, String file) {
    if (context != null) {
      Context deviceContext = context.createDeviceProtectedStorageContext();
      SharedPreferences recordPrefs = deviceContext.getSharedPreferences("move_to_de_records", 0);
      // The flag is set only when the move reports success, so a failed move is tried again the
      // next time.
      if (!recordPrefs.getBoolean(file, false) && deviceContext.moveSharedPreferencesFrom(context, file)) {
        SharedPreferences.Editor editor = recordPrefs.edit();
        editor.putBoolean(file, true);
        editor.apply();
      }
      this.prefs = deviceContext.getSharedPreferences(file, 0);
    } else {
      throw new NullPointerException("context is null!");
    }
  }

  public boolean contains(String key) {
    return (this.prefs != null && this.prefs.contains(key));
  }

  public boolean getBoolean(String key) {
    return (this.prefs != null && this.prefs.getBoolean(key, false));
  }

  public String getString(String key) {
    // A missing key reads as the empty string rather than null.
    return (this.prefs != null) ? this.prefs.getString(key, "") : "";
  }

  public boolean remove(String key) {
    if (this.prefs != null && this.prefs.contains(key)) {
      SharedPreferences.Editor editor = this.prefs.edit();
      if (editor != null)
        return editor.remove(key).commit();
    }
    // Also returns false when the key was absent, without writing.
    return false;
  }

  public boolean putString(String key, String value) {
    if (this.prefs != null) {
      SharedPreferences.Editor editor = this.prefs.edit();
      if (editor != null)
        return editor.putString(key, value).commit();
    }
    return false;
  }
}
