/*
 * Handles the parsed JSON of a next-page explore load. On success it hides the paging progress bar
 * and appends valid mixers to exploreItems. When the explore tab is selected, it also appends them
 * to currentItems and notifies the adapter only of the inserted range. Error 2102 schedules a
 * retry of the same query through MixerFragment$11$1$1; other errors reset the retry counter and
 * hide the progress bar.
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

class MixerFragment$11$1 implements ApiResponseCallback {
   final MixerFragment$11 askCallback;

   MixerFragment$11$1(MixerFragment$11 askCallback) {
      this.askCallback = askCallback;
   }

   @Override
   public void onSuccess(Object result) {
      JSONObject response = (JSONObject)result;
      this.askCallback.fragment.pageOffset = 0;
      // Visibility 8 is View.GONE, so the footer spinner is removed from the layout, not just made
      // invisible.
      this.askCallback.fragment.pagingProgressBar.setVisibility(8);
      if (!response.isNull("is_last_page")) {
         this.askCallback.fragment.suggestedPending = Utilities.toInt(response.opt("is_last_page")) == 1;
      }

      // Taken before appending, so it is the position of the first new row.
      int previousSize = this.askCallback.fragment.exploreItems.size();
      // Collects only this page's items, so currentItems can be extended without re-adding earlier
      // ones.
      List newItems = new ArrayList();
      JSONArray mixers = response.optJSONArray("mixers");
      if (mixers != null) {
         int count = mixers.length();

         for(int index = 0; index < count; ++index) {
            MixerItem item = new MixerItem(mixers.optJSONObject(index));
            if (item.isDataValid()) {
               this.askCallback.fragment.exploreItems.add(item);
               newItems.add(item);
            }
         }
      }

      int onTab;
      if (this.askCallback.fragment.tabLayout.getSelectedTabPosition() == 0) {
         onTab = 1;
      } else {
         onTab = 0;
      }

      if (onTab != 0) {
         // There is no clear here, unlike the first-page load: the page is appended to what is
         // already shown.
         this.askCallback.fragment.currentItems.addAll(newItems);
         // The second argument is the count of new items, e.g. 10 for 20 old plus 10 new.
         this.askCallback.fragment.mixerAdapter.notifyItemRangeInserted(previousSize, newItems.size());
      }

   }

   @Override
   public void onError(Object result, int errorCode, String message) {
      // Error 2102: retry with a delay that grows with each attempt
      if (errorCode == 2102) {
         MixerFragment fragment = this.askCallback.fragment;
         // pageOffset is the same counter the first-page explore load uses; retry delays grow 500,
         // 1000, 1500 ms as it rises.
         ++fragment.pageOffset;
         (new Handler()).postDelayed(new MixerFragment$11$1$1(this), 500L * this.askCallback.fragment.pageOffset);
      } else {
         this.askCallback.fragment.pageOffset = 0;
         this.askCallback.fragment.pagingProgressBar.setVisibility(8);
      }

   }
}
