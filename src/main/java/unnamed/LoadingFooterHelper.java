package unnamed;
import android.support.v7.widget.RecyclerView;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
public class LoadingFooterHelper { public static void setFooterState(RecyclerView r, LoadingFooter.State s){} public static void setState(RecyclerView r, LoadingFooter.State s){} }
