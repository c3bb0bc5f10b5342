package app.frequency.storage;

import android.database.Cursor;

import com.urbanairship.automation.limits.storage.FrequencyLimitDatabase_Impl;

import sqlquery.SqlQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import dbutil.CursorHelper;
import dbutil.QueryHelper;

/**
 * Runs one query and maps the result. Type 0 gives a list of FrequencyLimitRow, type 1 gives a
 * list of ConstraintTimestampRow, and any other type gives a single FrequencyLimitRow or null.
 */
public final class FrequencyLimitQuery implements Callable {
    public final int queryType;

    public final FilterBinding database;

    public final SqlQuery query;

    public FrequencyLimitQuery(FilterBinding dao, SqlQuery query, int queryType) {
        this.queryType = queryType;
        this.database = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.queryType) {
            case 0:
                // The database behind the binding must be a FrequencyLimitDatabase_Impl, or this
                // cast throws.
                FrequencyLimitDatabase_Impl limitsDatabase = (FrequencyLimitDatabase_Impl) this.database.roomDatabase;
                SqlQuery limitsQuery = this.query;
                Cursor limitsCursor = QueryHelper.runQuery(limitsDatabase, limitsQuery, false);
                try {
                    // Column indexes are looked up by name once, before the loop.
                    int idIndex = CursorHelper.columnIndex(limitsCursor, "id");
                    int constraintIdIndex = CursorHelper.columnIndex(limitsCursor, "constraintId");
                    int countIndex = CursorHelper.columnIndex(limitsCursor, "count");
                    int rangeIndex = CursorHelper.columnIndex(limitsCursor, "range");
                    // Sized to the cursor's row count; an empty result gives an empty list, never
                    // null.
                    ArrayList rows = new ArrayList(limitsCursor.getCount());
                    while (limitsCursor.moveToNext()) {
                        FrequencyLimitRow row = new FrequencyLimitRow();
                        row.id = limitsCursor.getInt(idIndex);
                        row.constraintId = limitsCursor.isNull(constraintIdIndex) ? null : limitsCursor.getString(constraintIdIndex);
                        row.count = limitsCursor.getInt(countIndex);
                        row.range = limitsCursor.getLong(rangeIndex);
                        rows.add(row);
                    }
                    return rows;
                } finally {
                    // The cursor is closed and the query released even when mapping throws, so the
                    // query is released after one run.
                    limitsCursor.close();
                    limitsQuery.release();
                }
            case 1:
                FrequencyLimitDatabase_Impl timestampsDatabase = (FrequencyLimitDatabase_Impl) this.database.roomDatabase;
                SqlQuery timestampsQuery = this.query;
                Cursor timestampsCursor = QueryHelper.runQuery(timestampsDatabase, timestampsQuery, false);
                try {
                    int idIndex = CursorHelper.columnIndex(timestampsCursor, "id");
                    // The parent id column is stored in the row's constraintId field.
                    int parentConstraintIdIndex = CursorHelper.columnIndex(timestampsCursor, "parentConstraintId");
                    int timeStampIndex = CursorHelper.columnIndex(timestampsCursor, "timeStamp");
                    ArrayList rows = new ArrayList(timestampsCursor.getCount());
                    while (timestampsCursor.moveToNext()) {
                        ConstraintTimestampRow row = new ConstraintTimestampRow();
                        row.id = timestampsCursor.getInt(idIndex);
                        row.constraintId = timestampsCursor.isNull(parentConstraintIdIndex) ? null : timestampsCursor.getString(parentConstraintIdIndex);
                        row.timeStamp = timestampsCursor.getLong(timeStampIndex);
                        rows.add(row);
                    }
                    return rows;
                } finally {
                    timestampsCursor.close();
                    timestampsQuery.release();
                }
            default:
                FrequencyLimitDatabase_Impl limitDatabase = (FrequencyLimitDatabase_Impl) this.database.roomDatabase;
                SqlQuery limitQuery = this.query;
                Cursor limitCursor = QueryHelper.runQuery(limitDatabase, limitQuery, false);
                try {
                    int idIndex = CursorHelper.columnIndex(limitCursor, "id");
                    int constraintIdIndex = CursorHelper.columnIndex(limitCursor, "constraintId");
                    int countIndex = CursorHelper.columnIndex(limitCursor, "count");
                    int rangeIndex = CursorHelper.columnIndex(limitCursor, "range");
                    FrequencyLimitRow result = null;
                    // Only the first row is read; any further rows are ignored, and an empty
                    // result returns null.
                    if (limitCursor.moveToFirst()) {
                        FrequencyLimitRow row = new FrequencyLimitRow();
                        row.id = limitCursor.getInt(idIndex);
                        row.constraintId = limitCursor.isNull(constraintIdIndex) ? null : limitCursor.getString(constraintIdIndex);
                        row.count = limitCursor.getInt(countIndex);
                        row.range = limitCursor.getLong(rangeIndex);
                        result = row;
                    }
                    return result;
                } finally {
                    limitCursor.close();
                    limitQuery.release();
                }
        }
    }
}
