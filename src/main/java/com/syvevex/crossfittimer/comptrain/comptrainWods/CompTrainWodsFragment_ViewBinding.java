/*
 * Binds the three view fields of CompTrainWodsFragment: the constructor looks up each required
 * view by id in the inflated layout and casts it to its type, and unbind nulls those fields and
 * drops the target.
 */
package com.syvevex.crossfittimer.comptrain.comptrainWods;

import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class CompTrainWodsFragment_ViewBinding implements Unbinder {
   private CompTrainWodsFragment target;

   public CompTrainWodsFragment_ViewBinding(CompTrainWodsFragment target, View source) {
      this.target = target;
      // A missing view or a wrong type fails here, and the message names the field.
      target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
      target.wodsRv = Utils.findRequiredViewAsType(source, R.id.wods_rv, "field 'wodsRv'", RecyclerView.class);
      target.loaderContainer = Utils.findRequiredViewAsType(source, R.id.loader_container, "field 'loaderContainer'", NestedScrollView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      CompTrainWodsFragment target = this.target;
      // A second unbind throws, because the first one cleared target.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.rootLayout = null;
         target.wodsRv = null;
         target.loaderContainer = null;
      }
   }
}
