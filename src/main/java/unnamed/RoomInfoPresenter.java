/*
 * Requests one room's details with the given request data and shows the unwrapped data. That data
 * is null when the response has no body, and every failure reaches showError through
 * RequestPresenter.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;

import javax.inject.Inject;

/**
 * One room of the house being inspected.
 */
public class RoomInfoPresenter extends RequestPresenter<RoomInfoView> {

    private final AppRepository repository;

    @Inject
    public RoomInfoPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void loadRoomInfo(ObjectBaseData data) {
        request(repository.fetchRoomInfo(data), result -> getMvpView().showRoomInfo(dataOf(result)));
    }
}
