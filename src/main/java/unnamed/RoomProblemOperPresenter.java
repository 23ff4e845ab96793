/*
 * Both operations send the request data and look only at the result code of the response.
 * onSubmitted is reached only when that code is "0". Otherwise the failure reaches showError: the
 * server's errormsg for a rejected result, or the usual network and HTTP messages.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;

import javax.inject.Inject;

/**
 * Records a problem of a room, or submits the inspection of the whole house.
 */
public class RoomProblemOperPresenter extends RequestPresenter<RoomProblemOperView> {

    private final AppRepository repository;

    @Inject
    public RoomProblemOperPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void saveProblem(ObjectBaseData data) {
        request(repository.saveCheckProblem(data), result -> {
            // A throw here skips onSubmitted. RxJava passes the exception to request's error
            // callback, which shows the server's errormsg.
            checked(result);
            getMvpView().onSubmitted();
        });
    }

    public void submitCheck(ObjectBaseData data) {
        request(repository.submitHouseCheck(data), result -> {
            // Same check as saveProblem: a non-"0" code never reaches onSubmitted.
            checked(result);
            getMvpView().onSubmitted();
        });
    }
}
