/*
 * Requests one house's cached record from AppRepository through the inherited request helper and
 * passes dataOf(result) to the view's showHouse.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;

import javax.inject.Inject;

/**
 * A house with its rooms.
 */
public class HouseRoomPresenter extends RequestPresenter<HouseRoomView> {

    private final AppRepository repository;

    @Inject
    public HouseRoomPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void loadHouse(ObjectBaseData data) {
        request(repository.fetchHouseCache(data), result -> getMvpView().showHouse(dataOf(result)));
    }
}
