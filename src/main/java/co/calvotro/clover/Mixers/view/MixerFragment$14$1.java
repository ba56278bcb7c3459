/*
 * Handles the parsed JSON of a first-page attending load. On success it resets attendingPage and
 * rebuilds attendingItems from the valid mixers, marking each one as viewed. When tab position 2
 * is selected, it replaces currentItems and refreshes the list. Error 2102 schedules
 * MixerFragment$14$1$1 to call loadAttendingMixers after a growing delay. Other errors end a
 * resume refresh, reset the counter, mark the attending tab stale and show the error.
 */
package co.calvotro.clover.Mixers.view;

import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

class MixerFragment$14$1 implements ApiResponseCallback {
   final MixerFragment$14 askCallback;

   MixerFragment$14$1(MixerFragment$14 askCallback) {
      this.askCallback = askCallback;
   }

   @Override
   public void onSuccess(Object result) {
      JSONObject response = (JSONObject)result;
      // attendingPage counts 2102 retries, so a success restarts the backoff at 500 ms.
      this.askCallback.fragment.attendingPage = 0;
      this.askCallback.fragment.attendingItems.clear();
      if (!response.isNull("is_last_page")) {
         // This response's is_last_page goes into explorePending: 1 sets it true and other numbers
         // false, while a null or absent key leaves it unchanged.
         this.askCallback.fragment.explorePending = Utilities.toInt(response.opt("is_last_page")) == 1;
      }

      JSONArray mixers = response.optJSONArray("mixers");
      if (mixers != null) {
         int count = mixers.length();

         for(int index = 0; index < count; ++index) {
            MixerItem item = new MixerItem(mixers.optJSONObject(index));
            if (item.isDataValid()) {
               // Every kept attending item is flagged viewed before it is stored; invalid entries
               // are neither flagged nor kept.
               item.setViewed(true);
               this.askCallback.fragment.attendingItems.add(item);
            }
         }
      }

      int onTab;
      // The resume flag is always cleared; the spinner stops only when tab position 2 is visible.
      if (this.askCallback.fragment.attendingResumeRefresh) {
         this.askCallback.fragment.attendingResumeRefresh = false;
         if (this.askCallback.fragment.tabLayout.getSelectedTabPosition() == 2) {
            onTab = 1;
         } else {
            onTab = 0;
         }

         if (onTab != 0) {
            this.askCallback.fragment.pullRefreshLayout.setRefreshing(false);
         }
      }

      if (this.askCallback.fragment.tabLayout.getSelectedTabPosition() == 2) {
         onTab = 1;
      } else {
         onTab = 0;
      }

      if (onTab != 0) {
         // currentItems is swapped for the new list only when attending is the visible tab;
         // otherwise the items wait in attendingItems.
         this.askCallback.fragment.currentItems.clear();
         this.askCallback.fragment.currentItems.addAll(this.askCallback.fragment.attendingItems);
         this.askCallback.fragment.mixerAdapter.notifyDataSetChanged();
         MixerFragment.refreshCurrentList(this.askCallback.fragment);
      }

   }

   @Override
   public void onError(Object result, int errorCode, String message) {
      // Error 2102: retry with a delay that grows with each attempt
      if (errorCode == 2102) {
         MixerFragment fragment = this.askCallback.fragment;
         // The delay is 500 ms times the new count: 500, then 1000, then 1500 ms.
         ++fragment.attendingPage;
         (new Handler()).postDelayed(new MixerFragment$14$1$1(this), 500L * this.askCallback.fragment.attendingPage);
      } else {
         int onTab;
         if (this.askCallback.fragment.attendingResumeRefresh) {
            this.askCallback.fragment.attendingResumeRefresh = false;
            if (this.askCallback.fragment.tabLayout.getSelectedTabPosition() == 2) {
               onTab = 1;
            } else {
               onTab = 0;
            }

            if (onTab != 0) {
               this.askCallback.fragment.pullRefreshLayout.setRefreshing(false);
            }
         }

         this.askCallback.fragment.attendingPage = 0;
         // Tab.attendingStale is static, so the stale mark applies to every MixerFragment
         // instance.
         MixerFragment.Tab.attendingStale = true;
         MixerFragment.resetLoadingState(this.askCallback.fragment);
         MixerFragment.showError(this.askCallback.fragment, errorCode, message);
      }

   }
}
