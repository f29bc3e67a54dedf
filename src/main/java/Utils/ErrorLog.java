package Utils;

import com.syvavia.AppController;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Appends caught exceptions, with their stack traces, to the app's private file ErrorLog.txt while
 * AppConstansts.IS_ERROR_LOG_SAVE is on, so they can be read later.
 */
public class ErrorLog {

    public static final String FILE_NAME = "ErrorLog.txt";

    public static void SaveErrorLog(Exception e){
        if(!AppConstansts.IS_ERROR_LOG_SAVE){
            return;
        }
        try {
            File file = new File(AppController.getInstance().getFilesDir(), FILE_NAME);
            PrintWriter writer = new PrintWriter(new FileWriter(file, true));
            writer.println(new Date());
            e.printStackTrace(writer);
            writer.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
