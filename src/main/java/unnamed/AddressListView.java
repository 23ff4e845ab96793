/*
 * Callbacks through which the address-list presenter shows entries along with their count and
 * extra data, submit outcomes and error messages.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.NumData;

import java.util.List;

public interface AddressListView extends MvpView {
    void showError(String error);

    void showAddressList(String string,List<AddressBook> list, NumData numData);

    void showResult(boolean result);
}
