/*
 * Loads and saves meter readings for one unit through the repository. Each chain runs through
 * request, so the view receives the unit's detail list at the end. loadDetails uses the local list
 * and downloads only when that list is empty. saveReading writes locally, commits, refreshes the
 * building's task items and reloads the list. Each step in a chain starts only after the previous
 * one emits.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.MeterReadCommitInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadDetailInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * The meters of the houses of one unit (meterreadtaskdetail). A reading is stored first with
 * synchronization "1", then committed; a committed reading is stored again with synchronization
 * "0", so one that could not be committed stays marked as not sent. The building's items then take
 * the server's progress.
 */
public class MeterReadItemListPresenter extends RequestPresenter<MeterReadItemListView> {

    private final AppRepository repository;

    @Inject
    public MeterReadItemListPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void loadDetails(String taskId, String buildCode, String unitName, String unitCode, ObjectBaseData data) {
        // Cache first: a non-empty local list is shown as is. An empty one triggers
        // fetchMeterReadDetailList; the result is saved under the unit keys and then read back, so
        // the view always receives the stored rows.
        request(repository.fetchMeterReadDetails(taskId, buildCode, unitName, unitCode)
                        .flatMap(details -> !details.isEmpty() ? Observable.just(details) : repository.fetchMeterReadDetailList(data)
                                .flatMap(result -> repository.saveMeterReadDetails(listOf(result), taskId, buildCode, unitName, unitCode))
                                .flatMap(saved -> repository.fetchMeterReadDetails(taskId, buildCode, unitName, unitCode))),
                details -> getMvpView().showDetails(details));
    }

    public void saveReading(MeterReadDetailInfo detail, String taskId, String buildCode, String unitName, String unitCode) {
        // A one-element list lets the single changed reading go through the same save call as a
        // full list.
        List<MeterReadDetailInfo> one = Collections.singletonList(detail);
        // Set on the caller's object before the save, so the stored row is marked unsent even if a
        // later step fails.
        detail.setSynchronization("1");
        request(repository.saveMeterReadDetails(one, taskId, buildCode, unitName, unitCode)
                        .flatMap(saved -> repository.fetchMeterReadCommitInfo(taskId, buildCode, unitCode, detail.getHouseCode(), detail.getMeterId()))
                        .flatMap(info -> repository.commitMeterRead(buildCommitRequest(info)))
                        .flatMap(result -> {
                            // checked runs before the flag is reset, so synchronization becomes
                            // "0" only when it returns without throwing; a throw ends the chain as
                            // an error.
                            checked(result);
                            detail.setSynchronization("0");
                            return repository.saveMeterReadDetails(one, taskId, buildCode, unitName, unitCode);
                        })
                        .flatMap(saved -> repository.fetchMeterReadTaskItems(buildItemsRequest(taskId, buildCode)))
                        .flatMap(result -> repository.updateMeterReadTaskItems(listOf(result), taskId, buildCode))
                        .flatMap(saved -> repository.fetchMeterReadDetails(taskId, buildCode, unitName, unitCode)),
                details -> getMvpView().showDetails(details));
    }

    /**
     * Keyed by task and building only, so the refreshed items cover the whole building, not just
     * this unit.
     */
    private static ObjectBaseData buildItemsRequest(String taskId, String buildingCode) {
        Map<String, String> params = new ArrayMap<>();
        params.put("taskId", taskId);
        params.put("buildingCode", buildingCode);
        return RequestBuilder.build(params);
    }

    /**
     * The keys, including the currenteRecord spelling, are sent exactly as written, so renaming
     * one changes the request.
     */
    private static ObjectBaseData buildCommitRequest(MeterReadCommitInfo info) {
        Map<String, String> params = new ArrayMap<>();
        params.put("taskId", info.taskId);
        params.put("meterId", info.meterId);
        params.put("houseCode", info.houseCode);
        params.put("currenteRecordData", info.currenteRecordData);
        params.put("currenteRecordDate", info.currenteRecordDate);
        return RequestBuilder.build(params);
    }
}
