/*
 * Builds model objects from the current cursor row by way of JSON. toJson makes a flat object
 * keyed by lower-cased column names. GSON lower-cases field names the same way, so fromJson can
 * match keys to fields. Every value travels as a JSON string, and Gson converts it to each field's
 * type. fromCursor chains the two steps, and SubTask is a typed entry point for one model.
 */
package unnamed;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;

import java.util.Locale;

/**
 * Turns rows of the local database into model objects. A column fills the model field of the same
 * name with case ignored (column subTaskID fills field subTaskId); columns without a field and
 * fields without a column are left alone.
 */
public final class DbModels {

    /** Field names are written and read in lower case, so they meet the column keys below. */
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(f -> f.getName().toLowerCase(Locale.US)).create();

    /**
     * The private constructor keeps the class from being instantiated; only its static members are
     * used.
     */
    private DbModels() {
    }

    /**
     * The key of a column on the model side. deviceTask.limits and user.deptNmae are the two
     * columns whose field is spelled otherwise (limit, deptName).
     */
    static String key(String column) {
        String key = column.toLowerCase(Locale.US);
        // For example, column LIMITS lowers to limits and maps to limit, column deptNmae maps to
        // deptname, and column subTaskID becomes subtaskid.
        return "limits".equals(key) ? "limit" : "deptnmae".equals(key) ? "deptname" : key;
    }

    /** The current row as a flat JSON object of strings; NULL columns are left out. */
    static JsonObject toJson(Cursor cursor) {
        JsonObject row = new JsonObject();
        // This reads only the row the cursor points at now, so the caller must move the cursor to
        // a row first.
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            // getString reads every column as text, so numeric columns reach Gson as strings.
            String value = cursor.getString(i);
            if (value != null) row.add(key(cursor.getColumnName(i)), new JsonPrimitive(value));
        }
        return row;
    }

    static <T> T fromJson(JsonElement json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromCursor(Cursor cursor, Class<T> type) {
        return fromJson(toJson(cursor), type);
    }

    /** A deviceSubTask row. */
    public static final class SubTask {
        public static InspectionSubTaskData fromCursor(Cursor cursor) {
            return DbModels.fromCursor(cursor, InspectionSubTaskData.class);
        }
    }
}
