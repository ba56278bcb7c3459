/*
 * Handles the parsed JSON of a next-page suggested load. On success it hides the paging bar and
 * appends valid mixers to suggestedItems. When tab position 1 is selected, it also appends them to
 * currentItems and notifies the adapter of the range added at the end. Error 2102 reschedules the
 * same query through MixerFragment$13$1$1 with a growing delay; other errors reset suggestedPage
 * and hide the paging bar.
 */
package co.calvotro.clover.Mixers.view;

import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MixerFragment$13$1 implements ApiResponseCallback {
   final MixerFragment$13 askCallback;

   MixerFragment$13$1(MixerFragment$13 askCallback) {
      this.askCallback = askCallback;
   }

   @Override
   public void onSuccess(Object result) {
      JSONObject response = (JSONObject)result;
      this.askCallback.fragment.suggestedPage = 0;
      // 8 is View.GONE, which hides the footer spinner whether or not any items arrive.
      this.askCallback.fragment.pagingProgressBar.setVisibility(8);
      if (!response.isNull("is_last_page")) {
         // An is_last_page of 1 sets attendingPending, as in the first-page suggested handler; a
         // null or missing key leaves it unchanged.
         this.askCallback.fragment.attendingPending = Utilities.toInt(response.opt("is_last_page")) == 1;
      }

      // Size of the suggested list before appending.
      int previousSize = this.askCallback.fragment.suggestedItems.size();
      // Holds only this page, so the shown list is extended without duplicating earlier pages.
      List newItems = new ArrayList();
      JSONArray mixers = response.optJSONArray("mixers");
      if (mixers != null) {
         int count = mixers.length();

         for(int index = 0; index < count; ++index) {
            MixerItem item = new MixerItem(mixers.optJSONObject(index));
            if (item.isDataValid()) {
               newItems.add(item);
               this.askCallback.fragment.suggestedItems.add(item);
            }
         }
      }

      int onTab;
      if (this.askCallback.fragment.tabLayout.getSelectedTabPosition() == 1) {
         onTab = 1;
      } else {
         onTab = 0;
      }

      if (onTab != 0) {
         // The start index is computed after addAll: for example, 15 shown plus 5 new gives size
         // 20, so the inserted range covers rows 15 to 19.
         this.askCallback.fragment.currentItems.addAll(newItems);
         // The appended items occupy the end of the shown list.
         this.askCallback.fragment.mixerAdapter.notifyItemRangeInserted(this.askCallback.fragment.currentItems.size() - newItems.size(), newItems.size());
      }

   }

   @Override
   public void onError(Object result, int errorCode, String message) {
      // Error 2102: retry with a delay that grows with each attempt
      if (errorCode == 2102) {
         MixerFragment fragment = this.askCallback.fragment;
         // This counter is shared with the first-page suggested load; delays run 500, 1000 and
         // 1500 ms.
         ++fragment.suggestedPage;
         (new Handler()).postDelayed(new MixerFragment$13$1$1(this), 500L * this.askCallback.fragment.suggestedPage);
      } else {
         this.askCallback.fragment.suggestedPage = 0;
         this.askCallback.fragment.pagingProgressBar.setVisibility(8);
      }

   }
}
