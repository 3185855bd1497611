/*
 * Wraps single platform calls behind static methods, so callers reach Handler, DisplayCutout,
 * Icon, notification action and text classification APIs from one place. The Icon accessors take
 * Object and cast it, so passing anything other than an Icon throws ClassCastException. The text
 * classifier method maps a widget type to a platform widget name and opens a classification
 * session for the app's own package.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.util.List;

/** A utility class that handles API differences. */
public abstract class ApiCompat {

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static List getBoundingRects(DisplayCutout displayCutout) {
        return displayCutout.getBoundingRects();
    }

    /**
     * Every Icon accessor below casts the same way; the argument must be an Icon.
     */
    public static int getIconResId(Object obj) {
        return ((Icon) obj).getResId();
    }

    public static Uri getIconUri(Object obj) {
        return ((Icon) obj).getUri();
    }

    public static int getIconType(Object obj) {
        return ((Icon) obj).getType();
    }

    public static String getIconResPackage(Object obj) {
        return ((Icon) obj).getResPackage();
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static void resetSemanticAction(Notification.Action.Builder builder) {
        // 0 is the platform value for no semantic action, so this clears any action set earlier.
        builder.setSemanticAction(0);
    }

    /**
     * Ordinal 0 maps to "edittext" and ordinal 1 to "textview"; any other ordinal reports an
     * unmatched branch and returns null without creating a session.
     */
    public static TextClassifier createTextClassifier(Context context, TextWidgetType widgetType) {
        TextClassificationManager systemService = context.getSystemService(TextClassificationManager.class);
        int ordinal = widgetType.ordinal();
        String widgetName;
        if (ordinal == 0) {
            widgetName = "edittext";
        } else if (ordinal != 1) {
            Errors.noWhenBranchMatched();
            return null;
        } else {
            widgetName = "textview";
        }
        String packageName = context.getPackageName();
        TextClassificationContext textClassificationContext =
                new TextClassificationContext.Builder(packageName, widgetName).build();
        return systemService.createTextClassificationSession(textClassificationContext);
    }
}
