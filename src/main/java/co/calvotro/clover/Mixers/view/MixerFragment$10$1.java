/*
 * Handles the parsed JSON result of a first-page explore load for MixerFragment. On success it
 * resets the retry counter and refills exploreItems with the valid mixers from the response. If
 * the first tab is selected, it then copies them into currentItems and refreshes the adapter. On
 * error code 2102 it schedules MixerFragment$10$1$1 to call loadExploreMixers again after a delay.
 * Any other error clears the retry counter and the resume-refresh state, marks the explore tab
 * stale and shows the error.
 */
package co.calvotro.clover.Mixers.view;

import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

class MixerFragment$10$1 implements ApiResponseCallback {
   /**
    * Owning ask callback, through which the fragment is reached.
    */
   final MixerFragment$10 askCallback;

   MixerFragment$10$1(MixerFragment$10 askCallback) {
      this.askCallback = askCallback;
   }

   @Override
   public void onSuccess(Object result) {
      JSONObject response = (JSONObject)result;
      // pageOffset counts 2102 retries here, so a success makes the next failure's backoff start
      // again from the first delay.
      this.askCallback.fragment.pageOffset = 0;
      this.askCallback.fragment.exploreItems.clear();
      if (!response.isNull("is_last_page")) {
         // An is_last_page of 1 sets suggestedPending true and any other number sets it false; a
         // missing or null key leaves the flag as it was.
         this.askCallback.fragment.suggestedPending = Utilities.toInt(response.opt("is_last_page")) == 1;
      }

      JSONArray mixers = response.optJSONArray("mixers");
      if (mixers != null) {
         int count = mixers.length();

         for(int index = 0; index < count; ++index) {
            // Entries failing isDataValid are dropped, so the list can be shorter than the array;
            // a null array leaves exploreItems empty after the clear.
            MixerItem item = new MixerItem(mixers.optJSONObject(index));
            if (item.isDataValid()) {
               this.askCallback.fragment.exploreItems.add(item);
            }
         }
      }

      int onTab;
      // The resume flag is cleared either way, but the pull-to-refresh spinner is stopped only
      // when the explore tab (position 0) is the one showing.
      if (this.askCallback.fragment.exploreResumeRefresh) {
         this.askCallback.fragment.exploreResumeRefresh = false;
         if (this.askCallback.fragment.tabLayout.getSelectedTabPosition() == 0) {
            onTab = 1;
         } else {
            onTab = 0;
         }

         if (onTab != 0) {
            this.askCallback.fragment.pullRefreshLayout.setRefreshing(false);
         }
      }

      if (this.askCallback.fragment.tabLayout.getSelectedTabPosition() == 0) {
         onTab = 1;
      } else {
         onTab = 0;
      }

      if (onTab != 0) {
         // Only the visible tab's list is mirrored into currentItems; on another tab the new items
         // wait in exploreItems.
         this.askCallback.fragment.currentItems.clear();
         this.askCallback.fragment.currentItems.addAll(this.askCallback.fragment.exploreItems);
         this.askCallback.fragment.mixerAdapter.notifyDataSetChanged();
         MixerFragment.refreshCurrentList(this.askCallback.fragment);
      }

   }

   @Override
   public void onError(Object result, int errorCode, String message) {
      // Error 2102: retry with a delay that grows with each attempt
      if (errorCode == 2102) {
         MixerFragment fragment = this.askCallback.fragment;
         // The delay is 500 ms times the new count: 500, 1000 and 1500 ms for successive 2102
         // errors.
         ++fragment.pageOffset;
         (new Handler()).postDelayed(new MixerFragment$10$1$1(this), 500L * this.askCallback.fragment.pageOffset);
      } else {
         this.askCallback.fragment.pageOffset = 0;
         int onTab;
         if (this.askCallback.fragment.exploreResumeRefresh) {
            this.askCallback.fragment.exploreResumeRefresh = false;
            if (this.askCallback.fragment.tabLayout.getSelectedTabPosition() == 0) {
               onTab = 1;
            } else {
               onTab = 0;
            }

            if (onTab != 0) {
               this.askCallback.fragment.pullRefreshLayout.setRefreshing(false);
            }
         }

         // Tab.exploreStale is static, so the stale mark is shared by every MixerFragment
         // instance.
         MixerFragment.Tab.exploreStale = true;
         MixerFragment.resetLoadingState(this.askCallback.fragment);
         MixerFragment.showError(this.askCallback.fragment, errorCode, message);
      }

   }
}
