/*
 * Runs the overlay action menu for one user's stream entry: delete, report, block or unblock,
 * favorite, message and view profile. onCreate reads the username and list position from the
 * arguments and finds the notification center fragment by tag; onCreateView binds the views, picks
 * the block label, hides favorite for an already favorited user, wires the listeners and animates
 * the menu in. Every option calls dismissMenu first; block and favorite change the ActivityUser
 * before the request and undo it on most errors. Package-level static methods let the callback
 * classes reach private state, and keys, labels and tags are built at runtime by decodeString.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Fragments.ReportMenuFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.IndexHolder;
import unnamed.ReflectionCache;

public class StreamMenuFragment extends BasicMenuFragment {
	/**
	 * Byte source for decodeMethodName; it is read only when the requested name is longer than one
	 * byte.
	 */
	public static final byte[] ENCODED_NAMES = {};
	public static final int ENCODED_NAMES_SEED;
	/**
	 * Counters stepped inside decodeString; each update adds a constant to one and stores the sum
	 * mod 128 in the other, so both stay in 0 to 127.
	 */
	private static int decoderStateA;
	private static int decoderStateB;
	/**
	 * Counters shared by nearly every method here and by the callback classes through the bridges,
	 * stepped the same way and kept in 0 to 127 by the % 128.
	 */
	static int stateA;
	static int stateB;
	/**
	 * Mapped through the same reflective char method as the table, giving charValue, the row width
	 * used for all index arithmetic in decodeString.
	 */
	private static char tableKey;
	/**
	 * Source table for decodeString; each call maps it into a fresh local array, so this array
	 * itself is never replaced.
	 */
	private static char[] cipherTable;
	/**
	 * View references bound in onCreateView; listeners and dismissMenu use them, so they are valid
	 * only after the view exists.
	 */
	private RelativeLayout menuContainer;
	private LinearLayout itemContainer;
	/**
	 * List position from the arguments; deleteItem removes this row from the notification center
	 * before sending the delete request.
	 */
	private int position;
	private TextView menuMessage;
	private BaseTextView menuDelete;
	private TextView blockText;
	private BaseTextView menuReport;
	/**
	 * Set through setUser; onCreateView reads it for the block label and favorite visibility, so
	 * setUser must come before the view is created.
	 */
	private ActivityUser user;
	private TextView viewProfileText;
	/**
	 * Found by tag in onCreate; told when the menu is shown, closed and reset, and asked to remove
	 * the deleted row.
	 */
	private NotificationCenterFragment centerFragment;
	private TextView favoriteText;
	/**
	 * Starts as an empty string; if the arguments lack the key, getString gives null, and
	 * deleteItem's TextUtils.isEmpty check returns early for either value.
	 */
	private String username = "";

	static {
		ENCODED_NAMES_SEED = 115;
		decoderStateA = 0;
		decoderStateB = 1;
		stateA = 0;
		stateB = 1;
		tableKey = '\uaa82';
		cipherTable = new char[]{};
	}

	/**
	 * Bridge used by the report listener to reach the inherited context for its fragment
	 * transaction; like the other context bridges below, the value returned is fragment.context,
	 * and the rest only steps the counters.
	 */
	static Context contextA(StreamMenuFragment fragment) {
		int i = stateA + 111;
		stateB = i % 128;
		int i1 = i % 2 == 0 ? 83 : 38;
		Context context = fragment.context;
		if (i1 != 38) {
			try {
				((Object) null).hashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		return context;
	}

	/**
	 * Context bridge for StreamMenuFragment$8$1, which shows the delete error dialog on it.
	 */
	static Context contextForDeleteError(StreamMenuFragment fragment) {
		int i = stateB + 57;
		stateA = i % 128;
		int i1 = i % 2;
		Context context;
		int i2;
		try {
			context = fragment.context;
			i2 = stateA;
		} catch (Exception e) {
			throw e;
		}
		int i3 = i2 + 25;
		int i4 = i3 % 128;
		int i5;
		try {
			stateB = i4;
			i5 = i3 % 2 == 0 ? 0 : 1;
		} catch (Exception e) {
			throw e;
		}
		if (i5 != 1) {
			try {
				((Object) null).hashCode();
				return context;
			} catch (Throwable e) {
				throw e;
			}
		}
		return context;
	}

	/**
	 * Context bridge for StreamMenuFragment$9, passed to ApiResponse.handle for the unblock
	 * response.
	 */
	static Context contextB(StreamMenuFragment fragment) {
		int i = stateA + 15;
		stateB = i % 128;
		Context context;
		if ((i % 2 == 0 ? 43 : 82) != 43) {
			context = fragment.context;
		} else {
			try {
				context = fragment.context;
			} catch (Exception e) {
				throw e;
			}
			try {
				((Object) null).hashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		int i1 = stateB + 75;
		stateA = i1 % 128;
		int i2 = i1 % 2;
		return context;
	}

	/**
	 * Context bridge for StreamMenuFragment$8, passed to ApiResponse.handle for the delete
	 * response.
	 */
	static Context contextD(StreamMenuFragment fragment) {
		int i = stateB + 121;
		stateA = i % 128;
		int i1 = i % 2;
		Context context = fragment.context;
		int i2 = stateB + 23;
		stateA = i2 % 128;
		if ((i2 % 2 != 0 ? 0 : 1) != 0) {
			return context;
		}
		try {
			int length = ((Object[]) null).length;
			return context;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Context bridge for the favorite request's response callback in sendFavorite.
	 */
	static Context contextForFavorite(StreamMenuFragment fragment) {
		int i = stateB + 75;
		stateA = i % 128;
		Context context;
		if ((i % 2 != 0 ? 20 : 26) != 20) {
			context = fragment.context;
		} else {
			context = fragment.context;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int i1 = stateB + 47;
		stateA = i1 % 128;
		int i2 = i1 % 2;
		return context;
	}

	/**
	 * Context bridge for the block request's response callback in toggleBlock.
	 */
	static Context contextForBlock(StreamMenuFragment fragment) {
		int i;
		try {
			i = stateB;
		} catch (Exception e) {
			throw e;
		}
		int i1 = i + 61;
		int i2 = i1 % 128;
		Context context;
		try {
			stateA = i2;
			int i3 = i1 % 2;
			context = fragment.context;
		} catch (Exception e) {
			throw e;
		}
		int i3 = stateA + 47;
		stateB = i3 % 128;
		int i4 = i3 % 2;
		return context;
	}

	/**
	 * Runs before onCreateView, so username, position and centerFragment are set before any
	 * listener can fire.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		int i = stateB + 29;
		stateA = i % 128;
		int i1 = i % 2;
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Without arguments, username stays empty, which later makes deleteItem do nothing, and
		// position keeps its default of 0.
		if ((bundle != null ? 37 : 95) == 37) {
			int i2 = stateB + 37;
			stateA = i2 % 128;
			int i3 = i2 % 2;
			int i4 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 9;
			byte b = (byte) (117 - TextUtils.indexOf("", '0', 0, 0));
			char[] cs = {};
			Object[] os = new Object[1];
			// The key name is built at runtime; decodeString leaves its result in os[0], which is
			// interned before use.
			decodeString(i4, b, cs, os);
			username = bundle.getString(((String) os[0]).intern());
			int i5 = Color.argb(0, 0, 0, 0) + 12;
			byte b1 = (byte) (60 - (ViewConfiguration.getFadingEdgeLength() >> 16));
			char[] cs1 = {};
			Object[] os1 = new Object[1];
			decodeString(i5, b1, cs1, os1);
			// The int read here is the row index that deleteItem later removes from
			// centerFragment.
			position = bundle.getInt(((String) os1[0]).intern());
			int i6 = stateA + 67;
			stateB = i6 % 128;
			int i7 = i6 % 2;
		}
		// The cast requires the host context to be an AppCompatActivity, and the fragment under
		// the decoded tag must already be attached, since onMenuShown is called on the lookup
		// result directly.
		FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
		int i2 = 17 - TextUtils.lastIndexOf("", '0', 0);
		byte b = (byte) (85 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
		char[] cs = {};
		Object[] os = new Object[1];
		decodeString(i2, b, cs, os);
		(centerFragment = (NotificationCenterFragment) supportFragmentManager.findFragmentByTag(((String) os[0]).intern()))
				.onMenuShown();
	}

	/**
	 * Inflates the menu, binds every view reference, then wires listeners and starts the entry
	 * animation; user must already be set.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_menu_stream_main, container, false);
		menuContainer = (RelativeLayout) view.findViewById(R.id.menu_container);
		itemContainer = (LinearLayout) view.findViewById(R.id.item_container);
		menuDelete = (BaseTextView) view.findViewById(R.id.menu_delete);
		menuReport = (BaseTextView) view.findViewById(R.id.menu_report);
		blockText = (TextView) view.findViewById(R.id.tv_menu_stream_block);
		favoriteText = (TextView) view.findViewById(R.id.tv_menu_stream_fave);
		menuMessage = (TextView) view.findViewById(R.id.tv_menu_stream_message);
		viewProfileText = (TextView) view.findViewById(R.id.tv_menu_stream_view_profile);
		// The block option's text depends on the current blocked flag: the unblocked case decodes
		// one label, and the blocked case decodes one of two, chosen by the parity of stateA + 45.
		TextView textView = blockText;
		boolean blocked = isBlocked();
		String s;
		if ((blocked ? 0 : 1) != 0) {
			int i2 = KeyEvent.keyCodeFromString("") + 5;
			byte b = (byte) (101 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
			char[] cs = {};
			Object[] os = new Object[1];
			decodeString(i2, b, cs, os);
			s = ((String) os[0]).intern();
			int i3 = stateA + 23;
			stateB = i3 % 128;
			int i4 = i3 % 2;
		} else {
			int i2 = stateA + 45;
			stateB = i2 % 128;
			if ((i2 % 2 == 0 ? 55 : 85) != 85) {
				int i3 = 93 << TextUtils.indexOf("", "", 1);
				byte b = (byte) (37 << Gravity.getAbsoluteGravity(0, 0));
				char[] cs = {};
				Object[] os = new Object[1];
				decodeString(i3, b, cs, os);
				s = ((String) os[0]).intern();
			} else {
				int i3 = TextUtils.indexOf("", "", 0) + 7;
				byte b = (byte) (124 - Gravity.getAbsoluteGravity(0, 0));
				char[] cs = {};
				Object[] os = new Object[1];
				decodeString(i3, b, cs, os);
				s = ((String) os[0]).intern();
			}
			int i3 = stateA + 93;
			stateB = i3 % 128;
			int i4 = i3 % 2;
		}
		textView.setText(s);
		// An already favorited user gets no favorite option; GONE also removes the row from the
		// layout.
		favoriteText.setVisibility(user.isFavorited() ? View.GONE : View.VISIBLE);
		// Listeners are attached before the entry animation starts, so the menu responds as soon
		// as it appears.
		setupListeners();
		animateMenuIn(itemContainer, menuContainer);
		int i2 = stateA + 23;
		stateB = i2 % 128;
		int i3 = i2 % 2;
		return view;
	}

	/**
	 * Attaches one click listener to the backdrop and to each of the six options; every one of
	 * them calls dismissMenu first. Any throwable raised here is rethrown unchecked through
	 * sneakyThrow.
	 */
	private void setupListeners() {
		try {
			// Tapping the backdrop outside the items only closes the menu.
			menuContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismissMenu();
				}
			});
			// The menu closes before the delete starts, and deleteItem removes the row locally at
			// once.
			menuDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismissMenu();
					StreamMenuFragment.deleteItem(StreamMenuFragment.this);
				}
			});
			// Report option: builds arguments for a ReportMenuFragment and adds it over the home
			// container. It carries its own counters and decoder, separate from the outer class's.
			menuReport.setOnClickListener(new View.OnClickListener() {
				// Input tables for this listener's decoders: decodeReportMethodName reads
				// REPORT_NAMES, and decodeReportString reads reportChars and mixes reportKey into
				// every character.
				public static final byte[] REPORT_NAMES = {};
				public static final int REPORT_NAMES_SEED;
				private static int reportDecoderStateA;
				private static int reportDecoderStateB;
				private static int reportStateA;
				private static int reportStateB;
				private static char[] reportChars;
				private static long reportKey;

				static {
					REPORT_NAMES_SEED = 92;
					reportDecoderStateA = 0;
					reportDecoderStateB = 1;
					reportStateA = 0;
					reportStateB = 1;
					reportChars = new char[]{};
					reportKey = -6600149579586100003L;
				}

				@Override
				public void onClick(View view) {
					dismissMenu();
					// The bundle gets two entries: a decoded key with a decoded value, and a
					// second decoded key holding the user's id.
					Bundle bundle = new Bundle();
					float scrollFriction = ViewConfiguration.getScrollFriction();
					char c = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
					int i = 8 - KeyEvent.normalizeMetaState(0);
					int normalizeMetaState = KeyEvent.normalizeMetaState(0);
					Object[] os = new Object[1];
					decodeReportString(c, i, normalizeMetaState, os);
					String s = ((String) os[0]).intern();
					char c1 = (char) TextUtils.getTrimmedLength("");
					int i1 = View.MeasureSpec.getMode(0) + 7;
					int i2 = 7 - TextUtils.indexOf("", '0');
					Object[] os1 = new Object[1];
					decodeReportString(c1, i1, i2, os1);
					bundle.putString(s, ((String) os1[0]).intern());
					char c2 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
					int i3 = 3 - (ViewConfiguration.getPressedStateDuration() >> 16);
					int i4 = 15 - (ViewConfiguration.getLongPressTimeout() >> 16);
					Object[] os2 = new Object[1];
					decodeReportString(c2, i3, i4, os2);
					bundle.putString(((String) os2[0]).intern(),
							StreamMenuFragment.getUser(StreamMenuFragment.this).getUserId());
					// The report screen learns its target only from these arguments.
					Fragment fragment = new ReportMenuFragment();
					fragment.setArguments(bundle);
					// A failure while building or committing the transaction is printed and ends
					// the click; the menu is already dismissed either way.
					try {
						FragmentTransaction transaction = ((AppCompatActivity) StreamMenuFragment.contextA(StreamMenuFragment.this))
								.getSupportFragmentManager().beginTransaction();
						char c3 = (char) TextUtils.indexOf("", "", 0, 0);
						float length = PointF.length(0.0F, 0.0F);
						int i5 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 11;
						int i6 = 18 - View.combineMeasuredStates(0, 0);
						Object[] os3 = new Object[1];
						decodeReportString(c3, i5, i6, os3);
						// The new fragment is added, not replaced, under a decoded tag inside
						// R.id.home_container.
						transaction.add(R.id.home_container, fragment, ((String) os3[0]).intern()).commit();
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
					int i5 = reportStateA + 39;
					reportStateB = i5 % 128;
					if ((i5 % 2 == 0 ? 51 : 32) != 51) {
						return;
					}
					try {
						int i6 = 47 / 0;
						return;
					} catch (Throwable e) {
						throw e;
					}
				}

				// Decodes one of this listener's obfuscated strings into os[0].
				private static void decodeReportString(char c, int i, int i1, Object[] os) {
					// Builds the string in two passes: first each character from reportChars,
					// starting at offset i1, becomes a long through two reflective calls, then
					// each long is narrowed to a char. c is passed to the mixing method for every
					// position.
					try {
						IndexHolder cursor = new IndexHolder();
						// One long per output character; i is the output length.
						long[] ls = new long[i];
						cursor.index = 0;
						// The loop never changes cursor.index itself; it advances only through the
						// reflective step method that receives cursor, so that call must move the
						// index forward or the loop does not end.
						while (cursor.index < i) {
							int i2 = reportDecoderStateA + 101;
							reportDecoderStateB = i2 % 128;
							int i3 = i2 % 2;
							int slot;
							try {
								slot = cursor.index;
							} catch (Exception e) {
								throw e;
							}
							Throwable e;
							Exception e1;
							l2: {
								Object[] os1;
								Object charMethod;
								try {
									// The source character sits i1 places into reportChars; the
									// first output char uses reportChars[i1].
									char c1 = reportChars[i1 + cursor.index];
									try {
										os1 = new Object[]{(int) c1};
										charMethod = ReflectionCache.methods.get(-400040601);
									} catch (Throwable e2) {
										e = e2;
										break l2;
									}
								} catch (Exception e2) {
									e1 = e2;
									throw e1;
								}
								long longValue;
								try {
									// Reflective methods are cached in ReflectionCache.methods
									// under fixed int keys, so after the first successful lookup
									// the class load and name decoding are skipped.
									if (charMethod == null) {
										int i4 = 718 - (ViewConfiguration.getWindowTouchSlop() >> 8);
										char c1 = (char) TextUtils.indexOf("", "");
										float length = PointF.length(0.0F, 0.0F);
										Class decoderClass = (Class) ReflectionCache.loadClass(i4, c1,
												42 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
										byte b = (byte) 0;
										Object[] os2 = new Object[1];
										decodeReportMethodName(b, (byte) (b | 0x35), (byte) -1, os2);
										charMethod = decoderClass.getMethod((String) os2[0], int.class);
										ReflectionCache.methods.put(-400040601, charMethod);
									}
									// Static method, so invoke gets a null receiver; the int
									// argument is boxed in os1.
									longValue = (Long) ((Method) charMethod).invoke(null, os1);
								} catch (Throwable e2) {
									e = e2;
									break l2;
								}
								try {
									long l = cursor.index;
									long l1 = reportKey;
									long longValue1;
									try {
										Object[] os2 = new Object[4];
										os2[3] = (int) c;
										os2[2] = l1;
										os2[1] = l;
										os2[0] = longValue;
										// The mixing method gets the char-derived long, the
										// current index, reportKey and c, in that argument order.
										Object mixMethod = ReflectionCache.methods.get(-1399445463);
										if (mixMethod == null) {
											int i4 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1539;
											char c1 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
											long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
											Class decoderClass = (Class) ReflectionCache.loadClass(i4, c1,
													elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
											byte b = (byte) 0;
											byte b1 = (byte) b;
											Object[] os3 = new Object[1];
											decodeReportMethodName(b, b1, (byte) (b1 - 1), os3);
											mixMethod = decoderClass.getMethod((String) os3[0], long.class, long.class, long.class,
													int.class);
											ReflectionCache.methods.put(-1399445463, mixMethod);
										}
										longValue1 = (Long) ((Method) mixMethod).invoke(null, os2);
									} catch (Throwable e2) {
										// Method.invoke wraps what the target throws in an
										// InvocationTargetException; rethrowing the cause lets
										// callers see the original exception.
										Throwable cause = e2.getCause();
										if (cause != null) {
											throw cause;
										}
										throw e2;
									}
									// slot holds the index read before the step call, so the value
									// lands at the position it was computed for.
									ls[slot] = longValue1;
									try {
										Object[] os2 = new Object[2];
										os2[1] = cursor;
										os2[0] = cursor;
										Object stepMethod = ReflectionCache.methods.get(-961145294);
										if (stepMethod == null) {
											Class decoderClass = (Class) ReflectionCache.loadClass(1586
													- View.getDefaultSize(0, 0),
													(char) (48116 - TextUtils.indexOf("", '0', 0, 0)),
													-android.os.Process.getGidForName(""));
											byte b = (byte) 0;
											byte b1 = (byte) (b + 2);
											Object[] os3 = new Object[1];
											decodeReportMethodName(b, b1, (byte) (b1 - 3), os3);
											stepMethod = decoderClass.getMethod((String) os3[0], Object.class, Object.class);
											ReflectionCache.methods.put(-961145294, stepMethod);
										}
										((Method) stepMethod).invoke(null, os2);
									} catch (Throwable e2) {
										Throwable cause = e2.getCause();
										if (cause != null) {
											throw cause;
										}
										throw e2;
									}
								} catch (Exception e2) {
									e1 = e2;
									throw e1;
								}
								int i4 = reportDecoderStateA + 113;
								reportDecoderStateB = i4 % 128;
								int i5 = i4 % 2;
								continue;
							}
							try {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							} catch (Exception e2) {
								e1 = e2;
							}
							throw e1;
						}
						// Second pass: cursor is reset to 0 and the stored longs are narrowed to
						// chars, again advancing only through the step method.
						char[] cs = new char[i];
						cursor.index = 0;
						while (true) {
							// When the index reaches i, the finished string is placed in os[0];
							// for i equal to 0 an empty string is produced without any reflective
							// call.
							if ((cursor.index < i ? 0 : 1) != 0) {
								String s = new String(cs);
								int i2 = reportDecoderStateA + 117;
								reportDecoderStateB = i2 % 128;
								int i3 = i2 % 2;
								os[0] = s;
								return;
							}
							int i2 = reportDecoderStateA + 99;
							reportDecoderStateB = i2 % 128;
							if ((i2 % 2 == 0 ? 1 : 0) != 0) {
								cs[cursor.index] = (char) (int) ls[cursor.index];
								try {
									Object[] os1 = new Object[2];
									os1[1] = cursor;
									os1[0] = cursor;
									Object stepMethod = ReflectionCache.methods.get(-961145294);
									if (stepMethod == null) {
										long elapsedRealtime = SystemClock.elapsedRealtime();
										Class decoderClass = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L
												? -1 : elapsedRealtime == 0L ? 0 : 1) + 1585,
												(char) (48165 - AndroidCharacter.getMirror('0')),
												AndroidCharacter.getMirror('0') - 47);
										byte b = (byte) 0;
										byte b1 = (byte) (b + 2);
										Object[] os2 = new Object[1];
										decodeReportMethodName(b, b1, (byte) (b1 - 3), os2);
										stepMethod = decoderClass.getMethod((String) os2[0], Object.class, Object.class);
										ReflectionCache.methods.put(-961145294, stepMethod);
									}
									((Method) stepMethod).invoke(null, os1);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
								try {
									((Object) null).hashCode();
									continue;
								} catch (Throwable e) {
									throw e;
								}
							}
							cs[cursor.index] = (char) (int) ls[cursor.index];
							try {
								Object[] os1 = new Object[2];
								os1[1] = cursor;
								os1[0] = cursor;
								Object stepMethod = ReflectionCache.methods.get(-961145294);
								if (stepMethod == null) {
									Class decoderClass = (Class) ReflectionCache.loadClass(1586
											- (android.os.Process.getThreadPriority(0) + 20 >> 6),
											(char) (48117 - Color.alpha(0)), AndroidCharacter.getMirror('0') - 47);
									byte b = (byte) 0;
									byte b1 = (byte) (b + 2);
									Object[] os2 = new Object[1];
									decodeReportMethodName(b, b1, (byte) (b1 - 3), os2);
									stepMethod = decoderClass.getMethod((String) os2[0], Object.class, Object.class);
									ReflectionCache.methods.put(-961145294, stepMethod);
								}
								((Method) stepMethod).invoke(null, os1);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
						}
					} catch (Throwable thrown) {
						// Checked exceptions from reflection leave this method unchecked through
						// sneakyThrow.
						throw sneakyThrow(thrown);
					}
				}

				// Builds a method name of length s * 3 + 1: the first byte is b + 66 and each
				// later byte subtracts the next REPORT_NAMES entry. With s = 0, as in every call
				// here, the length is 1, so only the first byte is written and REPORT_NAMES is not
				// read.
				private static void decodeReportMethodName(short s, byte b, byte b1, Object[] os) {
					int i = b + 66;
					int i1 = s * 3 + 1;
					int i2 = b1 + 4;
					byte[] bs = REPORT_NAMES;
					byte[] bs1 = new byte[i1];
					int i3 = i1 - 1;
					int i4;
					if (bs == null) {
						i4 = 0;
						i = -i3 + i;
					} else {
						i4 = 0;
					}
					while (true) {
						bs1[i4] = (byte) i;
						i2++;
						int i5 = i4 + 1;
						if (i4 == i3) {
							// The String(byte[], int) constructor gives each byte its own char,
							// with the given high byte of 0.
							os[0] = new String(bs1, 0);
							return;
						}
						byte b2 = bs[i2];
						i4 = i5;
						i = -b2 + i;
					}
				}
			});
			// The menu closes first, then the block state flips through toggleBlock.
			blockText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismissMenu();
					StreamMenuFragment.toggleBlock(StreamMenuFragment.this);
				}
			});
			// Favorite is refused with a blocked dialog when either side has blocked the other.
			favoriteText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismissMenu();
					if (StreamMenuFragment.showBlockDialogIfBlocked(StreamMenuFragment.this)) {
						return;
					}
					StreamMenuFragment fragment = StreamMenuFragment.this;
					StreamMenuFragment.favoriteUser(fragment, StreamMenuFragment.getUser(fragment).getUserId());
				}
			});
			// Messaging has the same block guard before opening a conversation with the menu's
			// user.
			menuMessage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismissMenu();
					if (StreamMenuFragment.showBlockDialogIfBlocked(StreamMenuFragment.this)) {
						return;
					}
					StreamMenuFragment fragment = StreamMenuFragment.this;
					StreamMenuFragment.openConversation(fragment, StreamMenuFragment.getUser(fragment));
				}
			});
			// Opening a profile has no block guard, unlike favorite and message.
			viewProfileText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismissMenu();
					StreamMenuFragment.openProfile(StreamMenuFragment.this);
				}
			});
			int i;
			Exception e;
			try {
				i = stateA;
			} catch (Exception e1) {
				e = e1;
				throw e;
			}
			int i1 = i + 39;
			int i2 = i1 % 128;
			try {
				stateB = i2;
			} catch (Exception e1) {
				e = e1;
				throw e;
			}
			int i3 = i1 % 2;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Returns without doing anything when username is null or empty. Otherwise the row is removed
	 * from the notification center before the delete is sent, so the list changes at once; an
	 * error only brings up a dialog through StreamMenuFragment$8$1.
	 */
	private void deleteItem() {
		int i = stateA + 109;
		stateB = i % 128;
		int i1 = i % 2;
		int i2 = 0;
		if ((i1 == 0 ? 1 : 0) != 1) {
			if (TextUtils.isEmpty(username)) {
				return;
			}
		} else {
			boolean empty;
			try {
				empty = TextUtils.isEmpty(username);
			} catch (Exception e) {
				throw e;
			}
			try {
				((Object) null).hashCode();
			} catch (Throwable e) {
				throw e;
			}
			if (empty) {
				return;
			}
		}
		// position must still index the same row in centerFragment's list.
		centerFragment.removeItem(position);
		new CloverAPI(context).deleteStreamItem(username, new StreamMenuFragment$8(this));
		int i3 = stateB + 123;
		stateA = i3 % 128;
		if ((i3 % 2 == 0 ? 1 : i2) != 0) {
			return;
		}
		try {
			int length = ((Object[]) null).length;
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Flips the blocked state on the ActivityUser before the request and lets the response
	 * callback confirm or undo it. Unblocking goes through StreamMenuFragment$9 and blocking
	 * through the inline callback below.
	 */
	private void toggleBlock() {
		CloverAPI api = new CloverAPI(context);
		// Reads the flag through isBlocked, the same check that chose the label in onCreateView.
		if (isBlocked()) {
			user.setBlocked(false);
			api.unblockUser(user.getUserId(), new StreamMenuFragment$9(this));
			return;
		}
		try {
			// The flag is set before blockUser so the UI sees the new state at once; on error the
			// callback sets it back to false.
			user.setBlocked(true);
			api.blockUser(user.getUserId(), new ApiCallback() {
				@Override
				public void onResponse(String str) {
					ApiResponse.handle(StreamMenuFragment.contextForBlock(StreamMenuFragment.this), str,
							new ApiResponseCallback<Void>() {
						@Override
						public void onSuccess(Void result) {
							// Only a confirmed block adds the user's id to the Global blocked
							// list.
							Global.getInstance()
									.addBlockedUser(StreamMenuFragment.getUser(StreamMenuFragment.this).getUserId());
						}

						@Override
						public void onError(Void result, int code, String message) {
							StreamMenuFragment.getUser(StreamMenuFragment.this).setBlocked(false);
							StreamMenuFragment.showError(StreamMenuFragment.this, code, message);
						}
					});
				}
			});
		} catch (Exception e) {
			throw e;
		}
		int i = stateB + 55;
		stateA = i % 128;
		if ((i % 2 != 0 ? 29 : 92) != 29) {
			return;
		}
		try {
			int length = ((Object[]) null).length;
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Starts the conversation screen with the whole ActivityUser as an extra under a decoded key;
	 * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task.
	 */
	private void openConversation(ActivityUser activityUser) {
		Intent intent = new Intent(context, ConversationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		int i = 3 - TextUtils.indexOf("", '0');
		long uptimeMillis = SystemClock.uptimeMillis();
		byte b = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 34);
		char[] cs = {};
		Object[] os = new Object[1];
		decodeString(i, b, cs, os);
		startActivity(intent.putExtra(((String) os[0]).intern(), activityUser));
		int i1 = stateA + 101;
		stateB = i1 % 128;
		int i2 = i1 % 2;
	}

	/**
	 * Starts the other-user profile screen with only the user's id as an extra; the key is decoded
	 * at runtime.
	 */
	private void openProfile() {
		Intent intent = new Intent(context, OthersProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		BaseUser baseUser = user;
		int i = (ViewConfiguration.getPressedStateDuration() >> 16) + 7;
		byte b = (byte) (TextUtils.getOffsetAfter("", 0) + 63);
		char[] cs = {};
		Object[] os = new Object[1];
		decodeString(i, b, cs, os);
		startActivity(intent.putExtra(((String) os[0]).intern(), baseUser.getUserId()));
		int i1 = stateA + 37;
		stateB = i1 % 128;
		if ((i1 % 2 == 0 ? 5 : 43) != 43) {
			try {
				int i2 = 31 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Forwards to sendFavorite with the user id given by the favorite listener.
	 */
	private void favoriteUser(String str) {
		int i = stateB + 25;
		stateA = i % 128;
		int i1 = i % 2 != 0 ? 8 : 6;
		sendFavorite(str);
		if (i1 == 8) {
			try {
				((Object) null).hashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Marks the user favorited, then sends addFavorite with the id and a decoded second argument.
	 * On error code 4012 the mark is kept and no dialog is shown; any other error code clears the
	 * mark and shows the error.
	 */
	private void sendFavorite(String str) {
		// Marked before the request so the local state changes at once; the response callback
		// undoes it on most errors.
		user.markFavorited();
		CloverAPI api = new CloverAPI(context);
		long uptimeMillis = SystemClock.uptimeMillis();
		int i = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 8;
		byte b = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 75);
		char[] cs = {};
		Object[] os = new Object[1];
		decodeString(i, b, cs, os);
		api.addFavorite(str, ((String) os[0]).intern(), new ApiCallback() {
			@Override
			public void onResponse(String response) {
				ApiResponse.handle(StreamMenuFragment.contextForFavorite(StreamMenuFragment.this), response,
						new ApiResponseCallback<Void>() {
					@Override
					public void onSuccess(Void result) {
					}

					@Override
					public void onError(Void result, int code, String message) {
						// 4012 is the one error code treated like success here: the favorited mark
						// is kept and nothing is shown.
						if (code == 4012) {
							return;
						}
						StreamMenuFragment.getUser(StreamMenuFragment.this).unmarkFavorited();
						StreamMenuFragment.showError(StreamMenuFragment.this, code, message);
					}
				});
			}
		});
		int i1 = stateB + 97;
		stateA = i1 % 128;
		if ((i1 % 2 != 0 ? 53 : 24) != 24) {
			try {
				((Object) null).hashCode();
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Returns user.isBlocked(); the counter steps around it do not change the value returned.
	 */
	private boolean isBlocked() {
		boolean blocked;
		try {
			int i = stateA + 99;
			stateB = i % 128;
			int i1 = i % 2;
			blocked = user.isBlocked();
		} catch (Exception e) {
			throw e;
		}
		int i = stateA + 105;
		stateB = i % 128;
		if ((i % 2 == 0 ? 0 : 1) != 1) {
			try {
				int length = ((Object[]) null).length;
				return blocked;
			} catch (Throwable e) {
				throw e;
			}
		}
		return blocked;
	}

	// Shows the blocked dialog and returns true when either side has blocked the other.
	private boolean showBlockDialogIfBlocked() {
		// This user being blocked is checked first, so if both flags are set the dialog gets true;
		// only when it is not blocked is hasBlockedMe checked.
		if ((user.isBlocked() ? 22 : 1) != 22) {
			int i;
			try {
				// With neither flag set, the method returns false and the caller goes on with its
				// action.
				i = user.hasBlockedMe() ? 85 : 13;
			} catch (Exception e) {
				throw e;
			}
			if (i != 85) {
				int i1 = stateA + 55;
				stateB = i1 % 128;
				if ((i1 % 2 == 0 ? 18 : 96) != 18) {
					return false;
				}
				try {
					int i2 = 56 / 0;
					return false;
				} catch (Throwable e) {
					throw e;
				}
			}
			int i1 = stateA + 75;
			stateB = i1 % 128;
			int i2 = i1 % 2;
			// The hasBlockedMe case passes false to showBlockedDialog; the isBlocked case below
			// passes true.
			GlobalDialogs.getInstance().showBlockedDialog(context, false);
			return true;
		}
		GlobalDialogs.getInstance().showBlockedDialog(context, true);
		return true;
	}

	/**
	 * Shows an error dialog only when the inherited context is an AppCompatActivity that is not
	 * finishing; otherwise the error is dropped without a dialog.
	 */
	private void showError(int code, String message) {
		int i1 = stateB;
		int i2 = 59;
		int i3 = i1 + 59;
		stateA = i3 % 128;
		if ((i3 % 2 != 0 ? 6 : 96) != 96) {
			boolean z;
			try {
				z = context instanceof AppCompatActivity;
			} catch (Exception e) {
				throw e;
			}
			try {
				((Object) null).hashCode();
			} catch (Throwable e) {
				throw e;
			}
			if (!z) {
				return;
			}
		} else if ((!(context instanceof AppCompatActivity) ? 96 : i2) == 96) {
			return;
		}
		int i4 = stateB + 99;
		stateA = i4 % 128;
		int i5 = i4 % 2;
		// isFinishing is checked only after the instanceof test has passed, so the cast here is
		// always to an AppCompatActivity.
		if ((!((AppCompatActivity) context).isFinishing() ? 5 : 76) == 5) {
			int i6 = stateB + 107;
			stateA = i6 % 128;
			int i7 = i6 % 2;
			GlobalDialogs.getInstance().showErrorDialog(context, code, message, true);
		}
	}

	/**
	 * Must be called before onCreateView, since the view setup and every option read the stored
	 * user.
	 */
	public void setUser(ActivityUser activityUser) {
		int i = stateA + 25;
		stateB = i % 128;
		int i1 = i % 2;
		user = activityUser;
		int i2 = stateA + 49;
		stateB = i2 % 128;
		if ((i2 % 2 == 0 ? 1 : 0) != 0) {
			try {
				((Object) null).hashCode();
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Called first by each of the seven listeners: marks the menu closed on the notification
	 * center, asks it to reset after 200L, then runs the exit animation on the item and backdrop
	 * views.
	 */
	public void dismissMenu() {
		int i = stateB + 25;
		stateA = i % 128;
		int i1 = i % 2;
		// centerFragment must have been found in onCreate; dismissMenu dereferences it directly.
		centerFragment.setMenuClosed(true);
		centerFragment.resetMenuAfter(200L);
		animateMenuOut(itemContainer, menuContainer);
		int i2;
		try {
			int i3 = stateA + 89;
			stateB = i3 % 128;
			i2 = i3 % 2 == 0 ? 48 : 36;
		} catch (Exception e) {
			throw e;
		}
		if (i2 != 36) {
			try {
				((Object) null).hashCode();
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	// Decodes an obfuscated string into os[0].
	private static void decodeString(int i, byte b, char[] cs, Object[] os) {
		// Builds a string of length i from the input chars cs, shift b, a reflectively mapped copy
		// of cipherTable and the row width charValue, then XORs every output char and stores the
		// string in os[0].
		try {
			CipherState state = new CipherState();
			char[] table = StreamMenuFragment.cipherTable;
			// With no table, the mapping is skipped and table stays null; only pairs with equal
			// chars avoid reading it.
			if ((table != null ? 0 : 1) != 1) {
				int i1 = decoderStateA + 87;
				decoderStateB = i1 % 128;
				int length;
				char[] cs1;
				int i2;
				// The parity of decoderStateA + 87 picks whether the mapping loop starts at index
				// 1 or 0.
				if (i1 % 2 == 0) {
					length = table.length;
					cs1 = new char[length];
					i2 = 1;
				} else {
					length = table.length;
					cs1 = new char[length];
					i2 = 0;
				}
				int i3 = decoderStateB + 117;
				decoderStateA = i3 % 128;
				int i4 = i3 % 2;
				for (; i2 < length; i2++) {
					int i5 = decoderStateB + 37;
					decoderStateA = i5 % 128;
					int i6 = i5 % 2;
					char c = table[i2];
					char charValue;
					try {
						Object[] os1 = {(int) c};
						// Each table char is passed as an int to a cached static method that
						// returns a Character.
						Object keyMethod = ReflectionCache.methods.get(1380883970);
						if (keyMethod == null) {
							int i7 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1260;
							char c1 = (char) (8618 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							Class decoderClass = (Class) ReflectionCache.loadClass(i7, c1,
									elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
							byte b1 = (byte) 0;
							byte b2 = (byte) b1;
							Object[] os2 = new Object[1];
							decodeMethodName(b1, b2, (byte) b2, os2);
							keyMethod = decoderClass.getMethod((String) os2[0], int.class);
							ReflectionCache.methods.put(1380883970, keyMethod);
						}
						charValue = (Character) ((Method) keyMethod).invoke(null, os1);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					cs1[i2] = charValue;
				}
				// The mapped copy replaces the local reference only; cipherTable keeps its
				// original contents.
				table = cs1;
			}
			Throwable e;
			Exception e1;
			l1: {
				Object[] os1;
				Object keyMethod;
				try {
					// tableKey goes through the same cached method; its result, charValue, serves
					// as the width that turns rows and columns into table indexes.
					char key = tableKey;
					try {
						os1 = new Object[]{(int) key};
						keyMethod = ReflectionCache.methods.get(1380883970);
					} catch (Throwable e2) {
						e = e2;
						break l1;
					}
				} catch (Exception e2) {
					e1 = e2;
					throw e1;
				}
				char charValue;
				try {
					if (keyMethod == null) {
						Class decoderClass = (Class) ReflectionCache.loadClass(1259
								- TextUtils.lastIndexOf("", '0', 0, 0), (char) (Color.blue(0) + 8618),
								-TextUtils.indexOf("", '0', 0));
						byte b1 = (byte) 0;
						byte b2 = (byte) b1;
						Object[] os2 = new Object[1];
						decodeMethodName(b1, b2, (byte) b2, os2);
						keyMethod = decoderClass.getMethod((String) os2[0], int.class);
						ReflectionCache.methods.put(1380883970, keyMethod);
					}
					charValue = (Character) ((Method) keyMethod).invoke(null, os1);
				} catch (Throwable e2) {
					e = e2;
					break l1;
				}
				char[] cs1;
				int i1;
				try {
					cs1 = new char[i];
					i1 = i % 2;
				} catch (Exception e2) {
					e1 = e2;
					throw e1;
				}
				int i2;
				// For odd i the last char has no partner, so it is only shifted down by b and the
				// pair loop stops before it; for example, i = 5 writes cs1[4] = cs[4] - b and then
				// handles pairs (0, 1) and (2, 3).
				if (i1 != 0) {
					int i3 = decoderStateA + 111;
					decoderStateB = i3 % 128;
					int i4 = i3 % 2;
					i2 = i - 1;
					cs1[i2] = (char) (cs[i2] - b);
				} else {
					i2 = i;
				}
				// With i of 0 or 1, i2 is 0 and no pair is processed.
				if (i2 > 1) {
					state.index = 0;
					while (state.index < i2) {
						// cs is read two chars at a time, so it must hold at least i2 chars.
						state.first = cs[state.index];
						state.second = cs[state.index + 1];
						// A pair of identical chars is shifted down by b and takes no table
						// lookup.
						if (state.first == state.second) {
							cs1[state.index] = (char) (state.first - b);
							cs1[state.index + 1] = (char) (state.second - b);
						} else {
							int intValue;
							try {
								// The pair method receives the shared state and charValue several
								// times; the code afterward reads row and column fields from
								// state, and its int result is compared with secondColumn.
								Object[] os2 = new Object[13];
								os2[12] = state;
								os2[11] = (int) charValue;
								os2[10] = state;
								os2[9] = state;
								os2[8] = (int) charValue;
								os2[7] = state;
								os2[6] = state;
								os2[5] = (int) charValue;
								os2[4] = state;
								os2[3] = state;
								os2[2] = (int) charValue;
								os2[1] = state;
								os2[0] = state;
								Object pairMethod = ReflectionCache.methods.get(1756549893);
								if (pairMethod == null) {
									int i3 = TextUtils.getOffsetAfter("", 0) + 1543;
									long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
									Class decoderClass = (Class) ReflectionCache.loadClass(i3,
											(char) (49387
											- (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
											(ViewConfiguration.getFadingEdgeLength() >> 16) + 39);
									byte b1 = (byte) 0;
									byte b2 = (byte) b1;
									Object[] os3 = new Object[1];
									decodeMethodName(b1, b2, (byte) (b2 | 8), os3);
									pairMethod = decoderClass.getMethod((String) os3[0], Object.class, Object.class, int.class,
											Object.class, Object.class, int.class, Object.class, Object.class,
											int.class, Object.class, Object.class, int.class, Object.class);
									ReflectionCache.methods.put(1756549893, pairMethod);
								}
								intValue = (Integer) ((Method) pairMethod).invoke(null, os2);
							} catch (Throwable e2) {
								Throwable cause = e2.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e2;
							}
							// A result different from secondColumn leads to the row cases below; a
							// match takes the column method's index for the first char.
							if ((intValue == state.secondColumn ? 1 : 0) != 1) {
								if (state.firstRow == state.secondRow) {
									// Same row: each column moves back one, wrapping through the
									// width; with charValue 5, column 0 gives (0 + 5 - 1) % 5 = 4
									// and column 3 gives 2.
									state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
									state.secondColumn = (state.secondColumn + charValue - 1)
											% charValue;
									// Row-major index: row 2, column 4 with width 5 gives 2 * 5 +
									// 4 = 14.
									int i3 = state.firstRow * charValue + state.firstColumn;
									int i4 = state.secondRow * charValue + state.secondColumn;
									cs1[state.index] = table[i3];
									cs1[state.index + 1] = table[i4];
								} else {
									try {
										// Different rows: each char takes the other char's column
										// in its own row, so row 1 column 3 paired with row 2
										// column 0 at width 5 reads indexes 5 and 13.
										int i3 = state.firstRow * charValue + state.secondColumn;
										int i4 = state.secondRow * charValue + state.firstColumn;
										cs1[state.index] = table[i3];
										cs1[state.index + 1] = table[i4];
									} catch (Exception e2) {
										e1 = e2;
										throw e1;
									}
								}
							} else {
								int intValue1;
								try {
									Object[] os2 = new Object[11];
									os2[10] = state;
									os2[9] = (int) charValue;
									os2[8] = state;
									os2[7] = (int) charValue;
									os2[6] = (int) charValue;
									os2[5] = state;
									os2[4] = state;
									os2[3] = (int) charValue;
									os2[2] = (int) charValue;
									os2[1] = state;
									os2[0] = state;
									Object columnMethod = ReflectionCache.methods.get(1281391569);
									if (columnMethod == null) {
										Class decoderClass = (Class) ReflectionCache.loadClass(1543
												- Drawable.resolveOpacity(0, 0),
												(char) (49388 - TextUtils.indexOf("", "", 0)),
												(ViewConfiguration.getLongPressTimeout() >> 16) + 39);
										byte b1 = (byte) 0;
										byte b2 = (byte) b1;
										Object[] os3 = new Object[1];
										decodeMethodName(b1, b2, (byte) (b2 | 7), os3);
										columnMethod = decoderClass.getMethod((String) os3[0], Object.class, Object.class, int.class,
												int.class, Object.class, Object.class, int.class, int.class,
												Object.class, int.class, Object.class);
										ReflectionCache.methods.put(1281391569, columnMethod);
									}
									intValue1 = (Integer) ((Method) columnMethod).invoke(null, os2);
								} catch (Throwable e2) {
									Throwable cause = e2.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e2;
								}
								// The second char's index comes straight from state; only the
								// first char's index comes from the column method.
								int i3 = state.secondRow * charValue + state.secondColumn;
								cs1[state.index] = table[intValue1];
								cs1[state.index + 1] = table[i3];
							}
						}
						// Pairs advance the index by two, so every iteration consumes exactly one
						// pair.
						state.index += 2;
						int i3 = decoderStateB + 15;
						decoderStateA = i3 % 128;
						int i4 = i3 % 2;
					}
				}
				// Every output char, including the unpaired last one, is XORed with 0x359a before
				// the string is built.
				for (int i3 = 0; (i3 < i ? 64 : 92) == 64; i3++) {
					cs1[i3] ^= 0x359a;
				}
				os[0] = new String(cs1);
				return;
			}
			// Reached only through break l1; rethrows the reflective call's cause when there is
			// one, or the throwable itself.
			try {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			} catch (Exception e2) {
				e1 = e2;
			}
			throw e1;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Package-level bridges: the listeners and callback classes call these static methods, which
	 * call the matching private method on the given fragment and also step the shared counters.
	 */
	static void toggleBlock(StreamMenuFragment fragment) {
		int i = stateB + 89;
		stateA = i % 128;
		int i1 = i % 2;
		fragment.toggleBlock();
		int i2;
		try {
			int i3 = stateA + 75;
			stateB = i3 % 128;
			i2 = i3 % 2 == 0 ? 17 : 96;
		} catch (Exception e) {
			throw e;
		}
		if (i2 != 96) {
			try {
				int length = ((Object[]) null).length;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	static void favoriteUser(StreamMenuFragment fragment, String str) {
		int i = stateA + 47;
		stateB = i % 128;
		int i1 = i % 2 == 0 ? 0 : 1;
		fragment.favoriteUser(str);
		if (i1 != 1) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int i2 = stateA + 5;
		stateB = i2 % 128;
		int i3 = i2 % 2;
	}

	static void deleteItem(StreamMenuFragment fragment) {
		int i = stateA + 11;
		stateB = i % 128;
		int i1 = i % 2 == 0 ? 1 : 0;
		fragment.deleteItem();
		if (i1 != 0) {
			try {
				((Object) null).hashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		int i2 = stateB + 71;
		stateA = i2 % 128;
		if ((i2 % 2 != 0 ? 50 : 56) != 50) {
			return;
		}
		try {
			((Object) null).hashCode();
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Called by the block, unblock and favorite error paths; the fragment's own showError decides
	 * whether a dialog appears.
	 */
	static void showError(StreamMenuFragment fragment, int code, String message) {
		int i1;
		try {
			int i2 = stateA + 81;
			stateB = i2 % 128;
			i1 = i2 % 2 == 0 ? 90 : 65;
		} catch (Exception e) {
			throw e;
		}
		fragment.showError(code, message);
		if (i1 != 65) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int i2 = stateB + 55;
		stateA = i2 % 128;
		int i3 = i2 % 2;
	}

	static void openConversation(StreamMenuFragment fragment, ActivityUser activityUser) {
		int i = stateA + 55;
		stateB = i % 128;
		int i1 = i % 2 == 0 ? 1 : 0;
		fragment.openConversation(activityUser);
		if (i1 != 0) {
			try {
				((Object) null).hashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		int i2 = stateB + 53;
		stateA = i2 % 128;
		int i3 = i2 % 2;
	}

	static void sendFavorite(StreamMenuFragment fragment, String str) {
		int i;
		try {
			int i1 = stateA + 51;
			stateB = i1 % 128;
			i = i1 % 2 == 0 ? 29 : 63;
		} catch (Exception e) {
			throw e;
		}
		fragment.sendFavorite(str);
		if (i != 63) {
			try {
				int i1 = 69 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	static boolean showBlockDialogIfBlocked(StreamMenuFragment fragment) {
		int i = stateB + 65;
		stateA = i % 128;
		int i1 = i % 2 != 0 ? 0 : 1;
		boolean shown = fragment.showBlockDialogIfBlocked();
		if (i1 != 1) {
			try {
				int i2 = 67 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		int i2 = stateB + 17;
		stateA = i2 % 128;
		int i3 = i2 % 2;
		return shown;
	}

	/**
	 * Used by the callbacks to read the current ActivityUser; it returns the field as it is at
	 * call time, so a later setUser is seen.
	 */
	static ActivityUser getUser(StreamMenuFragment fragment) {
		try {
			int i = stateA + 21;
			stateB = i % 128;
			int i1 = i % 2 == 0 ? 77 : 94;
			ActivityUser activityUser = fragment.user;
			if (i1 != 94) {
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			}
			int i2;
			Exception e;
			try {
				i2 = stateA;
			} catch (Exception e1) {
				e = e1;
				throw e;
			}
			int i3 = i2 + 19;
			int i4 = i3 % 128;
			try {
				stateB = i4;
			} catch (Exception e1) {
				e = e1;
				throw e;
			}
			int i5 = i3 % 2;
			return activityUser;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	static void openProfile(StreamMenuFragment fragment) {
		int i = stateA + 105;
		stateB = i % 128;
		int i1 = i % 2 == 0 ? 64 : 44;
		fragment.openProfile();
		if (i1 != 44) {
			try {
				int i2 = 81 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		int i2;
		try {
			int i3 = stateB + 57;
			stateA = i3 % 128;
			i2 = i3 % 2 != 0 ? 16 : 67;
		} catch (Exception e) {
			throw e;
		}
		if (i2 != 67) {
			try {
				((Object) null).hashCode();
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	// Decodes a reflective method name into os[0].
	private static void decodeMethodName(short s, byte b, int i, Object[] os) {
		// Builds a method name of length 1 - b * 4: the first byte is i + 65 and each later byte
		// adds the next ENCODED_NAMES entry, starting at index 4 - s * 2.
		byte[] bs = ENCODED_NAMES;
		int i1 = 4 - s * 2;
		// With b = 0, as in every call here, the length is 1, so the loop writes one byte and
		// returns before reading ENCODED_NAMES.
		int i2 = 1 - b * 4;
		int i3 = i + 65;
		byte[] bs1 = new byte[i2];
		int i4 = i2 - 1;
		int i5;
		if (bs == null) {
			i1++;
			i5 = 0;
			i3 = i4 + i3;
		} else {
			i5 = 0;
		}
		while (true) {
			bs1[i5] = (byte) i3;
			int i6 = i5 + 1;
			if (i5 == i4) {
				// The String(byte[], int) constructor turns each byte into one char with a high
				// byte of 0.
				os[0] = new String(bs1, 0);
				return;
			}
			byte b1 = bs[i1];
			i1++;
			i5 = i6;
			i3 = b1 + i3;
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics erase T, so the cast is unchecked and the original throwable reaches the caller
		// without a throws clause; the declared return type lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
}
