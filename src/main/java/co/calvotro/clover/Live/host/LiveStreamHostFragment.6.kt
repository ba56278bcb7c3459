package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.R
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding

class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    /**
     * These counters live in the companion object, so every instance of the fragment shares them.
     * Each update takes a value modulo 128, which keeps it between 0 and 127.
     */
    companion object {
        // 分支计数器：决定部分动画分支，以及何时直接抛出异常
        @JvmField
        internal var primaryCounter = 0
        @JvmField
        internal var secondaryCounter = 0
    }

    private var _binding: FragmentLiveStreamHostBinding? = null

    private var binderAnimator = AnimatorSet()
    private var serviceAnimator = AnimatorSet()
    private var startX = 0f
    private var binderHandled = false
    private var connectionHandled = false
    private var internalDone = true
    private var proxyCount = 0
    private var resultOffset = 0f
    private var callbackAnimator = AnimatorSet()
    private var proxyAnimator = AnimatorSet()
    private var binderService = false

    /**
     * 第二组四个视图的平移动画
     */
    private fun animateBinder(b: Boolean, f: Float) {
        // The flag is set before any other check and is never cleared here, so this method does
        // its work at most once per instance. That holds even when it returns early because an
        // animator is busy.
        if (binderHandled) return
        binderHandled = true
        var z = false
        if (!b) {
            // The busy check comes after the flag is set, so a call made while serviceAnimator is
            // started or running also blocks every later call.
            if (serviceAnimator.isStarted || serviceAnimator.isRunning) return
            try {
                resultOffset = f
                // The views jump back to startX first, and the animators are then aimed at f.
                // Setting the targets before the jump would start the animation from a stale
                // position.
                binding.binderSlideView1.translationX = startX
                binding.binderSlideView2.translationX = startX
                binding.binderSlideView3.translationX = startX
                binding.binderSlideView4.translationX = startX
            } catch (e: Exception) {
                e.printStackTrace()
                internalDone = !internalDone
                return
            }
            for (i in 0..3) {
                // With primaryCounter at 0, step is 101, which is odd, so nothing is thrown and
                // secondaryCounter becomes 101. An even step throws outside the try blocks, so
                // internalDone is not toggled.
                val step = primaryCounter + 101
                secondaryCounter = step % 128
                // 计数为偶数时抛出的异常不经过下面的捕获
                if (step % 2 == 0) throw NullPointerException()
                try {
                    val objectAnimator: ObjectAnimator = serviceAnimator.childAnimations[i] as ObjectAnimator
                    objectAnimator.setFloatValues(resultOffset)
                } catch (e: Exception) {
                    e.printStackTrace()
                    internalDone = !internalDone
                    return
                }
                // primaryCounter changes only after the first pass. For example, secondaryCounter
                // 101 gives primaryCounter (101 + 41) % 128 = 14, so the next step is 115.
                if (i != 0) {
                    primaryCounter = (secondaryCounter + 41) % 128
                }
            }
            try {
                // internalDone is toggled before start(). If start() throws, the catch toggles it
                // again and restores the previous value.
                internalDone = !internalDone
                serviceAnimator.start()
            } catch (e: Exception) {
                e.printStackTrace()
                internalDone = !internalDone
            }
        } else {
            if (binderAnimator.isStarted || binderAnimator.isRunning) return
            try {
                resultOffset = startX
                binding.binderSlideView1.translationX = f
                binding.binderSlideView2.translationX = f
                binding.binderSlideView3.translationX = f
                binding.binderSlideView4.translationX = f
                for (i in 0..3) {
                    val objectAnimator: ObjectAnimator = binderAnimator.childAnimations[i] as ObjectAnimator
                    if (i == 0) {
                        objectAnimator.setFloatValues(resultOffset)
                    } else {
                        objectAnimator.setFloatValues(resultOffset)
                    }
                }
                // z becomes true only when internalDone was false and the step is odd. In every
                // other case internalDone ends up false after this block.
                if (!internalDone) {
                    val step = primaryCounter + 119
                    secondaryCounter = step % 128
                    if (step % 2 != 0) z = true
                }
                internalDone = z
                binderAnimator.start()
            } catch (e: Exception) {
                e.printStackTrace()
                internalDone = !internalDone
            }
        }
    }

    private var receiverOffset = 0f
    private var itemOffset = 0f
    private var callbackHandled = false
    private var itemDone = true
    private var customDone = true
    private var stubAnimator = AnimatorSet()
    private var transactAnimator = AnimatorSet()

    /**
     * 第一组四个视图的平移动画
     */
    private fun animateCallback(b: Boolean, f: Float) {
        // The flag is set before any other check and is never cleared here, so this method also
        // does its work at most once per instance.
        if (connectionHandled) return
        connectionHandled = true
        var z = false
        if (b) {
            if (transactAnimator.isStarted || transactAnimator.isRunning) return
            try {
                itemOffset = startX
                binding.callbackSlideView1.translationX = f
                binding.callbackSlideView2.translationX = f
                binding.callbackSlideView3.translationX = f
                binding.callbackSlideView4.translationX = f
                for (i in 0..3) {
                    // secondaryCounter is recomputed from the same primaryCounter on each pass, so
                    // all four passes give the same value.
                    secondaryCounter = (primaryCounter + 7) % 128
                    val objectAnimator: ObjectAnimator = transactAnimator.childAnimations[i] as ObjectAnimator
                    if (i == 0) {
                        objectAnimator.setFloatValues(itemOffset)
                    } else {
                        objectAnimator.setFloatValues(itemOffset)
                    }
                }
                if (!itemDone) {
                    primaryCounter = (secondaryCounter + 93) % 128
                    // This assignment replaces the one just above it, so only the +99 result
                    // remains.
                    primaryCounter = (secondaryCounter + 99) % 128
                    z = true
                }
                itemDone = z
                transactAnimator.start()
            } catch (e: Exception) {
                itemDone = !itemDone
                e.printStackTrace()
            }
        } else {
            if (!stubAnimator.isStarted && !stubAnimator.isRunning) {
                try {
                    itemOffset = f
                    binding.callbackSlideView1.translationX = startX
                    binding.callbackSlideView2.translationX = startX
                    binding.callbackSlideView3.translationX = startX
                    binding.callbackSlideView4.translationX = startX
                    for (i in 0..3) {
                        if (i != 0) {
                            val objectAnimator: ObjectAnimator = stubAnimator.childAnimations[i] as ObjectAnimator
                            objectAnimator.setFloatValues(itemOffset)
                        } else {
                            val step = secondaryCounter + 77
                            primaryCounter = step % 128
                            // An odd step makes the first pass target child 1 instead of child 0.
                            // Child 1 then receives the value twice, and child 0 keeps its earlier
                            // values.
                            val index = if (step % 2 != 0) 1 else 0
                            val objectAnimator: ObjectAnimator = stubAnimator.childAnimations[index] as ObjectAnimator
                            objectAnimator.setFloatValues(itemOffset)
                        }
                    }
                    if (!itemDone) {
                        secondaryCounter = (primaryCounter + 125) % 128
                        z = true
                    }
                    itemDone = z
                    stubAnimator.start()
                    // After a successful start, this return skips the parity check below. That
                    // check runs only when stubAnimator was busy or the try block failed.
                    return
                } catch (e: Exception) {
                    itemDone = !itemDone
                    e.printStackTrace()
                }
            }
            val step = primaryCounter + 39
            secondaryCounter = step % 128
            if (step % 2 == 0) throw NullPointerException()
        }
    }

    /**
     * 第三组四个视图的平移动画
     */
    private fun animateStub(b: Boolean, f: Float) {
        // This flag works like the other two guards. It is set up front and never cleared, so the
        // method runs at most once.
        if (callbackHandled) return
        callbackHandled = true
        var z = false
        if (b) {
            if (callbackAnimator.isStarted || callbackAnimator.isRunning) return
            try {
                receiverOffset = startX
                binding.stubSlideView1.translationX = f
                binding.stubSlideView2.translationX = f
                binding.stubSlideView3.translationX = f
                binding.stubSlideView4.translationX = f
                for (i in 0..3) {
                    if (i == 0) {
                        // primaryCounter changes only on the first pass. It is derived from
                        // secondaryCounter, so the parity check after the try block depends on the
                        // value secondaryCounter had on entry.
                        primaryCounter = (secondaryCounter + 51) % 128
                    }
                    val objectAnimator: ObjectAnimator = callbackAnimator.childAnimations[i] as ObjectAnimator
                    objectAnimator.setFloatValues(receiverOffset)
                }
                // customDone is toggled before start(). If start() throws, the catch toggles it
                // back and returns, which skips the parity check.
                customDone = !customDone
                callbackAnimator.start()
            } catch (e: Exception) {
                customDone = !customDone
                e.printStackTrace()
                return
            }
            // This check is reached only after callbackAnimator started. For example,
            // primaryCounter 1 gives step 12, which is even and throws.
            val step = primaryCounter + 11
            secondaryCounter = step % 128
            if (step % 2 == 0) throw NullPointerException()
        } else {
            if (proxyAnimator.isStarted || proxyAnimator.isRunning) return
            try {
                receiverOffset = f
                binding.stubSlideView1.translationX = startX
                binding.stubSlideView2.translationX = startX
                binding.stubSlideView3.translationX = startX
                binding.stubSlideView4.translationX = startX
                for (i in 0..3) {
                    // secondaryCounter is recomputed on every pass from the current
                    // primaryCounter. That value changes only on the first pass.
                    secondaryCounter = (primaryCounter + 27) % 128
                    if (i != 0) {
                        val objectAnimator: ObjectAnimator = proxyAnimator.childAnimations[i] as ObjectAnimator
                        objectAnimator.setFloatValues(receiverOffset)
                    } else {
                        val step = secondaryCounter + 51
                        primaryCounter = step % 128
                        if (step % 2 != 0) {
                            val objectAnimator: ObjectAnimator = proxyAnimator.childAnimations[1] as ObjectAnimator
                            val values = FloatArray(0)
                            values[1] = receiverOffset
                            objectAnimator.setFloatValues(*values)
                        } else {
                            val objectAnimator: ObjectAnimator = proxyAnimator.childAnimations[0] as ObjectAnimator
                            objectAnimator.setFloatValues(receiverOffset)
                        }
                    }
                }
                // z becomes true only when customDone was false, so this block flips customDone
                // from false to true. Otherwise customDone ends up false.
                if (!customDone) {
                    secondaryCounter = (primaryCounter + 75) % 128
                    z = true
                }
                customDone = z
                proxyAnimator.start()
            } catch (e: Exception) {
                customDone = !customDone
                e.printStackTrace()
            }
        }
    }

    private fun setMuteIcon(b: Boolean) {
        // This update runs before the branch, so the counters change on every call. For example,
        // secondaryCounter 0 gives primaryCounter 57. In the mute branch that makes step 138,
        // which is even and throws after the icon has already been set.
        primaryCounter = (secondaryCounter + 57) % 128
        if (b) {
            binding.muteIcon.setImageResource(R.drawable.icon_livestreaming_mute_yes)
            val step = primaryCounter + 81
            secondaryCounter = step % 128
            if (step % 2 == 0) throw ArithmeticException("/ by zero")
        } else {
            binding.muteIcon.setImageResource(R.drawable.icon_livestreaming_mute_no)
        }
    }
}
