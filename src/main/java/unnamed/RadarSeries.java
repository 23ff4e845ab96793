package unnamed;

import java.util.List;

/**
 * One polygon of a radar chart: its values, one per vertex, and its colour.
 */
public class RadarSeries {
  private final String name;
  private final List<Float> values;
  private final int color;

  public RadarSeries(String name, List<Float> values, int color) {
    this.name = name;
    this.values = values;
    this.color = color;
  }

  public String getName() {
    return name;
  }

  public List<Float> getValues() {
    return values;
  }

  public int getColor() {
    return color;
  }
}
