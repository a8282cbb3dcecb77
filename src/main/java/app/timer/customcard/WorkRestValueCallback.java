/*
 * TabataFragment gives this callback to its time dialog. isWork is fixed from the clicked
 * container and decides whether the chosen seconds go to the work preference or the rest
 * preference. After storing, it re-reads that preference to refresh the matching label. It then
 * logs the picked value under a separate analytics key for work and for rest.
 */
package app.timer.customcard;

import app.ui.util.AnalyticsUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class WorkRestValueCallback extends Lambda implements Function1 {
   final boolean isWork;
   final TabataFragment fragment;

   WorkRestValueCallback(boolean isWork, TabataFragment fragment) {
      super(1);
      this.isWork = isWork;
      this.fragment = fragment;
   }

   public final void applyWorkOrRestValue(int value) {
      if (this.isWork) {
         this.fragment.getPrefs().setTabataWorkTime(value);
         TabataFragment.updateWorkLabelStatic(this.fragment, this.fragment.getPrefs().getTabataWorkTime());
         AnalyticsUtilsKt.logIntEvent(this.fragment.getAnalytics(), "tabata_work_time", value);
      } else {
         this.fragment.getPrefs().setTabataRestTime(value);
         TabataFragment.updateRestLabelStatic(this.fragment, this.fragment.getPrefs().getTabataRestTime());
         AnalyticsUtilsKt.logIntEvent(this.fragment.getAnalytics(), "tabata_rest_time", value);
      }

   }

   @Override
   public Object invoke(Object value) {
      // The dialog supplies a boxed Number, which is narrowed to an int before it is stored.
      this.applyWorkOrRestValue(((Number)value).intValue());
      return Unit.INSTANCE;
   }
}
