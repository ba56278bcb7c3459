/*
 * Holds typed references to the views of a scroll-content layout whose root is a
 * DiscoverScrollView. The private constructor stores its 14 arguments into the 14 view fields.
 * getRoot exposes the root as a plain View by delegating to getRootView.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.Discover.view.DiscoverScrollView;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.FlowLayout;

public final class ViewCarouselScrollContentBinding implements ViewBinding {
  public final CloverButton buttonBottom;
  
  public final CloverButton buttonTop;
  
  public final LinearLayout cancel;
  
  public final AppCompatTextView textCount;
  
  private final DiscoverScrollView rootView;
  
  public final RecyclerView recyclerView;
  
  public final LinearLayout layoutContent;
  
  public final LinearLayout layoutExtra;
  
  public final FlowLayout flowFilters;
  
  public final LinearLayout layoutFooter;
  
  public final LinearLayout layoutHeader;
  
  /**
   * A field separate from rootView, set from the ninth constructor argument.
   */
  public final DiscoverScrollView scrollView;
  
  public final FlowLayout flowTags;
  
  public final TextView textTitle;
  
  /**
   * Satisfies ViewBinding by widening the DiscoverScrollView root to View.
   */
  @Override
  public final View getRoot() {
    return getRootView();
  }
  
  /**
   * Parameter order differs from field declaration order; for example, the fourth argument goes to
   * layoutHeader and the fifth to flowTags. Several parameters share a type (five LinearLayouts,
   * two FlowLayouts, two CloverButtons, two DiscoverScrollViews), so a swapped argument compiles
   * silently.
   */
  private ViewCarouselScrollContentBinding(DiscoverScrollView paramDiscoverScrollView, CloverButton paramCloverButton1, RecyclerView paramRecyclerView, LinearLayout paramLinearLayout1, FlowLayout paramFlowLayout1, FlowLayout paramFlowLayout2, TextView paramTextView, LinearLayout paramLinearLayout2, DiscoverScrollView paramDiscoverScrollView1, LinearLayout paramLinearLayout3, CloverButton paramCloverButton2, LinearLayout paramLinearLayout4, LinearLayout paramLinearLayout5, AppCompatTextView paramAppCompatTextView) {
    this.rootView = paramDiscoverScrollView;
    this.buttonBottom = paramCloverButton1;
    this.recyclerView = paramRecyclerView;
    this.layoutHeader = paramLinearLayout1;
    this.flowTags = paramFlowLayout1;
    this.flowFilters = paramFlowLayout2;
    this.textTitle = paramTextView;
    this.layoutContent = paramLinearLayout2;
    this.scrollView = paramDiscoverScrollView1;
    this.layoutFooter = paramLinearLayout3;
    this.buttonTop = paramCloverButton2;
    this.cancel = paramLinearLayout4;
    this.layoutExtra = paramLinearLayout5;
    this.textCount = paramAppCompatTextView;
  }
  
  /**
   * Returns the first constructor argument, typed as DiscoverScrollView.
   */
  public final DiscoverScrollView getRootView() {
    return this.rootView;
  }
}
