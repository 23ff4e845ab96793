/*
 * Sorts rectify records by their task time string, larger string first.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.QualityRectifyData;

import java.util.Comparator;

/**
 * Orders rectify tasks newest first by task time, the order the local store lists them in.
 */
public class RectifyItemComparator implements Comparator<QualityRectifyData> {

    @Override
    public int compare(QualityRectifyData first, QualityRectifyData second) {
        // A null time is treated as the empty string, the smallest value, so tasks without a time
        // sort last. For example "b" comes before "a", and both come before null.
        String firstTime = first.getTaskTime() == null ? "" : first.getTaskTime();
        String secondTime = second.getTaskTime() == null ? "" : second.getTaskTime();
        return secondTime.compareTo(firstTime);
    }
}
