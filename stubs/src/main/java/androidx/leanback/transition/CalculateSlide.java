// Stand-in for leanback's slide calculator interface: the current position and the animated property.
package androidx.leanback.transition;

public interface CalculateSlide {
    float getHere(android.view.View view);

    android.util.Property getProperty();
}
