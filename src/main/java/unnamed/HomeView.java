/*
 * Callbacks that a home screen implements so the code driving it can push results: notices,
 * top-level and second-level menus, a count, sign-point check and result data, companies and a
 * sign-in result.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.MenuList;
import com.jalnovia.propertycommunity.data.model.response.MenuSecond;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeData;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeListData;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;
import com.jalnovia.propertycommunity.data.model.response.SignPointCheckData;
import com.jalnovia.propertycommunity.data.model.response.SignPointData;

import java.util.List;

public interface HomeView extends MvpView {
    /**
     * The notice header and its list entries arrive together in one call.
     */
    void showNotice(PropertyNoticeData propertyNoticeData, List<PropertyNoticeListData> list);

    void showMenuLists(List<MenuList> menuLists);
    void showEmptyMenus();
    /**
     * Carries a plain text message for the user, separate from the typed data callbacks.
     */
    void showMessage(String message);

    void showSecondMenus(List<MenuSecond> menuSeconds);

    void showCount(int count);

    void showSignPointCheck(SignPointCheckData data);
    void showSignPointResult(SignPointData metaBody);

    void showCompanies(List<SignInResultData> albumItems);
    void showSignInResult(SignInResultData signInResultItem);

}
