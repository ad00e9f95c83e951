/*
 * Turns an inflated property animator, or the direct children of an animator set, into two maps
 * keyed by property name. values holds each animator's PropertyValuesHolder array, and timings
 * holds a PropertyTiming built from its delay, duration, interpolator and repeat settings. inflate
 * loads the resource and hands a list of animators to fromAnimators, which does the conversion.
 * Equality and hashing look only at timings.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import collection.ValueMap;

import obfuse.NPStringFog;

public final class AnimatorTransition {
  public final ValueMap timings = new ValueMap();
  /**
   * Maps each property name to the PropertyValuesHolder array read from the animator of that name.
   */
  public final ValueMap values = new ValueMap();

  public static AnimatorTransition fromAnimators(ArrayList list) {
      String propertyName;
      PropertyValuesHolder[] propertyValues;
      AnimatorTransition transition = new AnimatorTransition();
      int size = list.size();
      int i = 0;
      while(i < size) {
          Animator animator = (Animator)list.get(i);
          // Every element must be an ObjectAnimator. Anything else, including a nested
          // AnimatorSet, stops the whole conversion with an IllegalArgumentException whose message
          // carries the offending animator's text.
          if(!(animator instanceof ObjectAnimator)) {
              StringBuilder message = new StringBuilder(NPStringFog.decode(""));
              message.append(animator);
              throw new IllegalArgumentException(message.toString());
          }

          propertyName = ((ObjectAnimator)animator).getPropertyName();
          propertyValues = ((ObjectAnimator)animator).getValues();
          transition.values.put(propertyName, propertyValues);
          String timingName = ((ObjectAnimator)animator).getPropertyName();
          long startDelay = ((ObjectAnimator)animator).getStartDelay();
          long duration = ((ObjectAnimator)animator).getDuration();
          TimeInterpolator interpolator = ((ObjectAnimator)animator).getInterpolator();
          // Standard interpolators are replaced by the shared instances.
          if(!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
              if((interpolator instanceof AccelerateInterpolator)) {
                  interpolator = CompatUtils.applyElevation;
              }
              else if((interpolator instanceof DecelerateInterpolator)) {
                  interpolator = CompatUtils.onReset;
              }
          }
          else {
              // This branch is taken for a null interpolator as well as for
              // AccelerateDecelerateInterpolator, so a stored timing never holds null here; an
              // interpolator of any other class is kept as the animator gave it.
              interpolator = CompatUtils.readParcelable;
          }

          // The timing goes under the same property name as the values entry, so both maps are
          // filled with the same keys.
          PropertyTiming timing = new PropertyTiming();
          timing.repeatCount = 0;
          timing.repeatMode = 1;
          timing.startDelay = startDelay;
          timing.duration = duration;
          timing.interpolator = interpolator;
          timing.repeatCount = ((ObjectAnimator)animator).getRepeatCount();
          timing.repeatMode = ((ObjectAnimator)animator).getRepeatMode();
          transition.timings.put(timingName, timing);
          ++i;
      }

      return transition;
  }

  /**
   * Returns null when the resource loads as null or when anything thrown while loading or
   * converting is caught below. For example, a set whose child is another AnimatorSet makes
   * fromAnimators throw and ends here with null.
   */
  public static AnimatorTransition inflate(Context context, int id) {
      AnimatorTransition result = null;
      try {
          Animator animator = AnimatorInflater.loadAnimator(context, id);
          // Only the set's direct children are taken, through getChildAnimations; the set's own
          // timing is not read.
          if((animator instanceof AnimatorSet)) {
              return AnimatorTransition.fromAnimators(((AnimatorSet)animator).getChildAnimations());
          }

          if(animator == null) {
              return result;
          }

          // A single animator is wrapped in a one-element list so it goes through the same
          // conversion path.
          ArrayList animators = new ArrayList();
          animators.add(animator);
          result = AnimatorTransition.fromAnimators(animators);
          return result;
      }
      catch(Exception e) {
          // The failure message is built but not reported.
          StringBuilder message = new StringBuilder(NPStringFog.decode(""));
          message.append(Integer.toHexString(id));
          message.toString();
          NPStringFog.decode("");
      }

      return result;
  }

  @Override
  public final boolean equals(Object other) {
      boolean equal = true;
      if(this == other) {
          return equal;
      }

      if(!(other instanceof AnimatorTransition)) {
          return false;
      }

      // Two transitions whose timings match are equal even if their values maps differ.
      return this.timings.equals(((AnimatorTransition)other).timings) ? equal : false;
  }

  @Override
  public final int hashCode() {
      return this.timings.hashCode();
  }

  @Override
  public final String toString() {
      StringBuilder builder = new StringBuilder(NPStringFog.decode(""));
      builder.append(AnimatorTransition.class.getName());
      builder.append('{');
      // The identity hash is printed in hex, so distinct instances print differently even when
      // they are equal.
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(NPStringFog.decode(""));
      builder.append(this.timings);
      builder.append(NPStringFog.decode(""));
      return builder.toString();
  }
}
