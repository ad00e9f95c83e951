/*
 * Map keyed by Animator that keeps entries in insertion order, adding nothing to LinkedHashMap.
 */
package animation;

import android.animation.Animator;

import java.util.LinkedHashMap;

public class AnimatorCollection extends LinkedHashMap<Animator, Object> {
}
