// Stand-in for the report SDK's app-visibility listener (not served).
package visibility;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
