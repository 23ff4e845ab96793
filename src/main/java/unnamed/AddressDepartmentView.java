/*
 * Callbacks the department presenter uses to push department lists, address-book lists, submit
 * outcomes and error messages to the screen on the main thread.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.AddressDepartment;

import java.util.List;

public interface AddressDepartmentView extends MvpView {
    void showError(String error);

    void showAddressDepartments(List<AddressDepartment> departments);

    void showResult(boolean result);

    void showAddressBook(List<AddressBook> list);
}
