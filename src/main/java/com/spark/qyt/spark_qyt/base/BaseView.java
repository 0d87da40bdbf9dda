/*
 * Minimal view contract whose only method shows an error message string.
 */
package com.spark.qyt.spark_qyt.base;

public interface BaseView {

    void showError(String string);
}
