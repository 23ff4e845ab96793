/*
 * Holds a series' name, values and colour, all fixed at construction; only the values and the
 * colour have getters.
 */
package unnamed;

import java.util.List;

/**
 * One set of values drawn on a RadarView, one value per axis, in one colour.
 */
public class RadarSeries {

    private final String name;
    private final List<Float> values;
    private final int color;

    public RadarSeries(String name, List<Float> values, int color) {
        this.name = name;
        // The caller's list is kept as it is, so later changes to that list show through
        // getValues.
        this.values = values;
        this.color = color;
    }

    public List<Float> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }
}
