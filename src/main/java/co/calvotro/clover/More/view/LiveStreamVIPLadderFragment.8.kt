package co.calvotro.clover.More.view

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.databinding.FragmentLiveStreamVipLadderBinding
import java.lang.reflect.Method
import unnamed.ReflectionCache
import unnamed.RemoteActionCompatParcelizer

class LiveStreamVIPLadderFragment : BasicFragment() {
  private var binding: FragmentLiveStreamVipLadderBinding? = null
  private var isReady = false
  private val decodeLength = 0
  private val lookupName: String? = null
  private val lookupSuffix: String? = null

  companion object {
    private var shortTable: ShortArray? = null
    @JvmField
    val offheap: ByteArray = byteArrayOf()
    private var stateA = 0
    private var stateB = 0
    private var slotTemp = 0
    private var slotIndex = 0
    private var auxState = 0
    private var tableBytes: ByteArray? = null
    private var lengthKey = 0
    private var indexKey = 0
    private var charKey = 0

    // Decodes an obfuscated string into output[0], resolving its helpers through reflection.
    @JvmStatic
    private fun decryptString(cipherShort: Short, shift: Int, offset: Int, n: Int, seed: Byte, output: Array<Any?>) {
      val parcelizer = RemoteActionCompatParcelizer()
      val builder = StringBuilder()
      var intValue: Int = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = lengthKey
        args[0] = offset
        var method = ReflectionCache.methodCache.get(449664032)
        if (method == null) {
          val classId = 1591 - (ViewConfiguration.getEdgeSlop() shr 16)
          val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
          val target = ReflectionCache.loadClass(classId,
              ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 52665).toChar(),
              1 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>
          val zero: Byte = 0
          val name = arrayOfNulls<Any>(1)
          decodeLookupName(zero.toShort(), (zero.toInt() or 0xb).toByte().toInt(), zero.toInt(), name)
          method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          ReflectionCache.methodCache.put(449664032, method)
        }
        (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      val lookupState = if (intValue == -1) 23 else 45
      val useTable = if (lookupState != 23) 0 else 1
      if ((if (useTable != 0) 1 else 0) == 1) {
        var table = tableBytes
        if (table != null) {
          val length = table.size
          val decoded = ByteArray(length)
          var pos = 0
          while ((if (pos < length) 17 else 69) != 69) {
            val raw = table[pos]
            val byteValue: Byte = try {
              val args = arrayOf<Any?>(raw.toInt())
              var method = ReflectionCache.methodCache.get(1863615137)
              if (method == null) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                method = (ReflectionCache.loadClass((if (elapsedCpuTime < 0L) -1
                    else if (elapsedCpuTime == 0L) 0 else 1) + 128,
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    79 - AndroidCharacter.getMirror('0').code) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(1863615137, method)
              }
              (method as Method).invoke(null, *args) as Byte
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
            decoded[pos] = byteValue
            pos++
          }
          table = decoded
        }
        if (table != null) {
          val step = stateA + 57
          stateB = step % 128
          val computed: Int
          if (step % 2 == 0) {
            val source = tableBytes
            val indexValue = indexKey
            val position: Int = try {
              val args = arrayOfNulls<Any>(2)
              args[1] = indexValue
              args[0] = n
              var method = ReflectionCache.methodCache.get(449664032)
              if (method == null) {
                val classId = 1590 - MotionEvent.axisFromString("")
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val target = ReflectionCache.loadClass(classId,
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 52665).toChar(),
                    1 - TextUtils.getOffsetAfter("", 0)) as Class<*>
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLookupName(zero.toShort(), (zero.toInt() or 0xb).toByte().toInt(), zero.toInt(), name)
                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(449664032, method)
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
            computed = (source!![position] + 8690962816025307288L).toInt().toByte().toInt() %
                (lengthKey.toLong() and 0x789c80a26d512898L).toInt()
          } else {
            val source = tableBytes
            val indexValue = indexKey
            val position: Int = try {
              val args = arrayOfNulls<Any>(2)
              args[1] = indexValue
              args[0] = n
              var method = ReflectionCache.methodCache.get(449664032)
              if (method == null) {
                val target = ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 1591,
                    (52666 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                    -16777215 - Color.rgb(0, 0, 0)) as Class<*>
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLookupName(zero.toShort(), (zero.toInt() or 0xb).toByte().toInt(), zero.toInt(), name)
                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(449664032, method)
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
            computed = (source!![position].toLong() xor 0x789c80a26d512898L).toInt().toByte().toInt() +
                (lengthKey.toLong() xor 0x789c80a26d512898L).toInt()
          }
          intValue = computed.toByte().toInt()
          val next = stateB + 13
          stateA = next % 128
        } else {
          intValue = ((shortTable!![n + (indexKey.toLong() xor 0x789c80a26d512898L).toInt()].toLong()
              xor 0x789c80a26d512898L).toInt().toShort() +
              (lengthKey.toLong() xor 0x789c80a26d512898L).toInt()).toShort().toInt()
        }
      }
      if ((if (intValue > 0) 1 else 0) != 0) {
        val start = n + intValue - 2 + (indexKey.toLong() xor 0x789c80a26d512898L).toInt()
        val extra: Int
        if (useTable != 0) {
          val first = stateA + 59
          stateB = first % 128
          val second = stateA + 103
          stateB = second % 128
          extra = 1
        } else {
          extra = 0
        }
        parcelizer.asInterface = start + extra
        val charKeyValue = charKey
        val appended: Any? = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = builder
          args[2] = charKeyValue
          args[1] = shift
          args[0] = parcelizer
          var method = ReflectionCache.methodCache.get(1545653321)
          if (method == null) {
            val classId = View.MeasureSpec.getSize(0) + 160
            val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val target = ReflectionCache.loadClass(classId, key,
                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 34) as Class<*>
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeLookupName(zero.toShort(), (zero.toInt() or 0xc).toByte().toInt(), zero.toInt(), name)
            method = target.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Any::class.java)
            ReflectionCache.methodCache.put(1545653321, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
        (appended as StringBuilder).append(parcelizer.`ICustomTabsCallback$Stub`)
        parcelizer.a = parcelizer.`ICustomTabsCallback$Stub`
        var table = tableBytes
        if (table != null) {
          val step = stateA + 123
          stateB = step % 128
          val length: Int
          val decoded: ByteArray
          if (step % 2 == 0) {
            length = table.size
            decoded = ByteArray(length)
          } else {
            length = table.size
            decoded = ByteArray(length)
          }
          var pos = 0
          while ((if (pos < length) 87 else 51) == 87) {
            val tick = stateB + 61
            stateA = tick % 128
            decoded[pos] = (table[pos].toLong() xor 0x789c80a26d512898L).toInt().toByte()
            pos++
          }
          table = decoded
        }
        val fromTable: Int
        if ((if (table != null) 0 else 1) != 1) {
          val step = stateA + 113
          stateB = step % 128
          fromTable = if (step % 2 != 0) 1 else 0
        } else {
          val step = stateA + 115
          stateB = step % 128
          fromTable = 0
        }
        parcelizer.asBinder = 1
        while (parcelizer.asBinder < intValue) {
          if (fromTable != 0) {
            val step = stateA + 27
            stateB = step % 128
            val source = tableBytes
            val position = parcelizer.asInterface--
            val raw = (source!![position].toLong() xor 0x789c80a26d512898L).toInt().toByte()
            parcelizer.`ICustomTabsCallback$Stub` =
                (parcelizer.a.code + ((raw + cipherShort).toByte().toInt() xor seed.toInt())).toChar()
          } else {
            val raw = (shortTable!![parcelizer.asInterface--].toLong() xor 0x789c80a26d512898L).toInt().toShort()
            parcelizer.`ICustomTabsCallback$Stub` =
                (parcelizer.a.code + ((raw + cipherShort).toShort().toInt() xor seed.toInt())).toChar()
            val step = stateA + 17
            stateB = step % 128
          }
          builder.append(parcelizer.`ICustomTabsCallback$Stub`)
          parcelizer.a = parcelizer.`ICustomTabsCallback$Stub`
          parcelizer.asBinder++
        }
      }
      output[0] = builder.toString()
    }

    @JvmStatic
    fun onViewClicked(ladder: LiveStreamVIPLadderFragment, view: View?) {
      val step = slotIndex + 117
      slotTemp = step % 128
      val odd = if (step % 2 != 0) 1 else 0
      hideProgress(ladder)
      if (odd != 0) {
        val crash = 64 / 0
      }
    }

    @JvmStatic
    fun onStringEvent(fragment: LiveStreamVIPLadderFragment, text: String) {
      val step = slotTemp + 93
      slotIndex = step % 128
      updateText(fragment, text)
      val next = slotTemp + 87
      slotIndex = next % 128
    }

    // Builds a method name from the offheap table into output[0].
    @JvmStatic
    private fun decodeLookupName(from: Short, to: Int, offset: Int, output: Array<Any?>) {
      val size = offset * 3 + 1
      val source = offheap
      var current = to + 98
      var sourceIndex = 3 - from * 3
      val bytes = ByteArray(size)
      val last = size - 1
      var pos: Int
      if (source == null) {
        current = -current + last
        pos = 0
      } else {
        pos = 0
      }
      while (true) {
        sourceIndex++
        bytes[pos] = current.toByte()
        val nextPos = pos + 1
        if (pos == last) {
          output[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        current = -source[sourceIndex] + current
        pos = nextPos
      }
    }
  }
}
