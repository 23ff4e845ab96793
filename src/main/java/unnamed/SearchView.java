package unnamed;

import java.util.List;

/**
 * Receives the suggestion list from AddressSearchPresenter on the main thread.
 */
public interface SearchView extends MvpView {
  void showSearchResults(List<String> list);
}
