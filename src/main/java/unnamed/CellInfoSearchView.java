/*
 * View side of the community search screen; it receives the names the presenter loads.
 */
package unnamed;

import java.util.List;

public interface CellInfoSearchView extends MvpView {

    void showCellInfoNames(List<String> names);
}
