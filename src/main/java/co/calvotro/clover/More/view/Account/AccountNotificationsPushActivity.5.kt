package co.calvotro.clover.More.view.Account

import android.content.res.Resources
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.customviews.RowTextView
import java.lang.reflect.Method
import unnamed.IndexHolder
import unnamed.MethodCache
import unnamed.ResourcesWrapper

class AccountNotificationsPushActivity : BaseSessionActivity() {
	
	private var notificationLayout : ConstraintLayout? = null
	private var cancelButton : ImageButton? = null
	private var rowTextView : RowTextView? = null
	
	override fun onPostResume() {
		super.onPostResume()
		val pushEnabled = checkPushEnabled()
		if (pushEnabled) {
			return
		}
		cancel()
	}
	
	override fun getResources(): Resources {
		return ResourcesWrapper.wrap(super.getResources())
	}
	
	private fun showNotificationLayout() {
		val notificationLayout : ConstraintLayout = this.notificationLayout ?: throw UninitializedPropertyAccessException("")
		notificationLayout.visibility = View.VISIBLE
	}
	
	companion object {
		
		@JvmField
		val encodedBytes : ByteArray = byteArrayOf()
		
		private var encodedChars : CharArray? = null
		
		private var seedValue : Long = 0L
		
		@JvmStatic
		fun onCancelClick(activity : AccountNotificationsPushActivity, cancelButton : View) {
			toggleState(activity)
		}
		
		@JvmStatic
		fun onMessageClick(activity : AccountNotificationsPushActivity, message : String) {
			applyMessage(activity, message)
		}
		
		private fun updateRow(enabled : Boolean, row : RowTextView) {
			row.setChecked(enabled)
		}
		
		private fun updateRowAlt(enabled : Boolean, row : RowTextView) = row.setRowEnabled(enabled)
		
		@JvmStatic
		fun onRefreshClick(activity : AccountNotificationsPushActivity, rowView : View) {
			refreshState(activity)
		}
		
		@JvmStatic
		fun onSaveClick(activity : AccountNotificationsPushActivity, rowView : View) {
			saveState(activity)
		}
		
		@JvmStatic
		fun onResetClick(activity : AccountNotificationsPushActivity, rowView : View) {
			resetState(activity)
		}
		
		@JvmStatic
		fun onSyncClick(activity : AccountNotificationsPushActivity, rowView : View) {
			syncState(activity)
		}
		
		// Builds a short string from encodedBytes, walking backwards from a base value.
		private fun decodeBytes(offset : Short, length : Byte, base : Short, out : Array<Any?>) {
			val bytes : ByteArray = encodedBytes
			var position : Int = offset + 4
			val result = ByteArray(length * 4 + 1)
			val maxIndex = result.size - 1
			var index = 0
			var x = 119 - base
			if (bytes == null) {
				x = -position + x
			}
			while (true) {
				position++
				result[index] = x.toByte()
				val next = index + 1
				if (index == maxIndex) {
					break
				}
				index = next
				x = -bytes[position] + x
			}
			out[0] = String(result, Charsets.ISO_8859_1)
		}
		
		// Decodes a string from encodedChars using helper methods resolved reflectively and cached in MethodCache.
		private fun decodeString(key : Char, length : Int, offset : Int, out : Array<Any?>) {
			val holder = IndexHolder()
			val values = LongArray(length)
			holder.index = 0
			while (holder.index < length) {
				val position = holder.index
				val encoded = encodedChars!![offset + holder.index]
				
				val transformed : Long = try {
					var method = MethodCache.methods.get(-400040601)
					if (method == null) {
						val target = MethodCache.resolveClass(718 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(), 42 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeBytes(-1, 0, 0, name)
						method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
						MethodCache.methods.put(-400040601, method)
					}
					(method as Method).invoke(null, encoded.code) as Long
				} catch (e : Throwable) {
					throw e.cause ?: e
				}
				
				val indexValue = holder.index.toLong()
				val seed = seedValue
				
				val combined : Long = try {
					var method = MethodCache.methods.get(-1399445463)
					if (method == null) {
						val axis = MotionEvent.axisFromString("") + 1540
						val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
						val target = MethodCache.resolveClass(axis, (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(), 1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeBytes(-1, 0, 53, name)
						method = target.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
						MethodCache.methods.put(-1399445463, method)
					}
					(method as Method).invoke(null, transformed, indexValue, seed, key.code) as Long
				} catch (e : Throwable) {
					throw e.cause ?: e
				}
				values[position] = combined
				
				// Advances holder.index
				try {
					var method = MethodCache.methods.get(-961145294)
					if (method == null) {
						val target = MethodCache.resolveClass((ViewConfiguration.getDoubleTapTimeout() shr 16) + 1586, (48116 - TextUtils.indexOf("", '0')).toChar(), Color.alpha(0) + 1) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeBytes(-1, 0, 51, name)
						method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
						MethodCache.methods.put(-961145294, method)
					}
					(method as Method).invoke(null, holder, holder)
				} catch (e : Throwable) {
					throw e.cause ?: e
				}
			}
			
			val chars = CharArray(length)
			holder.index = 0
			while (holder.index < length) {
				chars[holder.index] = values[holder.index].toInt().toChar()
				
				// Advances holder.index
				try {
					var method = MethodCache.methods.get(-961145294)
					if (method == null) {
						val scrollFriction = ViewConfiguration.getScrollFriction()
						val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
						val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
						val target = MethodCache.resolveClass(1587 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), (48117 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(), if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeBytes(-1, 0, 51, name)
						method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
						MethodCache.methods.put(-961145294, method)
					}
					(method as Method).invoke(null, holder, holder)
				} catch (e : Throwable) {
					throw e.cause ?: e
				}
			}
			
			out[0] = String(chars)
		}
	}
}
