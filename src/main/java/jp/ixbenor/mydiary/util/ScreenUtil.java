/*
 * Returns the default display's width and height in pixels. Each is looked up once and then cached
 * in a static field for the rest of the process.
 */
package jp.ixbenor.mydiary.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {

    private static int width;
    private static int height;

    public static int getScreenWidth(Context context) {
        // Zero means the value has not been read yet. After the first read the context is no
        // longer used and the value is never refreshed.
        if (width == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display disp = wm.getDefaultDisplay();
            width = disp.getWidth();
        }
        return width;
    }

    public static int getScreenHeight(Context context) {
        if (height == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display disp = wm.getDefaultDisplay();
            height = disp.getHeight();
        }
        return height;
    }
}
