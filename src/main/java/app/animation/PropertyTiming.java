/*
 * Holds the timing of one animated property and compares timings by value: delay, duration, repeat
 * count, repeat mode and the interpolator's class rather than its instance. getInterpolator
 * supplies CompatUtils.readParcelable when the field is null. equals, hashCode and toString all
 * read the interpolator through it, so a null interpolator and that instance are treated alike.
 */
package app.animation;

import android.animation.TimeInterpolator;

import app.view.util.ViewStateHelper;

import obfuse.NPStringFog;

public final class PropertyTiming {
  public long duration;
  public TimeInterpolator interpolator;
  public int repeatCount;
  public int repeatMode;
  public long startDelay;

  @Override
  public final boolean equals(Object other) {
      boolean equal = false;
      if(this == other) {
          return true;
      }

      if(!(other instanceof PropertyTiming)) {
          return false;
      }

      if(this.startDelay != ((PropertyTiming)other).startDelay) {
          return false;
      }

      if(this.duration != (((PropertyTiming)other).duration)) {
          return false;
      }

      if(this.repeatCount != (((PropertyTiming)other).repeatCount)) {
          return false;
      }

      if(this.repeatMode != (((PropertyTiming)other).repeatMode)) {
          return false;
      }

      // Only the classes are compared, so two AccelerateInterpolator instances with different
      // factors count as equal.
      if(this.getInterpolator().getClass().equals(((PropertyTiming)other).getInterpolator().getClass())) {
          equal = true;
      }

      return equal;
  }

  @Override
  public final int hashCode() {
      long delay = this.startDelay;
      // Each long is folded by xoring its upper 32 bits into the lower ones. With startDelay 0 and
      // duration 300, this step gives 0 * 31 + 300 = 300.
      int hash = ((int)(delay ^ delay >>> 32)) * 0x1F + ((int)(this.duration ^ this.duration >>> 32));
      // Uses the same fields as equals, including the interpolator class, so equal timings get
      // equal hashes.
      return ((hash * 0x1F + this.getInterpolator().getClass().hashCode()) * 0x1F + this.repeatCount) * 0x1F + this.repeatMode;
  }

  public final TimeInterpolator getInterpolator() {
      return this.interpolator == null ? CompatUtils.readParcelable : this.interpolator;
  }

  @Override
  public final String toString() {
      StringBuilder builder = new StringBuilder(NPStringFog.decode(""));
      builder.append(PropertyTiming.class.getName());
      builder.append('{');
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(NPStringFog.decode(""));
      builder.append(this.startDelay);
      builder.append(NPStringFog.decode(""));
      builder.append(this.duration);
      builder.append(NPStringFog.decode(""));
      builder.append(this.getInterpolator().getClass());
      builder.append(NPStringFog.decode(""));
      builder.append(this.repeatCount);
      builder.append(NPStringFog.decode(""));
      return ViewStateHelper.appendClosing(builder, this.repeatMode, NPStringFog.decode(""));
  }
}
