/*
 * A single test that works as a command-line tool: start() brings up a screen, show() taps through
 * the requested views and switches to each in-app screen a tap opens, and print() walks the final
 * view tree. Waits are fixed real-time settles rather than conditions, since no particular result
 * is expected. Everything is printed rather than asserted, so the run fails only when something
 * throws.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.draleno.photoeditor.ly.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppServer;

/**
 * The start command (README): runs one screen of the app in Robolectric against the stand-in
 * server, taps the views named in -Dclick (ids, comma-separated, as a user would, with the storage
 * permissions allowed), following any screen they open, and prints what the last screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Rule
    public AppServer stub = new AppServer();

    @Test
    public void show() throws Exception {
        // Granted before any screen starts, so the app's storage checks find the permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // -Dscreen names a class in the app package and defaults to MainActivity;
        // -Dscreen=StartActivty opens the start screen instead.
        Activity activity = start(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.draleno.photoeditor.ly." + System.getProperty("screen", "MainActivity")));
        // With no -Dclick the property splits into one empty string, which the check below skips,
        // as it does for the gap in "a,,b".
        for (String id : System.getProperty("click", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            System.out.println("tap " + id);
            // The id name is looked up at run time in this app's resources, so -Dclick=Start1 taps
            // R.id.Start1.
            activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
            AppServer.settle(1500);
            // Taking the intent removes it from the shadow's queue, so each tap sees only what it
            // started itself; the result is null when the tap started nothing.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An explicit intent into this app becomes the current screen, and later names are
            // looked up there; anything else, such as a chooser, is only described.
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                activity = start(next);
            } else if (next != null) {
                // A chooser carries the intent it wraps in EXTRA_INTENT, and the wrapped intent's
                // package, stream and text are printed.
                Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("opens " + next.getAction() + " " + next.getDataString() + (inner == null ? ""
                        : " with " + inner.getPackage() + " " + inner.getExtras().get(Intent.EXTRA_STREAM) + " " + inner.getStringExtra(Intent.EXTRA_TEXT)));
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that has since been dismissed, hence the isShowing
        // check.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    Activity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        if (controller.get() instanceof MainActivity) {
            ((MainActivity) controller.get()).url = stub.appsUrl();
        }
        Activity activity = controller.setup().get();
        AppServer.settle(1500);
        return activity;
    }

    static void print(View view, String indent) {
        // Returning here skips the whole subtree of a hidden view, not just the view itself.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
        } else if (view instanceof VideoView) {
            System.out.println(indent + "VideoView " + id + ": " + shadowOf((VideoView) view).getVideoURIString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // indent is passed on unchanged, so nested views print flush with their parents.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
