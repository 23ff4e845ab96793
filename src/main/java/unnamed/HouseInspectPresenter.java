/*
 * Fetches a batch's info and its house list from AppRepository and passes each result to the view
 * through the inherited request helper. loadBatch and loadHouses do not depend on each other and
 * can be called in any order.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;

import javax.inject.Inject;

/**
 * The current inspection batch and its houses.
 */
public class HouseInspectPresenter extends RequestPresenter<HouseInspectView> {

    private final AppRepository repository;

    @Inject
    public HouseInspectPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void loadBatch(ObjectBaseData data) {
        request(repository.fetchBatchInfo(data), result -> getMvpView().showBatch(dataOf(result)));
    }

    public void loadHouses(ObjectBaseData data) {
        request(repository.fetchHouseInspectInfo(data), result -> getMvpView().showHouses(listOf(result)));
    }
}
