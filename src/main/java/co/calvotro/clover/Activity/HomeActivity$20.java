/*
 * Click handler that hides the global dialog, then requests the first of BaseActivity.permissions
 * on Android 13 and later, or opens the app settings screen.
 */
package co.calvotro.clover.Activity;

import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;

class HomeActivity$20 implements View.OnClickListener {
    final HomeActivity this$0;

    HomeActivity$20(HomeActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        GlobalDialogs.getInstance().hide();
        // On API 33 and later, an already granted permission (0 is PERMISSION_GRANTED) ends here.
        // If no rationale is needed, all BaseActivity.permissions are requested with request code
        // 40. The rationale case and older releases fall through to app settings.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this$0.context, BaseActivity.permissions[0]) == 0) {
                return;
            }

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this$0, BaseActivity.permissions[0])) {
                ActivityCompat.requestPermissions(this$0, BaseActivity.permissions, 40);
                return;
            }
        }

        Utilities.openAppSettings(this$0.context);
    }
}
