/*
 * Generic single-method callback that hands one result value of type T to its implementer.
 */
package com.spark.qyt.spark_qyt.utils.frescoutils.listener;

public interface IResult<T> {

  void onResult(T result);

}
