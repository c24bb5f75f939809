/*
 * Returns a fixed, fully qualified UserViewModel class name, joined from string literals.
 */
package unnamed;

public final class ViewModelNames {
    public static String getUserViewModelName() {
        return "com" + ".valsavia" + ".hising.viewmodels.UserViewModel";
    }
}
