/*
 * Keeps a static list of activities that are closed together. Callers register each one with
 * addRepairActivity and may drop one with removeRepairActivity. finishRepairActivities then
 * finishes every listed activity and empties the list.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager {
    private static List<Activity> activityStack = new ArrayList<Activity>();
    private static List<Activity> repairActivities = new ArrayList<Activity>();
    private static ArrayMap<String,Activity> activityMap = new ArrayMap<String,Activity>();
    private static String logTag = "ActivityStackControlUtil";

    public static void finishRepairActivities(){
       for( Activity activity : repairActivities){
            Logger.section("------------%s-------------",activity.getClass().getName());
            if(activity!=null){
                activity.finish();
            }
        }
        // The list is cleared after the loop rather than inside it, so it is not changed while the
        // for-each loop is iterating over it.
        repairActivities.clear();
    }

    public static void removeRepairActivity(Activity activity){
        Logger.info("remove repair is %s",activity.getClass().getName());
        // List.remove drops only the first matching entry, so an activity added twice stays listed
        // once.
        repairActivities.remove(activity);
    }

    public static void addRepairActivity(Activity activity){
        Logger.info("add repair is %s",activity.getClass().getName());
        repairActivities.add(activity);
    }


}
