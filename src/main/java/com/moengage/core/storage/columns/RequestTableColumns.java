/*
 * Lists the column names for request rows: id, timestamp, request id and payload.
 */
package com.moengage.core.storage.columns;

public final class RequestTableColumns {
    public static final String[] columns = {"_id", "timestamp", "request_id", "payload"};
}
