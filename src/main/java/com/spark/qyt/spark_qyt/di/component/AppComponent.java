package com.spark.qyt.spark_qyt.di.component;

import dagger.Component;

/**
 * Application-level component. The activity and fragment components depend on it; it offers no
 * bindings of its own. Its implementation, DaggerAppComponent, is checked in.
 */
@Component
public interface AppComponent {
}
