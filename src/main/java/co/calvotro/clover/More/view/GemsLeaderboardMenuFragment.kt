/*
 * Shows a popup action menu for the user behind a live stream, offering message, profile,
 * favourite and follow actions. onCreateView inflates the layout, sets the follow label, wires the
 * click listeners and animates the menu. Each click first closes the menu through the host
 * activity's back handling and then acts. setStreamInfo must be called before the view is created,
 * because onCreateView dereferences streamInfo with !!. Labels, fragment tags and intent extra
 * keys are built at runtime by the companion's string builders, which call static methods looked
 * up by reflection and cached by integer key.
 */
package co.calvotro.clover.More.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.Fragments.BasicMenuFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Live.LiveStreamFragment
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity
import co.calvotro.clover.Profile.view.OthersProfileActivity
import co.calvotro.clover.R
import co.calvotro.clover.customviews.BaseTextView
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.customviews.RowTextView

import java.lang.reflect.Method

import unnamed.DecodeState
import unnamed.LongDecodeState
import unnamed.MethodCache

/**
 * Expects mContext to be a HomeActivity for the conversation and profile actions, and an
 * AppCompatActivity for closing.
 */
class GemsLeaderboardMenuFragment : BasicMenuFragment() {

  /**
   * Receives the follow click; while null, a follow tap only closes the menu.
   */
  private var callback: BaseCallback? = null
  /**
   * Stays 0 here and is sent unchanged as an extra to the profile screen.
   */
  private var profileSource = 0
  /**
   * Supplies the user for every action; the user's favourite flag is toggled in place by
   * requestFollow.
   */
  private var streamInfo: LiveStreamInfo? = null
  private lateinit var rootView: View
  private lateinit var menuContainer: RelativeLayout
  private lateinit var itemContainer: LinearLayout
  private lateinit var messageView: BaseTextView
  private lateinit var profileView: AppCompatTextView
  private lateinit var followView: RowTextView
  private lateinit var favView: RelativeLayout

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    rootView = inflater.inflate(R.layout.fragment_menu_gems_leaderboard, container, false)
    menuContainer = rootView.findViewById(R.id.menu_container) as RelativeLayout
    itemContainer = rootView.findViewById(R.id.item_container) as LinearLayout
    messageView = rootView.findViewById(R.id.menu_message) as BaseTextView
    favView = rootView.findViewById(R.id.menu_fav) as RelativeLayout
    profileView = rootView.findViewById(R.id.menu_view_profile) as AppCompatTextView
    followView = rootView.findViewById(R.id.menu_follow) as RowTextView
    // Throws if setStreamInfo was not called first or was given null.
    if (streamInfo!!.isFollowing()) {
      val label = arrayOfNulls<Any>(1)
      // decodeString writes its result into label[0]; the one-element array serves as an out
      // parameter, and the result is interned before use.
      decodeString(null, null, byteArrayOf(), 127, label)
      followView.text = (label[0] as String).intern()
    } else {
      val label = arrayOfNulls<Any>(1)
      decodeString(null, null, byteArrayOf(), 127, label)
      followView.text = (label[0] as String).intern()
    }
    // Listeners are attached before the animation starts, so the menu responds while it is still
    // animating.
    getCallbackSetup()
    animateMenuOut(itemContainer, menuContainer)
    return rootView
  }

  private fun getCallbackSetup() {
    menuContainer.setOnClickListener {
      onMenuClicked()
    }
    messageView.setOnClickListener {
      onMessageClicked()
    }
    favView.setOnClickListener {
      onFavClicked()
    }
    profileView.setOnClickListener {
      onProfileClicked()
    }
    followView.setOnClickListener {
      onFollowClicked()
    }
  }

  private fun onMenuClicked() {
    closeMenu()
  }

  private fun onMessageClicked() {
    closeMenu()
    // The menu is already closed when the blocked dialog appears, so the dialog is not stacked
    // over the menu.
    if (showBlockedDialogIfNeeded()) {
      return
    }
    openConversation()
  }

  private fun onProfileClicked() {
    closeMenu()
    // Both the user and its id are checked because getUserId can be null even when a user exists.
    if (streamInfo?.getUser() != null && streamInfo?.getUser()?.getUserId() != null) {
      checkStream(streamInfo?.getUser()!!.getUserId())
    }
  }

  private fun onFavClicked() {
    closeMenu()
    if (streamInfo?.getUser() != null && streamInfo?.getUser()?.getUserId() != null) {
      val userId = streamInfo?.getUser()!!.getUserId()
      // The blocked check runs only after the id is known to exist, so a user without an id gets
      // no dialog.
      if (showBlockedDialogIfNeeded()) {
        return
      }
      startFollowRequest(userId)
    }
  }

  private fun onFollowClicked() {
    closeMenu()
    if (streamInfo?.getUser() != null && streamInfo?.getUser()?.getUserId() != null) {
      // The user id is not passed on; the owner of callback decides what a follow tap does.
      checkLiveState()
    }
  }

  private fun openConversation() {
    // The cast throws ClassCastException if the host is not a HomeActivity.
    val supportFragmentManager: FragmentManager = (mContext!! as HomeActivity).supportFragmentManager
    val tag = arrayOfNulls<Any>(1)
    decodeString(null, null, byteArrayOf(), 127, tag)
    val fragment: Fragment? = supportFragmentManager.findFragmentByTag((tag[0] as String).intern()) as LiveStreamFragment?
    if (fragment != null) {
      val key = arrayOfNulls<Any>(1)
      decodeString(null, null, byteArrayOf(), 127, key)
      // Starting from the stream fragment routes the result to that fragment's onActivityResult
      // with request code 502.
      fragment.startActivityForResult(Intent(mContext, ConversationActivity::class.java)
          .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
          .putExtra((key[0] as String).intern(), streamInfo?.getUser() as Parcelable?),
          502)
    }
  }

  private fun startFollowRequest(userId: String) {
    requestFollow(userId)
  }

  private fun requestFollow(userFP: String) {
    // Optimistic toggle before the network call, so a user with faved false shows true at once;
    // handleFollowResponse reverts it on most failures.
    streamInfo?.getUser()?.let { it.setFaved(!it.isFaved()) }
    val source = arrayOfNulls<Any>(1)
    decodeString(null, null, byteArrayOf(), 127, source)
    CloverAPI(mContext).followUser(userFP, (source[0] as String).intern()) {
      handleFollowResponse(it)
    }
  }

  private fun handleFollowResponse(response: String) {
    ApiResponse.handleResponse(mContext, response, object : ApiResponseCallback<Void?> {
      override fun onFailure(data: Void?, code: Int, message: String) {
        // Code 4012 returns early, so the toggled flag stays and no dialog is shown.
        if (code == 4012) {
          return
        }
        // The request failed, so the optimistic change is undone
        streamInfo?.getUser()?.let { it.setFaved(!it.isFaved()) }
        // The error dialog is shown only when the context is an activity that is not finishing.
        if (mContext is AppCompatActivity) {
          val context: Context = mContext!!
          if (!(context as AppCompatActivity).isFinishing) {
            GlobalDialogs.getInstance().showErrorDialog(mContext, code, message, true)
          }
        }
      }

      override fun onSuccess(data: Void?) {}
    })
  }

  /**
   * Sends the same toggle-and-request as a favourite tap, then dismisses the shared dialog.
   */
  private fun onFollowConfirmed(userId: String) {
    requestFollow(userId)
    GlobalDialogs.getInstance().dismiss()
  }

  private fun checkStream(userFP: String) {
    val supportFragmentManager: FragmentManager = (mContext!! as HomeActivity).supportFragmentManager
    val tag = arrayOfNulls<Any>(1)
    decodeString(null, null, byteArrayOf(), 127, tag)
    val fragment: Fragment? = supportFragmentManager.findFragmentByTag((tag[0] as String).intern()) as LiveStreamFragment?
    if (fragment != null) {
      val userKey = arrayOfNulls<Any>(1)
      // The profile extra key is built from seven entries of the long table starting at index 0,
      // with seed 0.
      decodeLongString('\u0000', 0, 7, userKey)
      val sourceKey = arrayOfNulls<Any>(1)
      decodeString(null, null, byteArrayOf(), 127, sourceKey)
      fragment.startActivityForResult(Intent(mContext, OthersProfileActivity::class.java)
          .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
          .putExtra((userKey[0] as String).intern(), userFP)
          .putExtra((sourceKey[0] as String).intern(), profileSource),
          502)
    }
  }

  private fun checkLiveState() {
    callback?.onCallback()
  }

  /**
   * Returns true when a dialog was shown, which tells the caller to stop; isBlocked is checked
   * before hasBlockedMe, and the boolean argument tells the dialog which case applies.
   */
  private fun showBlockedDialogIfNeeded(): Boolean {
    val user = streamInfo?.getUser()!!
    if (user.isBlocked()) {
      GlobalDialogs.getInstance().showBlockedDialog(mContext!!, true)
      return true
    } else if (user.hasBlockedMe()) {
      GlobalDialogs.getInstance().showBlockedDialog(mContext!!, false)
      return true
    }
    return false
  }

  /**
   * Dismisses the menu by triggering the activity's back handling instead of removing the fragment
   * directly.
   */
  fun closeMenu() {
    (mContext!! as AppCompatActivity).onBackPressed()
  }

  fun setStreamInfo(info: LiveStreamInfo?) {
    this.streamInfo = info
  }

  fun setCallback(callback: BaseCallback?) {
    this.callback = callback
  }

  companion object {
    const val DECODE_SEED = 232

    @JvmField
    val methodNameBytes = byteArrayOf()

    /**
     * Both flags start true, so decodeString takes the byte-index path while useByteTable stays
     * set.
     */
    private var useByteTable = true
    private var useCharTable = true
    private var charTable: CharArray? = charArrayOf()
    /**
     * Passed to a reflected method in decodeString to get the shift subtracted from every
     * character.
     */
    private var tableKey = 434479572
    private var longTable = charArrayOf()
    /**
     * Passed with each raw value into the per-character computation in decodeLongString.
     */
    private var longKey = 5845815369568984683L

    // Looks up a static method through the shared cache and invokes it, rethrowing the underlying cause.
    private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
      try {
        // The first call for a key resolves the method through lookup and stores it; later calls
        // reuse the cached Method.
        var method = MethodCache.cache.get(key)
        if (method == null) {
          method = lookup()
          MethodCache.cache.put(key, method)
        }
        return (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
        // cause is rethrown to surface the real error.
        throw e.cause ?: e
      }
    }

    /**
     * Advances the decode state through a reflected static method, passing the state as both
     * arguments; the first two loops in decodeString never increment the index themselves, so they
     * end only through this call.
     */
    private fun stepDecodeState(state: DecodeState) {
      invokeCached(1090187998, {
        val loaded = MethodCache.loadClass(1582, 13367.toChar(), 1) as Class<*>
        val name = arrayOfNulls<Any>(1)
        decodeName(5, 0, 0, name)
        loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
      }, state, state)
    }

    private fun stepLongState(state: LongDecodeState) {
      invokeCached(-961145294, {
        val loaded = MethodCache.loadClass(1586, 48117.toChar(), 1) as Class<*>
        val name = arrayOfNulls<Any>(1)
        decodeName(51, 0, 0, name)
        loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
      }, state, state)
    }

    // Builds a string from the character table, read backwards through the given index array.
    private fun decodeString(indices: IntArray?, charIndices: CharArray?, byteIndices: ByteArray?, key: Int, out: Array<Any?>) {
      val state = DecodeState()
      var table = charTable
      // When a table exists, every character is mapped through a reflected method before use; a
      // null table skips the mapping and would fail at the first lookup.
      if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        var i = 0
        while (i < length) {
          mapped[i] = invokeCached(-1773083432, {
            (MethodCache.loadClass(1995, '\u0000', 28) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
          }, table[i].code) as Char
          i++
        }
        table = mapped
      }
      val shift = invokeCached(-1180936822, {
        val loaded = MethodCache.loadClass(884, '\u0000', 42) as Class<*>
        val name = arrayOfNulls<Any>(1)
        decodeName((-methodNameBytes[3]).toByte().toInt(), 0, 0, name)
        loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
      }, tableKey) as Int
      // The flags choose which index array is read, so only that array must be non-null; the byte
      // path adds key to each index, the other two subtract it.
      if (useByteTable) {
        state.length = byteIndices!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
          // Indices are read from the end, so for a length of 3, result[0] comes from
          // byteIndices[2] and result[2] from byteIndices[0].
          result[state.index] = (table!![byteIndices[state.length - 1 - state.index] + key].code - shift).toChar()
          stepDecodeState(state)
        }
        out[0] = String(result)
        return
      }
      if (useCharTable) {
        state.length = charIndices!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
          result[state.index] = (table!![charIndices[state.length - 1 - state.index].code - key].code - shift).toChar()
          stepDecodeState(state)
        }
        out[0] = String(result)
        return
      }
      // This last path advances the index directly instead of through stepDecodeState.
      state.length = indices!!.size
      val result = CharArray(state.length)
      state.index = 0
      while (state.index < state.length) {
        result[state.index] = (table!![indices[state.length - 1 - state.index] - key].code - shift).toChar()
        state.index = state.index + 1
      }
      out[0] = String(result)
    }

    // Builds a string from the long table, each character computed from a table entry and the seed.
    private fun decodeLongString(seed: Char, offset: Int, count: Int, out: Array<Any?>) {
      // Runs two passes over count positions: the first computes a Long per position, the second
      // narrows each Long to a Char.
      val state = LongDecodeState()
      val values = LongArray(count)
      state.index = 0
      while (state.index < count) {
        val index = state.index
        val raw = invokeCached(-400040601, {
          val loaded = MethodCache.loadClass(718, '\u0000', 42) as Class<*>
          val name = arrayOfNulls<Any>(1)
          decodeName(0, 0, 0, name)
          loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
        }, longTable[offset + state.index].code) as Long
        values[index] = invokeCached(-1399445463, {
          val loaded = MethodCache.loadClass(1539, '\u0000', 1) as Class<*>
          val name = arrayOfNulls<Any>(1)
          decodeName(53, 0, 0, name)
          loaded.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        }, raw, state.index.toLong(), longKey, seed.code) as Long
        // The loop has no increment of its own; stepLongState must move state.index forward.
        stepLongState(state)
      }
      val chars = CharArray(count)
      // The index is reset so the second pass starts at position 0.
      state.index = 0
      while (state.index < count) {
        // toInt then toChar keeps only the low 16 bits of each computed value.
        chars[state.index] = values[state.index].toInt().toChar()
        stepLongState(state)
      }
      out[0] = String(chars)
    }

    // Builds a short method name from the name bytes.
    private fun decodeName(base: Int, extra: Int, offset: Short, out: Array<Any?>) {
      // The name starts at 119 minus base; every later character adds the next data byte to the
      // running value.
      val data: ByteArray? = methodNameBytes
      var value = 119 - base
      var position = offset * 4 + 4
      // With extra 0 the length is 1, so the loop stores the single byte 119 minus base and
      // returns before any data is read.
      val length = 1 - extra * 2
      val bytes = ByteArray(length)
      var i = 0
      // A null array shifts the start position and value, but any read past the first character
      // would then throw.
      if (data == null) {
        position++
        value += length
      }
      while (true) {
        bytes[i] = value.toByte()
        if (++i == length) {
          // Masking with 0xff turns each byte into a character from 0 to 255 rather than a
          // negative code.
          out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
          return
        }
        val b = data!![position]
        position++
        value += b
      }
    }
  }
}
