/*
 * Fetches the problems of a room with the given request data. listOf always hands the view a
 * non-null list, which is empty when the body or its list is missing, and failures reach
 * showError.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;

import javax.inject.Inject;

/**
 * The problems recorded for a room.
 */
public class RoomProblemListPresenter extends RequestPresenter<RoomProblemListView> {

    private final AppRepository repository;

    @Inject
    public RoomProblemListPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void loadProblems(ObjectBaseData data) {
        request(repository.fetchCheckProblems(data), result -> getMvpView().showProblems(listOf(result)));
    }
}
