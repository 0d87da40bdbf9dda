// Stand-in for the Baidu location library (com.baidu.location), written for this project.
// Positioning is a device, so each start() reports one fix to the registered listeners on the main
// thread: the place set in baidu_location.properties on the class path. The address is filled only
// when the option asks for it. stop() before the fix is delivered drops it.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {
    private static final String SETTING = "/baidu_location.properties";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation location = fix();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation fix() {
        if (!option.isNeedAddress) {
            return new BDLocation(new Address(null, null, null));
        }
        Properties place = new Properties();
        try (InputStream in = LocationClient.class.getResourceAsStream(SETTING)) {
            place.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SETTING, e);
        }
        return new BDLocation(new Address(place.getProperty("province"), place.getProperty("city"),
                place.getProperty("district")));
    }
}
