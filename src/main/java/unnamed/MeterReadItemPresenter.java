/*
 * Loads a task's items and a building's units through AppRepository, reading the local store
 * first. Only an empty store result starts a download, which is then saved under the same keys and
 * read back. The view therefore always gets what the store returns, never the raw downloaded
 * result. Each chain is passed to request(...) together with the view method it feeds.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;

import javax.inject.Inject;

import rx.Observable;

/**
 * The items (building and meter type) of a task and the units of a building. Each is read from the
 * local store; when nothing is stored yet it is downloaded and stored first.
 */
public class MeterReadItemPresenter extends RequestPresenter<MeterReadItemView> {

    private final AppRepository repository;

    @Inject
    public MeterReadItemPresenter(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * The isEmpty check picks the path. Stored items go straight to showItems. An empty list
     * instead runs fetchMeterReadTaskItems(data), saves the result wrapped by listOf under taskId,
     * and calls loadMeterReadTaskItems(taskId) again, so the reload reads what was just saved.
     */
    public void loadItems(String taskId, ObjectBaseData data) {
        request(repository.loadMeterReadTaskItems(taskId)
                        .flatMap(items -> !items.isEmpty() ? Observable.just(items) : repository.fetchMeterReadTaskItems(data)
                                .flatMap(result -> repository.saveMeterReadTaskItems(listOf(result), taskId))
                                .flatMap(saved -> repository.loadMeterReadTaskItems(taskId))),
                items -> getMvpView().showItems(items));
    }

    /** The stored items again, for their progress after a reading. */
    public void loadProgress(String taskId) {
        // Never downloads, so it only reflects what loadItems or other writes have put in the
        // store for taskId.
        request(repository.loadMeterReadTaskItems(taskId), items -> getMvpView().showProgress(items));
    }

    /**
     * Same pattern as loadItems, keyed by both taskId and buildingCode. The save must use the same
     * two keys that the reload uses, or the second read would miss the saved units.
     */
    public void loadUnits(String taskId, String buildingCode, ObjectBaseData data) {
        request(repository.loadMeterReadUnits(taskId, buildingCode)
                        .flatMap(units -> !units.isEmpty() ? Observable.just(units) : repository.fetchMeterReadUnits(data)
                                .flatMap(result -> repository.saveMeterReadUnits(listOf(result), taskId, buildingCode))
                                .flatMap(saved -> repository.loadMeterReadUnits(taskId, buildingCode))),
                units -> getMvpView().showUnits(units));
    }
}
