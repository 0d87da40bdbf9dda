/*
 * Callback base for image downloads that carries the destination file path alongside the String
 * result. The path is either passed in, or taken from the default image download location for a
 * Context.
 */
package com.spark.qyt.spark_qyt.utils.frescoutils.listener;

import android.content.Context;

import com.spark.qyt.spark_qyt.utils.frescoutils.utils.FileUtils;

public abstract class IDownloadResult implements IResult<String> {

  private String mFilePath;

  public IDownloadResult(String filePath) {
    this.mFilePath = filePath;
  }

  public IDownloadResult(Context context) {
    this.mFilePath = FileUtils.getImageDownloadPath(context);
  }

  public String getFilePath() {
    return mFilePath;
  }

  @Override public abstract void onResult(String result);
}
