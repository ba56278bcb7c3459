/*
 * Handles the parsed JSON of a first-page suggested load. On success it resets suggestedPage and
 * rebuilds suggestedItems from the valid mixers. When tab position 1 is selected, it replaces
 * currentItems with them and refreshes the list. Error 2102 schedules MixerFragment$12$1$1 to call
 * loadSuggestedMixers after a growing delay. Any other error resets the counter, marks the
 * suggested tab stale, ends a resume refresh and shows the error.
 */
package co.calvotro.clover.Mixers.view;

import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

class MixerFragment$12$1 implements ApiResponseCallback {
   final MixerFragment$12 askCallback;

   MixerFragment$12$1(MixerFragment$12 askCallback) {
      this.askCallback = askCallback;
   }

   @Override
   public void onSuccess(Object result) {
      JSONObject response = (JSONObject)result;
      // suggestedPage serves as the 2102 retry count, so success zeroes it and the next backoff
      // starts at 500 ms.
      this.askCallback.fragment.suggestedPage = 0;
      this.askCallback.fragment.suggestedItems.clear();
      if (!response.isNull("is_last_page")) {
         // This response's is_last_page is stored in attendingPending: true only for a value of 1,
         // and unchanged if the key is absent or null.
         this.askCallback.fragment.attendingPending = Utilities.toInt(response.opt("is_last_page")) == 1;
      }

      JSONArray mixers = response.optJSONArray("mixers");
      if (mixers != null) {
         int count = mixers.length();

         for(int index = 0; index < count; ++index) {
            // Invalid entries are skipped; a missing mixers array leaves suggestedItems empty
            // after the clear.
            MixerItem item = new MixerItem(mixers.optJSONObject(index));
            if (item.isDataValid()) {
               this.askCallback.fragment.suggestedItems.add(item);
            }
         }
      }

      int onTab;
      // A resume-triggered refresh always clears its flag, but the pull-to-refresh spinner is
      // stopped only when tab position 1 is the visible tab.
      if (this.askCallback.fragment.suggestedResumeRefresh) {
         this.askCallback.fragment.suggestedResumeRefresh = false;
         if (this.askCallback.fragment.tabLayout.getSelectedTabPosition() == 1) {
            onTab = 1;
         } else {
            onTab = 0;
         }

         if (onTab != 0) {
            this.askCallback.fragment.pullRefreshLayout.setRefreshing(false);
         }
      }

      if (this.askCallback.fragment.tabLayout.getSelectedTabPosition() == 1) {
         onTab = 1;
      } else {
         onTab = 0;
      }

      if (onTab != 0) {
         // currentItems is replaced wholesale, so notifyDataSetChanged is used rather than a range
         // notification.
         this.askCallback.fragment.currentItems.clear();
         this.askCallback.fragment.currentItems.addAll(this.askCallback.fragment.suggestedItems);
         this.askCallback.fragment.mixerAdapter.notifyDataSetChanged();
         MixerFragment.refreshCurrentList(this.askCallback.fragment);
      }

   }

   @Override
   public void onError(Object result, int errorCode, String message) {
      // Error 2102: retry with a delay that grows with each attempt
      if (errorCode == 2102) {
         MixerFragment fragment = this.askCallback.fragment;
         // Each 2102 error raises both the count and the delay: 500, 1000 and 1500 ms for the
         // first three.
         ++fragment.suggestedPage;
         (new Handler()).postDelayed(new MixerFragment$12$1$1(this), 500L * this.askCallback.fragment.suggestedPage);
      } else {
         this.askCallback.fragment.suggestedPage = 0;
         // Tab.suggestedStale is static, so the mark is seen by every MixerFragment instance.
         MixerFragment.Tab.suggestedStale = true;
         int onTab;
         if (this.askCallback.fragment.suggestedResumeRefresh) {
            this.askCallback.fragment.suggestedResumeRefresh = false;
            if (this.askCallback.fragment.tabLayout.getSelectedTabPosition() == 1) {
               onTab = 1;
            } else {
               onTab = 0;
            }

            if (onTab != 0) {
               this.askCallback.fragment.pullRefreshLayout.setRefreshing(false);
            }
         }

         MixerFragment.resetLoadingState(this.askCallback.fragment);
         MixerFragment.showError(this.askCallback.fragment, errorCode, message);
      }

   }
}
