package co.calvotro.clover.Live.battle

import android.os.Bundle
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.customviews.KeyboardHeightProvider

/**
 * Declares the live-stream callback and keyboard height observer roles, but the shown body
 * overrides none of their members.
 */
class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(),LiveStreamCallback, KeyboardHeightProvider.KeyboardHeightObserver {

    companion object {
        /**
         * Factory for the viewer fragment; it attaches an empty arguments Bundle, so the fragment
         * never starts with null arguments.
         */
        fun newInstance() : LiveStreamBattleViewerFragment{
            val args = Bundle()

            val fragment = LiveStreamBattleViewerFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
