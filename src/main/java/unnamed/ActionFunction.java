/*
 * Packs three one-argument actions into one Invokable, chosen by the variant byte: 0 filters
 * status items, 1 configures a layer scope, and any other value advances an animation timeline by
 * frame time. The two-argument constructor always selects the timeline action.
 */
package unnamed;

import kotlin.Unit;

public final class ActionFunction implements Invokable {
   public final byte variant;
   public final float value;
   public final Object target;

   public ActionFunction(AnimationTimeline target, float value) {
      super();
      this.variant = 2;
      this.target = target;
      this.value = value;
   }

   public ActionFunction(float value, Object target, byte variant) {
      super();
      this.variant = variant;
      this.value = value;
      this.target = target;
   }

   @Override
   public final Object invoke(Object argument) {
      Unit unit = Unit.INSTANCE;
      boolean result = false;
      switch (this.variant) {
         // Returns true until some item matches; a match is a waiting item whose value fits its
         // orientation. After that the shared box stays true and every later item returns false,
         // e.g. with value 45 the first waiting non-horizontal item sets it.
         case 0: {
            BooleanBox seen = (BooleanBox) this.target;
            StatusItem item = (StatusItem) argument;
            boolean waiting = Equality.areEqual(item.getStatus(), "waiting");
            boolean inRange;
            if (item.getOrientation() != null) {
               Orientation orientation = item.getOrientation();
               // Horizontal items match up to 30, others between 30 and 90
               inRange = orientation == Orientation.Horizontal
                       ? value <= 30.0F
                       : value > 30.0F && value <= 90.0F;
            } else {
               // An item without an orientation never matches by itself.
               inRange = false;
            }
            if (seen.value || waiting && inRange) {
               result = true;
            }
            seen.value = result;
            return !result;
         }
         // Sets elevation from value, applies the stored shape and turns clipping on.
         case 1: {
            LayerShape shape = (LayerShape) this.target;
            LayerScope scope = (LayerScope) argument;
            scope.setElevation(value);
            scope.setShape(shape);
            scope.setClip(true);
            return unit;
         }
         default: {
            AnimationTimeline timer = (AnimationTimeline) this.target;
            long currentNs = (Long) argument;
            boolean stopped = timer.isStopped();
            MutableLongState startTimesNanos = timer.startTimeNanos;
            if (!stopped) {
               // Long.MIN_VALUE marks a start that is not yet set, so the first frame records its
               // own time as the start and sets the running flag.
               if (startTimesNanos.getCurrentValue() == Long.MIN_VALUE) {
                  startTimesNanos.setCurrentValue(currentNs);
                  ((ObservableValue) timer.state.runningFlag).setValue(Boolean.TRUE);
               }

               long playTimeNanos = currentNs - startTimesNanos.getCurrentValue();
               // A positive value divides the elapsed time, e.g. 1,000,000 ns with value 2 gives
               // 500,000; a value that is zero, negative or NaN leaves the time unscaled.
               if (!(value <= 0.0F) && !Float.isNaN(value)) {
                  double scaled = (double) playTimeNanos / value;
                  if (Double.isNaN(scaled)) {
                     Errors.illegalArgument("Cannot round NaN value.");
                     return null;
                  }
                  playTimeNanos = Math.round(scaled);
               }

               // Play time is stored only when no pending target is set.
               if (timer.pendingTarget == null) {
                  timer.playTimeNanos.setCurrentValue(playTimeNanos);
               }

               // The flag is true when value is zero, negative or NaN; otherwise it is false,
               // because result is still false on this path.
               timer.onPlayTimeChanged(playTimeNanos, value <= 0.0F || Float.isNaN(value) ? true : result);
            }
            return unit;
         }
      }
   }
}
