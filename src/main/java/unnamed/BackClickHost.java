/*
 * Lets back-click listeners be registered with a host and removed again.
 */
package unnamed;

public interface BackClickHost {
    void addBackClickListener(BackClickListener l);
    void removeBackClickListener(BackClickListener l);
}
