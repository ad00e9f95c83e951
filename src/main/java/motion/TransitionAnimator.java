/*
 * Owns one transition state whose fraction is stored as given, without clamping.
 */
package motion;

public class TransitionAnimator {
    public final State transition = new State();
    public static final class State {
        public float fraction;
        public void setFraction(float fraction) {
            this.fraction = fraction;
        }
    }
}
