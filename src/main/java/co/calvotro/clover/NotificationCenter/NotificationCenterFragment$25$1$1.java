package co.calvotro.clover.NotificationCenter;

import android.content.Intent;
import androidx.annotation.NonNull;

import co.calvotro.clover.Profile.view.ProfilePhotoActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class NotificationCenterFragment$25$1$1 implements MaterialDialog.SingleButtonCallback {
    final NotificationCenterFragment$25$1 this$2;

    NotificationCenterFragment$25$1$1(NotificationCenterFragment$25$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The dialog is dismissed before the activity starts.
        dialog.dismiss();
        // Flag 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP. Request code 504 must match what the
        // fragment checks in onActivityResult.
        this.this$2.this$1.this$0.startActivityForResult(new Intent(this.this$2.this$1.this$0.context, ProfilePhotoActivity.class).setFlags(536870912), 504);
    }
}
