/*
 * Handles the parsed JSON of a next-page attending load. On success it hides the paging bar, marks
 * each valid mixer viewed and appends it to attendingItems. When tab position 2 is selected, it
 * also appends the mixers to currentItems and notifies the adapter of the inserted range. Error
 * 2102 schedules MixerFragment$15$1$1 after a growing delay; other errors reset attendingPage and
 * hide the paging bar.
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

class MixerFragment$15$1 implements ApiResponseCallback {
   final MixerFragment$15 askCallback;

   MixerFragment$15$1(MixerFragment$15 askCallback) {
      this.askCallback = askCallback;
   }

   @Override
   public void onSuccess(Object result) {
      JSONObject response = (JSONObject)result;
      this.askCallback.fragment.attendingPage = 0;
      // 8 is View.GONE, so the paging spinner leaves the layout as soon as a response is parsed.
      this.askCallback.fragment.pagingProgressBar.setVisibility(8);
      if (!response.isNull("is_last_page")) {
         // An is_last_page of 1 sets explorePending, as the first-page attending handler does; a
         // null or absent key leaves it unchanged.
         this.askCallback.fragment.explorePending = Utilities.toInt(response.opt("is_last_page")) == 1;
      }

      // Size before appending, used as the start of the inserted range.
      int previousSize = this.askCallback.fragment.attendingItems.size();
      // Holds only this page's items, so currentItems gains them without repeating earlier pages.
      List newItems = new ArrayList();
      JSONArray mixers = response.optJSONArray("mixers");
      if (mixers != null) {
         int count = mixers.length();

         for(int index = 0; index < count; ++index) {
            MixerItem item = new MixerItem(mixers.optJSONObject(index));
            if (item.isDataValid()) {
               // Appended items are flagged viewed, just like first-page attending items.
               item.setViewed(true);
               newItems.add(item);
               this.askCallback.fragment.attendingItems.add(item);
            }
         }
      }

      int onTab;
      if (this.askCallback.fragment.tabLayout.getSelectedTabPosition() == 2) {
         onTab = 1;
      } else {
         onTab = 0;
      }

      if (onTab != 0) {
         // Items are appended, not replaced: for example, with 12 attending items before and 4
         // new, rows 12 to 15 are announced.
         this.askCallback.fragment.currentItems.addAll(newItems);
         // The count argument is the number of new items.
         this.askCallback.fragment.mixerAdapter.notifyItemRangeInserted(previousSize, newItems.size());
      }

   }

   @Override
   public void onError(Object result, int errorCode, String message) {
      // Error 2102: retry with a delay that grows with each attempt
      if (errorCode == 2102) {
         MixerFragment fragment = this.askCallback.fragment;
         // attendingPage is shared with the first-page attending load; delays run 500, 1000 and
         // 1500 ms.
         ++fragment.attendingPage;
         (new Handler()).postDelayed(new MixerFragment$15$1$1(this), 500L * this.askCallback.fragment.attendingPage);
      } else {
         this.askCallback.fragment.attendingPage = 0;
         this.askCallback.fragment.pagingProgressBar.setVisibility(8);
      }

   }
}
