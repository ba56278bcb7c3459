/*
 * Shows a battle's opponents in a RecyclerView, or a single placeholder row when there are none.
 * The row count, the view types and each bind all read battle.opponents directly, so that list has
 * to match what the adapter was last notified about. Tapping an opponent's photo opens a profile
 * screen: the host's own profile through the fragment, or another user's profile carrying the
 * opponent's user id under an extra key assembled at runtime. Tapping the battle button stores the
 * row in selectedIndex before calling the fragment's onOpponentSelected, so the callback can read
 * the new selection.
 */
package co.calvotro.clover.Live.host

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.calvotro.clover.Live.model.LiveStreamHostBattle
import co.calvotro.clover.Live.model.LiveStreamHostOpponent
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Profile.view.OthersProfileActivity
import co.calvotro.clover.Profile.view.ProfileActivity
import co.calvotro.clover.databinding.LiveStreamHostPreBattleOpponentItemViewBinding
import co.calvotro.clover.databinding.LiveStreamHostPreBattleOpponentItemViewEmptyBinding

import java.lang.reflect.Method

import kotlin.math.max

import unnamed.AudioAttributesImplBaseParcelizer
import unnamed.ReflectionCache

class LiveStreamHostPreBattleOpponentsAdapter(
	val context: Context, val fragment: LiveStreamHostPreBattleFragment?,
	val battle: LiveStreamHostBattle) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	private val inflater: LayoutInflater = LayoutInflater.from(context)
	private val viewTypeItem = 0x01
	private val viewTypeEmpty = 0x02
	/**
	 * -1 means nothing is chosen; only setSelectedPosition changes it, and nothing here resets it
	 * when the opponent list changes.
	 */
	var selectedIndex = -1
		private set

	/**
	 * Stores the index without a range check or a redraw; the only caller here passes a
	 * bindingAdapterPosition already checked against opponents.size.
	 */
	fun setSelectedPosition(index: Int) {
		selectedIndex = index
	}

	/**
	 * Any view type other than viewTypeItem gets the placeholder layout.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		
		if (viewType == viewTypeItem) {
			val binding = LiveStreamHostPreBattleOpponentItemViewBinding.inflate(inflater, parent, false)
			return ItemViewHolder(binding)
		}
		
		val binding = LiveStreamHostPreBattleOpponentItemViewEmptyBinding.inflate(inflater, parent, false)
		return EmptyViewHolder(binding)
	}

	/**
	 * Placeholder holders carry no data, so only item holders are bound, and the position indexes
	 * opponents directly because item rows exist only when the list is non-empty.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		
		if (holder is ItemViewHolder) {
			val opponent = battle.opponents[position]
			holder.bind(opponent)
		}
	}

	override fun getItemViewType(position: Int): Int {
		
		// The type depends on the list size, not on the position: with 3 opponents every row is an
		// item, and with 0 the single row is the placeholder.
		return if (battle.opponents.size > 0) viewTypeItem else viewTypeEmpty
	}
	
	override fun getItemCount(): Int {
		
		// Keeps at least one row so the placeholder can show: 0 opponents gives 1 row and 4
		// opponents give 4.
		return max(battle.opponents.size, 1)
	}

	inner class EmptyViewHolder(val binding: LiveStreamHostPreBattleOpponentItemViewEmptyBinding) :
		RecyclerView.ViewHolder(binding.root) {}

	inner class ItemViewHolder(val binding: LiveStreamHostPreBattleOpponentItemViewBinding) :
		RecyclerView.ViewHolder(binding.root) {
		
		init {binding.ivProfile.setOnClickListener(object : View.OnClickListener {
				private val keyBytes = byteArrayOf()
				private val keyLong = -224262475958077301L
				private val keyChar = '\ub88b'
				private val keyInt = 557581894
				private val xorMask = 0xfce342776011b88buL.toLong()
				
				override fun onClick(v: View) {
					
					// A click can arrive after the holder is detached or while the list is
					// changing, when the position is -1 or past the end, so the click is dropped
					// in that case.
					if (bindingAdapterPosition >= 0 && bindingAdapterPosition < battle.opponents.size) {
						val uid = battle.opponents[bindingAdapterPosition].user.userId
						// The host's own profile is opened only through the fragment, so with no
						// fragment nothing opens; either way it returns so the other-profile path
						// is skipped.
						if (SessionHelper.currentUserId() == uid) {
							if (fragment != null) {
								val intent = Intent(context, ProfileActivity::class.java)
									.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
								fragment.startActivity(intent)
							}
							return
						}
						// For another user, the activity is started from the adapter's context
						// with the user id stored under the key that decodeString writes into
						// out[0].
						val intent = Intent(context, OthersProfileActivity::class.java)
						// The extra key is built at runtime
						val seed = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
						val source = charArrayOf()
						val table = charArrayOf()
						val offset = 35530952 - (android.os.Process.myTid() shr 22)
						val key = charArrayOf()
						val out = arrayOfNulls<Any>(1)
						decodeString(seed, source, table, offset, key, out)
						val profileIntent = intent.putExtra((out[0] as String).intern(), uid)
						context.startActivity(profileIntent)
					}
				}

				// Works on copies of key and table so the caller's arrays stay untouched. It mixes
				// seed into keyCopy[0] and offset into tableCopy[2]. Then, for each source index,
				// it calls cached reflective helpers to get two indices and to update the table
				// and key. Finally it XORs the updated key char with the source char and constant
				// terms to produce one output char. The result always has the length of source.
				private fun decodeString(seed: Char, source: CharArray, table: CharArray, offset: Int,
						key: CharArray, out: Array<Any?>) {
					val parcelizer = AudioAttributesImplBaseParcelizer()
					val keyLength = key.size
					val keyCopy = CharArray(keyLength)
					val tableLength = table.size
					val tableCopy = CharArray(tableLength)
					System.arraycopy(key, 0, keyCopy, 0, keyLength)
					System.arraycopy(table, 0, tableCopy, 0, tableLength)
					keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
					tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
					val sourceLength = source.size
					val result = CharArray(sourceLength)
					// asBinder acts as the loop index and is handed to every helper call, so the
					// helpers see the current position; it advances only at the end of each pass.
					parcelizer.asBinder = 0
					while (parcelizer.asBinder < sourceLength) {
						// Helper methods are looked up reflectively and cached by id
						val first: Int = try {
							val args = arrayOf<Any?>(parcelizer)
							// Each helper Method is cached under a fixed id. The first call
							// resolves its owner class with ReflectionCache.resolveClass and its
							// name with decodeKey, and later calls reuse the cached Method. The
							// catch rethrows the cause, so an exception thrown inside the helper
							// surfaces instead of the reflection wrapper.
							var method = ReflectionCache.methodCache.get(-178979811)
							if (method == null) {
								val classId = 1175 - TextUtils.lastIndexOf("", '0')
								val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
								val owner = ReflectionCache.resolveClass(classId,
									((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(),
									TextUtils.lastIndexOf("", '0') + 43) as Class<*>
								val zero: Byte = 0
								val nameOut = arrayOfNulls<Any>(1)
								decodeKey(zero.toInt(), zero.toShort(), (zero + 1).toByte().toInt(), nameOut)
								method = owner.getMethod(nameOut[0] as String, Any::class.java)
								ReflectionCache.methodCache.put(-178979811, method)
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							val cause = e.cause
							if (cause != null) {
								throw cause
							}
							throw e
						}
						val second: Int = try {
							val args = arrayOf<Any?>(parcelizer)
							var method = ReflectionCache.methodCache.get(1019122579)
							if (method == null) {
								val classId = 1135 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
								val classChar = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
								val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
								val owner = ReflectionCache.resolveClass(classId, classChar,
									1 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)) as Class<*>
								val zero: Byte = 0
								val nameOut = arrayOfNulls<Any>(1)
								decodeKey(zero.toInt(), zero.toShort(), (zero + 2).toByte().toInt(), nameOut)
								method = owner.getMethod(nameOut[0] as String, Any::class.java)
								ReflectionCache.methodCache.put(1019122579, method)
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							val cause = e.cause
							if (cause != null) {
								throw cause
							}
							throw e
						}
						// The key char is picked cyclically by asBinder % 4 and scaled by 32718,
						// then passed with the table char at first to a helper whose return value
						// is not used.
						val product = keyCopy[parcelizer.asBinder % 4].code * 32718
						val tableChar = tableCopy[first]
						try {
							val args = arrayOf<Any?>(parcelizer, product, tableChar.code)
							var method = ReflectionCache.methodCache.get(1892419394)
							if (method == null) {
								val owner = ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0) + 1586,
									(TextUtils.getTrimmedLength("") + 48117).toChar(),
									1 - KeyEvent.normalizeMetaState(0)) as Class<*>
								val zero: Byte = 0
								val nameOut = arrayOfNulls<Any>(1)
								decodeKey(zero.toInt(), zero.toShort(), zero.toInt(), nameOut)
								method = owner.getMethod(nameOut[0] as String, Any::class.java,
									Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
								ReflectionCache.methodCache.put(1892419394, method)
							}
							(method as Method).invoke(null, *args)
						} catch (e: Throwable) {
							val cause = e.cause
							if (cause != null) {
								throw cause
							}
							throw e
						}
						val secondProduct = keyCopy[second].code * 32718
						val secondTableChar = tableCopy[first]
						val mixed: Char = try {
							val args = arrayOf<Any?>(secondProduct, secondTableChar.code)
							var method = ReflectionCache.methodCache.get(554253936)
							if (method == null) {
								method = (ReflectionCache.resolveClass(1842
									- (ViewConfiguration.getScrollDefaultDelay() shr 16),
									(MotionEvent.axisFromString("") + 42939).toChar(),
									TextUtils.indexOf("", "", 0) + 64) as Class<*>).getMethod("",
									Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
								ReflectionCache.methodCache.put(554253936, method)
							}
							(method as Method).invoke(null, *args) as Char
						} catch (e: Throwable) {
							val cause = e.cause
							if (cause != null) {
								throw cause
							}
							throw e
						}
						// The output char below uses keyCopy[second] as just overwritten from
						// parcelizer.ICustomTabsCallback, not the earlier key char.
						tableCopy[second] = mixed
						keyCopy[second] = parcelizer.ICustomTabsCallback
						val index = parcelizer.asBinder
						val sourceChar = source[parcelizer.asBinder]
						// Each constant is XORed with xorMask and cut to its own width (Long, Int,
						// Char) before joining the chain; the final toInt().toChar() keeps only
						// the low 16 bits.
						result[index] = (keyCopy[second].code.toLong() xor sourceChar.code.toLong()
							xor (keyLong xor xorMask)
							xor (keyInt.toLong() xor xorMask).toInt().toLong()
							xor (keyChar.code.toLong() xor xorMask).toInt().toChar().code.toLong()).toInt().toChar()
						parcelizer.asBinder++
					}
					out[0] = String(result)
				}

				// Produces length = lengthSeed * 3 + 1 chars. Position 0 gets 100 - valueSeed, and
				// each later position adds keyBytes[keyIndex] to the running value, with keyIndex
				// starting at 3 - indexSeed * 2 and advancing once per byte. For example,
				// lengthSeed 0 gives one char built from the value alone, with keyBytes never
				// read.
				private fun decodeKey(indexSeed: Int, lengthSeed: Short, valueSeed: Int, out: Array<Any?>) {
					val length = lengthSeed * 3 + 1
					var keyIndex = 3 - indexSeed * 2
					val bytes: ByteArray? = keyBytes
					var value = 100 - valueSeed
					val decoded = ByteArray(length)
					val last = length - 1
					val position: Int
					if (bytes == null) {
						position = 0
						value = last + value
					} else {
						position = 0
					}
					var current = position
					while (true) {
						decoded[current] = value.toByte()
						keyIndex += 1
						if (current == last) {
							// Bytes are widened as unsigned, so every char code lies in 0..255.
							out[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
							return
						}
						current += 1
						value += bytes!![keyIndex]
					}
				}
			}) }

		init {
			
			binding.btnBattle.setOnClickListener(object : View.OnClickListener {
				
				override fun onClick(v: View) {
					
					if (bindingAdapterPosition >= 0 && bindingAdapterPosition < battle.opponents.size) {
						// The selection is stored before the callback so the fragment reads the
						// row that was just tapped.
						setSelectedPosition(bindingAdapterPosition)
						fragment?.onOpponentSelected()
					}
				}
			})
		}

		/**
		 * Holders are recycled, so every visibility flag is reset on each bind before the
		 * opponent's state is applied.
		 */
		fun bind(opponent: LiveStreamHostOpponent) {
			
			PhotoManager.getInstance().loadPhotoSimple(context, binding.ivProfile, opponent.user.userId,
				opponent.user.photoUrl)
			binding.tvProfile.text = opponent.user.name
			// Only rank 1 shows the friend badge.
			if (opponent.rank == 0x01) {
				
				binding.ivFriend.visibility = View.VISIBLE
			} else {
				
				binding.ivFriend.visibility = View.GONE
			}
			binding.tvProfileInfo.text = opponent.subtitle
			binding.btnBattle.visibility = View.VISIBLE
			binding.progressBar.visibility = View.GONE
			binding.ivBattleCheck.visibility = View.GONE
			// isPending wins when both flags are set. INVISIBLE keeps the button's space so the
			// spinner or check does not shift the row.
			if (opponent.isPending) {
				
				binding.btnBattle.visibility = View.INVISIBLE
				binding.progressBar.visibility = View.VISIBLE
			} else if (opponent.isWaiting) {
				
				binding.btnBattle.visibility = View.INVISIBLE
				binding.ivBattleCheck.visibility = View.VISIBLE
			}
			binding.viewUnderline.visibility = View.VISIBLE
			// The last opponent row hides its divider; during a bind, bindingAdapterPosition
			// equals the position being bound.
			if (bindingAdapterPosition == battle.opponents.size - 0x01) {
				
				binding.viewUnderline.visibility = View.INVISIBLE
			}
		}
	}
}
