/*
 * Compile-time flags and one request code, shared through an interface.
 */
package Utils;

public interface AppConstansts {

    public static final boolean IS_DEBUG = true;

    public static final boolean IS_ERROR_LOG_SAVE = true;

    public static final int SNACKBAR_RETRY = 101;


}
