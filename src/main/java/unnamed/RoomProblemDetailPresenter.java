/*
 * Fetches one recorded problem with the given request data and passes it to the view. The view
 * gets null if the response has no body, and a non-"0" result code ends in showError with the
 * server's errormsg.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;

import javax.inject.Inject;

/**
 * One recorded problem.
 */
public class RoomProblemDetailPresenter extends RequestPresenter<RoomProblemDetailView> {

    private final AppRepository repository;

    @Inject
    public RoomProblemDetailPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void loadProblem(ObjectBaseData data) {
        request(repository.fetchCheckProblemDetail(data), result -> getMvpView().showProblem(dataOf(result)));
    }
}
