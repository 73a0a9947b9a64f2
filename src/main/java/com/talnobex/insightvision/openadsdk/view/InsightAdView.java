/*
 * Ad container that passes its window lifecycle and visibility changes to an attached AdMonitor
 * and lets that monitor query its on-screen state. setAdMonitor stores the monitor, registers it
 * as a pre-draw listener and gives it a ViewStateProvider backed by this view. The attach, detach,
 * aggregated-visibility and focus overrides call super first, then forward to the monitor when one
 * is set. The provider's coveredRatio walks up through each ViewGroup ancestor to estimate how
 * much of the view is hidden.
 */
package com.talnobex.insightvision.openadsdk.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talnobex.ViewStateProvider;
import com.talnobex.insightvision.openadsdk.api.INotConfused;

import core.AdLog;
import core.AdMonitor;
import core.LookupStrings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InsightAdView extends FrameLayout implements INotConfused {
   public static final String TAG;
   /**
    * Null until setAdMonitor receives a non-null monitor; each forwarding override checks it
    * before use.
    */
   public AdMonitor mAdMonitor;

   static {
      TAG = InsightAdView.class.getSimpleName();
   }

   public InsightAdView(Context context) {
      this(context, (AttributeSet)null);
   }

   public InsightAdView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public InsightAdView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public void onAttachedToWindow() {
      AdLog.d(TAG, LookupStrings.decode("poBuubdifeUpXjoepx"));
      super.onAttachedToWindow();
      if (this.mAdMonitor != null) {
         this.mAdMonitor.onAttachedToWindow();
         // Removing before adding keeps a single pre-draw registration, even though setAdMonitor
         // has already added the monitor once.
         this.getViewTreeObserver().removeOnPreDrawListener(this.mAdMonitor);
         this.getViewTreeObserver().addOnPreDrawListener(this.mAdMonitor);
      }
   }

   @Override
   public void onDetachedFromWindow() {
      AdLog.d(TAG, LookupStrings.decode("poEfubdifeGspnXjoepx"));
      super.onDetachedFromWindow();
      if (this.mAdMonitor != null) {
         this.mAdMonitor.onDetachedFromWindow();
      }

      // Only the pre-draw listener is removed; the monitor reference is kept, so a later attach
      // registers it again.
      this.getViewTreeObserver().removeOnPreDrawListener(this.mAdMonitor);
   }

   @Override
   public void onVisibilityAggregated(boolean isVisible) {
      AdLog.d(TAG, LookupStrings.decode("poWjtjcjmjuzBhhsfhbufe!jtWjtjcmf!>!") + isVisible);
      super.onVisibilityAggregated(isVisible);
      if (this.mAdMonitor != null) {
         this.mAdMonitor.onVisibilityAggregated(isVisible);
      }

   }

   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus) {
      AdLog.d(TAG, LookupStrings.decode("poXjoepxGpdvtDibohfe!ibtXjoepxGpdvt!>!") + hasWindowFocus);
      super.onWindowFocusChanged(hasWindowFocus);
      if (this.mAdMonitor != null) {
         this.mAdMonitor.onWindowFocusChanged(hasWindowFocus);
      }

   }

   public void setAdMonitor(AdMonitor adMonitor) {
      // A null argument is ignored, so any earlier monitor stays in place.
      if (adMonitor != null) {
         this.mAdMonitor = adMonitor;
         this.getViewTreeObserver().addOnPreDrawListener(this.mAdMonitor);
         this.mAdMonitor.setViewStateProvider(new ViewStateProvider() {
            // Returns the child index of view in group, or the child count when view is not a
            // direct child, which leaves the caller's sibling loop empty.
            public static int indexInParent(View view, ViewGroup group) {
               int i = 0;

               while(i < group.getChildCount()) {
                  if (group.getChildAt(i) == view) {
                     return i;
                  }

                  ++i;
               }

               return i;
            }

            @Override
            public final int viewHeight() {
               return InsightAdView.this.getHeight();
            }

            @Override
            public final int viewWidth() {
               return InsightAdView.this.getWidth();
            }

            @Override
            public final boolean isViewShown() {
               return InsightAdView.this.isShown();
            }

            @Override
            public final int viewVisibility() {
               return InsightAdView.this.getVisibility();
            }

            @Override
            public final boolean getViewLocalVisibleRect(Rect rect) {
               return InsightAdView.this.getLocalVisibleRect(rect);
            }

            // Share of the view that is hidden, counting siblings drawn above it in every ancestor.
            @Override
            public final float coveredRatio() {
               // Visibility 0 is View.VISIBLE; an invisible or gone view, or one with no global
               // visible rect, counts as fully covered.
               if (InsightAdView.this.getVisibility() != 0) {
                  return 1.0F;
               } else {
                  View view = InsightAdView.this;
                  Rect visibleRect = new Rect();
                  if (!view.getGlobalVisibleRect(visibleRect)) {
                     return 1.0F;
                  } else {
                     int measuredHeight = InsightAdView.this.getMeasuredHeight();
                     int measuredWidth = InsightAdView.this.getMeasuredWidth();
                     // Hidden area is measured area minus visible area. Example: a 100 by 200 view
                     // (20000) with a 100 by 150 visible rect (15000) has 5000 hidden, a ratio of
                     // 0.25.
                     int hiddenArea = measuredHeight * measuredWidth - visibleRect.width() * visibleRect.height();
                     float ratio = hiddenArea / (measuredHeight * measuredWidth * 1.0F);
                     ViewGroup parent = null;

                     // Climbs while the parent is a ViewGroup, so the loop ends at the root of the
                     // hierarchy; any non-visible ancestor makes the whole view count as covered.
                     while(view.getParent() instanceof ViewGroup) {
                        parent = (ViewGroup)view.getParent();
                        if (parent.getVisibility() != 0) {
                           return 1.0F;
                        }

                        List<View> siblingsAbove = new ArrayList<>();
                        int index = indexInParent(view, parent);
                        // Later children of a ViewGroup are drawn above earlier ones, so only the
                        // children after this view are collected.
                        for(int j = index + 1; j < parent.getChildCount(); j++) {
                        	siblingsAbove.add(parent.getChildAt(j));
                        }
                        Iterator<View> iterator = siblingsAbove.iterator();

                        while(iterator.hasNext()) {
                           View sibling = (View)iterator.next();
                           // A sibling counts only if it is visible and not fully transparent, and
                           // is either a plain view or a ViewGroup that has children or a
                           // background.
                           if (sibling.getVisibility() == 0 && sibling.getAlpha() != 0.0F && (!(sibling instanceof ViewGroup) || ((ViewGroup)sibling).getChildCount() != 0 || sibling.getBackground() != null)) {
                              Rect selfRect = new Rect();
                              InsightAdView.this.getGlobalVisibleRect(selfRect);
                              Rect siblingRect = new Rect();
                              sibling.getGlobalVisibleRect(siblingRect);
                              // intersect replaces siblingRect with the overlap. Continuing the
                              // example, a 50 by 40 overlap adds 2000 to the 5000 hidden, giving
                              // 0.35. The largest such value across all siblings and levels is
                              // kept, not a sum.
                              if (siblingRect.intersect(visibleRect)) {
                                 ratio = Math.max(ratio, (siblingRect.width() * siblingRect.height() + hiddenArea) / (measuredHeight * measuredWidth * 1.0F));
                              }
                           }
                        }

                        view = parent;
                     }

                     // Rounds to two decimals, so 0.347 becomes 0.35.
                     return Math.round(ratio * 100.0F) / 100.0F;
                  }
               }
            }
         });
      }

   }
}
