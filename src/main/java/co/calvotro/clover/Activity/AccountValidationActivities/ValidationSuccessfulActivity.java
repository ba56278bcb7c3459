/*
 * Shows the account-validation success screen: it records the validation status in the session,
 * briefly shows a progress bar, then reveals the content, and its button opens the home screen as
 * a fresh task.
 */
package co.calvotro.clover.Activity.AccountValidationActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;

public class ValidationSuccessfulActivity extends AppCompatActivity {

    RelativeLayout viewContainer;
    ProgressBar progressBar;
    Button getStartButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_validation_successful);
        // The status is stored as soon as the screen is created, before the user taps anything.
        SessionHelper.setValidationStatus(1);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        viewContainer = findViewById(R.id.view_container);
        progressBar = findViewById(R.id.progress_bar);
        getStartButton = findViewById(R.id.get_start);


        // The content stays hidden behind the spinner until the delayed task on the main looper
        // swaps the two, 500 ms later.
        progressBar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);

        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                viewContainer.setVisibility(View.VISIBLE);
            }
        }, 500);
        getStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ValidationSuccessfulActivity.this, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK removes the existing activities from the task, so
                // pressing back on the home screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }
}
