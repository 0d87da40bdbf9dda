package com.spark.qyt.spark_qyt.di.component;

/**
 * AppComponent in the form Dagger 2.0.2 generates for a component without modules; checked in
 * because no annotation processor runs.
 */
public final class DaggerAppComponent implements AppComponent {

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return builder().build();
  }

  public static final class Builder {
    private Builder() {}

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }
  }
}
