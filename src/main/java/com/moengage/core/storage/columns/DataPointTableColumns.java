/*
 * Exposes the data point column names by inheriting the interface's constant array.
 */
package com.moengage.core.storage.columns;

public final class DataPointTableColumns implements DataPointColumnsContract {
}
