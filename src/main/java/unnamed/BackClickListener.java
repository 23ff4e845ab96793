package unnamed;

/**
 * Receives back clicks from a BackClickHost.
 */
public interface BackClickListener {
    /**
     * Returns true if this listener handled the back click.
     */
    boolean onBackClick();
}
