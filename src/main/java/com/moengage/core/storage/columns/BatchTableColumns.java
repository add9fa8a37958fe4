/*
 * Lists the column names used for batch rows: an id and batch data.
 */
package com.moengage.core.storage.columns;

public final class BatchTableColumns {
    public static final String[] columns = {"_id", "batch_data"};
}
