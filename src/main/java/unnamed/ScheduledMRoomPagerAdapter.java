/*
 * Pages through a list of meeting rooms, one ScheduledMRoomListFragment per room, each titled by
 * the room name and created with the room id plus the current keyword and date range. A tag is
 * recorded for each page it instantiates, so it can later find the live fragments in the
 * FragmentManager and ask them to reload. Callers set the filters with setKeyword and
 * setDateRange, then call refreshAllFragments. Fragments created later read the same fields in
 * getItem.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.data.model.response.meeting.MeetingRoom;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledMRoomListFragment;

import java.util.ArrayList;
import java.util.List;

public class ScheduledMRoomPagerAdapter   extends FragmentPagerAdapter{

    List<MeetingRoom> meetingRooms;
    public FragmentManager fragmentManager;
    private List<String> fragmentTags = new ArrayList<>();
    public String startDate ;
    public String endDate ;
    String keyword;

    /**
     * Matches the tag format FragmentPagerAdapter gives the fragments it adds. For example,
     * container id 5 and item id 2 give android:switcher:5:2.
     */
    private static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public ScheduledMRoomPagerAdapter(FragmentManager fm, List<MeetingRoom> meetingRooms, String startDate, String endDate) {
        super(fm);
        this.fragmentManager = fm;
        this.meetingRooms = meetingRooms;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    //刷新当前fragment中的数据
    public void refreshAllFragments(){
        if(meetingRooms == null || meetingRooms.size()<=0)
            return ;

        for(int i = 0 ;i < meetingRooms.size();i++){
            refreshFragment(i);
        }
    }


    public void refreshFragment(int index){
        // An index past the recorded tags is ignored, and a tag with no fragment in the manager is
        // skipped.
        if(index < fragmentTags.size()) {
            Fragment mFragment = fragmentManager.findFragmentByTag(fragmentTags.get(index));
            if (mFragment != null) {
                ScheduledMRoomListFragment fragment = (ScheduledMRoomListFragment) mFragment;
                fragment.requestRoomList(keyword, startDate, endDate);

            }
        }
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public void setDateRange(String startDate,String endDate){
        this.startDate = startDate;
        this.endDate = endDate;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Removes the first recorded tag equal to the one instantiateItem built for this container
        // and position.
        fragmentTags.remove(makeFragmentTag(container.getId(), getItemId(position)));
    }

    @Override
    public int getCount() {
        return meetingRooms == null ? 0 : meetingRooms.size();
    }

    @Override
    public Fragment getItem(int position) {

        return ScheduledMRoomListFragment.newInstance(meetingRooms.get(position).getId(),keyword,startDate,endDate);
    }

    public CharSequence getPageTitle(int position) {
        return meetingRooms.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        fragmentTags.add(makeFragmentTag(container.getId(), getItemId(position)));
        return super.instantiateItem(container, position);
    }



}
