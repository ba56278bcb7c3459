/*
 * Base for full-screen activities that supply a layout through the abstract getLayoutID; the close
 * button uses this activity as its click listener. onCreate sets the window flag, inflates the
 * layout and calls setBaseButton. onClick then checks connectivity on every click, records the
 * result in hasInternet and finishes when the close button was clicked.
 */
package co.calvotro.clover.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import co.calvotro.clover.R;

public abstract class AbsTVActivity extends AppCompatActivity implements View.OnClickListener{
    protected ImageButton ib_close;
    protected TextView ib_overflow;
    /**
     * Reset to true at the start of each click, so it only reflects the network state seen by the
     * most recent click.
     */
    protected boolean hasInternet = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        setBaseButton();
    }


    /**
     * Must run after setContentView; if the layout lacks ib_close_button, ib_close is null and
     * setting the listener throws.
     */
    public void setBaseButton(){
        ib_close = findViewById(R.id.ib_close_button);
        ib_overflow = findViewById(R.id.ib_overflow);
        ib_close.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        hasInternet = true;
        ConnectivityManager cm =
                (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        // With no connection the click is recorded as offline, but the close button still finishes
        // the screen.
        if (isConnected){
            switch (view.getId()){
                case R.id.ib_close_button: finish(); break;
            }
        } else {
            hasInternet = false;
            if (view.getId() == R.id.ib_close_button) finish();
        }
    }

    protected abstract int getLayoutID();
}
