package co.calvotro.clover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android does, under Robolectric: the manifest's Application and its launcher activity, both
 * created by Robolectric from the manifest. Prints what the first screen shows, or the exception that stops it with its
 * causes. Not a test, and not run by CI (surefire runs *Test classes); see README:
 * mvn -B -ntp -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("Launcher: " + launch.getComponent().getClassName());
        try {
            Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, post-create, resume and visible,
            // so its views are attached to the window before they are printed.
            Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            System.out.println("First screen shows:");
            print(activity.getWindow().getDecorView());
        } catch (Throwable stop) {
            System.out.println("Stopped by:");
            for (Throwable t = stop; t != null; t = t.getCause()) {
                // Walks the cause chain. Each cause gets only its top frame, and none when its
                // stack trace is empty.
                System.out.println("  " + t + (t.getStackTrace().length > 0 ? "\n      at " + t.getStackTrace()[0] : ""));
            }
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
