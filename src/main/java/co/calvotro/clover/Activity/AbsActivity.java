/*
 * Base for full-screen activities with a close button: onCreate sets the window flag, inflates the
 * layout from getLayoutId, looks up both buttons and makes the close button finish the activity.
 * Any layout used must contain ib_close_button, because its listener is set with no null check.
 */
package co.calvotro.clover.Activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import co.calvotro.clover.R;

public abstract class AbsActivity extends AppCompatActivity {
    protected ImageButton closeButton, overflowButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        closeButton = findViewById(R.id.ib_close_button);
        overflowButton = findViewById(R.id.ib_overflow);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Subclasses override this to supply another layout.
     */
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
