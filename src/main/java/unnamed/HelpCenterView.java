/*
 * Screen contract that the help center presenter drives, covering errors, summary data, posts and
 * paged FAQ entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface HelpCenterView extends MvpView {
    void showError(String message);


    void showSummary(Map<String,Object> data);

    void showPosts(List<Map<String,String>> posts);

    void showPage(int pageCount, List<HashMap<String,String>> faqsData);
}
