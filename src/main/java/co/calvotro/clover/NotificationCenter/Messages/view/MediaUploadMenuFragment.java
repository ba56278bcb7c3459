/*
 * Shows a bottom menu for attaching media to a chat. On creation a panel slides up over a fading
 * background, and the photo button switches the view switcher to the photo options. The Giphy,
 * import-photo and take-photo actions each require a logged-in session. On API 23 and up the photo
 * actions ask for runtime permissions first, and onRequestPermissionsResult resumes the action
 * under the same request code once the user answers. Most launches call onBackPressed on the host
 * to dismiss the menu and then start the picker or camera for result on that host.
 * hideMenuThenStart instead animates the panel down, posts a startIntent runnable and removes the
 * fragment.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera.CameraInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import co.calvotro.clover.NotificationCenter.Messages.view.GiphyPickerActivity;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class MediaUploadMenuFragment extends Fragment {
	
	/**
	 * Host context captured in onAttach. The handlers cast it to AppCompatActivity, and the photo
	 * paths cast it to LaunchedMessageActivity, so the fragment must be attached to such an
	 * activity.
	 */
	Context context;
	private View rootView;
	private ConstraintLayout slidePanel;
	private ViewSwitcher viewSwitcher;
	private TextView photoButton;
	private TextView giphyButton;
	private RelativeLayout menuBackground;
	private TextView importPhotoButton;
	private TextView takePhotoButton;
	
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the fragment manager adds the returned view to
		// the container itself.
		rootView = inflater.inflate(R.layout.fragment_media_upload_menu, container, false);
		menuBackground = (RelativeLayout) rootView.findViewById(R.id.menu_background);
		slidePanel = (ConstraintLayout) rootView.findViewById(R.id.slide_panel);
		viewSwitcher = (ViewSwitcher) rootView.findViewById(R.id.viewSwitcher);
		photoButton = (TextView) rootView.findViewById(R.id.btnPhoto);
		giphyButton = (TextView) rootView.findViewById(R.id.btnGiphy);
		importPhotoButton = (TextView) rootView.findViewById(R.id.btnImportPhoto);
		takePhotoButton = (TextView) rootView.findViewById(R.id.btnTakePhoto);
		
		// menu slide up
		Animation menuSlideUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_slide_up);
		// The panel slides up each time the view is created, and the background fades in at the
		// same moment.
		slidePanel.startAnimation(menuSlideUpAnimation);
		
		Animation menuFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_fade_in);
		menuBackground.startAnimation(menuFadeInAnimation);
		// These animations apply whenever the switcher changes child, so tapping photo slides the
		// next page up while the current one slides down.
		viewSwitcher.setInAnimation(context, R.anim.menu_slide_up);
		viewSwitcher.setOutAnimation(context, R.anim.menu_slide_down);
		photoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// showNext moves to the following child and wraps back to the first one after the
				// last.
				viewSwitcher.showNext();
			}
		});
		
		
		giphyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The login check comes before the network check, so a guest gets the login prompt
				// labelled "Giphy" and no connection dialog.
				if(!SessionHelper.isLoggedIn()) {
					Utilities.showLoginRequired(context, "Giphy");
				} else {
					// When offline, a dialog with only an OK button is shown and the menu stays
					// open. When online, the picker starts for result on the host with code 803,
					// so the result goes to the host's onActivityResult, and onBackPressed then
					// dismisses the menu.
					if(!UtilMethods.isOnline()) {
						GlobalDialogs.getInstance()
								.showDialog(context, null, "Please check your connection and try again", "OK", R.color.text_blue, null, null, 0, null, null, false);
					} else {
						((AppCompatActivity) context).startActivityForResult(new Intent(context, GiphyPickerActivity.class), 803);
						((AppCompatActivity) context).onBackPressed();
					}
				}
			}
		});
		
		// ClickListener delivers onClicked, which helps keep a double tap from firing the
		// permission request or the picker twice.
		importPhotoButton.setOnClickListener(new ClickListener() {
			@Override
			public void onClicked(View view) {
				if(!SessionHelper.isLoggedIn()) {
					Utilities.showLoginRequired(context, "Photo/import");
				} else {
					// Runtime permissions exist only from API 23. Below that the install-time
					// grant is enough, so the menu is dismissed and the picker starts at once.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						// Both storage permissions must be granted. If either one is missing, both
						// are requested with code 2456 and the flow continues in
						// onRequestPermissionsResult.
						if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
								.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
								|| ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
								.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
							// Calling requestPermissions on the fragment sends the answer to this
							// fragment's onRequestPermissionsResult and not to the activity's.
							requestPermissions(new String[]{Manifest.permission
									.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
									2456);
							
						} else {
							((AppCompatActivity) context).onBackPressed();
							((LaunchedMessageActivity)context).startActivityForResult(Utilities.getPickImageIntent(), 2456);
						}
					} else {
						((AppCompatActivity) context).onBackPressed();
						((LaunchedMessageActivity)context).startActivityForResult(Utilities.getPickImageIntent(), 2456);
					}
				}
			}
		});
		
		takePhotoButton.setOnClickListener(new ClickListener() {
			@Override
			public void onClicked(View view) {
				
				// analytics
				AnalyticTracker.trackEvent("multimediaChat/recordPicture");
				
				
				// The event above is tracked before this check, so taps by guests are counted too.
				if(!SessionHelper.isLoggedIn()) {
					Utilities.showLoginRequired(context, "Photo/Take");
				} else {
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						// Camera and both storage permissions are needed. If any one is missing,
						// all three are requested in this order with code 2455, and
						// onRequestPermissionsResult reads grantResults[0] to [2] in that same
						// order.
						if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
								.CAMERA) != PackageManager.PERMISSION_GRANTED
								|| ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
								.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
								|| ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
								.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
							requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission
									.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
									2455);
							
						} else {
							launchMediaIntent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, 2455);
						}
					} else {
						launchMediaIntent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, 2455);
					}
				}
			}
		});
		
		// A tap on the dimmed area outside the panel dismisses the menu through the host's back
		// handling.
		menuBackground.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AppCompatActivity) context).onBackPressed();
			}
		});
		
		return rootView;
	}
	
	
	/**
	 * Builds an intent for the given action and starts it for result on the host. A camera URI is
	 * made for every action, but only ACTION_IMAGE_CAPTURE adds extras. Any other action string,
	 * such as the video and record-sound actions passed from onRequestPermissionsResult, falls to
	 * default and starts with no extras.
	 */
	private void launchMediaIntent(String mediaActionString, int keyMessageAcquireImageRequestCode) {
		Intent mediaIntent = new Intent(mediaActionString);
		// createCameraUri runs on every call, and the cast requires the context to be a
		// LaunchedMessageActivity.
		Uri tempVideoUri = ((LaunchedMessageActivity)context).createCameraUri();
		switch(mediaActionString) {
			case MediaStore.ACTION_IMAGE_CAPTURE:
				// This local shadows the field only inside the switch block. The onBackPressed and
				// startActivityForResult calls after the switch use the field again.
				Context context = getActivity();
				if (context instanceof LaunchedMessageActivity) {
					mediaIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempVideoUri);
				}
				// Both keys carry CAMERA_FACING_BACK. The key used depends on whether the API
				// level is at least 22 (LOLLIPOP_MR1).
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
					mediaIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", CameraInfo.CAMERA_FACING_BACK);
				} else {
					mediaIntent.putExtra("android.intent.extras.CAMERA_FACING", CameraInfo.CAMERA_FACING_BACK);
				}
				// Every activity that can handle the capture intent gets read and write access to
				// the output URI. The chosen camera app writes the photo there, and which app the
				// user picks is not known in advance.
				List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(mediaIntent,
						PackageManager.MATCH_DEFAULT_ONLY);
				
				for (ResolveInfo resolveInfo : resInfoList) {
					String packageName = resolveInfo.activityInfo.packageName;
					context.grantUriPermission(packageName, tempVideoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
							| Intent.FLAG_GRANT_READ_URI_PERMISSION);
				}
				// Adds a fixed screen-orientation extra for the capture app.
				mediaIntent.putExtra("android.intent.extra.screenOrientation", 12);
				break;
			
			default:
				break;
		}
		
		((AppCompatActivity) context).onBackPressed();
		// The menu is dismissed before the launch. If no app handles the intent, a toast is shown
		// and the error is logged, with the menu already gone.
		try {
			((LaunchedMessageActivity)context).startActivityForResult(mediaIntent, keyMessageAcquireImageRequestCode);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "This device does not has any application to support this action", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			BugReport.logError(e);
		}
	}
	
	
	/**
	 * Slides the panel down, and when that animation ends, queues a startIntent on the panel's
	 * message queue and removes this fragment. The intent starts from getActivity(), so its result
	 * goes to the activity. The user's photo count is set to 1 right away, without waiting for the
	 * animation.
	 */
	private void hideMenuThenStart(Intent intentToStart, int requestCode) {
		Animation menuSlideDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_slide_down);
		menuSlideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// A commit after the activity has saved its state throws IllegalStateException. It
				// is caught and logged here so the animation callback does not crash.
				try {
					// keep posting until the runnable is queued
					while (!slidePanel.post(new startIntent(intentToStart, requestCode))) {
					}
					getActivity().getSupportFragmentManager().beginTransaction().remove(MediaUploadMenuFragment
							.this).commit();
				} catch (IllegalStateException e) {
					BugReport.logError(e);
				}
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
		});
		slidePanel.startAnimation(menuSlideDownAnimation);
		// A guest session has no user object to update.
		if (SessionHelper.isLoggedIn()) {
			SessionHelper.getUser().setPhoto_count(1);
		}
	}
	
	
	/**
	 * Resumes an action after the permission dialog, keyed by the request code given to
	 * requestPermissions. Success needs the first two or three grant results granted, in the order
	 * the permissions were requested. Otherwise a dialog may point the user to the app settings.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 2455: {
				// Camera, read and write results are at indexes 0, 1 and 2, matching the order
				// requested by the take-photo handler.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
					launchMediaIntent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, 2455);
					
				} else {
					for (int i = 0; i < permissions.length; i++) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							boolean showRationaleCamera = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
							boolean showRationaleExternalStorageWrite = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
							boolean showRationalePermissionReadExternal = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
							// shouldShowRequestPermissionRationale returns false after the user
							// chose not to be asked again, so if any of the three is false, the
							// dialog offers a way to the app settings, where the permission can
							// still be granted.
							if (!showRationaleCamera || !showRationaleExternalStorageWrite || !showRationalePermissionReadExternal) {
								GlobalDialogs.getInstance()
										.showCameraPermissionDialog(context, "We recommend enabling Camera and Storage Permissions so you can post photos on Clover", new MaterialDialog.SingleButtonCallback() {
											@Override
											public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
												Utilities.openAppSettings(context);
											}
										});
							}
						}
						
					}
					
				}
				return;
			}
			
			case 2456: {
				// Read and write results are at indexes 0 and 1, as requested by the import
				// handler. On success the gallery picker starts through hideMenuThenStart with
				// code 2456.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					hideMenuThenStart(Utilities.getPickImageIntent(), 2456);
					
				} else {
					for (int i = 0; i < permissions.length; i++) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							boolean showRationaleExternalStorageWrite = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
							boolean showRationalePermissionReadExternal = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
							if (!showRationaleExternalStorageWrite || !showRationalePermissionReadExternal) {
								GlobalDialogs.getInstance()
										.showStoragePermissionDialog(context, "We recommend enabling Camera and Storage Permissions so you can post photos on Clover", new MaterialDialog.SingleButtonCallback() {
											@Override
											public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
												Utilities.openAppSettings(context);
											}
										});
							}
						}
						
					}
				}
				return;
			}
			
			case 2454: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					// This action string reaches the default branch of launchMediaIntent, so no
					// extras are added.
					launchMediaIntent("android.provider.MediaStore.RECORD_SOUND", 2454);
				} else {
					for (int i = 0; i < permissions.length; i++) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							boolean showRationaleExternalStorageWrite = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
							boolean showRationalePermissionReadExternal = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
							if (!showRationaleExternalStorageWrite || !showRationalePermissionReadExternal) {
								GlobalDialogs.getInstance()
										.showStoragePermissionDialog(context, "We recommend enabling Camera and Storage Permissions so you can post photos on Clover", new MaterialDialog.SingleButtonCallback() {
											@Override
											public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
												Utilities.openAppSettings(context);
											}
										});
							}
						}
						
					}
				}
				return;
			}
			
			case 2453: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
					// ACTION_VIDEO_CAPTURE also reaches the default branch, so the intent carries
					// no output URI or lens extras.
					launchMediaIntent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, 2453);
					
				} else {
					for (int i = 0; i < permissions.length; i++) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							boolean showRationaleCamera = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
							boolean showRationaleExternalStorageWrite = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
							boolean showRationalePermissionReadExternal = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
							if (!showRationaleCamera || !showRationaleExternalStorageWrite || !showRationalePermissionReadExternal) {
								GlobalDialogs.getInstance()
										.showCameraPermissionDialog(context, "We recommend enabling Camera and Storage Permissions so you can post photos on Clover", new MaterialDialog.SingleButtonCallback() {
											@Override
											public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
												Utilities.openAppSettings(context);
											}
										});
							}
						}
						
					}
				}
				return;
				
			}
			
			case 2457: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					// Picks from the external video store, animating the menu away first instead
					// of using a back press.
					hideMenuThenStart(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 2457);
				} else {
					for (int i = 0; i < permissions.length; i++) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							boolean showRationaleExternalStorageWrite = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
							boolean showRationalePermissionReadExternal = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
							if (!showRationaleExternalStorageWrite || !showRationalePermissionReadExternal) {
								GlobalDialogs.getInstance()
										.showStoragePermissionDialog(context, "We recommend enabling Camera and Storage Permissions so you can post photos on Clover", new MaterialDialog.SingleButtonCallback() {
											@Override
											public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
												Utilities.openAppSettings(context);
											}
										});
							}
						}
						
					}
				}
				return;
			}
		}
	}
	
	/**
	 * Runnable that starts an intent for result from the fragment's activity as it is when the
	 * posted message runs. If no app handles the intent, it shows the same toast and logs the
	 * error, as launchMediaIntent does.
	 */
	class startIntent implements Runnable {
		private Intent intent;
		private int requestCode;
		
		public startIntent(Intent intentToStart, int requestCode) {
			this.intent = intentToStart;
			this.requestCode = requestCode;
		}
		
		@Override
		public void run() {
			try {
				// getActivity() is read at run time, after the slide-down animation, and not at
				// the time of posting.
				getActivity().startActivityForResult(intent, requestCode);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(context, "This device does not has any application to support this action", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
				BugReport.logError(e);
			}
		}
	}
	
}
