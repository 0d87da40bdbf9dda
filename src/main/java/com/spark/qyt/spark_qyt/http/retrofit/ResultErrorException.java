/*
 * Unchecked exception carrying only a message, so code that throws it needs no throws clause.
 */
package com.spark.qyt.spark_qyt.http.retrofit;

/**
 *  请求错误
 */
public class ResultErrorException extends RuntimeException {
    public ResultErrorException(String message) {
        super(message);
    }

}
