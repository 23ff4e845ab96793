package unnamed;

import com.jalnovia.propertycommunity.data.model.response.AddressBook;

import java.util.List;

/**
 * Callbacks that AddressSearchResultPresenter invokes on the main thread.
 */
public interface AddressBookView extends MvpView{
  void showError(String msg);
  void showAddresses(List<AddressBook> addresses);
  /**
   * True only when the transfer response's result code is "0".
   */
  void showResult(boolean transferResult);
}
