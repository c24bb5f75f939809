/*
 * Supplies the fully qualified name of a view model class as a fixed string.
 */
package unnamed;

public final class UserSocialViewModelName {

  public static String getClassName() {
    return "com.valsavia.hising.viewmodels.UserSocialViewModel";
  }
}
