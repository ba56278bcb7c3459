/*
 * When a mixer search selection completes, hides the join button spinner and refreshes the button
 * on the handler's activity, then records a non-null mixer in the session.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.ModelClasses.SessionUser;
import co.calvotro.clover.Profile.SessionHelper;

class SearchSelectCallback implements BaseParamCallback {
   final MixerSearchHandler handler;

   SearchSelectCallback(MixerSearchHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onCallback(Object obj) {
      MixerItem mixer = (MixerItem)obj;
      this.handler.activity.mixerButtonProgress.setVisibility(View.GONE);
      this.handler.activity.updateJoinButton();
      // A null result only restores the button; otherwise the id and title entry is added to the
      // session's mixer list and MixerFragment.Tab.resetStale is called.
      if(mixer != null) {
         SessionHelper.getInstance().getListMixers().add(new SessionUser.MixerInfo(mixer.getId(), mixer.getTitle()));
         MixerFragment.Tab.resetStale();
      }

   }
}
