/*
 * Selects the list rows this delegate handles by a type test alone; subclasses supply the rest of
 * the BaseItemAdapter behaviour.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.UnknownReptile;

import java.util.List;

/**
 * Delegate for the editable description row that closes the inspection detail list. That row is
 * the UnknownReptile item.
 */
public abstract class EditableItemDelegate<T extends List<ListItem>> extends BaseItemAdapter<T> {

  @Override protected boolean isForViewType(T items, int position) {
    // position must be in range, or get throws; a null item never matches.
    return items.get(position) instanceof UnknownReptile;
  }
}
