package unnamed;

import java.io.Serializable;

/**
 * Marker for the rows of the inspection detail list, so the whole list can be saved in a Bundle.
 */
public interface ListItem extends Serializable {
}
