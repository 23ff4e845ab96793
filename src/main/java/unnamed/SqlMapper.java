/*
 * Maps models to ContentValues. The model is serialised to a Gson JSON tree with DbModels.GSON,
 * and for each requested column the entry found under DbModels.key(column) is copied. PicValues
 * applies this to picture data and adds the two linking columns.
 */
package unnamed;

import android.content.ContentValues;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;

import java.util.Arrays;

/**
 * Turns model objects into rows of the local database, the reverse of DbModels: each column takes
 * the model field of the same name with case ignored. Null fields are left out, so a model that
 * carries only the changed fields updates only those columns.
 */
public final class SqlMapper {

    /**
     * Private constructor so the class is never instantiated; every method is static.
     */
    private SqlMapper() {
    }

    public static ContentValues toValues(Object model, Iterable<String> columns) {
        // A null model serialises to JSON null, and getAsJsonObject then throws
        // IllegalStateException.
        JsonObject json = DbModels.GSON.toJsonTree(model).getAsJsonObject();
        ContentValues values = new ContentValues();
        for (String column : columns) {
            JsonElement value = json.get(DbModels.key(column));
            // A column missing from the tree and a column holding JSON null are both skipped, so a
            // null value is never put.
            if (value == null || value.isJsonNull()) continue;
            // Lists and nested objects are stored as their JSON text.
            values.put(column, value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return values;
    }

    /** A devicePic row of one sub task's device. */
    public static final class PicValues {
        /**
         * These five columns are the only ones taken from the picture model.
         */
        private static final Iterable<String> COLUMNS = Arrays.asList("picId", "picUrl", "smallUrl", "picName", "type");

        public static ContentValues toValues(InspectionSubTaskPicData pic, String devId, String subTaskId) {
            ContentValues values = SqlMapper.toValues(pic, COLUMNS);
            // devId and subTaskID are not in COLUMNS; they always come from the arguments.
            values.put("devId", devId);
            values.put("subTaskID", subTaskId);
            return values;
        }
    }
}
