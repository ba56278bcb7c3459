/*
 * Previews the video named by the video_url extra in a VideoView with a media controller, keeping
 * a progress overlay visible until the player is prepared and playback starts. Cancel and close
 * just finish the activity. The overflow button returns the same URL to the caller under result
 * code 10101, but only while positionMicros is at most 1,000,000. An empty temporary file is also
 * created in the cache directory and its path kept as a URI.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import co.calvotro.clover.R;

import java.io.File;
import java.io.IOException;

public class MultiMediaVideoActivity extends AppCompatActivity {
	
	/**
	 * Starts at 0. The overflow button returns a result only while this is at most 1,000,000.
	 */
	int positionMicros = 0;
	VideoView videoView;
	private boolean fullscreen = false;
	private TextView overflowButton;
	private TextView cancelButton;
	private ImageView closeButton;
	String videoUrl;
	private Uri tempVideoUri;
	private int videoWidth = 360;
	private int videoHeight = 240;
	/**
	 * Uses integer division: min(360, 240) = 240, 240 / 120 = 2, and 2 * 1,000,000 = 2,000,000.
	 * Any smaller side under 120 would give 0.
	 */
	private int bitrate = Math.min(videoWidth, videoHeight) / 120 * 1000000;
	private int maxFrameRate = 15;
	private int minFrameRate = 12;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multimedia_preview_video);
		
		cancelButton = (TextView)findViewById(R.id.ib_cancel);
		closeButton = (ImageView)findViewById(R.id.ib_close_button);
		overflowButton = (TextView)findViewById(R.id.ib_overflow);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		overflowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					if(positionMicros <= 1000000) {
						Intent resultIntent = new Intent();
						resultIntent.putExtra("multimedia video tag", videoUrl);
						setResult(10101, resultIntent);
						finish();
					}
				
			}
		});
		
		videoView = (VideoView) findViewById(R.id.video_view);
		findViewById(R.id.ll_fullscreen_progress).setVisibility(View.VISIBLE);
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry video_url. It is parsed and handed straight to the
		// VideoView.
		videoUrl = extras.getString("video_url");
		Uri uri = Uri.parse(videoUrl);
		/* Set the Uri for our video */
		videoView.setVideoURI(uri);
		
		File file = new File(getCacheDir(), "temp001.mp4");
		try {
			// createNewFile returns false if the file already exists, and an IOException is only
			// printed, so setup goes on either way.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Parsing a plain path gives a URI with no scheme, holding just the path.
		tempVideoUri = Uri.parse(file.getAbsolutePath());
		/* Instantiate a MediaController and link it to our videoView*/
		MediaController mediaController =  new MediaController(this);
		mediaController.setAnchorView(videoView);
		videoView.setMediaController(mediaController);
		// Playback starts only once the player is prepared, and the progress overlay is hidden at
		// that point.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				videoView.start();
				findViewById(R.id.ll_fullscreen_progress).setVisibility(View.GONE);
			}
		});
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				// stopPlayback at the end releases the player, so playing again would need the
				// video URI set anew.
				videoView.stopPlayback();
			}
		});
		
		
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
}
