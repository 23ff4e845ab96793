/*
 * Builds a fixed, static list of inspection entries when the class loads, from parallel icon and
 * title arrays. Each entry's id is its array index as a string, and the entry is stored both in
 * items, in array order, and in itemsById.
 */
package unnamed;

import com.jalnovia.propertycommunity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectionTypeRegistry {

  public static class InspectionType {

    public final String id;
    public final String title;
    public final int iconRes;

    public InspectionType(String id, String title, int iconRes) {
      this.id = id;
      this.title = title;
      this.iconRes = iconRes;
    }

    /**
     * Rendering an entry as text shows its title.
     */
    @Override public String toString() {
      return title;
    }
  }

  public static final List<InspectionType> items = new ArrayList<>();
  public static final Map<String, InspectionType> itemsById = new HashMap<>();

  /**
   * The loop's bounds come from this array, so titles needs at least as many entries.
   */
  private static final int[] iconResources = {
      R.drawable.airpms_all_btn_sbxj,
      R.drawable.airpms_all_btn_xjhc
  };

  private static final String[] titles = {
      "设备巡检",
      "巡检审核"
  };

  static {
    for (int i = 0; i < iconResources.length; i++) {
      register(createItem(i));
    }
  }

  private static InspectionType createItem(int position) {
    String id = String.valueOf(position);
    return new InspectionType(id, titles[position], iconResources[position]);
  }

  private static void register(InspectionType item) {
    items.add(item);
    itemsById.put(item.id, item);
  }
}
