/*
 * Shows the meter-read tasks stored for a staff code and company code, or refreshes them by
 * downloading, saving and reading the store back. Both paths hand the view the list that comes out
 * of the store.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;

import javax.inject.Inject;

/**
 * The user's meter-reading tasks, kept in the local store (meterreadtask) for offline use.
 */
public class MeterReadTaskPresenter extends RequestPresenter<MeterReadTaskView> {

    private final AppRepository repository;

    @Inject
    public MeterReadTaskPresenter(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * Reads the store only and never downloads.
     */
    public void loadTasks(String staffCode, String companyCode) {
        request(repository.loadMeterReadTasks(staffCode, companyCode), tasks -> getMvpView().showTasks(tasks));
    }

    /** Downloads the tasks, replaces the stored ones with them and shows the stored list. */
    public void downloadTasks(ObjectBaseData data, String staffCode, String companyCode) {
        // Saving before the reload means showTasks gets what the store keeps under staffCode and
        // companyCode, not the downloaded result itself.
        request(repository.fetchMeterReadTasks(data)
                        .flatMap(result -> repository.saveMeterReadTasks(listOf(result), staffCode, companyCode))
                        .flatMap(saved -> repository.loadMeterReadTasks(staffCode, companyCode)),
                tasks -> getMvpView().showTasks(tasks));
    }
}
