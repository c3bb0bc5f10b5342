/*
 * Runs a prepared Room query and maps its cursor into frequency-limit or timestamp row objects.
 * The constructor fixes the query, the holder of the database and a type code. call() uses that
 * code to return a list of FrequencyLimitRow, a list of ConstraintTimestampRow, or only the first
 * FrequencyLimitRow. Each branch closes its cursor and releases the query in a finally block, so
 * one instance serves a single call.
 */
package app.frequency.storage;

import android.database.Cursor;

import com.urbanairship.automation.limits.storage.FrequencyLimitDatabase_Impl;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FrequencyLimitQuery implements Callable {
    /**
     * Selects the result shape: 0 gives a list of limit rows, 1 a list of timestamp rows, and any
     * other value a single limit row or null.
     */
    public final int queryType;

    /**
     * Its roomDatabase field is cast to FrequencyLimitDatabase_Impl in every branch, so a database
     * of another class fails with a ClassCastException.
     */
    public final FilterBinding database;

    /**
     * call() releases this query once it has been read, whatever the outcome.
     */
    public final RoomSQLiteQuery query;

    public FrequencyLimitQuery(FilterBinding dao, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.database = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.queryType) {
            case 0:
                FrequencyLimitDatabase_Impl limitsDatabase = (FrequencyLimitDatabase_Impl) this.database.roomDatabase;
                RoomSQLiteQuery limitsQuery = this.query;
                // Column indexes are looked up by name once, before the loop, so a missing column
                // throws before any row is read.
                Cursor limitsCursor = DBUtil.query(limitsDatabase, limitsQuery, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(limitsCursor, "id");
                    int constraintIdIndex = CursorUtil.getColumnIndexOrThrow(limitsCursor, "constraintId");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(limitsCursor, "count");
                    int rangeIndex = CursorUtil.getColumnIndexOrThrow(limitsCursor, "range");
                    // Presized to the row count, so an empty result yields an empty list rather
                    // than null.
                    ArrayList rows = new ArrayList(limitsCursor.getCount());
                    while (limitsCursor.moveToNext()) {
                        FrequencyLimitRow row = new FrequencyLimitRow();
                        row.id = limitsCursor.getInt(idIndex);
                        // A null constraintId column stays null instead of being read as a string.
                        row.constraintId = limitsCursor.isNull(constraintIdIndex) ? null : limitsCursor.getString(constraintIdIndex);
                        row.count = limitsCursor.getInt(countIndex);
                        row.range = limitsCursor.getLong(rangeIndex);
                        rows.add(row);
                    }
                    return rows;
                } finally {
                    limitsCursor.close();
                    limitsQuery.release();
                }
            case 1:
                FrequencyLimitDatabase_Impl timestampsDatabase = (FrequencyLimitDatabase_Impl) this.database.roomDatabase;
                RoomSQLiteQuery timestampsQuery = this.query;
                Cursor timestampsCursor = DBUtil.query(timestampsDatabase, timestampsQuery, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(timestampsCursor, "id");
                    // The stored column is parentConstraintId, but it fills the row's constraintId
                    // field.
                    int parentConstraintIdIndex = CursorUtil.getColumnIndexOrThrow(timestampsCursor, "parentConstraintId");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(timestampsCursor, "timeStamp");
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
                RoomSQLiteQuery limitQuery = this.query;
                Cursor limitCursor = DBUtil.query(limitDatabase, limitQuery, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(limitCursor, "id");
                    int constraintIdIndex = CursorUtil.getColumnIndexOrThrow(limitCursor, "constraintId");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(limitCursor, "count");
                    int rangeIndex = CursorUtil.getColumnIndexOrThrow(limitCursor, "range");
                    // Stays null when the cursor is empty, and that null is what the caller gets.
                    FrequencyLimitRow result = null;
                    // Only the first row is read and later rows are ignored, so three matches
                    // still give one object.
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
