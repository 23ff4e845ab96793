package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ServiceControlContactsListData;

import java.util.List;

/**
 * View contract for the contacts screen, as driven by MyServiceControlPresenter.
 */
public interface ServiceControlContactsView extends MvpView{


    void showError(String errorMsg);

    void onAddSucceeded();

    void showNodeAvailable(String telNO, String telName);
    /**
     * flag is false for lists loaded by type and true after a server query.
     */
    void showContacts(List<ServiceControlContactsListData> list, boolean flag);
}
