/*
 * Shows one mixer post as a header above a paged list of the users who liked it. onCreate reads
 * the stream id, mixer title and read flag from the intent, wires the views, then calls loadLikes.
 * That first response replaces the whole list, rebuilds the header through bindPostInline and sets
 * the like total. Later pages are appended when the list is scrolled to its bottom, passing the
 * last item's pointer. The flags requestInFlight, refreshing, loadingPage and lastPage are shared
 * by both request paths and decide which spinner shows and whether another request may start. An
 * audio post plays through one MediaPlayer, and stopAudio tears it down when the screen pauses.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Activity.ProspectsDetailActivity;
import co.calvotro.clover.customviews.PullRefreshDrawable;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Mixers.view.MixerCommentImageZoomActivity;
import co.calvotro.clover.Mixers.view.MixerDetailActivity;
import co.calvotro.clover.ModelClasses.MixerAttendeeUser;
import co.calvotro.clover.ModelClasses.MixerPost;
import co.calvotro.clover.ModelClasses.StreamMixerObject;
import co.calvotro.clover.NotificationCenter.Messages.view.MessagePhotoActivity;
import co.calvotro.clover.NotificationCenter.Messages.view.MessageVideoActivity;
import co.calvotro.clover.NotificationCenter.Stream.StreamSimpleAdapter;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.baoyz.widget.PullRefreshLayout;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamMixerCommentLikeActivity extends BaseSessionActivity {
	/**
	 * Stream id sent with every listStream request and passed on to the mixer detail screen.
	 */
	String streamId;
	String mixerTitle;
	/**
	 * Inverse of the "is_read" extra, so a missing extra counts as unread. It is cleared after the
	 * first response, so only the first request sends true.
	 */
	boolean unread;
	/**
	 * The same list object is handed to the adapter. It is changed only in place, with clear and
	 * add, and each change is followed by an adapter notify call.
	 */
	List<StreamMixerObject> likes;

	private ImageButton closeButton;

	private RelativeLayout streamContainer;
	private RelativeLayout headerContainer;
	private ImageView headerImage;
	private RelativeLayout headerMixerContainer;
	private TextView headerTitle;
	private TextView timestampText;
	private TextView subtitleText;

	TextView bodyText;
	TextView expandedText;
	TextView expandButton;
	TextView collapseButton;

	private ImageView contentImage;

	private RelativeLayout audioContainer;
	RelativeLayout audioTimeLine;
	LinearLayout audioProgressLine;
	RelativeLayout audioPlayButton;
	private ImageView audioPlayIcon;

	private RelativeLayout videoContainer;
	private ImageView videoThumb;
	private ImageView videoPlayIcon;

	TextView likesCountText;

	public PullRefreshLayout pullRefresh;
	public RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	StreamSimpleAdapter adapter;
	private RelativeLayout loadingContainer;
	private RelativeLayout loadingProgressContainer;
	private RelativeLayout retryContainer;
	ProgressBar bottomProgress;

	boolean requestInFlight;
	boolean refreshing;
	boolean loadingPage;
	boolean lastPage;
	/**
	 * Read by the custom layout manager. While false, the list refuses vertical scrolling even
	 * when it has more content.
	 */
	public boolean canScroll;

	MediaPlayer mediaPlayer;
	boolean audioPlaying;
	boolean audioPaused;
	Handler audioHandler;
	Runnable audioProgressRunnable;

	private int screenWidth;
	private int screenHeight;

	/**
	 * Starts as an empty post, so the header click listeners have an object to read before the
	 * first response replaces it.
	 */
	MixerPost post = new MixerPost();

	/**
	 * Last total the server reported. It is kept when a response omits "total" and is never shown
	 * below zero.
	 */
	int likesTotal;

	/**
	 * These codes are the same literals the switch in bindPostInline matches: "2" text, "6" image,
	 * "7" gif, "4" audio and "1" video.
	 */
	private final String typeText = "2";
	private final String typeImage = "6";
	private final String typeGif = "7";
	private final String typeAudio = "4";
	private final String typeVideo = "1";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the base class asks for app recovery, setup stops before any view is bound.
		if (recoverAppNow()) {
			return;
		}
		setContentView(R.layout.activity_stream_mixer_like);

		// Screen size is read once and used to size media in the header: width minus a margin,
		// height capped at half the screen.
		screenWidth = Utilities.getScreenWidth(this);
		screenHeight = Utilities.getScreenHeight(this);

		requestInFlight = false;
		refreshing = false;
		loadingPage = false;
		lastPage = false;
		canScroll = true;

		streamId = getIntent().getStringExtra("stream_id");
		mixerTitle = getIntent().getStringExtra("mixer_title");
		unread = !getIntent().getBooleanExtra("is_read", false);

		likes = new ArrayList<>();

		closeButton = (ImageButton) findViewById(R.id.ib_close);

		streamContainer = (RelativeLayout) findViewById(R.id.stream_container);
		headerContainer = (RelativeLayout) findViewById(R.id.stream_header_container);
		headerImage = (ImageView) findViewById(R.id.iv_stream_header);
		headerMixerContainer = (RelativeLayout) findViewById(R.id.stream_header_mixer_container);
		headerTitle = (TextView) findViewById(R.id.tv_stream_header_title);
		timestampText = (TextView) findViewById(R.id.tv_stream_header_ts);
		subtitleText = (TextView) findViewById(R.id.tv_stream_header_subtitle);

		bodyText = (TextView) findViewById(R.id.tv_stream_header_content_text);
		expandedText = (TextView) findViewById(R.id.tv_stream_header_content_text_expanded);
		expandedText.setClickable(true);
		expandedText.setVerticalScrollBarEnabled(true);
		expandedText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
		// The expanded caption scrolls inside its own bounds and is also clickable, so a tap opens
		// the mixer detail.
		expandedText.setMovementMethod(new ScrollingMovementMethod());

		expandButton = (TextView) findViewById(R.id.tv_stream_header_expand);
		collapseButton = (TextView) findViewById(R.id.tv_stream_header_collapse);

		contentImage = (ImageView) findViewById(R.id.iv_stream_header_content_image);

		audioContainer = (RelativeLayout) findViewById(R.id.rl_stream_header_content_audio);
		audioTimeLine = (RelativeLayout) findViewById(R.id.rl_stream_header_content_audio_time_line);
		audioProgressLine = (LinearLayout) findViewById(R.id.ll_stream_header_content_audio_progress_line);
		audioPlayButton = (RelativeLayout) findViewById(R.id.rl_stream_header_content_audio_play);
		audioPlayIcon = (ImageView) findViewById(R.id.iv_stream_header_content_audio_play);

		videoContainer = (RelativeLayout) findViewById(R.id.rl_stream_header_content_video);
		videoThumb = (ImageView) findViewById(R.id.iv_stream_header_content_video);
		videoPlayIcon = (ImageView) findViewById(R.id.iv_stream_header_content_video_play_button);

		likesCountText = (TextView) findViewById(R.id.stream_body_tv_title);

		pullRefresh = (PullRefreshLayout) findViewById(R.id.stream_body_container_pull_refresh);
		pullRefresh.setColor(ContextCompat.getColor(this, R.color.cloverGrayLight));
		pullRefresh.setRefreshDrawable(new PullRefreshDrawable(pullRefresh));

		recyclerView = (RecyclerView) findViewById(R.id.stream_body_rv);
		// Vertical scrolling is allowed only when canScroll is true and the base manager would
		// also allow it.
		layoutManager = new LinearLayoutManager(this) {
			@Override
			public final boolean canScrollVertically() {
				return canScroll && super.canScrollVertically();
			}
		};
		recyclerView.setLayoutManager(layoutManager);
		adapter = new StreamSimpleAdapter(this, likes);
		adapter.emptyText = "No Likes";
		recyclerView.setAdapter(adapter);

		loadingContainer = (RelativeLayout) findViewById(R.id.stream_loading_container);
		loadingProgressContainer = (RelativeLayout) loadingContainer.findViewById(R.id.loading_progress_container);
		retryContainer = (RelativeLayout) loadingContainer.findViewById(R.id.loading_retry_tap_container);

		bottomProgress = (ProgressBar) findViewById(R.id.stream_body_pb_bottom);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				StreamMixerCommentLikeActivity.this.onBackPressed();
			}
		});

		headerContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(StreamMixerCommentLikeActivity.this, MixerDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("stream_id", post.getId());
				intent.putExtra("mixer_id", post.getMixer_id());
				intent.putExtra("mixer_title", mixerTitle);
				// The detail screen gets the post through the shared Global instance as well as
				// the id extras, so it must be set before startActivity.
				Global.getInstance().currentMixerPost = post;
				startActivity(intent);
			}
		});

		headerImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String otherUserID = post.getUser_id();
				Intent intent;
				// Tapping the author avatar opens the user's own profile when the post is theirs,
				// or the prospect screen with that user's id otherwise.
				if (SessionHelper.getUserId().equals(otherUserID)) {
					intent = new Intent(StreamMixerCommentLikeActivity.this, ProfileActivity.class);
				} else {
					intent = new Intent(StreamMixerCommentLikeActivity.this, ProspectsDetailActivity.class);
					intent.putExtra("user_id", otherUserID);
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				StreamMixerCommentLikeActivity.this.startActivity(intent);
			}
		});

		headerMixerContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(StreamMixerCommentLikeActivity.this, MixerDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("stream_id", post.getId());
				intent.putExtra("mixer_id", post.getMixer_id());
				intent.putExtra("mixer_title", mixerTitle);
				Global.getInstance().currentMixerPost = post;
				StreamMixerCommentLikeActivity.this.startActivity(intent);
			}
		});

		expandedText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(StreamMixerCommentLikeActivity.this, MixerDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("stream_id", post.getId());
				intent.putExtra("mixer_id", post.getMixer_id());
				intent.putExtra("mixer_title", mixerTitle);
				Global.getInstance().currentMixerPost = post;
				StreamMixerCommentLikeActivity.this.startActivity(intent);
			}
		});

		expandButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				bodyText.setVisibility(View.GONE);
				expandButton.setVisibility(View.GONE);
				expandedText.setVisibility(View.VISIBLE);
				collapseButton.setVisibility(View.VISIBLE);
				expandedText.setText(post.getCaption());
				// Resets the scroll position so the expanded caption always opens at its first
				// line, even if it was scrolled before.
				expandedText.scrollTo(0, 0);
			}
		});

		collapseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				expandedText.setVisibility(View.GONE);
				collapseButton.setVisibility(View.GONE);
				bodyText.setVisibility(View.VISIBLE);
				expandButton.setVisibility(View.VISIBLE);
				// Collapsing restores the short caption view and puts the expand button back.
				bodyText.setText(post.getCaption());
			}
		});

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Loads the next page only on a downward scroll that has reached the bottom, and
				// only when no refresh or page load is running and the server has not marked the
				// last page.
				if (dy > 0 && !recyclerView.canScrollVertically(1) && !refreshing && !loadingPage && !lastPage) {
					// The server continues the list from the pointer of the last loaded item.
					String pointer = likes.get(likes.size() - 1).getPointer();
					if (!loadingPage) {
						loadingPage = true;
						bottomProgress.setVisibility(View.VISIBLE);
						new CloverAPI(StreamMixerCommentLikeActivity.this).listStream(true, pointer, unread, -1, streamId, new ApiAskCallback() {
							@Override
							public void onResponse(String response) {
								if (isFinishing()) {
									return;
								}
								unread = false;
								// Clears all busy flags and hides any spinner that is showing,
								// whichever request started them.
								requestInFlight = false;
								if (refreshing) {
									refreshing = false;
									pullRefresh.setRefreshing(false);
								}
								if (loadingPage) {
									loadingPage = false;
									bottomProgress.setVisibility(View.GONE);
								}
								ApiResponse.handleContextJsonResponse(StreamMixerCommentLikeActivity.this, response, new ApiResponseCallback() {
									@Override
									public void onError(Object data, int code, String errorMessage) {
										// A failed page load keeps the items already shown and
										// only shows the error dialog.
										if (!isFinishing()) {
											GlobalDialogs.getInstance().showErrorCodeMessage(StreamMixerCommentLikeActivity.this, code, errorMessage, true);
										}
									}

									@Override
									public void onSuccess(Object json) {
										JSONObject response = (JSONObject) json;

										long ts;
										if (!response.isNull("ts")) {
											ts = Utilities.parseLong(response.opt("ts"));
										} else {
											// Without a server timestamp, the device clock in
											// seconds is used as the time for relative times.
											ts = System.currentTimeMillis() / 1000;
										}
										adapter.currentTime = ts;
										// A zero or negative parsed timestamp also falls back to
										// the device clock.
										if (adapter.currentTime < 1) {
											adapter.currentTime = System.currentTimeMillis() / 1000;
										}

										if (!response.isNull("is_last_page")) {
											lastPage = Utilities.parseInt(response.opt("is_last_page")) == 1;
										}

										if (!response.isNull("total")) {
											likesTotal = Utilities.parseInt(response.opt("total"));
										}
										if (likesTotal < 0) {
											likesTotal = 0;
										}
										// US grouping gives "1,234 LIKES". A total of 1 gives "1
										// LIKE", and 0 gives "0 LIKES".
										String formattedCount = NumberFormat.getInstance(Locale.US).format(likesTotal);
										if (likesTotal == 1) {
											likesCountText.setText(formattedCount + " LIKE");
										} else {
											likesCountText.setText(formattedCount + " LIKES");
										}

										// Only the newly appended rows are announced. For example,
										// 20 existing items plus 15 valid results gives
										// notifyItemRangeInserted(20, 15).
										int lastSize = likes.size();

										JSONArray results = response.optJSONArray("results");
										if (results != null) {
											int maxRange = results.length();
											for (int i = 0; i < maxRange; i++) {
												JSONObject object = results.optJSONObject(i);
												StreamMixerObject item = new StreamMixerObject(object);
												// Results that fail validation are dropped, so a
												// page can add fewer rows than the server returned.
												if (item.isDataValid()) {
													likes.add(item);
												}
											}
											int added = likes.size() - lastSize;
											if (added > 0) {
												adapter.notifyItemRangeInserted(lastSize, added);
											}
										}
									}
								});
							}
						});
					}
				}
			}
		});

		pullRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
			@Override
			public final void onRefresh() {
				// With refreshing set, loadLikes leaves the list on screen and uses the pull
				// spinner instead of the full-screen loader.
				StreamMixerCommentLikeActivity.this.refreshing = true;
				// Clearing lastPage lets paging resume after the first page is reloaded.
				StreamMixerCommentLikeActivity.this.lastPage = false;
				loadLikes();
			}
		});

		retryContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The retry view appears only after the first page fails, so this repeats the full
				// first-page load.
				lastPage = false;
				loadLikes();
			}
		});

		loadLikes();
	}

	/**
	 * Loads the first page (null pointer) and replaces the header post, the count and the whole
	 * likes list. A call made while another first-page request is running is ignored.
	 */
	final void loadLikes() {
		if (requestInFlight) {
			return;
		}
		requestInFlight = true;
		// A normal load hides the list behind the full-screen progress view. A pull refresh keeps
		// the list visible.
		if (!refreshing) {
			hideLayouts();
			loadingContainer.setVisibility(View.VISIBLE);
			loadingProgressContainer.setVisibility(View.VISIBLE);
		}
		new CloverAPI(this).listStream(true, null, unread, -1, streamId, new ApiAskCallback() {
			@Override
			public void onResponse(String response) {
				if (isFinishing()) {
					// A response that arrives after the activity starts finishing is dropped
					// before any view is touched.
					return;
				}
				unread = false;
				requestInFlight = false;
				if (refreshing) {
					refreshing = false;
					pullRefresh.setRefreshing(false);
				}
				if (loadingPage) {
					loadingPage = false;
					bottomProgress.setVisibility(View.GONE);
				}
				ApiResponse.handleContextJsonResponse(StreamMixerCommentLikeActivity.this, response, new ApiResponseCallback() {
					@Override
					public void onError(Object data, int code, String errorMessage) {
						// On failure the list is hidden and the retry view is shown, so the user
						// can start loadLikes again.
						hideLayouts();
						loadingContainer.setVisibility(View.VISIBLE);
						retryContainer.setVisibility(View.VISIBLE);
						if (!isFinishing()) {
							GlobalDialogs.getInstance().showErrorCodeMessage(StreamMixerCommentLikeActivity.this, code, errorMessage, true);
						}
					}

					@Override
					public void onSuccess(Object json) {
						JSONObject response = (JSONObject) json;

						// The list is cleared before parsing, so a refresh never mixes old and new
						// rows.
						likes.clear();

						long ts = System.currentTimeMillis() / 1000;
						if (!response.isNull("ts")) {
							ts = Utilities.parseLong(response.opt("ts"));
						}
						adapter.currentTime = ts;
						if (adapter.currentTime < 1) {
							adapter.currentTime = System.currentTimeMillis() / 1000;
						}

						// The liked post comes back under "comment". When that object is present,
						// it replaces post and the header is redrawn with the server time.
						JSONObject target = response.optJSONObject("comment");
						if (target != null) {
							post = new MixerPost(target);
							bindPostInline(ts);
						}

						if (!response.isNull("is_last_page")) {
							lastPage = Utilities.parseInt(response.opt("is_last_page")) == 1;
						}

						if (!response.isNull("total")) {
							likesTotal = Utilities.parseInt(response.opt("total"));
						}
						if (likesTotal < 0) {
							likesTotal = 0;
						}
						String formattedCount = NumberFormat.getInstance(Locale.US).format(likesTotal);
						if (likesTotal == 1) {
							likesCountText.setText(formattedCount + " LIKE");
						} else {
							likesCountText.setText(formattedCount + " LIKES");
						}

						JSONArray results = response.optJSONArray("results");
						if (results != null) {
							int maxRange = results.length();
							for (int i = 0; i < maxRange; i++) {
								JSONObject object = results.optJSONObject(i);
								StreamMixerObject item = new StreamMixerObject(object);
								if (item.isDataValid()) {
									likes.add(item);
								}
							}
						}

						// A full notify is used because the list was cleared and rebuilt rather
						// than appended to.
						adapter.notifyDataSetChanged();

						hideLayouts();
						streamContainer.setVisibility(View.VISIBLE);
					}
				});
			}
		});
	}

	/**
	 * Fills the header from post: avatar, title with host and mention styling, relative time, the
	 * "in <mixer>" subtitle, then one content view chosen by post type. The ts argument is the
	 * server time that createdTs is measured against.
	 */
	private void bindPostInline(long ts) {
		String userAvatar = post.getUser_avatar();
		String userGender = post.getUser_info_gender();
		PhotoManager.getInstance().loadUserPhoto(this, headerImage, userAvatar, userGender);

		String userName = post.getUser_name();
		String mentionedUsername;
		// Only the first mentioned user is shown, and only if that entry passes its own
		// validation.
		if (post.getListMentionedUser() != null && !post.getListMentionedUser().isEmpty()
				&& ((MixerAttendeeUser) post.getListMentionedUser().get(0)).isDataValid()) {
			mentionedUsername = ((MixerAttendeeUser) post.getListMentionedUser().get(0)).getUsername();
		} else {
			mentionedUsername = "";
		}

		SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
		// Names over 20 characters are cut to 17 plus "...", so a 25-character name shows as 20
		// characters.
		if (userName != null && userName.length() > 20) {
			titleBuilder.append(userName.substring(0, 17)).append("...");
		} else {
			titleBuilder.append(userName);
		}
		if (post.getUser_host() != null && post.getUser_host().trim().equals("1")) {
			titleBuilder.append(" (Host)");
			// The host label turns the name orange. Because the span is inclusive at its end, text
			// appended afterwards also falls inside it, so a black span is laid over the mention.
			titleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_orange)), 0,
					titleBuilder.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			if (!mentionedUsername.isEmpty()) {
				titleBuilder.append(" @").append(mentionedUsername);
				// mentionIndex - 1 pulls the "@" into the black span along with the username.
				int mentionIndex = titleBuilder.toString().lastIndexOf(mentionedUsername);
				titleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)),
						mentionIndex - 1, titleBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			}
		} else if (!mentionedUsername.isEmpty()) {
			titleBuilder.append(" @").append(mentionedUsername);
			int mentionIndex = titleBuilder.toString().lastIndexOf(mentionedUsername);
			titleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)),
					mentionIndex - 1, titleBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
		headerTitle.setText(titleBuilder);

		// If the created timestamp cannot be parsed, the device clock in seconds is passed as the
		// fallback.
		long createdTs = Utilities.parseTimestamp(post.getCreated_ts(), System.currentTimeMillis() / 1000);
		timestampText.setText(Utilities.formatTimeAgo(ts, createdTs));

		SpannableStringBuilder subtitleBuilder = new SpannableStringBuilder();
		subtitleBuilder.append("in ").append(mixerTitle);
		// Only the three characters "in " are shrunk to 80 percent, and the mixer title after them
		// is bolded.
		subtitleBuilder.setSpan(new RelativeSizeSpan(0.8f), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		subtitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), subtitleBuilder.toString().lastIndexOf(mixerTitle),
				subtitleBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		subtitleText.setText(subtitleBuilder);

		switch (post.getType()) {
			case "2": {
				expandedText.scrollTo(0, 0);
				expandedText.setVisibility(View.GONE);
				// INVISIBLE rather than GONE keeps the collapse button's space in the layout while
				// the short caption is shown.
				collapseButton.setVisibility(View.INVISIBLE);
				bodyText.setVisibility(View.VISIBLE);
				bodyText.setText(post.getCaption());
				// Show the expand button only when the caption is cut off
				bodyText.post(new Runnable() {
					@Override
					public void run() {
						int lineCount = bodyText.getLineCount();
						if (bodyText.getLayout().getEllipsisCount(lineCount - 1) > 0) {
							expandButton.setVisibility(View.VISIBLE);
						} else {
							expandButton.setVisibility(View.INVISIBLE);
						}
					}
				});
				break;
			}
			case "6": {
				bodyText.setVisibility(View.GONE);
				expandButton.setVisibility(View.GONE);
				contentImage.setVisibility(View.VISIBLE);
				final String mediaUrl = post.getMedia_url();
				int mediaWidth = post.getMedia_width();
				int mediaHeight = post.getMedia_height();
				// A nudity value of 0 shows the real image. Any other value shows the placeholder
				// sized by the fixed ratio below.
				if (Utilities.parseInt(Integer.valueOf(post.getNudity())) == 0) {
					int width = screenWidth - UtilMethods.dpToPx(86);
					// Keeps the media aspect ratio at the available width. For example, at 822px
					// wide a 1000x1500 image gives 1233px, which is capped at 960 on a 1920px-tall
					// screen.
					int height = (int) (mediaHeight * ((double) width / mediaWidth));
					int clampedHeight = height > screenHeight / 2 ? screenHeight / 2 : height;
					FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentImage.getLayoutParams();
					layoutParams.width = width;
					layoutParams.height = clampedHeight;
					contentImage.setLayoutParams(layoutParams);
					PhotoManager.getInstance().loadImage(this, contentImage, mediaUrl, "");
				} else {
					// Reported content shows a fixed placeholder instead of the media
					int width = screenWidth - UtilMethods.dpToPx(86);
					// Placeholder height uses a fixed 570:384 ratio. For example, 822px wide gives
					// 553px.
					int height = (int) (width / 570.0 * 384.0);
					int clampedHeight = height > screenHeight / 2 ? screenHeight / 2 : height;
					FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentImage.getLayoutParams();
					layoutParams.width = width;
					layoutParams.height = clampedHeight;
					contentImage.setLayoutParams(layoutParams);
					PhotoManager.getInstance().loadImage(this, contentImage,
							"https://cdn.mixer-app.example/v2/photo/fixed/MixersReportedPost@2x.png", "");
				}
				contentImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(StreamMixerCommentLikeActivity.this, MixerCommentImageZoomActivity.class);
						intent.putExtra("image_url", mediaUrl);
						StreamMixerCommentLikeActivity.this.startActivity(intent);
					}
				});
				break;
			}
			case "7": {
				bodyText.setVisibility(View.GONE);
				expandButton.setVisibility(View.GONE);
				contentImage.setVisibility(View.VISIBLE);
				final String gifUrl = post.getGif_url();
				int width = screenWidth - UtilMethods.convertDpToPx(this, 86.0f);
				// The GIF's own width and height set the aspect ratio, and the result is capped at
				// half the screen height like the other media.
				int height = (int) ((double) width / post.getGif_width() * post.getGif_height());
				int clampedHeight = height > screenHeight / 2 ? screenHeight / 2 : height;
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentImage.getLayoutParams();
				layoutParams.width = width;
				layoutParams.height = clampedHeight;
				contentImage.setLayoutParams(layoutParams);
				PhotoManager.getInstance();
				PhotoManager.loadGif(this, gifUrl, contentImage, post.getGif_height(), null);
				contentImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(StreamMixerCommentLikeActivity.this, MessagePhotoActivity.class);
						intent.putExtra("photo_url", gifUrl);
						StreamMixerCommentLikeActivity.this.startActivity(intent);
					}
				});
				break;
			}
			case "4":
				bodyText.setVisibility(View.GONE);
				expandButton.setVisibility(View.GONE);
				audioContainer.setVisibility(View.VISIBLE);
				// Tapping the audio area pauses a running track and brings back the play button.
				// When nothing is playing it does nothing.
				audioContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (audioPlaying) {
							mediaPlayer.pause();
							audioPaused = true;
							audioPlayButton.setVisibility(View.VISIBLE);
						}
					}
				});
				audioPlayButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						playAudio();
					}
				});
				// The handler and progress runnable are created once and reused if the header is
				// bound again.
				if (audioHandler == null) {
					audioHandler = new Handler();
				}
				if (audioProgressRunnable == null) {
					audioProgressRunnable = new Runnable() {
						@Override
						public void run() {
							if (audioPlaying && !audioPaused) {
								// Places the progress line in proportion to the playback position.
								// For example, at 30s of a 120s track on a 600px timeline, x is
								// 150.
								double position = audioTimeLine.getWidth()
										* ((double) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration());
								audioProgressLine.setX((float) position);
								// Re-posts itself every 10 ms. The chain ends on the first run
								// after a pause or stop, because the check above fails.
								audioHandler.postDelayed(this, 10L);
							}
						}
					};
				}
				break;
			case "1": {
				bodyText.setVisibility(View.GONE);
				expandButton.setVisibility(View.GONE);
				videoContainer.setVisibility(View.VISIBLE);
				String mediaThumbUrl = post.getMedia_thumb_url();
				int mediaWidth = post.getMedia_width();
				int mediaHeight = post.getMedia_height();
				// A nudity value of 0 shows the thumbnail with the play icon. Any other value
				// shows the placeholder without the icon.
				if (Utilities.parseInt(Integer.valueOf(post.getNudity())) == 0) {
					videoPlayIcon.setVisibility(View.VISIBLE);
					int width = screenWidth - UtilMethods.dpToPx(86);
					int height = (int) (mediaHeight * ((double) width / mediaWidth));
					int clampedHeight = height > screenHeight / 2 ? screenHeight / 2 : height;
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoThumb.getLayoutParams();
					layoutParams.width = width;
					layoutParams.height = clampedHeight;
					videoThumb.setLayoutParams(layoutParams);
					PhotoManager.getInstance().loadImage(this, videoThumb, mediaThumbUrl, "");
				} else {
					// Reported content shows a fixed placeholder instead of the media
					int width = screenWidth - UtilMethods.dpToPx(86);
					int height = (int) (width / 570.0 * 384.0);
					int clampedHeight = height > screenHeight / 2 ? screenHeight / 2 : height;
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoThumb.getLayoutParams();
					layoutParams.width = width;
					layoutParams.height = clampedHeight;
					videoThumb.setLayoutParams(layoutParams);
					PhotoManager.getInstance().loadImage(this, videoThumb,
							"https://cdn.mixer-app.example/v2/photo/fixed/MixersReportedPost@2x.png", "");
				}
				videoThumb.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The video URL is read from post when tapped, not when the header is
						// bound.
						String mediaUrl = post.getMedia_url();
						Intent intent = new Intent(StreamMixerCommentLikeActivity.this, MessageVideoActivity.class);
						intent.putExtra("video_url", mediaUrl);
						StreamMixerCommentLikeActivity.this.startActivity(intent);
					}
				});
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Resumes a paused track, or else builds a fresh player for the post's media URL and starts it
	 * once async preparation finishes. A call while a track is already running only hides the play
	 * button.
	 */
	private void playAudio() {
		audioPlayButton.setVisibility(View.GONE);
		if (audioPlaying) {
			if (audioPaused) {
				audioPaused = false;
				mediaPlayer.start();
				audioHandler.post(audioProgressRunnable);
			}
		} else {
			// Any earlier player is released before a new one is created, so only one player is
			// held.
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(post.getMedia_url());
				mediaPlayer.prepareAsync();
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer player) {
						mediaPlayer.start();
						audioPlaying = true;
						audioPaused = false;
						audioPlayButton.setVisibility(View.GONE);
						audioTimeLine.setVisibility(View.VISIBLE);
						audioHandler.post(audioProgressRunnable);
					}
				});
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer player) {
						audioPlaying = false;
						audioPaused = false;
						audioPlayButton.setVisibility(View.VISIBLE);
						audioTimeLine.setVisibility(View.GONE);
						// After completion the player is released and nulled, so the next play
						// builds a new one.
						mediaPlayer.release();
						mediaPlayer = null;
					}
				});
				mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer player, int what, int extra) {
						// Returning true marks the error as handled, so MediaPlayer does not also
						// call the completion listener.
						stopAudio();
						return true;
					}
				});
			} catch (IllegalArgumentException e) {
				// If the data source cannot be set, the stack trace is printed and playback does
				// not start.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Resets audio to its idle state: flags cleared, play button shown, timeline hidden, player
	 * released and every pending handler callback removed. It can run with nothing playing,
	 * because the player and handler are null-checked.
	 */
	final void stopAudio() {
		audioPlaying = false;
		audioPaused = false;
		audioPlayButton.setVisibility(View.VISIBLE);
		audioTimeLine.setVisibility(View.GONE);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (audioHandler != null) {
			// A null token removes every posted callback and message, which stops the progress
			// loop.
			audioHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		// The screen is tracked only when no app recovery is pending.
		if (!shouldRecoverApp()) {
			AnalyticTracker.trackScreen("activity/mixerLike");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing the screen always stops playback and frees the player rather than keeping the
		// track paused.
		stopAudio();
	}

	/**
	 * Hides the list, loader, spinner and retry view together, so callers then make exactly the
	 * one they need visible.
	 */
	private void hideLayouts() {
		streamContainer.setVisibility(View.INVISIBLE);
		loadingContainer.setVisibility(View.INVISIBLE);
		loadingProgressContainer.setVisibility(View.GONE);
		retryContainer.setVisibility(View.GONE);
	}
}
